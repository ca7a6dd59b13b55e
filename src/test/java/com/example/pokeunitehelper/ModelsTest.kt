/*
 * Checks the asset parsers and model rules directly. Some tests read the shipped assets, while
 * others swap in a context whose asset manager holds one handcrafted file, to show where each
 * parser stops. The last test builds a character with role and ability type values that are not
 * mapped and checks the card and icon drawn for it.
 */
package com.example.pokeunitehelper

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.example.pokeunitehelper.ui.battleItems.BattleItemsListModel
import com.example.pokeunitehelper.ui.heldItems.HeldItemsListModel
import com.example.pokeunitehelper.ui.patchNotes.PatchNotesListModel
import com.example.pokeunitehelper.ui.pokemon.AbilitiesModel
import com.example.pokeunitehelper.ui.pokemon.PokemonAbilitiesFragment
import com.example.pokeunitehelper.ui.pokemon.PokemonAdapter
import com.example.pokeunitehelper.ui.pokemon.PokemonListModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Patch notes (a public call with no screen) and the rules and error paths the screens rest on. */
@RunWith(RobolectricTestRunner::class)
class ModelsTest {

    /**
     * The application Robolectric builds from the real manifest, so its assets are the shipped
     * JSON files.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /** A context whose assets hold only [name] with [text]. */
    private fun contextWithAsset(name: String, text: String): Context {
        // A zip with an entry under assets/ is laid out like an APK, which AssetManager can load
        // as an asset path.
        val apk = File.createTempFile("assets", ".apk").apply { deleteOnExit() }
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("assets/$name")); it.write(text.toByteArray()) }
        // The AssetManager constructor and addAssetPath are not public API, so both are reached by
        // reflection.
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        // Only getAssets is replaced, and everything else, resources included, still comes from
        // the application.
        return object : ContextWrapper(context) { override fun getAssets() = assets }
    }

    @Test
    fun patchNotesAreReadFromTheAsset() {
        assertEquals(listOf(1 to "Patch 1.1", 2 to "Patch 1.2"), PatchNotesListModel.generatePatchNotesList(context).map { it.id to it.name })
    }

    @Test
    fun parsersKeepTheEntriesBeforeABadOne() {
        // The second entry lacks every key after name, so reading it throws JSONException after A
        // has been added.
        val held = """{"held_items": [{"id": 1, "name": "A", "image": "", "image_tier_1": "", "image_tier_2": "", "image_tier_3": "",
            "effect_tier_1": "", "effect_tier_2": "", "effect_tier_3": "", "effect_combined": "", "final_stats": ""}, {"id": 2, "name": "B"}]}"""
        assertEquals(listOf("A"), HeldItemsListModel.generateHeldItemList(contextWithAsset("held_item.json", held)).map { it.name })
        // getInt fails on the text "two", so only A is kept.
        val notes = """{"patch_notes": [{"id": 1, "name": "A", "image": ""}, {"id": "two", "name": "B", "image": ""}]}"""
        assertEquals(listOf("A"), PatchNotesListModel.generatePatchNotesList(contextWithAsset("patch_notes.json", notes)).map { it.name })
        // Malformed JSON: nothing is parsed.
        val battle = """{"battle_items": [{"id": 1, "name": "A", "image": ""}, {"id": """
        // The text ends mid-object, so the JSONObject constructor throws before the loop and the
        // list stays empty.
        assertEquals(emptyList<String>(), BattleItemsListModel.generateBattleItemList(contextWithAsset("battle_item.json", battle)).map { it.name })
    }

    @Test
    fun everyShippedBuildNamesExactlyOneAbilityAndItem() {
        val held = HeldItemsListModel.generateHeldItemList(context)
        val battle = BattleItemsListModel.generateBattleItemList(context)
        for (pokemon in PokemonListModel.generatePokemonList(context)) {
            assertEquals(9, pokemon.abilities.size)
            for (build in pokemon.builds) {
                // A count of exactly 1 means the id exists and no two abilities share it, and the
                // same check holds for the items below.
                listOf(build.ability1, build.ability2).forEach { id -> assertEquals(1, pokemon.abilities.count { it.id == id }) }
                listOf(build.heldItem1, build.heldItem2, build.heldItem3).forEach { id -> assertEquals(1, held.count { it.id == id }) }
                assertEquals(1, battle.count { it.id == build.battleItem })
            }
        }
    }

    @Test
    fun unknownRoleAndAbilityTypeLeaveTheCardAndIconAsLaidOut() {
        val app = launchApp()
        val shipped = PokemonListModel.generatePokemonList(context).first()
        // Copies the first shipped character, changing only its role to "jungler" and every
        // ability's type to "ranged", values the test expects the adapter and the fragment not to
        // map.
        val odd = with(shipped) {
            PokemonListModel(name, image, overviewImage, hp, attack, defense, specialAttack, specialDefense, dmg, resume, "jungler",
                range, difficulty, evolutions, abilities.map { AbilitiesModel(it.id, it.name, it.cooldown, "ranged", it.description, it.image) },
                builds, stats)
        }
        val parent = FrameLayout(app)
        // The thumbnail card colour straight from the XML layout, before any adapter has set it.
        val laidOut = LayoutInflater.from(app).inflate(R.layout.pokemon_list_item, parent, false)
            .findViewById<CardView>(R.id.pokemon_thumbnail_card).cardBackgroundColor.defaultColor
        val card = PokemonAdapter(app, arrayListOf(odd)).getView(0, null, parent).findViewById<CardView>(R.id.pokemon_thumbnail_card)
        assertEquals(laidOut, card.cardBackgroundColor.defaultColor)

        // commitNow runs the transaction at once, so the fragment's views exist for the lookup
        // below.
        app.supportFragmentManager.beginTransaction().add(android.R.id.content, PokemonAbilitiesFragment.newInstance(odd)).commitNow()
        // A null background means no type icon was set for the unmapped ability type.
        assertNull(app.findViewById<ImageView>(R.id.type_move_1).background)
    }
}
