/*
 * Shows the first two builds of one Pokémon, read from the fragment's "pokemon" argument. onCreate
 * stores that model, and onCreateView fills each build's title, two ability slots and four item
 * slots. Abilities are found by matching a build's ability ids against the Pokémon's own abilities
 * list. Held items and the battle item are matched against catalogs loaded through the current
 * context. newInstance sets the argument that onCreate reads, and onCreate must run before
 * onCreateView because the model is lateinit.
 */
package com.example.pokeunitehelper.ui.pokemon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.example.pokeunitehelper.R
import com.example.pokeunitehelper.ui.battleItems.BattleItemsListModel
import com.example.pokeunitehelper.ui.heldItems.HeldItemsListModel
import com.squareup.picasso.Picasso

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 */
class PokemonBuildsFragment : Fragment() {
    /**
     * Set only in onCreate. If the "pokemon" argument is missing, any later read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pokemon : PokemonListModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null nothing is assigned, and onCreateView will then fail on its first
        // use of pokemon.
        arguments?.let {
            // bundleOf in newInstance stores the model as a Serializable under this key, so the
            // cast gets back the same type.
            pokemon = it.get("pokemon") as PokemonListModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_pokemon_builds, container, false)

        // Both catalogs are null when the fragment has no context; every item slot is then skipped
        // and keeps its layout defaults.
        val heldItemsList = context?.let {HeldItemsListModel.generateHeldItemList(it)}
        val battleItemsList = context?.let {BattleItemsListModel.generateBattleItemList(it)}

        // The build-one widgets use move ids ending _1_2 and _2_2 and item ids _1_1 to _1_4.
        val build_title1 = view.findViewById<TextView>(R.id.name_build_1)
        val build1_move1_pic = view.findViewById<ImageView>(R.id.image_move_1_2)
        val build1_move1_title = view.findViewById<TextView>(R.id.name_move_1_2)
        val build1_move1_cooldown = view.findViewById<TextView>(R.id.cooldown_move_1_2)
        val build1_move1_type = view.findViewById<ImageView>(R.id.type_move_1_2)
        val build1_move2_pic = view.findViewById<ImageView>(R.id.image_move_2_2)
        val build1_move2_title = view.findViewById<TextView>(R.id.name_move_2_2)
        val build1_move2_cooldown = view.findViewById<TextView>(R.id.cooldown_move_2_2)
        val build1_move2_type = view.findViewById<ImageView>(R.id.type_move_2_2)
        val build1_item1_pic = view.findViewById<ImageView>(R.id.image_item_1_1)
        val build1_item1_title = view.findViewById<TextView>(R.id.name_item_1_1)
        val build1_item2_pic = view.findViewById<ImageView>(R.id.image_item_1_2)
        val build1_item2_title = view.findViewById<TextView>(R.id.name_item_1_2)
        val build1_item3_pic = view.findViewById<ImageView>(R.id.image_item_1_3)
        val build1_item3_title = view.findViewById<TextView>(R.id.name_item_1_3)
        val build1_item4_pic = view.findViewById<ImageView>(R.id.image_item_1_4)
        val build1_item4_title = view.findViewById<TextView>(R.id.name_item_1_4)


        // builds[0] needs at least one build. A null ability id skips that slot. single throws
        // unless exactly one ability has the matching id, for example an id found twice or not at
        // all.
        pokemon.builds[0].let { it ->
            build_title1.text = it.name

            //move1
            it.ability1?.let { pokemon.abilities.single { ability -> ability.id == it} }?.let { build1_move1 ->
                Picasso.get().load(build1_move1.image).into(build1_move1_pic)

                // The outer it is shadowed here, so build1_move1 is the resolved ability, not the
                // build.
                build1_move1_title.text = build1_move1.name
                // The cooldown is shown as its toString with "s" appended; an Int cooldown of 8
                // gives "8s".
                build1_move1_cooldown.text = build1_move1.cooldown.toString() + "s"

                // A type not listed sets no background, so the icon view keeps the layout's
                // default.
                when(build1_move1.type)
                {
                    "Ranged" -> {build1_move1_type.setBackgroundResource(R.drawable.ranged_icon)}
                    "Hindrance" -> {build1_move1_type.setBackgroundResource(R.drawable.hindrance_icon)}
                    "Recovery" -> {build1_move1_type.setBackgroundResource(R.drawable.recovery_icon)}
                    "Area" -> {build1_move1_type.setBackgroundResource(R.drawable.area_icon)}
                    "Buff" -> {build1_move1_type.setBackgroundResource(R.drawable.buff_icon)}
                    "Dash" -> {build1_move1_type.setBackgroundResource(R.drawable.dash_icon)}
                    "Melee" -> {build1_move1_type.setBackgroundResource(R.drawable.melee_icon)}
                }
            }
            //move2
            it.ability2?.let { pokemon.abilities.single { ability -> ability.id == it } }?.let { build1_move2 ->
                Picasso.get().load(build1_move2.image).into(build1_move2_pic)

                build1_move2_title.text = build1_move2.name
                build1_move2_cooldown.text = build1_move2.cooldown.toString() + "s"


                when(build1_move2.type)
                {
                    "Ranged" -> {build1_move2_type.setBackgroundResource(R.drawable.ranged_icon)}
                    "Hindrance" -> {build1_move2_type.setBackgroundResource(R.drawable.hindrance_icon)}
                    "Recovery" -> {build1_move2_type.setBackgroundResource(R.drawable.recovery_icon)}
                    "Area" -> {build1_move2_type.setBackgroundResource(R.drawable.area_icon)}
                    "Buff" -> {build1_move2_type.setBackgroundResource(R.drawable.buff_icon)}
                    "Dash" -> {build1_move2_type.setBackgroundResource(R.drawable.dash_icon)}
                    "Melee" -> {build1_move2_type.setBackgroundResource(R.drawable.melee_icon)}
                }
            }
            //items
            heldItemsList?.let { list ->
                val build1_item1 = list.single { itt -> itt.id == it.heldItem1 }
                // Each held item id must match exactly one catalog entry, or single throws before
                // any item image is set.
                val build1_item2 = list.single { itt -> itt.id == it.heldItem2 }
                val build1_item3 = list.single { itt -> itt.id == it.heldItem3 }
                //resize
                Picasso.get().load(build1_item1.image).resize(128, 128).into(build1_item1_pic)
                // Picasso decodes each held-item bitmap to 128 by 128 pixels before putting it in
                // the view.
                Picasso.get().load(build1_item2.image).resize(128, 128).into(build1_item2_pic)
                Picasso.get().load(build1_item3.image).resize(128, 128).into(build1_item3_pic)
                build1_item1_title.text = build1_item1.name
                build1_item2_title.text = build1_item2.name
                build1_item3_title.text = build1_item3.name
            }
            // If the catalog is null this slot is skipped. Otherwise single throws when the
            // build's battleItem id matches no entry or more than one entry.
            battleItemsList?.single { itt -> itt.id == it.battleItem }?.let {
                // Here it is the battle item found by single, not the build.
                Picasso.get().load(it.image).into(build1_item4_pic)
                build1_item4_title.text = it.name
            }
        }

        //build2

        val build_title2 = view.findViewById<TextView>(R.id.name_build_2)
        // The build-two widgets use move ids ending _3_2 and _4_2 and item ids _2_1 to _2_4.
        val build2_move1_pic = view.findViewById<ImageView>(R.id.image_move_3_2)
        val build2_move1_title = view.findViewById<TextView>(R.id.name_move_3_2)
        val build2_move1_cooldown = view.findViewById<TextView>(R.id.cooldown_move_3_2)
        val build2_move1_type = view.findViewById<ImageView>(R.id.type_move_3_2)
        val build2_move2_pic = view.findViewById<ImageView>(R.id.image_move_4_2)
        val build2_move2_title = view.findViewById<TextView>(R.id.name_move_4_2)
        val build2_move2_cooldown = view.findViewById<TextView>(R.id.cooldown_move_4_2)
        val build2_move2_type = view.findViewById<ImageView>(R.id.type_move_4_2)
        val build2_item1_pic = view.findViewById<ImageView>(R.id.image_item_2_1)
        val build2_item1_title = view.findViewById<TextView>(R.id.name_item_2_1)
        val build2_item2_pic = view.findViewById<ImageView>(R.id.image_item_2_2)
        val build2_item2_title = view.findViewById<TextView>(R.id.name_item_2_2)
        val build2_item3_pic = view.findViewById<ImageView>(R.id.image_item_2_3)
        val build2_item3_title = view.findViewById<TextView>(R.id.name_item_2_3)
        val build2_item4_pic = view.findViewById<ImageView>(R.id.image_item_2_4)
        val build2_item4_title = view.findViewById<TextView>(R.id.name_item_2_4)


        // builds[1] needs the list to hold at least two builds, or it throws
        // IndexOutOfBoundsException. The lookups follow the same rules as build one.
        pokemon.builds[1].let { it ->
            build_title2.text = it.name

            //move1
            it.ability1?.let { pokemon.abilities.single { ability -> ability.id == it } }?.let { build2_move1 ->
                Picasso.get().load(build2_move1.image).into(build2_move1_pic)

                build2_move1_title.text = build2_move1.name
                build2_move1_cooldown.text = build2_move1.cooldown.toString() + "s"

                // As for build one, an unlisted type leaves the icon background unchanged.
                when(build2_move1.type)
                {
                    "Ranged" -> {build2_move1_type.setBackgroundResource(R.drawable.ranged_icon)}
                    "Hindrance" -> {build2_move1_type.setBackgroundResource(R.drawable.hindrance_icon)}
                    "Recovery" -> {build2_move1_type.setBackgroundResource(R.drawable.recovery_icon)}
                    "Area" -> {build2_move1_type.setBackgroundResource(R.drawable.area_icon)}
                    "Buff" -> {build2_move1_type.setBackgroundResource(R.drawable.buff_icon)}
                    "Dash" -> {build2_move1_type.setBackgroundResource(R.drawable.dash_icon)}
                    "Melee" -> {build2_move1_type.setBackgroundResource(R.drawable.melee_icon)}
                }
            }
            //move2
            it.ability2?.let { pokemon.abilities.single { ability -> ability.id == it } }?.let { build2_move2 ->
                Picasso.get().load(build2_move2.image).into(build2_move2_pic)

                build2_move2_title.text = build2_move2.name
                build2_move2_cooldown.text = build2_move2.cooldown.toString() + "s"

                when(build2_move2.type)
                {
                    "Ranged" -> {build2_move2_type.setBackgroundResource(R.drawable.ranged_icon)}
                    "Hindrance" -> {build2_move2_type.setBackgroundResource(R.drawable.hindrance_icon)}
                    "Recovery" -> {build2_move2_type.setBackgroundResource(R.drawable.recovery_icon)}
                    "Area" -> {build2_move2_type.setBackgroundResource(R.drawable.area_icon)}
                    "Buff" -> {build2_move2_type.setBackgroundResource(R.drawable.buff_icon)}
                    "Dash" -> {build2_move2_type.setBackgroundResource(R.drawable.dash_icon)}
                    "Melee" -> {build2_move2_type.setBackgroundResource(R.drawable.melee_icon)}
                }
            }
            //items
            heldItemsList?.let { list ->
                val build2_item1 = list.single { itt -> itt.id == it.heldItem1 }
                // The held items resolve against the same catalog and throw the same way when an
                // id has no single match.
                val build2_item2 = list.single { itt -> itt.id == it.heldItem2 }
                val build2_item3 = list.single { itt -> itt.id == it.heldItem3 }
                //resize
                Picasso.get().load(build2_item1.image).resize(128, 128).into(build2_item1_pic)
                Picasso.get().load(build2_item2.image).resize(128, 128).into(build2_item2_pic)
                Picasso.get().load(build2_item3.image).resize(128, 128).into(build2_item3_pic)
                build2_item1_title.text = build2_item1.name
                build2_item2_title.text = build2_item2.name
                build2_item3_title.text = build2_item3.name
            }
            // The battle item lookup here follows the same null-skip and single-match rules as
            // build one.
            battleItemsList?.single { itt -> itt.id == it.battleItem }?.let {
                Picasso.get().load(it.image).into(build2_item4_pic)
                build2_item4_title.text = it.name
            }
        }
        // The returned view already holds every text and ability icon; Picasso fills the images in
        // asynchronously.
        return view
    }

    companion object {

        /**
         * Lets Java callers call newInstance as a static method.
         */
        @JvmStatic
        fun newInstance(pokemon : PokemonListModel) =
            PokemonBuildsFragment().apply {
                // The key must match the one onCreate reads.
                arguments = bundleOf(
                    "pokemon" to pokemon)
            }
    }
}
