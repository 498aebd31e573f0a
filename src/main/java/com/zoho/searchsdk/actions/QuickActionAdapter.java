/*
 * Shows a ResultViewModel's list of actions as RecyclerView rows and passes each tap on to an
 * ActionClickListener. The list reference is read once in the constructor, and binding and item
 * count both use that same reference. Most rows take their title and icon from the resource ids
 * stored on the action. Two action ids instead build their text and icon here, from a fixed
 * resource or from the service named by the view model.
 */
package com.zoho.searchsdk.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.actionListner.ActionClickListener;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;
import java.util.Map;

public class QuickActionAdapter extends RecyclerView.Adapter<QuickActionAdapter.ViewHolder> {
    private List<ResultActionObject> actionObjectList;
    private Context context;
    private ActionClickListener actionClickListener;
    private ResultViewModel resultViewModel;


    public QuickActionAdapter(Context context, ResultViewModel resultViewModel, ActionClickListener actionClickListener) {
        this.resultViewModel = resultViewModel;
        // The list is captured once here and must not be null, since getItemCount and
        // onBindViewHolder both read it.
        this.actionObjectList = resultViewModel.getActionList();
        this.context = context;
        this.actionClickListener = actionClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchsdk_action_element, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String actionTitle;
        int actionImageDrawableId;
        ResultActionObject actionObject = actionObjectList.get(position);
        // Open-in-search-app uses a fixed string and drawable. Open-in-parent-app builds its
        // title, for example the open-in prefix, a space and the service's display name, and uses
        // the service's icon. Every other id uses the ids stored on the action.
        switch (actionObject.getActionID()) {
            case ResultActionUtil.OPEN_IN_SEARCH_APP_ID:
                actionTitle = context.getString(R.string.searchsdk_quick_actions_open_in_same_app);
                actionImageDrawableId = (R.drawable.searchsdk_open_app);
                break;
            case ResultActionUtil.OPEN_IN_PARENT_APP_ID:
                // getServiceObject is looked up twice with the same service name: once here for
                // the display name and once below for the icon.
                String parentAppName = context.getString(ZOSServiceUtil.getServiceObject(resultViewModel.getServiceName()).getDisplayNameResID());
                actionTitle = context.getString(R.string.searchsdk_quick_actions_open_parent_app) + " " + parentAppName;
                actionImageDrawableId = ZOSServiceUtil.getServiceObject(resultViewModel.getServiceName()).getResourceID();
                break;
            default:
                actionImageDrawableId = actionObject.getActionImageDrawableId();
                actionTitle = context.getString(actionObject.getActionDisplayTextID());
        }
        holder.actionImage.setImageResource(actionImageDrawableId);
        holder.actionText.setText(actionTitle);
        // A sub_title entry shows a second line, as getCopyUrlObject does with its URL. Otherwise
        // the sub text is set to GONE, so a recycled row does not keep an earlier subtitle.
        Map<String, String> extraResourceMap = actionObject.getExtraResourceMap();
        if (extraResourceMap != null && extraResourceMap.containsKey("sub_title")) {
            holder.actionSubText.setVisibility(View.VISIBLE);
            holder.actionSubText.setText(extraResourceMap.get("sub_title"));
        } else {
            holder.actionSubText.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, so a recycled row reports the action at its
        // current position.
        holder.actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionClickListener.onActionClickListener(actionObject);
            }
        });


    }

    @Override
    public int getItemCount() {
        return actionObjectList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        ZOSTextView actionText;
        ZOSTextView actionSubText;
        ImageView actionImage;
        RelativeLayout actionLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            actionLayout = view.findViewById(R.id.action_layout);
            actionText = view.findViewById(R.id.action_text);
            actionSubText = view.findViewById(R.id.action_sub_text);
            actionImage = view.findViewById(R.id.action_image);
            // Clears any tint so each drawable, including service icons, is shown without a color
            // filter.
            actionImage.setColorFilter(null);
        }

    }
}
