/*
 * Lists every Pokémon from the asset data in a grid, sorted by name, using PokemonAdapter. Tapping
 * a cell navigates to the detail destination with a bundle holding the chosen model under
 * "pokemon" and its name under "pokemonName".
 */
package com.example.pokeunitehelper.ui.pokemon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.example.pokeunitehelper.R

class PokemonFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_pokemon, container, false)

        val listView = root.findViewById<GridView>(R.id.pokemon_list)

        // The !! throws when the fragment has no context. A list that failed to parse comes back
        // empty, and the grid then shows nothing.
        val pokemonList = context?.let { PokemonListModel.generatePokemonList(it) }!!

        // The sort changes the same list the adapter and click handler use, so grid positions
        // match the sorted order.
        if(pokemonList.size > 1) {
            pokemonList.sortBy { it.name }
        }

        val adapter = PokemonAdapter(requireContext(), pokemonList)

        listView.adapter = adapter

        listView.setOnItemClickListener { _, _, position, _ ->
            val bundle = bundleOf("pokemon" to pokemonList[position], "pokemonName" to pokemonList[position].name)

            // The "pokemon" key is the one PokemonDetailFragment reads back as a PokemonListModel.
            findNavController().navigate(R.id.action_nav_pokemon_to_nav_pokemon_detail, bundle)
        }

        return root
    }

}
