/*
 * Supplies the grid cells for a list of PokemonListModel entries. Each cell shows the entry's
 * name, an image that Picasso loads from the entry's image value, and a card tinted by the entry's
 * role. getView inflates pokemon_list_item only when no recycled view is offered. It keeps the
 * child views it looks up in a ViewHolder stored in the view's tag, so recycled cells skip
 * findViewById. The list passed in is read by position and never copied, so reordering it changes
 * what each position shows.
 */
package com.example.pokeunitehelper.ui.pokemon

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.example.pokeunitehelper.R
import com.squareup.picasso.Picasso

class PokemonAdapter(private val context: Context, private val dataSource: ArrayList<PokemonListModel>): BaseAdapter(){

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Holds the three child views of one cell. The fields are lateinit, so they must be set before
     * first use, which happens right after inflation.
     */
    private class ViewHolder {
        lateinit var titleTextView: TextView
        lateinit var thumbnailImageView: ImageView
        lateinit var thumbnailCardView: CardView
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    /**
     * The id is just the position, so ids are not stable if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        // A null convertView means there is no recycled cell, so a new one is inflated and its
        // child views are looked up once.
        if (convertView == null) {
            view = inflater.inflate(R.layout.pokemon_list_item, parent, false)
            holder = ViewHolder()
            holder.thumbnailImageView = view.findViewById<ImageView>(R.id.pokemon_thumbnail)
            holder.titleTextView = view.findViewById<TextView>(R.id.pokemon_name)
            holder.thumbnailCardView = view.findViewById<CardView>(R.id.pokemon_thumbnail_card)
            view.tag = holder
        }
        else {
            // This cast works because every view this adapter returns was given a ViewHolder tag
            // on the inflate path.
            holder = convertView.tag as ViewHolder
            view = convertView
        }

        val pokemon = getItem(position) as PokemonListModel

        holder.titleTextView.text = pokemon.name

        Picasso.get().load(pokemon.image).into(holder.thumbnailImageView)

        // A role other than these five sets no colour, so a recycled card keeps whatever tint it
        // last had.
        when(pokemon.role){
            "all-rounder" -> holder.thumbnailCardView.setCardBackgroundColor(Color.parseColor("#ce5fd3"))
            "speedster" -> holder.thumbnailCardView.setCardBackgroundColor(Color.parseColor("#29a5e3"))
            "supporter" -> holder.thumbnailCardView.setCardBackgroundColor(Color.parseColor("#fecc51"))
            "attacker" -> holder.thumbnailCardView.setCardBackgroundColor(Color.parseColor("#f16c38"))
            "defender" -> holder.thumbnailCardView.setCardBackgroundColor(Color.parseColor("#aced5b"))
        }


        return view
    }
}
