package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.util.ZOSUtil;

import java.util.List;

/**
 * RecyclerView Adapter class used to display the list of services for choosing the default service
 * @see RecyclerView.Adapter
 */
public class ServiceSelectionAdapter extends RecyclerView.Adapter {

  private Context context;
  private List<String> service_order;
  private String defaultService;
  private ZOSPrefManager zosPrefManager;

  /**
   * Shows the services so the user can pick the default one, and highlights the current default.
   */
  public ServiceSelectionAdapter(Context context, List<String> service_order) {
    this.service_order = service_order;
    zosPrefManager = new ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext());
    defaultService = zosPrefManager.getDefaultService();
    // A saved default that is not in this list falls back to "all". If "all" is not in the list
    // either, no row is highlighted.
    if (!service_order.contains(defaultService))
      defaultService = "all";
    this.context = context;
  }

  /**
   * onCreateViewHolder inflates the layout R.layout.searchsdk_search_history_item
   * and returns the initialised viewHolder
   *
   * @param parent
   * @param viewType
   * @return
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_search_history_item,
            parent, false);
    return new ViewHolder(view);
  }

  /**
   * onBindViewHolder is called by RecyclerView.Adapter to display data at a specified position.
   * It updates the contents of the ViewHolder to reflect the item at a given position
   *
   * @param holder - ViewHolder for this position
   * @param position - Current position of the service that must be displayed
   */
  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

    final String serviceName = service_order.get(position);
    ViewHolder viewHolder = (ViewHolder) holder;
    // A service missing from the display-name map gets null here.
    viewHolder.service_name.setText(ServiceNameConstants.serviceNameVsDisplayName.get(serviceName));
    viewHolder.service_icon.setImageResource(ZOSServiceUtil.getIconResID(serviceName));
    viewHolder.service_icon.setColorFilter(null);
    // The 6 passed to UnitUtils.getInt is converted with the application context, then used as the
    // top, left and bottom padding. The right padding is zero.
    int height = UnitUtils.getInt(6, ZohoOneSearchSDK.getApplicationContext());
    viewHolder.layout.setPadding(height, height, 0, height);
    // Every row sets its background, text color and check-mark visibility, so recycled rows never
    // keep another row's highlight.
    if (defaultService.equals(serviceName)){
      viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_highlight_background_color));
      viewHolder.service_name.setTextColor(context.getResources().getColor(R.color.searchsdk_clickable_text_color));
      viewHolder.imageView.setVisibility(View.VISIBLE);
    }else {
      viewHolder.layout.setBackgroundColor(ZOSUtil.getBackGroundColor(context));
      viewHolder.service_name.setTextColor(context.getResources().getColor(R.color.searchsdk_text_medium_color));
      // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not shift
      // when the default changes.
      viewHolder.imageView.setVisibility(View.INVISIBLE);
    }

    viewHolder.view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The choice is saved first, then the field is updated and all rows rebind, so the old
        // highlight is cleared and the new one is drawn.
        zosPrefManager.setDefaultService(serviceName);
        defaultService = serviceName;
        notifyDataSetChanged();
        EventTracker.changeDefaultService();
      }
    });
  }

  /**
   * Returns the total number of items in the data set held by the adapter
   *
   * @return number of services
   */
  @Override
  public int getItemCount() {
    return service_order.size();
  }

  /**
   * This protected inner class holds the views of a single service row
   */
  protected class ViewHolder extends RecyclerView.ViewHolder {
    View view;
    RelativeLayout layout;
    TextView service_name;
    ImageView imageView;
    ImageView service_icon;

    public ViewHolder(View v) {
      super(v);
      this.view = v;
      // The row gets 8 on the left and right, converted by UnitUtils.getInt. This is set once per
      // holder, not on each bind.
      int padding = UnitUtils.getInt(8,ZohoOneSearchSDK.getApplicationContext());
      view.setPadding(padding, 0, padding, 0);
      this.layout = (RelativeLayout) v.findViewById(R.id.layout);
      this.service_name = (TextView) v.findViewById(R.id.query_text);
      // This reuses the history item's edit-query view as the check mark for the default service.
      this.imageView = (ImageView) v.findViewById(R.id.edit_query);
      this.service_icon = (ImageView) v.findViewById(R.id.history_image);
      int padding2 = UnitUtils.getInt(4, ZohoOneSearchSDK.getApplicationContext());
      this.imageView.setPadding(padding2,padding2,padding2,padding2);
      this.imageView.setImageResource(R.drawable.searchsdk_service_selection);
    }
  }
}
