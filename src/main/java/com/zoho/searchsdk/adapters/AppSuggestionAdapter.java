/*
 * Shows a list of service icons with names and highlights the one matching selectedService.
 * Tapping an item makes it the selected service and reports its position and service key to the
 * ChildClickListner. It then redraws every item so only the new choice stays highlighted. The icon
 * tint in both states depends on whether the device is in night mode.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.List;

public class AppSuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<String> list;
    /**
     * Service key currently highlighted; it starts from the constructor value and changes on each
     * tap.
     */
    private String selectedService;
    private ChildClickListner childClickListner;

    public AppSuggestionAdapter(Context context, List<String> list,String selectedService,ChildClickListner listener)
    {
        this.context = context;
        this.list = list;
        this.selectedService = selectedService;
        this.childClickListner = listener;
    }

    protected class ResultsHolder extends RecyclerView.ViewHolder {

        View view;
        ZOSImageView imageView;
        ZOSTextView name;

        public ResultsHolder(View view) {
            super(view);
            this.view = view;
            imageView = view.findViewById(R.id.action_image);
            name = view.findViewById(R.id.contact_name);

            // Icon padding is applied once, when the holder is created, not on each bind.
            int padding = UnitUtils.getInt(6, context);
            imageView.setPadding(padding,padding,padding,padding);
            name.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the inflater does not apply layout params from the root of
        // the layout file.
        View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_image, null, false);
        return new ResultsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Night-mode bits of the current configuration, compared with UI_MODE_NIGHT_YES below.
        int nightModeFlags =
                context.getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;


            if (holder instanceof ResultsHolder) {
                ResultsHolder vh = (ResultsHolder) holder;

            final String value = list.get(position);
            vh.name.setText(ServiceNameConstants.serviceNameVsDisplayName.get(value));
            // Selected item: white icon tint in light mode and no tint in night mode, the
            // highlight text colour and the selected circle background.
            if (value.equals(selectedService)) {
                vh.imageView.setImageResource(ZOSServiceUtil.getIconResID(value));
                if(nightModeFlags != Configuration.UI_MODE_NIGHT_YES) {
                    vh.imageView.setColor(R.color.white);
                }
                else
                {
                    vh.imageView.setColorFilter(null);
                }
                vh.name.setTextColor(context.getResources().getColor(R.color.searchsdk_selected_application_text_color));
                // setBackground needs API 16, so older devices keep the layout's own background.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    vh.imageView.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_selected_circle_image_background));
                }
            } else {
                // Unselected item: no tint in light mode, medium tint in night mode, the medium
                // text colour and the plain circle background. Both branches set each of these
                // properties, so a recycled holder drops its previous state.
                vh.name.setTextColor(context.getResources().getColor(R.color.searchsdk_text_medium_color));
                vh.imageView.setImageResource(ZOSServiceUtil.getIconResID(value));
                if(nightModeFlags != Configuration.UI_MODE_NIGHT_YES) {
                    vh.imageView.setColorFilter(null);
                }
                else
                {
                    vh.imageView.setColor(R.color.searchsdk_text_medium_color);
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    vh.imageView.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_circle_image_background));
                }
            }
            vh.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // selectedService is updated before notifyDataSetChanged so that the rebind
                    // highlights the tapped item. The position passed to the listener is the one
                    // captured at bind time.
                    selectedService = value;
                    childClickListner.onClick(position,value);
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
