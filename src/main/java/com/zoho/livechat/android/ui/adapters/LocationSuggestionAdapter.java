/*
 * Shows place suggestions in a RecyclerView, each row with a name, a vicinity line and an icon,
 * with a section header only above the first row. Rows report taps through an optional click
 * listener that can be set after construction. updateData swaps in a new list and redraws, and a
 * null list counts as zero rows.
 */
package com.zoho.livechat.android.ui.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.LocationSuggestion;

import java.util.ArrayList;

public class LocationSuggestionAdapter extends RecyclerView.Adapter<LocationSuggestionAdapter.LocationSuggestionViewHolder> {
    /**
     * May be null; getItemCount treats null as empty, and each row position indexes straight into
     * this list.
     */
    private ArrayList<LocationSuggestion> locationSuggestions;
    /**
     * Optional; taps are ignored while it is null.
     */
    private LocationSuggestionClickListener suggestionClickListener;

    public LocationSuggestionAdapter(ArrayList<LocationSuggestion> locationSuggestions) {
        this.locationSuggestions = locationSuggestions;
    }

    @NonNull
    @Override
    public LocationSuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the row takes the list's layout params; RecyclerView
        // attaches it itself.
        return new LocationSuggestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_location_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationSuggestionViewHolder holder, int position) {
        final LocationSuggestion locationSuggestion = locationSuggestions.get(position);
        // Only the first row shows the header, so the list carries one title. The else branch
        // hides it again because holders are recycled, and one bound at position 0 may later show
        // another row.
        if (position == 0) {
            holder.headerView.setVisibility(View.VISIBLE);
            holder.headerTextView.setText(R.string.livechat_widgets_location_suggestions);
        } else {
            holder.headerView.setVisibility(View.GONE);
        }
        holder.placeTitleView.setText(locationSuggestion.getName());
        holder.placeAddressView.setText(locationSuggestion.getVicinity());
        // The icon URL is loaded asynchronously by Universal Image Loader into the row's image
        // view.
        ImageLoader.getInstance().displayImage(locationSuggestion.getIcon(), holder.placeImageView);
        // A new listener is set on each bind so the click captures this row's suggestion, not the
        // one a recycled holder showed before.
        holder.placeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so a listener set after binding still takes effect.
                if (suggestionClickListener != null) {
                    suggestionClickListener.OnSuggestionClick(locationSuggestion);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (locationSuggestions == null) {
            return 0;
        }
        return locationSuggestions.size();
    }

    /**
     * Replaces the list reference and redraws every row; passing null empties the list.
     */
    public void updateData(ArrayList<LocationSuggestion> locationSuggestions) {
        this.locationSuggestions = locationSuggestions;
        notifyDataSetChanged();
    }

    public void setSuggestionClickListener(LocationSuggestionClickListener suggestionClickListener) {
        this.suggestionClickListener = suggestionClickListener;
    }

    /**
     * Looks up the row views once per holder and applies fonts and the icon background tint, so
     * binding only sets text, images and the click.
     */
    class LocationSuggestionViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout headerView;
        private RelativeLayout placeImageLayout;
        private TextView headerTextView;
        private LinearLayout placeLayout;
        private ImageView placeImageView;
        private TextView placeTitleView;
        private TextView placeAddressView;

        public LocationSuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.headerView = (RelativeLayout) itemView.findViewById(R.id.siq_location_sug_header);
            this.headerTextView = (TextView) itemView.findViewById(R.id.siq_location_sug_header_text);
            this.headerTextView.setTypeface(DeviceConfig.getMediumFont());

            this.placeLayout = (LinearLayout) itemView.findViewById(R.id.siq_location_sug_place_layout);
            this.placeImageView = (ImageView) itemView.findViewById(R.id.siq_location_sug_image);
            this.placeImageLayout = (RelativeLayout) itemView.findViewById(R.id.siq_location_sug_image_layout);
            // Tints the icon container's background in place with SRC_ATOP, keeping its shape and
            // replacing its colour.
            this.placeImageLayout.getBackground().setColorFilter(Color.parseColor("#eceff1"), PorterDuff.Mode.SRC_ATOP);
            this.placeTitleView = (TextView) itemView.findViewById(R.id.siq_location_sug_place_title);
            this.placeTitleView.setTypeface(DeviceConfig.getRegularFont());
            this.placeAddressView = (TextView) itemView.findViewById(R.id.siq_location_sug_place_address);
            this.placeAddressView.setTypeface(DeviceConfig.getRegularFont());
        }
    }

    /**
     * Callback for a tapped suggestion; it receives the same object shown in that row.
     */
    public interface LocationSuggestionClickListener {
        void OnSuggestionClick(LocationSuggestion locationSuggestion);
    }
}
