/*
 * Lists service names as settings rows, each showing its display name, its icon and a text colour
 * that marks whether the service is enabled. A row tap passes the service name to the supplied
 * ServiceViewClickListener. Every entry of serviceList is shown, and enabledServiceList is only
 * checked for membership.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.listeners.ServiceViewClickListener;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSImageView;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> serviceList;
    private List<String> enabledServiceList;
    private ServiceViewClickListener clickListener;
    private Context context;

    public AppListAdapter(Context context, List<String> serviceList, List<String> enabledServiceList, ServiceViewClickListener clickListener) {
        this.serviceList = serviceList;
        this.enabledServiceList = enabledServiceList;
        this.context = context;
        this.clickListener = clickListener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        RelativeLayout layout;
        TextView serviceName;
        ZOSImageView imageView,serviceIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            layout = itemView.findViewById(R.id.layout);
            serviceName = itemView.findViewById(R.id.text);
            imageView = itemView.findViewById(R.id.open_arrow);
            serviceIcon = itemView.findViewById(R.id.image);
            // Clears any tint so that service icons show in their own colours.
            serviceIcon.setColorFilter(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_settings_app_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        final String serviceName = serviceList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Names with no mapped display name are shown as the raw service key.
        if(ServiceNameConstants.serviceNameVsDisplayName.containsKey(serviceName)) {
            viewHolder.serviceName.setText(ServiceNameConstants.serviceNameVsDisplayName.get(serviceName));

        }
        else {
            viewHolder.serviceName.setText(serviceName);

        }
        // Unknown services get the generic all-services icon.
        if(ZOSServiceUtil.getServiceObject(serviceName) != null)
        {
            viewHolder.serviceIcon.setImageResource(ZOSServiceUtil.getServiceObject(serviceName).getResourceID());
        }
        else
        {
            viewHolder.serviceIcon.setImageResource(R.drawable.searchsdk_service_all_colored);
        }
        // Enabled services use the dark text colour and the rest use the light one, so colour
        // alone marks whether a service is enabled.
        if (enabledServiceList.contains(serviceName)) {
            viewHolder.serviceName.setTextColor(context.getResources().getColor(R.color.searchsdk_text_dark_color));
        }
        else
        {
            viewHolder.serviceName.setTextColor(context.getResources().getColor(R.color.searchsdk_text_light_color));
        }


        // The listener receives the service key, not the display name.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.Click(serviceName);
            }
        });

        // Left, top and bottom padding come from UnitUtils.getInt(6, ...) with the SDK's
        // application context; the right padding is zero.
        int paddingLeftRight = UnitUtils.getInt(6, ZohoOneSearchSDK.getApplicationContext());
        viewHolder.layout.setPadding(paddingLeftRight, paddingLeftRight,0 ,paddingLeftRight);

    }
    @Override
    public int getItemCount() {
        return serviceList.size();
    }
}
