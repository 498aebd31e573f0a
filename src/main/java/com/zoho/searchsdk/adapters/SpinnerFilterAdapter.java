/*
 * Shows a list of strings in a RecyclerView. The selected string gets the clickable color, and
 * every other string gets the medium color with the typed text highlighted. Each tap reports the
 * row's position and text to the ChildClickListner.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.util.Highlighter;

import java.util.List;

public class SpinnerFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> objectList;
    private String selectedItem, typedText;
    private ChildClickListner childClickListner;

    public SpinnerFilterAdapter(Context context, List<String> objectList, String selectedItem, String typedText, ChildClickListner childClickListner){
        this.context = context;
        this.objectList = objectList;
        this.selectedItem = selectedItem;
        this.typedText = typedText;
        this.childClickListner = childClickListner;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_list_view_item, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof SimpleViewHolder){
            SimpleViewHolder simpleViewHolder = (SimpleViewHolder) holder;
            final String item = objectList.get(position);
            simpleViewHolder.textView.setText(item);
            // The selected row is only recolored; typed-text highlighting applies to the other
            // rows alone.
            if(item.equals(selectedItem)){
                simpleViewHolder.textView.setTextColor(context.getResources().getColor(R.color.searchsdk_clickable_text_color));
            } else {
                simpleViewHolder.textView.setTextColor(context.getResources().getColor(R.color.searchsdk_text_medium_color));
                // Highlighting runs after setText, so a reused view starts again from the plain
                // item text.
                if(typedText != null && !typedText.isEmpty()){
                    Highlighter.highlightAutoSuggestions(item, typedText, simpleViewHolder.textView);
                }
            }
            simpleViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and item are the values captured when this row was bound.
                    childClickListner.onClick(position, item);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    static class SimpleViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        SimpleViewHolder(View itemView){
            super(itemView);
            textView = itemView.findViewById(R.id.name);
        }
    }

    public void setSelectedItem(String selectedItem){
        this.selectedItem = selectedItem;
        // Rebinds every row, so the old selection loses its color and the new one gains it.
        notifyDataSetChanged();
    }

    public void setTypedText(String typedText){
        // Unlike setSelectedItem, this does not refresh rows; the new highlighting shows only when
        // rows are next bound or after the caller notifies the adapter.
        this.typedText = typedText;
    }
}
