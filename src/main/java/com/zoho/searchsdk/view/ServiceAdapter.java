/*
 * Fills a grid cell for each item by treating the item's toString value as a service key: the key
 * picks the icon through ZOSServiceUtil, the label through
 * ServiceNameConstants.serviceNameVsDisplayName, and, for twelve listed keys, a fixed view id.
 * Cells are recycled, with a ViewHolder kept in each view's tag.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.util.ZOSServiceUtil;

import java.util.List;

public class ServiceAdapter extends BaseDynamicGridAdapter {

    public ServiceAdapter(Context context, List<?> items, int columnCount) {
        super(context, items, columnCount);
    }

    /**
     * Key of the selected service; starts as "all" and is replaced only through
     * setSelectedPosition.
     */
    private String selected_position = "all";

    public void setSelectedPosition(String position) {
        this.selected_position = position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and tagged with its holder only when no recycled view is given;
        // otherwise the holder is read back from the tag, so the tag must hold a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_item_grid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // build runs on every bind, so a recycled cell is refreshed with the new item's icon and
        // label.
        holder.build(getItem(position).toString());
        return convertView;
    }

    private class ViewHolder {
        private TextView titleText;
        private ImageView image;
        private View view;

        private ViewHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.item_title);
            image = (ImageView) view.findViewById(R.id.item_img);
            this.view = view;
        }

        void build(String title) {
            image.setImageResource(ZOSServiceUtil.getIconResID(title));
            // The label comes from the map rather than the key itself, so "support" shows whatever
            // display name the map holds for it.
            titleText.setText(ServiceNameConstants.serviceNameVsDisplayName.get(title));

            // Gives each listed service cell its own id so it can be located by that id; "support"
            // maps to the desk id and "personalContacts" to the contacts id.
            switch (title) {
                case "crm":
                    view.setId(R.id.searchsdk_crm_position);
                    break;
                case "connect":
                    view.setId(R.id.searchsdk_connect_position);
                    break;
                case "support":
                    view.setId(R.id.searchsdk_desk_position);
                    break;
                case "people":
                    view.setId(R.id.searchsdk_peopls_position);
                    break;
                case "cliq":
                    view.setId(R.id.searchsdk_cliq_position);
                    break;
                case "mails":
                    view.setId(R.id.searchsdk_mail_position);
                    break;
                case "documents":
                    view.setId(R.id.searchsdk_docs_position);
                    break;
                case "reports":
                    view.setId(R.id.searchsdk_reports_position);
                    break;
                case "personalContacts":
                    view.setId(R.id.searchsdk_contatcs_position);
                    break;
                case "creator":
                    view.setId(R.id.searchsdk_creator_position);
                    break;
                case "wiki":
                    view.setId(R.id.searchsdk_wiki_position);
                    break;
                case "website":
                    view.setId(R.id.searchsdk_website_position);
                    break;
            }
        }
    }
}
