/*
 * Feeds a list of StatsModel entries to a ListView, one pokemon_stat_list_item row per entry in
 * list order. getView inflates a row only when no recycled view is offered, and it caches the
 * row's six TextViews in a ViewHolder stored as the view's tag. Otherwise it reuses the recycled
 * row and its holder. Every call then rewrites all six values, so no text from an earlier position
 * stays in a reused row.
 */
package com.example.pokeunitehelper.ui.pokemon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.example.pokeunitehelper.R
import java.util.ArrayList

class PokemonStatsAdapter(private val context: Context, private val dataSource: ArrayList<StatsModel>) : BaseAdapter() {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        // The position itself serves as the id.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // Get view for row item
        val rowView: View
        val viewHolder : ViewHolder

        if (convertView == null) {
            rowView = this.inflater.inflate(R.layout.pokemon_stat_list_item, parent, false)
            viewHolder = ViewHolder()

            viewHolder.lvlTextView = rowView.findViewById(R.id.pokemon_stat_item_lvl)
            viewHolder.hpTextView = rowView.findViewById(R.id.pokemon_stat_item_hp)
            viewHolder.attackTextView = rowView.findViewById(R.id.pokemon_stat_item_attack)
            viewHolder.defenseTextView = rowView.findViewById(R.id.pokemon_stat_item_defense)
            viewHolder.spattackTextView = rowView.findViewById(R.id.pokemon_stat_item_spattack)
            viewHolder.spdefenseTextView = rowView.findViewById(R.id.pokemon_stat_item_spdefense)
            rowView.tag = viewHolder
        } else {

            rowView = convertView
            // Recycled rows come from this adapter, so their tag is the ViewHolder set in the
            // branch above.
            viewHolder = convertView.tag as ViewHolder
        }


        val stat = getItem(position) as StatsModel




        // Numbers are converted to strings because setText with an Int is read as a string
        // resource id.
        viewHolder.lvlTextView.text = stat.lvl.toString()
        viewHolder.hpTextView.text = stat.hp.toString()
        viewHolder.attackTextView.text = stat.attack.toString()
        viewHolder.defenseTextView.text = stat.defense.toString()
        viewHolder.spattackTextView.text = stat.specialAttack.toString()
        viewHolder.spdefenseTextView.text = stat.specialDefense.toString()


        return rowView
    }
    /**
     * The fields are lateinit because they are filled right after construction, when the row is
     * first inflated.
     */
    private class ViewHolder {
        lateinit var lvlTextView : TextView
        lateinit var hpTextView : TextView
        lateinit var attackTextView : TextView
        lateinit var defenseTextView : TextView
        lateinit var spattackTextView : TextView
        lateinit var spdefenseTextView : TextView

    }
}
