/*
 * Holds one ability's id, name, numeric cooldown, type, description and image as a Serializable
 * value.
 */
package com.example.pokeunitehelper.ui.pokemon

import java.io.Serializable

class AbilitiesModel (
    val id: Int,
    val name: String,
    val cooldown: Double,
    val type: String,
    val description: String,
    val image: String,
) : Serializable
