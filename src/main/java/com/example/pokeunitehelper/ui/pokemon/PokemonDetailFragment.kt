/*
 * Shows a tabbed, swipeable detail screen for one Pokémon. It reads the model from the "pokemon"
 * navigation argument and gives it to a DemoCollectionAdapter that backs the ViewPager2. A
 * TabLayoutMediator then links the TabLayout to the pager, labelling each tab from
 * PokemonListModel.TABS by position.
 */
package com.example.pokeunitehelper.ui.pokemon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.example.pokeunitehelper.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PokemonDetailFragment : Fragment() {

    private lateinit var demoCollectionAdapter: DemoCollectionAdapter
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_pokemon_detail, container, false)

        // The nullable cast yields null instead of throwing when the argument is absent, and that
        // null goes straight to the adapter.
        val pokemon = arguments?.get("pokemon") as PokemonListModel?

        tabLayout = root.findViewById<TabLayout>(R.id.pokemon_detail_tabs)

        demoCollectionAdapter = DemoCollectionAdapter(this, pokemon)
        viewPager = root.findViewById<ViewPager2>(R.id.view_pager)
        viewPager.adapter = demoCollectionAdapter

        // Tab labels are looked up as TABS[position], so the adapter must not report more pages
        // than TABS has entries, currently four. attach() builds the tabs and keeps them in step
        // with page changes.
        TabLayoutMediator(tabLayout, viewPager){ tab, position ->
            tab.text = PokemonListModel.TABS[position]
        }.attach()

        return root
    }

}
