/*
 * Feeds a RecyclerView from its own copy of the blood-sugar records, one padded TextView row each,
 * showing the record's text in the current unit. When the list is empty and an empty layout id is
 * set, the adapter reports a single row whose view type is that layout id, so onCreateViewHolder
 * inflates it and onBindViewHolder leaves it alone. Row clicks reach the listener with the row's
 * position, which getItem turns back into a record.
 */
package com.hm.bpsdk.blood.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hm.bpsdk.blood.repository.data.BSUnit
import com.hm.bpsdk.blood.repository.entity.BSRecordWithNotes

/** The blood-sugar records a row each, in the unit set; the empty view's layout while there are none. */
class BloodSugarHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<BSRecordWithNotes>()
    /**
     * Read only when a row is bound, so a change applies to rows bound after it.
     */
    private var unit = BSUnit.MMOL_L
    /**
     * Layout resource id; 0 means no empty view, so an empty list shows no rows at all.
     */
    private var emptyLayout = 0
    private var onItemClick: ((BloodSugarHistoryAdapter, View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (adapter: BloodSugarHistoryAdapter, view: View, position: Int) -> Unit) {
        onItemClick = listener
    }

    fun getItem(position: Int): BSRecordWithNotes = items[position]

    fun setEmptyView(layout: Int) {
        emptyLayout = layout
        notifyDataSetChanged()
    }

    fun setUnit(unit: BSUnit) {
        this.unit = unit
    }

    /** Shows [list] in place of the rows shown. */
    fun setList(list: List<BSRecordWithNotes>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Examples: no records with an empty layout set give 1 row; no records and 0 give 0 rows; 3
     * records give 3 rows.
     */
    override fun getItemCount(): Int = if (items.isEmpty() && emptyLayout != 0) 1 else items.size

    /**
     * The layout id doubles as the view type and 0 marks a record row, which works because
     * resource ids are never 0.
     */
    override fun getItemViewType(position: Int): Int = if (items.isEmpty()) emptyLayout else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType != 0) LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        else TextView(parent.context).apply { setPadding(32, 24, 32, 24) }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The lone empty-view row has no record to show.
        if (items.isEmpty()) return
        (holder.itemView as TextView).text = items[position].text(unit)
        // The position is read at click time, so it follows rows moved since binding.
        holder.itemView.setOnClickListener { onItemClick?.invoke(this, it, holder.bindingAdapterPosition) }
    }
}
