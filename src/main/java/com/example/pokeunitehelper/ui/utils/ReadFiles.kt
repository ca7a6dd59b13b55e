package com.example.pokeunitehelper.ui.utils

import android.content.Context

object ReadFiles {
    /**
     * Returns the whole text of the named file under the app's assets.
     */
    fun loadJsonFromAsset(fileName: String, context: Context): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
