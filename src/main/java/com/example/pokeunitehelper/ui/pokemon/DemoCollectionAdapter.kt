/*
 * Feeds a ViewPager2 one fragment per entry in PokemonListModel.TABS, each built from the same
 * pokemon.
 */
package com.example.pokeunitehelper.ui.pokemon

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DemoCollectionAdapter(fragment: Fragment, var pokemon: PokemonListModel?) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = PokemonListModel.TABS.size

    /**
     * Position 0 and any unmatched position give the overview page. Pokemon must be non-null when
     * any page is created.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        1 -> PokemonAbilitiesFragment.newInstance(pokemon!!)
        2 -> PokemonStatsFragment.newInstance(pokemon!!)
        3 -> PokemonBuildsFragment.newInstance(pokemon!!)
        else -> { PokemonOverviewFragment.newInstance(pokemon!!)}
    }
}
