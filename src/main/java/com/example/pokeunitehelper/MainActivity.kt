/*
 * Sets up the single activity. It inflates the layout that holds the navigation host and the
 * bottom bar, then binds both the action bar and the bottom navigation view to one NavController,
 * so taps and back or up presses all move through the same navigation graph.
 */
package com.example.pokeunitehelper

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // The top-level screens of the menu show no up arrow.
        val appBarConfiguration = AppBarConfiguration.Builder(R.id.nav_pokemon, R.id.nav_held_items).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(findViewById<BottomNavigationView>(R.id.nav_view), navController)
    }

    /**
     * Up goes to the NavController first, and the default activity handling runs only when it has
     * nothing to pop.
     */
    override fun onSupportNavigateUp(): Boolean =
        Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp() || super.onSupportNavigateUp()
}
