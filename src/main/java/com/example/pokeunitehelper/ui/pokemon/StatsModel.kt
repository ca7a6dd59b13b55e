/*
 * Holds one level's stats. Jackson maps its snake_case special stat keys, and the class is
 * Serializable.
 */
package com.example.pokeunitehelper.ui.pokemon

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class StatsModel(
    val lvl: Int,
    val hp: Int,
    val attack: Int,
    val defense: Int,
    @param:JsonProperty("special_attack") val specialAttack: Int,
    @param:JsonProperty("special_defense") val specialDefense: Int
):Serializable {


}
