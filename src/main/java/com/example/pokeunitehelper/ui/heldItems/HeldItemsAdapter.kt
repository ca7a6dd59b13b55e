/*
 * Feeds a ListView with one row per held item model, taken by position from the list passed in.
 * getView inflates a new row or reuses a recycled one, keeps the row's child views in a ViewHolder
 * stored in its tag, then fills in the name, combined effect, final stats and thumbnail.
 */
package com.example.pokeunitehelper.ui.heldItems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.example.pokeunitehelper.R
import com.squareup.picasso.Picasso

class HeldItemsAdapter(private val context: Context, private val dataSource: ArrayList<HeldItemsListModel>) :
    BaseAdapter() {

    private val inflater: LayoutInflater = context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE)
        as LayoutInflater

    override fun getCount(): Int {
        return dataSource.count()
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids follow position rather than the item, so an id changes if the list is reordered.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        // A null convertView means no row can be reused, so one is inflated with attachToRoot
        // false and the ListView adds it itself.
        if (convertView == null) {
            view = inflater.inflate(R.layout.held_item_list_item, parent, false)

            holder = ViewHolder()
            holder.titleTextView = view.findViewById(R.id.held_item_name)
            holder.thumbnailImageView = view.findViewById(R.id.held_item_thumbnail)
            holder.effectTextView = view.findViewById(R.id.held_item_effect)
            holder.finalStatsTextView = view.findViewById(R.id.held_item_final_stats)

            view.tag = holder
        } else {
            view = convertView
            // A recycled row already holds the ViewHolder set on first inflation, so the
            // findViewById lookups are skipped.
            holder = convertView.tag as ViewHolder
        }

        val heldItemsListModel = getItem(position) as HeldItemsListModel

        holder.titleTextView.text = heldItemsListModel.name
        holder.effectTextView.text = heldItemsListModel.effectCombined
        holder.finalStatsTextView.text = heldItemsListModel.finalStats

        // Picasso ties the load to the ImageView, so on a recycled row the earlier request is
        // replaced rather than leaving a stale image; the bitmap is scaled to 128 by 128 pixels.
        Picasso.get()
            .load(heldItemsListModel.image)
            .resize(128, 128)
            .into(holder.thumbnailImageView)

        return view
    }

    private class ViewHolder {
        lateinit var titleTextView: TextView
        lateinit var effectTextView: TextView
        lateinit var finalStatsTextView: TextView
        lateinit var thumbnailImageView: ImageView
    }

}
