/*
 * Shows one Pokémon's nine abilities, each in its own fixed slot of the inflated layout.
 * newInstance stores the PokemonListModel in the arguments bundle under "pokemon", onCreate reads
 * it back into the lateinit field, and onCreateView copies abilities[0] through abilities[8] into
 * the slot views. The Fragment lifecycle runs onCreate before onCreateView, so the field is set by
 * the time the views are filled. Slots 1–6 show image, name, cooldown, type icon and description,
 * slot 7 has no cooldown, and slots 8–9 show only image, name and description.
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
import com.squareup.picasso.Picasso

class PokemonAbilitiesFragment : Fragment() {
    /**
     * Assigned only in onCreate from the arguments bundle. If the fragment is built without
     * arguments, reading it in onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var pokemon: PokemonListModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When arguments is null the block is skipped and pokemon stays uninitialized. The key
        // must match the one written in newInstance, and the non-null cast throws if the stored
        // value is missing or of another type.
        arguments?.let {
            pokemon = it.get("pokemon") as PokemonListModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.fragment_pokemon_abilities, container, false)

        val imageMove1: ImageView = view.findViewById(R.id.image_move_1)
        val nameMove1: TextView = view.findViewById(R.id.name_move_1)
        val cooldownMove1: TextView = view.findViewById(R.id.cooldown_move_1)
        val typeMove1: ImageView = view.findViewById(R.id.type_move_1)
        val descriptionMove1: TextView = view.findViewById(R.id.description_move_1)

        // Indices 0 to 8 are read below, so abilities must hold at least nine entries, or the
        // lookup throws an out-of-bounds exception. Entries past the ninth are never shown.
        val ability1: AbilitiesModel = pokemon.abilities[0]
        // Picasso loads the image asynchronously and sets it into the ImageView when it arrives,
        // so the picture can appear after this method has returned the view.
        Picasso.get().load(ability1.image).into(imageMove1)
        nameMove1.text = ability1.name
        // The cooldown is printed as-is with an "s" suffix, so a cooldown of 7 shows "7s", and a
        // fractional value such as 7.5 shows "7.5s".
        cooldownMove1.text = "${ability1.cooldown}s"
        descriptionMove1.text = ability1.description

        // Picks the type icon by exact, case-sensitive string match. A type outside these seven
        // names, for example "ranged" in lower case, sets no background and leaves whatever the
        // layout defines. The same table is repeated for slots 2 to 7, so a new type has to be
        // added to every copy.
        when (ability1.type) {
            "Ranged" -> typeMove1.setBackgroundResource(R.drawable.ranged_icon)
            "Hindrance" -> typeMove1.setBackgroundResource(R.drawable.hindrance_icon)
            "Recovery" -> typeMove1.setBackgroundResource(R.drawable.recovery_icon)
            "Area" -> typeMove1.setBackgroundResource(R.drawable.area_icon)
            "Buff" -> typeMove1.setBackgroundResource(R.drawable.buff_icon)
            "Dash" -> typeMove1.setBackgroundResource(R.drawable.dash_icon)
            "Melee" -> typeMove1.setBackgroundResource(R.drawable.melee_icon)
        }

        // Slot 2 follows the same steps as slot 1, using the second ability and the _2 view ids.
        val imageMove2: ImageView = view.findViewById(R.id.image_move_2)
        val nameMove2: TextView = view.findViewById(R.id.name_move_2)
        val cooldownMove2: TextView = view.findViewById(R.id.cooldown_move_2)
        val typeMove2: ImageView = view.findViewById(R.id.type_move_2)
        val descriptionMove2: TextView = view.findViewById(R.id.description_move_2)

        // Each slot's view ids and its ability index must stay in step: slot n uses the _n ids and
        // abilities[n - 1].
        val ability2: AbilitiesModel = pokemon.abilities[1]
        Picasso.get().load(ability2.image).into(imageMove2)
        nameMove2.text = ability2.name
        cooldownMove2.text = "${ability2.cooldown}s"
        descriptionMove2.text = ability2.description

        when (ability2.type) {
            "Ranged" -> typeMove2.setBackgroundResource(R.drawable.ranged_icon)
            "Hindrance" -> typeMove2.setBackgroundResource(R.drawable.hindrance_icon)
            "Recovery" -> typeMove2.setBackgroundResource(R.drawable.recovery_icon)
            "Area" -> typeMove2.setBackgroundResource(R.drawable.area_icon)
            "Buff" -> typeMove2.setBackgroundResource(R.drawable.buff_icon)
            "Dash" -> typeMove2.setBackgroundResource(R.drawable.dash_icon)
            "Melee" -> typeMove2.setBackgroundResource(R.drawable.melee_icon)
        }

        // Slot 3 mirrors slot 1, using abilities[2].
        val imageMove3: ImageView = view.findViewById(R.id.image_move_3)
        val nameMove3: TextView = view.findViewById(R.id.name_move_3)
        val cooldownMove3: TextView = view.findViewById(R.id.cooldown_move_3)
        val typeMove3: ImageView = view.findViewById(R.id.type_move_3)
        val descriptionMove3: TextView = view.findViewById(R.id.description_move_3)

        val ability3: AbilitiesModel = pokemon.abilities[2]
        Picasso.get().load(ability3.image).into(imageMove3)
        nameMove3.text = ability3.name
        cooldownMove3.text = "${ability3.cooldown}s"
        descriptionMove3.text = ability3.description

        when (ability3.type) {
            "Ranged" -> typeMove3.setBackgroundResource(R.drawable.ranged_icon)
            "Hindrance" -> typeMove3.setBackgroundResource(R.drawable.hindrance_icon)
            "Recovery" -> typeMove3.setBackgroundResource(R.drawable.recovery_icon)
            "Area" -> typeMove3.setBackgroundResource(R.drawable.area_icon)
            "Buff" -> typeMove3.setBackgroundResource(R.drawable.buff_icon)
            "Dash" -> typeMove3.setBackgroundResource(R.drawable.dash_icon)
            "Melee" -> typeMove3.setBackgroundResource(R.drawable.melee_icon)
        }

        // Slot 4 mirrors slot 1, using abilities[3].
        val imageMove4: ImageView = view.findViewById(R.id.image_move_4)
        val nameMove4: TextView = view.findViewById(R.id.name_move_4)
        val cooldownMove4: TextView = view.findViewById(R.id.cooldown_move_4)
        val typeMove4: ImageView = view.findViewById(R.id.type_move_4)
        val descriptionMove4: TextView = view.findViewById(R.id.description_move_4)

        val ability4: AbilitiesModel = pokemon.abilities[3]
        Picasso.get().load(ability4.image).into(imageMove4)
        nameMove4.text = ability4.name
        cooldownMove4.text = "${ability4.cooldown}s"
        descriptionMove4.text = ability4.description

        when (ability4.type) {
            "Ranged" -> typeMove4.setBackgroundResource(R.drawable.ranged_icon)
            "Hindrance" -> typeMove4.setBackgroundResource(R.drawable.hindrance_icon)
            "Recovery" -> typeMove4.setBackgroundResource(R.drawable.recovery_icon)
            "Area" -> typeMove4.setBackgroundResource(R.drawable.area_icon)
            "Buff" -> typeMove4.setBackgroundResource(R.drawable.buff_icon)
            "Dash" -> typeMove4.setBackgroundResource(R.drawable.dash_icon)
            "Melee" -> typeMove4.setBackgroundResource(R.drawable.melee_icon)
        }

        // Slot 5 mirrors slot 1, using abilities[4].
        val imageMove5: ImageView = view.findViewById(R.id.image_move_5)
        val nameMove5: TextView = view.findViewById(R.id.name_move_5)
        val cooldownMove5: TextView = view.findViewById(R.id.cooldown_move_5)
        val typeMove5: ImageView = view.findViewById(R.id.type_move_5)
        val descriptionMove5: TextView = view.findViewById(R.id.description_move_5)

        val ability5: AbilitiesModel = pokemon.abilities[4]
        Picasso.get().load(ability5.image).into(imageMove5)
        nameMove5.text = ability5.name
        cooldownMove5.text = "${ability5.cooldown}s"
        descriptionMove5.text = ability5.description

        when (ability5.type) {
            "Ranged" -> typeMove5.setBackgroundResource(R.drawable.ranged_icon)
            "Hindrance" -> typeMove5.setBackgroundResource(R.drawable.hindrance_icon)
            "Recovery" -> typeMove5.setBackgroundResource(R.drawable.recovery_icon)
            "Area" -> typeMove5.setBackgroundResource(R.drawable.area_icon)
            "Buff" -> typeMove5.setBackgroundResource(R.drawable.buff_icon)
            "Dash" -> typeMove5.setBackgroundResource(R.drawable.dash_icon)
            "Melee" -> typeMove5.setBackgroundResource(R.drawable.melee_icon)
        }

        // Slot 6 is the last slot that shows a cooldown.
        val imageMove6: ImageView = view.findViewById(R.id.image_move_6)
        val nameMove6: TextView = view.findViewById(R.id.name_move_6)
        val cooldownMove6: TextView = view.findViewById(R.id.cooldown_move_6)
        val typeMove6: ImageView = view.findViewById(R.id.type_move_6)
        val descriptionMove6: TextView = view.findViewById(R.id.description_move_6)

        val ability6: AbilitiesModel = pokemon.abilities[5]
        Picasso.get().load(ability6.image).into(imageMove6)
        nameMove6.text = ability6.name
        cooldownMove6.text = "${ability6.cooldown}s"
        descriptionMove6.text = ability6.description

        when (ability6.type) {
            "Ranged" -> typeMove6.setBackgroundResource(R.drawable.ranged_icon)
            "Hindrance" -> typeMove6.setBackgroundResource(R.drawable.hindrance_icon)
            "Recovery" -> typeMove6.setBackgroundResource(R.drawable.recovery_icon)
            "Area" -> typeMove6.setBackgroundResource(R.drawable.area_icon)
            "Buff" -> typeMove6.setBackgroundResource(R.drawable.buff_icon)
            "Dash" -> typeMove6.setBackgroundResource(R.drawable.dash_icon)
            "Melee" -> typeMove6.setBackgroundResource(R.drawable.melee_icon)
        }

        // Slot 7 looks up no cooldown view, so any cooldown value on abilities[6] is not
        // displayed, though its type icon still is.
        val imageMove7: ImageView = view.findViewById(R.id.image_move_7)
        val nameMove7: TextView = view.findViewById(R.id.name_move_7)
        val typeMove7: ImageView = view.findViewById(R.id.type_move_7)
        val descriptionMove7: TextView = view.findViewById(R.id.description_move_7)

        val ability7: AbilitiesModel = pokemon.abilities[6]
        Picasso.get().load(ability7.image).into(imageMove7)
        nameMove7.text = ability7.name
        descriptionMove7.text = ability7.description

        when (ability7.type) {
            "Ranged" -> typeMove7.setBackgroundResource(R.drawable.ranged_icon)
            "Hindrance" -> typeMove7.setBackgroundResource(R.drawable.hindrance_icon)
            "Recovery" -> typeMove7.setBackgroundResource(R.drawable.recovery_icon)
            "Area" -> typeMove7.setBackgroundResource(R.drawable.area_icon)
            "Buff" -> typeMove7.setBackgroundResource(R.drawable.buff_icon)
            "Dash" -> typeMove7.setBackgroundResource(R.drawable.dash_icon)
            "Melee" -> typeMove7.setBackgroundResource(R.drawable.melee_icon)
        }

        // Slots 8 and 9 look up neither cooldown nor type views, so those fields of abilities[7]
        // and abilities[8] are ignored. Their layouts need only the image, name and description
        // ids.
        val imageMove8: ImageView = view.findViewById(R.id.image_move_8)
        val nameMove8: TextView = view.findViewById(R.id.name_move_8)
        val descriptionMove8: TextView = view.findViewById(R.id.description_move_8)

        val ability8: AbilitiesModel = pokemon.abilities[7]
        Picasso.get().load(ability8.image).into(imageMove8)
        nameMove8.text = ability8.name
        descriptionMove8.text = ability8.description

        val imageMove9: ImageView = view.findViewById(R.id.image_move_9)
        val nameMove9: TextView = view.findViewById(R.id.name_move_9)
        val descriptionMove9: TextView = view.findViewById(R.id.description_move_9)

        // This is the highest index read, so the nine-entry minimum comes from this line.
        val ability9: AbilitiesModel = pokemon.abilities[8]
        Picasso.get().load(ability9.image).into(imageMove9)
        nameMove9.text = ability9.name
        descriptionMove9.text = ability9.description

        // The returned view already holds all text and icons. Only the Picasso images may still be
        // loading.
        return view
    }

    companion object {
        /**
         * Lets Java callers invoke PokemonAbilitiesFragment.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(pokemon: PokemonListModel): PokemonAbilitiesFragment {
            val fragment = PokemonAbilitiesFragment()

            // Arguments are kept by the framework when the fragment is re-created, so onCreate can
            // read the Pokémon again after a configuration change. bundleOf accepts the model only
            // if it is a type a Bundle can hold, such as Parcelable or Serializable, and otherwise
            // throws IllegalArgumentException.
            fragment.arguments = bundleOf("pokemon" to pokemon)

            return fragment
        }
    }
}
