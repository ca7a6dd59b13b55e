package com.example.pokeunitehelper.ui.battleItems

import android.content.Context

import com.example.pokeunitehelper.ui.utils.ReadFiles

import org.json.JSONException
import org.json.JSONObject

class BattleItemsListModel(
    val id: Int,
    val name: String,
    val image: String
) {
    companion object {
        /**
         * Builds one model per entry of the "battle_items" array in the battle_item.json asset.
         */
        fun generateBattleItemList(context: Context): ArrayList<BattleItemsListModel> {
            val list = ArrayList<BattleItemsListModel>()
            try {
                val jsonObject = JSONObject(ReadFiles.loadJsonFromAsset("battle_item.json", context))
                val jsonArray = jsonObject.getJSONArray("battle_items")
                for (i in 0 until jsonArray.length()) {
                    val id = jsonArray.getJSONObject(i).getInt("id")
                    val name = jsonArray.getJSONObject(i).getString("name")
                    val image = jsonArray.getJSONObject(i).getString("image")

                    list.add(BattleItemsListModel(id, name, image))
                }
            } catch (e: JSONException) {
                // As for held items: the items parsed before a bad entry are returned.
                e.printStackTrace()
            }

            return list
        }
    }
}
