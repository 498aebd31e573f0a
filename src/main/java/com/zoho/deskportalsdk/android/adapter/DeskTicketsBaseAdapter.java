/*
 * Base for ticket list adapters that adds ticket field definitions and a DeskUtil instance on top
 * of the load-more behaviour; getPriorityResponse picks the field named "priority" out of those
 * definitions for subclasses.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.android.network.DeskTicketFieldResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.ArrayList;

public abstract class DeskTicketsBaseAdapter extends DeskLoadmoreAdapter {
    private DeskTicketFieldResponse priorityFieldResponse = null;
    protected DeskUtil deskUtil;
    protected ArrayList<DeskTicketFieldResponse> deskTicketFieldResponses;

    public DeskTicketsBaseAdapter(Context context, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        super(recyclerView, onLoadMoreListener);
        deskUtil = DeskUtil.getInstance(context);
    }

    /**
     * The list is kept by reference and every row is refreshed.
     */
    public void setDeskTicketFieldResponses(ArrayList<DeskTicketFieldResponse> deskTicketFieldResponses) {
        this.deskTicketFieldResponses = deskTicketFieldResponses;
        notifyDataSetChanged();
    }

    /**
     * Caches the first field named exactly "priority"; once found it is kept even after a new list
     * is set. While nothing matches, null is returned and the list is searched again on the next
     * call.
     */
    protected DeskTicketFieldResponse getPriorityResponse() {
        if (priorityFieldResponse != null) {
            return priorityFieldResponse;
        }
        if (deskTicketFieldResponses != null) {
            for (DeskTicketFieldResponse fieldResponse : deskTicketFieldResponses) {
                if ("priority".equals(fieldResponse.getName())) {
                    priorityFieldResponse = fieldResponse;
                    return fieldResponse;
                }
            }
        }
        return null;
    }
}
