package com.example.pokeunitehelper.ui.pokemon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.example.pokeunitehelper.R
import java.util.ArrayList
import kotlin.jvm.JvmStatic

/**
 * These keys are private to this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [PokemonStatsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PokemonStatsFragment : Fragment() {
    /**
     * Set only from the "pokemon" argument. Without it, onCreateView throws.
     */
    private lateinit var pokemon: PokemonListModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pokemon = it.get("pokemon") as PokemonListModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_pokemon_stats, container, false)
        // The container is passed only for layout params. attachToRoot false keeps the header
        // detached until addHeaderView.
        val headerView = inflater.inflate(R.layout.pokemon_stat_list_header, container, false)
        val statsList = view.findViewById<ListView>(R.id.pokemon_stat_item_list)
        // The stats are copied into a new ArrayList because the adapter takes that type.
        statsList.adapter = PokemonStatsAdapter(requireContext(), ArrayList(pokemon.stats))
        // The header becomes the list's first row. ListView offsets positions, so the adapter
        // still sees the first stat at 0.
        statsList.addHeaderView(headerView)

        return view
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment PokemonStatsFragment.
         */
        @JvmStatic
        fun newInstance(pokemon:PokemonListModel) =
            PokemonStatsFragment().apply {
                // The "pokemon" key must match the lookup in onCreate.
                arguments = bundleOf(
                    "pokemon" to pokemon
                )
            }
    }
}
