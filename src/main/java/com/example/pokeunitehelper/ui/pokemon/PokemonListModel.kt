/*
 * Describes one Pokémon as Jackson parses it from JSON, including nested evolutions, abilities,
 * builds and stats. It implements Serializable so that whole models can be passed between screens
 * in Bundles. The companion holds the detail tab labels and the loader that reads pokemon.json
 * from assets into a mutable list.
 */
package com.example.pokeunitehelper.ui.pokemon

import android.content.Context

import com.example.pokeunitehelper.ui.utils.ReadFiles
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue

import java.io.Serializable

import org.json.JSONException

@JsonIgnoreProperties(ignoreUnknown = true)
class PokemonListModel(
    val name: String,
    val image: String,
    @JsonProperty("overview_image")
    val overviewImage: String,
    val hp: Int,
    val attack: Int,
    val defense: Int,
    @JsonProperty("special_attack")
    val specialAttack: Int,
    @JsonProperty("special_defense")
    val specialDefense: Int,
    val dmg: String,
    val resume: String,
    val role: String,
    val range: String,
    val difficulty: String,
    val evolutions: List<EvolutionsModel>,
    val abilities: List<AbilitiesModel>,
    val builds: List<BuildsModel>,
    val stats: List<StatsModel>
): Serializable {
    companion object {

        /**
         * The order here is the tab order, since tab labels are read by index.
         */
        val TABS = arrayListOf(
            "Overview",
            "Abilities",
            "Stats",
            "Builds"
        )

        /**
         * Returns a new mutable list on each call, so callers may sort it without affecting other
         * callers.
         */
        fun generatePokemonList(context: Context): ArrayList<PokemonListModel> {
            var pList = arrayListOf<PokemonListModel>()
            try {
                val json = ReadFiles.loadJsonFromAsset("pokemon.json", context)
                val objectMapper = jacksonObjectMapper()
                // readValue from the Kotlin module takes its target type from the declared
                // List<PokemonListModel>.
                val parsedList: List<PokemonListModel> = objectMapper.readValue(json)
                pList = ArrayList(parsedList)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return  pList
        }
    }
}
