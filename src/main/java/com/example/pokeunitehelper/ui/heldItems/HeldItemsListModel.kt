/*
 * Holds one held item's name, image paths, tier effects and stats, and builds the full list of
 * items by parsing a JSON asset. The fragment calls generateHeldItemList each time it creates its
 * view and passes the result to the adapter, which reads name, image, effectCombined and
 * finalStats.
 */
package com.example.pokeunitehelper.ui.heldItems

import android.content.Context

import com.example.pokeunitehelper.ui.utils.ReadFiles

import org.json.JSONException
import org.json.JSONObject

class HeldItemsListModel(
    val id: Int,
    val name: String,
    val image: String,
    val imageTier1: String,
    val imageTier2: String,
    val imageTier3: String,
    val effectTier1: String,
    val effectTier2: String,
    val effectTier3: String,
    val effectCombined: String,
    val finalStats: String
) {
    companion object {
        /**
         * Returns an empty list if the JSON cannot be parsed. If one element lacks a key, the
         * items before it are kept and the rest are dropped, because the JSONException ends the
         * loop.
         */
        fun generateHeldItemList(context: Context): ArrayList<HeldItemsListModel> {
            val list = ArrayList<HeldItemsListModel>()
            try {
                val jsonObject = JSONObject(ReadFiles.loadJsonFromAsset("held_item.json", context))
                val jsonArray = jsonObject.getJSONArray("held_items")
                // Each element must carry all eleven keys, and id must be readable as an integer.
                for (i in 0 until jsonArray.length()) {
                    val id = jsonArray.getJSONObject(i).getInt("id")
                    val name = jsonArray.getJSONObject(i).getString("name")
                    val image = jsonArray.getJSONObject(i).getString("image")
                    val image1 = jsonArray.getJSONObject(i).getString("image_tier_1")
                    val image2 = jsonArray.getJSONObject(i).getString("image_tier_2")
                    val image3 = jsonArray.getJSONObject(i).getString("image_tier_3")
                    val effect1 = jsonArray.getJSONObject(i).getString("effect_tier_1")
                    val effect2 = jsonArray.getJSONObject(i).getString("effect_tier_2")
                    val effect3 = jsonArray.getJSONObject(i).getString("effect_tier_3")
                    val effectCombined = jsonArray.getJSONObject(i).getString("effect_combined")
                    val finalStats = jsonArray.getJSONObject(i).getString("final_stats")

                    list.add(HeldItemsListModel(id, name, image, image1, image2, image3, effect1, effect2, effect3, effectCombined, finalStats))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return list
        }
    }
}
