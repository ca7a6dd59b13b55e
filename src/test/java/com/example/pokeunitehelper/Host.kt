package com.example.pokeunitehelper

import android.os.Looper

import com.squareup.picasso.PicassoProvider

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

import java.time.Duration

/**
 * The host's part of a start under Robolectric, which creates no manifest content provider: the
 * Picasso provider that the manifest declares, then the launcher activity.
 */
fun launchApp(): MainActivity {
    Robolectric.setupContentProvider(PicassoProvider::class.java, "com.example.pokeunitehelper.com.squareup.picasso")
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
}

/** Runs the main looper until layout passes and Picasso's background loads have been delivered. */
fun settle() {
    repeat(8) {
        Thread.sleep(25)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }
}
