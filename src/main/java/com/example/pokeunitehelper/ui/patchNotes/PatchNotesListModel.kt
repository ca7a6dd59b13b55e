/*
 * Builds the patch notes list from the JSON text that ReadFiles.loadJsonFromAsset returns for
 * patch_notes.json, turning each entry of its patch_notes array into an id, name and image record.
 */
package com.example.pokeunitehelper.ui.patchNotes

import android.content.Context
import com.example.pokeunitehelper.ui.utils.ReadFiles
import org.json.JSONException
import org.json.JSONObject

class PatchNotesListModel (
    val id: Int,
    val name: String,
    val image: String
){
    companion object{
        fun generatePatchNotesList(context: Context): ArrayList<PatchNotesListModel>{
            val patchNotesList = ArrayList<PatchNotesListModel>()
            // A JSONException stops the loop, but entries already added stay in the returned list.
            // Malformed data therefore yields a partial or empty list rather than a thrown error.
            try{
                val jsonObject = JSONObject(ReadFiles.loadJsonFromAsset("patch_notes.json", context))
                val jsonArray = jsonObject.getJSONArray("patch_notes")
                for (i in 0 until jsonArray.length()) {
                    patchNotesList.add(
                        PatchNotesListModel(
                            jsonArray.getJSONObject(i).getInt("id"),
                            jsonArray.getJSONObject(i).getString("name"),
                            jsonArray.getJSONObject(i).getString("image")
                        )
                    )
                }
            } catch(e: JSONException){
                e.printStackTrace()
            }
            return patchNotesList
        }
    }
}
