/*
 * Holds one evolution stage's name, image and level, all as text, in a Serializable value.
 */
package com.example.pokeunitehelper.ui.pokemon

import java.io.Serializable

class EvolutionsModel(
    val name: String,
    val image: String,
    val lvl: String
) : Serializable
