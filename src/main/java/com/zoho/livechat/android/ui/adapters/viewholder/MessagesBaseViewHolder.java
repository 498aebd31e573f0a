/*
 * Binds the parts shared by every chat message row in a RecyclerView: the bubble background, the
 * bottom margin, the timestamp and the sender avatar, plus bot suggestion chips or a skip button
 * on left-aligned rows. Subclasses call render first, then fill msgTypesContainer or the rating
 * badge with their own content. The setters (margin, hidden background, avatar visibility, widget
 * listener) only store state that the next render reads, so callers set them before binding. An
 * avatar is shown from a disk file when its sender is already cached; otherwise it is downloaded,
 * and a tag on the view guards against late results after recycling.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.ui.listener.FileDownloadingListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.FileDownloader;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Base holder for message rows. isleft fixes the row's side for the holder's whole life. chat may
 * be null, and then no suggestions or skip button are shown.
 */
public class MessagesBaseViewHolder extends RecyclerView.ViewHolder {

    private ImageView avatarView;
    private RelativeLayout msgTypesContainer;
    private TextView timeView;
    /**
     * True for left-aligned rows, which get the avatar, the grey bubble and a start-side time
     * margin; false gives the primary-colour bubble and an end-side time margin.
     */
    boolean isleft;
    SalesIQChat chat;
    /**
     * Bottom margin in pixels, applied to msgParentView on each render; it stays 0 until
     * setMarginBottom is called.
     */
    private int margin_bottom;
    /**
     * When true, render clears the bubble background instead of drawing the rounded one.
     */
    private boolean hide_background;
    private RecyclerView suggestionsList;
    /**
     * Created once per holder and reused by every suggestions adapter it shows; horizontal and not
     * reversed.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Receives suggestion taps and skip taps; while it is null those taps do nothing.
     */
    private MessagesWidgetListener widgetListener;

    private CardView skipLayout;
    private LinearLayout skipParentView;
    private RelativeLayout skipView;
    private TextView skipTextView;
    private RelativeLayout msgParentView;
    private RelativeLayout ratingLayout;
    private ImageView ratingIcon;

    MessagesBaseViewHolder(View itemView, SalesIQChat chat, boolean isleft) {
        super(itemView);
        this.chat = chat;
        this.isleft = isleft;
        msgParentView = itemView.findViewById(R.id.siq_main_msg_layout);
        avatarView = itemView.findViewById(R.id.siq_sender_avatar);
        msgTypesContainer = itemView.findViewById(R.id.siq_msg_container);
        timeView = itemView.findViewById(R.id.siq_timetextview);
        suggestionsList = itemView.findViewById(R.id.siq_suggestions_list);
        linearLayoutManager = new LinearLayoutManager(itemView.getContext(),RecyclerView.HORIZONTAL,false);
        skipLayout = itemView.findViewById(R.id.siq_widget_bot_skip_layout);
        skipParentView = itemView.findViewById(R.id.siq_skip_parent);
        skipView = itemView.findViewById(R.id.siq_skip_view);
        skipTextView = itemView.findViewById(R.id.siq_skip_text);
        skipTextView.setTypeface(DeviceConfig.getRegularFont());

        ratingLayout = itemView.findViewById(R.id.siq_msg_rating_layout);
        ratingIcon = itemView.findViewById(R.id.siq_msg_rating_icon);
    }

    /**
     * Hides the optional views and reapplies the layout on every bind, because a recycled holder
     * would otherwise keep the suggestions, skip button or rating badge from its previous message.
     * Suggestions and the skip button appear only when canShowActions is true.
     */
    public void render(SalesIQMessage message, boolean canShowActions) {
        suggestionsList.setVisibility(View.GONE);
        skipLayout.setVisibility(View.GONE);
        ratingLayout.setVisibility(View.GONE);
        final GradientDrawable drawable;
        // When false, a new rounded drawable is built on each bind; when true, any background left
        // by a previous bind is removed.
        if(!hide_background) {
            drawable = getChatBackground();
            ViewCompat.setBackground(msgTypesContainer, drawable);
        } else {
            ViewCompat.setBackground(msgTypesContainer, null);
        }
        // These casts assume msgParentView sits in a LinearLayout and timeView in a
        // RelativeLayout; any other parent makes them throw.
        LinearLayout.LayoutParams msgParentViewParam = (LinearLayout.LayoutParams) msgParentView.getLayoutParams();
        msgParentViewParam.setMargins(0, 0, 0, margin_bottom);
        RelativeLayout.LayoutParams timeviewparam = (RelativeLayout.LayoutParams) timeView.getLayoutParams();
        // Left rows put the time 16dp from the start, or 16 + 40 = 56dp when operator images are
        // shown in chat.
        int margin = DeviceConfig.dpToPx(16);
        if (isleft) {
            // The avatar visibility for this row must already be set, because loadOperatorImage
            // does nothing unless the avatar is visible.
            loadOperatorImage(message);
            if(LiveChatUtil.canShowOperatorImageInChat()){
                margin += DeviceConfig.dpToPx(40);
            }
            timeviewparam.setMargins(margin, DeviceConfig.dpToPx(4), 0, 0);
            // setMarginStart exists from API 17. Older versions get only the left margin from
            // setMargins, while newer ones also keep the offset on the start side in right-to-left
            // layouts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timeviewparam.setMarginStart(margin);
            }
            if(chat!=null) {

                // Actions are offered only when the chat status is not 6, the caller allows
                // actions, metadata exists and the message type is not 23.
                if (chat.getStatus()!=6&&canShowActions&&message.getMetaInfo()!=null && message.getMtype() != 23) {
                    // A non-null suggestions list takes priority. Even when it is empty, the input
                    // card branch is never reached, so no skip button shows.
                    if (message.getMetaInfo().getSuggestions() != null) {
                        ArrayList suggestions = message.getMetaInfo().getSuggestions();
                        if (suggestions.size() > 0) {
                            suggestionsList.setVisibility(View.VISIBLE);
                            // The 44dp start padding indents the first chip, and with
                            // clipToPadding off, chips stay drawn inside the padding area while
                            // scrolling.
                            suggestionsList.setPadding(DeviceConfig.dpToPx(44), 0, 0, 0);
                            suggestionsList.setClipToPadding(false);
                            suggestionsList.setLayoutManager(linearLayoutManager);
                            // A new adapter is built on each bind, wrapping the message's own
                            // list.
                            suggestionsList.setAdapter(new SuggestionsAdapter(suggestions));
                        }
                    } else if (message.getMetaInfo().getInputCard() != null) {
                        // Only skippable input cards get the skip button; a non-skippable card
                        // leaves it hidden.
                        if (message.getMetaInfo().getInputCard().isSkippable()) {
                            skipLayout.setVisibility(View.VISIBLE);
                            // White pill with 20dp corners and a 1.5dp translucent stroke, rebuilt
                            // on each bind.
                            final GradientDrawable skipDrawable = new GradientDrawable();
                            skipDrawable.setCornerRadius(DeviceConfig.dpToPx(20));
                            skipDrawable.setStroke(DeviceConfig.dpToPx(1.5f), Color.parseColor("#1f252b2e"));
                            skipDrawable.setColor(Color.WHITE);
                            ViewCompat.setBackground(skipParentView, skipDrawable);
                            // Tapping sends the text "-" through the widget listener, with null as
                            // the second argument; with no listener the tap is ignored.
                            skipView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (widgetListener != null) {
                                        Hashtable<String, String> formData = new Hashtable<>();
                                        formData.put("type", "skip");
                                        formData.put("value", "-");
                                        widgetListener.doSendMessage("-", null);
                                    }
                                }
                            });
                        }
                    }
                }

            }
        } else {
            // Right rows have no avatar offset and put the time 10dp from the end edge.
            timeviewparam.setMargins(0, DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(10), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timeviewparam.setMarginStart(0);
                timeviewparam.setMarginEnd(DeviceConfig.dpToPx(10));
            }
        }
        // 12-hour clock with an AM/PM marker in the device locale; for example, 14:05 local time
        // shows as 02:05 PM in English. A new formatter is built on each bind.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        // Long.valueOf turns the stored send time into a Long, which the formatter reads as
        // milliseconds since the epoch.
        String time = sdf.format(Long.valueOf(message.getStime()));
        timeView.setText(time);
    }

    /**
     * Call this before render, because render loads the avatar only when it is visible.
     */
    public void setAvatarVisibility(int visibility) {
        avatarView.setVisibility(visibility);
    }

    public int getAvatarVisibility() {
        return avatarView.getVisibility();
    }

    public void setTimeVisibility(int visibility) {
        timeView.setVisibility(visibility);
    }

    public void setMarginBottom(int marginBottom) {
        margin_bottom = marginBottom;
    }

    /**
     * Rounded rectangle with 12dp corners: a fixed light grey for left rows, the app's primary
     * colour for right rows.
     */
    private GradientDrawable getChatBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceConfig.dpToPx(12));
        if (isleft) {
            drawable.setColor(Color.parseColor("#eceff1"));
        } else {
            drawable.setColor(ResourceUtil.fetchPrimaryColor(msgTypesContainer.getContext()));
        }
        return drawable;
    }

    public RelativeLayout getMsgTypesContainer() {
        return msgTypesContainer;
    }

    public boolean isLeft() {
        return isleft;
    }

    /**
     * A fixed 290dp converted to pixels, independent of screen width; the feedback subclass
     * subtracts its own 28dp from it.
     */
    public int getMessageContainerWidth() {
        return DeviceConfig.dpToPx(290);
    }

    public void setWidgetListener(MessagesWidgetListener widgetListener) {
        this.widgetListener = widgetListener;
    }

    public RelativeLayout getMsgParentView() {
        return msgParentView;
    }

    /**
     * Runs only for left rows. It shows a bot placeholder for bot messages or type 23 and a user
     * placeholder otherwise, then swaps in the sender's photo when one can be loaded.
     */
    private void loadOperatorImage(SalesIQMessage message) {
        if (avatarView.getVisibility() == View.VISIBLE) {
            // Tints the view's existing background, so the avatar view must have a background set;
            // otherwise getBackground returns null.
            avatarView.getBackground().setColorFilter(Color.parseColor("#EFF1F3"), PorterDuff.Mode.SRC_ATOP);
            final Drawable placeHolder;
            if (message.isBot()||message.getMtype() == 23) {
                placeHolder = AppCompatResources.getDrawable(msgTypesContainer.getContext(), R.drawable.salesiq_vector_bot_default);
            } else {
                placeHolder = AppCompatResources.getDrawable(msgTypesContainer.getContext(), R.drawable.salesiq_vector_user_default);
            }
            // The loader caches the bitmap in memory only, not on disk. RGB_565 uses 2 bytes per
            // pixel against 4 for ARGB_8888, and the displayer crops the image to a circle.
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(false).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new CircleBitmapDisplayer()).build();
            avatarView.setImageDrawable(placeHolder);
            // The tag records which sender this bind is for, and the download callback compares
            // against it.
            avatarView.setTag(R.id.siq_sender_avatar, message.getSender());
            if (message.getSender() != null) {
                final File imagefile = ImageUtils.INSTANCE.getFileFromDisk(message.getSender());
                final DisplayImageOptions options1 = options;
                // The local file is used directly only when the sender is marked in SalesIQCache
                // and the file exists on disk; if either check fails, the image is downloaded
                // again.
                if(SalesIQCache.isUserImageAvailable(message.getSender()) && imagefile.exists()){
                    ImageLoader.getInstance().displayImage(LiveChatUtil.getFilePathForImageloader(imagefile), avatarView, options1);
                } else {
                    // When the download completes, the image is loaded into avatarView only if
                    // the holder still shows a message from the same sender, so a recycled row
                    // does not get a late avatar from an earlier bind. A failed download leaves
                    // the placeholder in place.
                    FileDownloader.getInstance().downloadFile(UrlUtil.getOperatorImageUrl(message.getSender()), message.getSender(), 0L, new FileDownloadingListener() {
                        @Override
                        public void onDownloadStarted() {

                        }

                        @Override
                        public void onProgressUpdate(int percentageDownloaded, int peerId) {
                        }

                        @Override
                        public void onDownloadFailed() {
                        }

                        @Override
                        public void onDownloadComplete() {
                            if (!message.getSender().equals(avatarView.getTag(R.id.siq_sender_avatar))) {
                                return;
                            }
                            ImageLoader.getInstance().displayImage(LiveChatUtil.getFilePathForImageloader(imagefile), avatarView, options1, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason reason) {
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    // The sender is marked as cached only after the image actually
                                    // displays, so later binds take the direct file path.
                                    SalesIQCache.addUser(message.getSender());
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {
                                }
                            });
                        }
                    });
                }
            }

        }
    }

    /**
     * Shows the rating badge with the given resource; it stays visible until the next render hides
     * it.
     */
    void setRatingIcon(int drawable) {
        ratingLayout.setVisibility(View.VISIBLE);
        ratingIcon.setImageResource(drawable);
        ViewCompat.setBackground(ratingLayout, getRattedViewBackGround());
    }

    void setRatingIcon(Drawable drawable) {
        ratingLayout.setVisibility(View.VISIBLE);
        ratingIcon.setImageDrawable(drawable);
        ViewCompat.setBackground(ratingLayout, getRattedViewBackGround());
    }

    /**
     * Corner radii come in pairs ordered top-left, top-right, bottom-right, bottom-left, so every
     * corner is 20dp except bottom-right at 3dp. The badge has a white fill and a 0.67dp grey
     * border.
     */
    private GradientDrawable getRattedViewBackGround() {
        final GradientDrawable drawable = new GradientDrawable();
        float dpToPx = DeviceConfig.dpToPx(20);
        float[] radii = {dpToPx, dpToPx, dpToPx, dpToPx, DeviceConfig.dpToPx(3), DeviceConfig.dpToPx(3), dpToPx, dpToPx};
        drawable.setCornerRadii(radii);
        drawable.setColor(Color.WHITE);
        drawable.setStroke(DeviceConfig.dpToPx(0.67f), Color.parseColor("#e7e7e7"));
        return drawable;
    }

    /**
     * Takes effect on the next render, not immediately.
     */
    public void setHideBackground(boolean hide) {
        hide_background = hide;
    }

    public boolean isHideBackground() {
        return hide_background;
    }

    /**
     * Horizontal chip list for bot suggestions. Items must be Strings, and a tap passes the chip's
     * text to the enclosing holder's widget listener.
     */
    class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.SuggestionViewHolder> {
        ArrayList suggestions;

        SuggestionsAdapter(ArrayList suggestions) {
            this.suggestions = suggestions;
        }

        @Override
        public MessagesBaseViewHolder.SuggestionsAdapter.SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutinflater = LayoutInflater.from(parent.getContext());
            View itemView = layoutinflater.inflate(R.layout.siq_item_bot_suggestions, parent, false);
            return new SuggestionViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MessagesBaseViewHolder.SuggestionsAdapter.SuggestionViewHolder holder, int pos) {
            // The cast throws if the list holds a non-String item. The click listener is replaced
            // on each bind, so a recycled chip sends its current text.
            final String text = (String) suggestions.get(pos);
            holder.suggestionTextView.setText(text);
            holder.suggestionsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(widgetListener!=null)
                    widgetListener.onSuggestionClick(text);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows no chips instead of failing.
            return suggestions == null ? 0 : suggestions.size();
        }

        public class SuggestionViewHolder extends RecyclerView.ViewHolder {

            LinearLayout parentView;
            RelativeLayout suggestionsView;
            TextView suggestionTextView;

            /**
             * Each chip is styled once, when it is created: a white pill with 20dp corners, a
             * 1.5dp primary-colour stroke and primary-colour text.
             */
            public SuggestionViewHolder(View itemView) {
                super(itemView);
                parentView = itemView.findViewById(R.id.siq_suggestion_parent);
                suggestionsView = itemView.findViewById(R.id.siq_suggestion_view);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(DeviceConfig.dpToPx(20));
                gradientDrawable.setStroke(DeviceConfig.dpToPx(1.5f), ResourceUtil.fetchPrimaryColor(itemView.getContext()));
                gradientDrawable.setColor(Color.WHITE);
                ViewCompat.setBackground(parentView, gradientDrawable);
                suggestionTextView = itemView.findViewById(R.id.siq_suggestion_text);
                suggestionTextView.setTextColor(ResourceUtil.fetchPrimaryColor(itemView.getContext()));
            }
        }
    }
}
