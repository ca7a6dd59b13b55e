/*
 * Describes a named build as integer ids for two abilities, three held items and one battle item.
 * Jackson maps the snake_case JSON keys onto these properties.
 */
package com.example.pokeunitehelper.ui.pokemon

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class BuildsModel (
    val name: String,
    @JsonProperty("ability_1") val ability1: Int,
    @JsonProperty("ability_2") val ability2: Int,
    @JsonProperty("held_item_1") val heldItem1: Int,
    @JsonProperty("held_item_2") val heldItem2: Int,
    @JsonProperty("held_item_3") val heldItem3: Int,
    @JsonProperty("battle_item") val battleItem: Int,
) : Serializable
