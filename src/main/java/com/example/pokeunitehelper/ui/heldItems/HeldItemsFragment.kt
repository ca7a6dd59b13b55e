/*
 * Builds the held items screen: it reads the item list from assets, sorts it by name and hands it
 * to a ListView through HeldItemsAdapter, with a header row above the items.
 */
package com.example.pokeunitehelper.ui.heldItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.fragment.app.Fragment

import com.example.pokeunitehelper.R

class HeldItemsFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_held_items, container, false)
        val headerView = inflater.inflate(R.layout.held_item_list_header, container, false)
        val listView = view.findViewById<ListView>(R.id.held_item_list)
        // The !! throws if the fragment has no context, so this must run while it is attached.
        val itemsList = context?.let { HeldItemsListModel.generateHeldItemList(it) }!!

        if (itemsList.count() > 1) {
            // String order is case-sensitive, so "Zeta" sorts before "alpha".
            itemsList.sortBy { it.name }
        }

        listView.adapter = HeldItemsAdapter(requireContext(), itemsList)
        listView.addHeaderView(headerView)

        return view
    }

}
