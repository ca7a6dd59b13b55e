/*
 * Shows one pokemon's details: its range, difficulty, role, damage and summary text, a row of
 * evolution images built at runtime, and a bundled portrait drawable. newInstance stores the model
 * in the arguments under "pokemon", onCreate reads it back into a lateinit field, and onCreateView
 * fills the inflated layout from that field. Picasso fetches each evolution's image, and an arrow
 * view sits between neighbouring evolutions.
 */
package com.example.pokeunitehelper.ui.pokemon

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.example.pokeunitehelper.R
import com.squareup.picasso.Picasso
import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [PokemonOverviewFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PokemonOverviewFragment : Fragment() {
    /**
     * Set only in onCreate from the arguments and read by onCreateView, so onCreate must run
     * first.
     */
    private lateinit var pokemon:PokemonListModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the arguments are absent or lack this key, the field stays unset and onCreateView
            // throws on first access.
            pokemon = it.get("pokemon") as PokemonListModel
        }
    }
    private fun Int.toPx(context: Context): Int {
        // Converts dp to pixels as dp * densityDpi / 160. Multiplying first keeps integer division
        // from losing precision, so 40 at 480 dpi gives 120.
        return this * context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_pokemon_overview, container, false)
        val pokemon_image = view.findViewById<ImageView>(R.id.overview_image)
        val range = view.findViewById<TextView>(R.id.overview_range)
        val difficulty = view.findViewById<TextView>(R.id.overview_difficulty)
        val role = view.findViewById<TextView>(R.id.overview_role)
        val dmg = view.findViewById<TextView>(R.id.overview_dmg)
        val resume = view.findViewById<TextView>(R.id.overview_resume)
        val linearEvolutions = view.findViewById<LinearLayout>(R.id.linear_evolutions)


        range.text = pokemon.range
        difficulty.text = "Difficulty: ${pokemon.difficulty}"
        role.text = pokemon.role
        dmg.text = pokemon.dmg
        resume.text = pokemon.resume
        //evoluciones
        pokemon.evolutions.forEachIndexed { index,evolution ->

            if(index!=0) {
                // An arrow goes before every evolution except the first, so three evolutions get
                // two arrows.
                val imageEvolution = ImageView(context)
                imageEvolution.setBackgroundResource(R.drawable.poke_arrow)
                imageEvolution.layoutParams = ViewGroup.LayoutParams(
                    40.toPx(requireContext()),
                    40.toPx(requireContext())
                )
                linearEvolutions.addView(imageEvolution)
            }
            val imageEvolution = ImageView(context)
            imageEvolution.setBackgroundResource(R.drawable.pokemon_evolutions_background)
            imageEvolution.scaleType = ImageView.ScaleType.CENTER
            // MarginLayoutParams gives each 90dp square a 10dp margin on the sides and 5dp above
            // and below. The frame drawable is the background and the loaded image is the content.
            val params = ViewGroup.MarginLayoutParams(90.toPx(requireContext()),90.toPx(requireContext()))
            params.setMargins(10.toPx(requireContext()),5.toPx(requireContext()),10.toPx(requireContext()),5.toPx(requireContext()))
            imageEvolution.layoutParams = params
            linearEvolutions.addView(imageEvolution)
            // fit() waits until the view is measured and then scales the download to that size.
            Picasso.get().load(evolution.image).fit().into(imageEvolution)

        }
        //imagen
        pokemon_image.setImageResource(resources.getIdentifier("${pokemon.name.lowercase().replace('.','_')}_overview_img","drawable",context?.packageName))

        return view
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment PokemonOverviewFragment.
         */
        @JvmStatic
        fun newInstance(pokemon:PokemonListModel) =
            PokemonOverviewFragment().apply {
                arguments = bundleOf(
                    "pokemon" to pokemon
                )
            }
    }
}
