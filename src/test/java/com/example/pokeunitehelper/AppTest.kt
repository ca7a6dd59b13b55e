/*
 * Drives the app end to end under Robolectric. Each test starts from a freshly launched
 * MainActivity, taps the grid, pages the detail view or clicks the menu, and then reads views, the
 * action bar title and the current destination. Every interaction is followed by settle(), so
 * navigation, layout and image loads finish before assertions read the screen.
 */
package com.example.pokeunitehelper

import android.graphics.Color
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each screen, used through the app as MainActivity joins it. */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * JUnit builds a new AppTest for each test method, so every test gets its own activity,
     * already settled by launchApp.
     */
    private val app = launchApp()

    /**
     * A missing action bar or title yields the string "null", which fails the title assertions
     * rather than throwing.
     */
    private fun title() = app.supportActionBar?.title.toString()

    /**
     * Id of the destination the host's NavController shows now, or null before one is set.
     */
    private fun destination() = Navigation.findNavController(app, R.id.nav_host_fragment).currentDestination?.id

    private fun text(id: Int) = app.findViewById<TextView>(id).text.toString()

    private fun grid() = app.findViewById<GridView>(R.id.pokemon_list)

    /** Taps the character at [position] of the grid and shows the detail page [tab]. */
    private fun openDetail(position: Int, tab: Int = 0) {
        // getChildAt takes a child index, so this only works while the tapped position is laid out
        // on screen, which holds for the three shipped characters.
        grid().performItemClick(grid().getChildAt(position), position, position.toLong())
        // The tap triggers navigation, and the looper must run before the detail's ViewPager2
        // exists to be found.
        settle()
        // Without smooth scrolling the page changes at once, and the next settle lets that page
        // build its views and load its images.
        app.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(tab, false)
        settle()
    }

    @Test
    fun startsOnTheCharacterList() {
        assertEquals(R.id.nav_pokemon, destination())
        assertEquals("Characters", title())
    }

    @Test
    fun listShowsTheCharactersSortedByNameWithRoleColoursAndPictures() {
        // childCount counts only laid-out cells, so this reads every character only because all of
        // them fit on screen.
        val names = (0 until grid().childCount).map { grid().getChildAt(it).findViewById<TextView>(R.id.pokemon_name).text.toString() }
        assertEquals(listOf("Mossquill", "Tidewhisk", "Voltmoth"), names)
        val colours = (0 until grid().childCount).map { grid().getChildAt(it).findViewById<CardView>(R.id.pokemon_thumbnail_card).cardBackgroundColor.defaultColor }
        assertEquals(listOf("#aced5b", "#fecc51", "#f16c38").map { Color.parseColor(it) }, colours)
        assertNotNull(grid().getChildAt(0).findViewById<ImageView>(R.id.pokemon_thumbnail).drawable)
    }

    @Test
    fun tapOpensTheDetailWithItsTabsAndTheNameInTheActionBar() {
        openDetail(1)
        assertEquals(R.id.nav_pokemon_detail, destination())
        assertEquals("Tidewhisk", title())
        val tabs = app.findViewById<TabLayout>(R.id.pokemon_detail_tabs)
        assertEquals(listOf("Overview", "Abilities", "Stats", "Builds"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun overviewShowsTheFieldsPictureAndEvolutionsWithArrowsBetween() {
        openDetail(0)
        assertEquals("Melee", text(R.id.overview_range))
        assertEquals("Difficulty: Novice", text(R.id.overview_difficulty))
        assertEquals("defender", text(R.id.overview_role))
        assertEquals("Physical", text(R.id.overview_dmg))
        assertNotNull(app.findViewById<ImageView>(R.id.overview_image).drawable)
        // Three evolutions: tile, arrow, tile, arrow, tile.
        val row = app.findViewById<LinearLayout>(R.id.linear_evolutions)
        // In general n evolutions give 2n − 1 children, so 3 give 5.
        assertEquals(5, row.childCount)
        assertNotNull((row.getChildAt(4) as ImageView).drawable)
    }

    @Test
    fun oneEvolutionHasNoArrow() {
        openDetail(1)
        // With one evolution, 2·1 − 1 = 1: the lone tile and no arrow.
        assertEquals(1, app.findViewById<LinearLayout>(R.id.linear_evolutions).childCount)
    }

    @Test
    fun abilitiesTabFillsTheNineSlots() {
        openDetail(0, 1)
        assertEquals("Quill Poke", text(R.id.name_move_1))
        assertEquals("7.0s", text(R.id.cooldown_move_2))
        assertEquals("Recovery move of Mossquill.", text(R.id.description_move_3))
        assertNotNull(app.findViewById<View>(R.id.type_move_7).background)
        assertEquals("Green Guard", text(R.id.name_move_9))
        assertNotNull(app.findViewById<ImageView>(R.id.image_move_9).drawable)
    }

    @Test
    fun statsTabListsTheLevelsUnderTheHeader() {
        openDetail(0, 2)
        val list = app.findViewById<ListView>(R.id.pokemon_stat_item_list)
        // The header is child 0 of the list, so level rows start at child 1.
        assertEquals(1, list.headerViewsCount)
        // ListView.count includes the header: 5 means one header plus four level rows.
        assertEquals(5, list.count)
        assertEquals("1", list.getChildAt(1).findViewById<TextView>(R.id.pokemon_stat_item_lvl).text.toString())
        assertEquals("4550", list.getChildAt(1).findViewById<TextView>(R.id.pokemon_stat_item_hp).text.toString())
    }

    @Test
    fun buildsTabShowsBothBuildsWithMovesAndItems() {
        openDetail(0, 3)
        // Build 1 uses move slots 1 and 2 and item slots 1_1 to 1_4, while build 2 uses move slots
        // 3 and 4 and items 2_1 to 2_4.
        assertEquals(
            listOf("Tank", "Root Grip", "7.0s", "Bark Wall", "Iron Charm", "Ember Stone", "Swift Band", "Quick Tonic"),
            listOf(R.id.name_build_1, R.id.name_move_1_2, R.id.cooldown_move_1_2, R.id.name_move_2_2,
                R.id.name_item_1_1, R.id.name_item_1_2, R.id.name_item_1_3, R.id.name_item_1_4).map { text(it) })
        assertEquals(
            listOf("Brawl", "Thorn Roll", "Quill Storm", "Swift Band", "Iron Charm", "Ember Stone", "Smoke Flare"),
            listOf(R.id.name_build_2, R.id.name_move_3_2, R.id.name_move_4_2,
                R.id.name_item_2_1, R.id.name_item_2_2, R.id.name_item_2_3, R.id.name_item_2_4).map { text(it) })
        assertNotNull(app.findViewById<ImageView>(R.id.image_item_2_4).drawable)
    }

    @Test
    fun menuOpensTheHeldItemsSortedUnderTheHeader() {
        // The bottom bar item's view id equals the menu destination id, and setupWithNavController
        // turns the click into navigation.
        app.findViewById<View>(R.id.nav_held_items).performClick()
        settle()
        assertEquals(R.id.nav_held_items, destination())
        assertEquals("Held items", title())
        val list = app.findViewById<ListView>(R.id.held_item_list)
        assertEquals(1, list.headerViewsCount)
        // Starts at child 1 to skip the header, and the names are expected in alphabetical order.
        val names = (1 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.held_item_name).text.toString() }
        assertEquals(listOf("Ember Stone", "Focus Lens", "Iron Charm", "Swift Band"), names)
        assertEquals("+15 attack", list.getChildAt(1).findViewById<TextView>(R.id.held_item_final_stats).text.toString())
    }
}
