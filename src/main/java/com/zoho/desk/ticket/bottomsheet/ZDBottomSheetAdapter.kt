/*
 * Lists bottom-sheet choices as text rows and reports a tapped row through the callback. Each
 * bound row reads two theme colors. The row whose text equals currentItem gets the primary color
 * and the others get the primary text color, so the current choice stands out.
 */
package com.zoho.desk.ticket.bottomsheet

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.utils.ZDActionInterface
import com.zoho.desk.ticket.utils.ZDBottomSheetItem

import java.util.ArrayList

/**
 * actionList gives both the row count and the item for each position, so the two stay in step as
 * long as the list is not changed without notifying the adapter.
 */
class ZDBottomSheetAdapter(
    private var actionList: ArrayList<ZDBottomSheetItem>,
    private var currentItem: String = "",
    private val callback: ZDActionInterface
) :
    RecyclerView.Adapter<ZDBottomSheetAdapter.ZDBottomSheetHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZDBottomSheetHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.bottomsheet_item, parent, false)
        return ZDBottomSheetHolder(view)
    }

    override fun getItemCount(): Int {
        return actionList.size
    }

    override fun onBindViewHolder(holder: ZDBottomSheetHolder, position: Int) {
        holder.loadView(actionList[position])
    }

    inner class ZDBottomSheetHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val item: TextView = view.findViewById(R.id.item)

        fun loadView(value: ZDBottomSheetItem) {

            val attrs =
                intArrayOf(android.R.attr.textColorPrimary, com.zoho.desk.ticket.R.attr.colorPrimary)
            val typedValue = TypedValue()

            // Both colors fall back to 0 when an attribute cannot be resolved, and the typed array
            // is recycled as soon as both are read.
            val a = item.context.obtainStyledAttributes(typedValue.data, attrs)
            val primaryTextColor = a.getColor(0, 0)
            val primaryColor = a.getColor(1, 0)
            a.recycle()

            // The match uses the raw displayValue, before the trim and capitalize below, so
            // currentItem must equal the untrimmed text.
            if (currentItem == value.displayValue)
                item.setTextColor(primaryColor)
            else
                item.setTextColor(primaryTextColor)

            item.text = value.displayValue!!.trim().capitalize()
            // A new listener replaces the old one on every bind, so a recycled row always reports
            // the item it currently shows.
            item.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    callback.onItemClick(value)
                }
            })
        }
    }

}
