/*
 * Renders a shared-location message as a map image with the address text below it, and opens the
 * location in a maps viewer when the row is tapped. render reads the latitude, longitude and map
 * image link from the message's card data and loads the image. It then binds a click handler that
 * builds a maps query from the address and the coordinates.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.RoundedTopCorner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;

public class MessagesLocationViewHolder extends MessagesBaseViewHolder {
    private LinearLayout locationBGLayout;
    private LinearLayout locationParent;
    private ImageView locationMapImage;
    private TextView locationAddress;

    public MessagesLocationViewHolder(View itemView, SalesIQChat chat, boolean fromLayout) {
        super(itemView, chat, fromLayout);
        locationParent = itemView.findViewById(R.id.siq_msg_location);

        // The width is set once to the base class's container width; the height wraps the content.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(getMessageContainerWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        locationParent.setLayoutParams(layoutParam);

        locationBGLayout = itemView.findViewById(R.id.siq_msg_location_bg);
        locationBGLayout.setBackgroundColor(ResourceUtil.fetchPrimaryColor(itemView.getContext()));

        locationMapImage = itemView.findViewById(R.id.siq_location_image);
        locationAddress = itemView.findViewById(R.id.siq_location_text);
        locationAddress.setTypeface(DeviceConfig.getRegularFont());
    }

    @Override
    public void render(final SalesIQMessage message, boolean isLastMessage) {
        super.render(message, isLastMessage);
        // The card data value must be a Hashtable holding lat, lng and image; each value is turned
        // into a string by LiveChatUtil.getString.
        Hashtable navigate = (Hashtable) message.getMetaInfo().getCardData().getValue();
        String lat = LiveChatUtil.getString(navigate.get("lat"));
        String lng = LiveChatUtil.getString(navigate.get("lng"));
        String link = LiveChatUtil.getString(navigate.get("image"));

        // The options are rebuilt on each render: memory and disk caching on, EXIF orientation
        // honoured, 16-bit RGB_565 bitmaps, and the top corners rounded by 12 dp.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedTopCorner(DeviceConfig.dpToPx(12))).build();

        ImageLoader.getInstance().displayImage(link, locationMapImage, options);
        locationAddress.setText(message.getText());
        locationParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder builder = new StringBuilder();

                builder.append("https://maps.google.com/maps?");

                builder.append("q=");
                try {
                    builder.append(URLEncoder.encode(message.getText(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                builder.append("@").append(lat).append(",").append(lng);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.toString()));
                // The intent is started only when some installed app can handle it, which avoids
                // ActivityNotFoundException when no such app exists.
                if (intent.resolveActivity(itemView.getContext().getPackageManager()) != null) {

                    itemView.getContext().startActivity(intent);
                }
            }
        });
    }
}
