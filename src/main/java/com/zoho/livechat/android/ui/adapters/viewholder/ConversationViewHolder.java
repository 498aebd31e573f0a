/*
 * Renders one chat as a conversation list row: avatar, title, preview line, time, status pill, and
 * either a badge or an indicator icon. render first starts the avatar load, then resets colours
 * and text. It fills the title and the preview in two passes split by isOpen and sets the time.
 * Finally it lets an open chat's end-chat timer or badge state override the time, preview and
 * indicators. The avatar comes from disk when cached; otherwise it is downloaded and applied only
 * if the row's view tag still names the same attender.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;
import com.zoho.livechat.android.parser.SmileyParser;
import com.zoho.livechat.android.ui.fragments.ConversationFragment;
import com.zoho.livechat.android.ui.listener.FileDownloadingListener;
import com.zoho.livechat.android.utils.CustomTypefaceSpan;
import com.zoho.livechat.android.utils.DateUtil;
import com.zoho.livechat.android.utils.FileDownloader;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.SalesIQCache;
import com.zoho.wms.common.HttpDataWraper;

import java.io.File;
import java.util.Hashtable;

public class ConversationViewHolder extends RecyclerView.ViewHolder {

    private ImageView attenderView, currentChatView;
    private TextView questionView, subtextView, timeView, badgeView, statusView;
    /**
     * The listener is called on every row tap without a null check, so it must be supplied
     * non-null.
     */
    private ConversationFragment.ConversationClickListener clickListener;

    public ConversationViewHolder(View itemView, ConversationFragment.ConversationClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        attenderView = itemView.findViewById(R.id.siq_conversation_imageview);
        questionView = itemView.findViewById(R.id.siq_conversation_title);
        questionView.setTypeface(DeviceConfig.getRegularFont());
        subtextView = itemView.findViewById(R.id.siq_conversation_subtext);
        subtextView.setTypeface(DeviceConfig.getRegularFont());
        timeView = itemView.findViewById(R.id.siq_conversation_time);
        timeView.setTypeface(DeviceConfig.getRegularFont());
        currentChatView = itemView.findViewById(R.id.siq_conversation_current_chat);
        badgeView = itemView.findViewById(R.id.siq_conversation_badge);
        statusView = itemView.findViewById(R.id.siq_conversation_status);
        statusView.setTypeface(DeviceConfig.getRegularFont());
    }

    public void render(final SalesIQChat salesIQChat) {

        loadOperatorImage(salesIQChat);
        // Clearing and recolouring first matters because the holder is reused. A failed or
        // unrecognised last-message parse below then leaves the preview blank instead of showing
        // the previous chat's text.
        subtextView.setText(null);
        subtextView.setTextColor(Color.parseColor("#6f7c8e"));
        // Reset here because the timer branch at the end recolours the time, and a reused row
        // would otherwise keep that colour.
        timeView.setTextColor(Color.parseColor("#E66F7C8E"));

        // Open chats show the status pill and put the unescaped attender name in the title, or the
        // waiting string when the attender is null or empty. Closed chats hide the pill and show
        // the original question with smiley spans instead.
        if (isOpen(salesIQChat.getStatus())) {
            statusView.setVisibility(View.VISIBLE);
            GradientDrawable statusBg = new GradientDrawable();
            statusBg.setShape(GradientDrawable.RECTANGLE);
            statusBg.setColor(Color.parseColor("#65be57"));
            // dpToPx converts the 10 dp radius to pixels, so the pill's corners scale with screen
            // density.
            statusBg.setCornerRadius(DeviceConfig.dpToPx(10));
            ViewCompat.setBackground(statusView, statusBg);
            statusView.setText(R.string.livechat_conversation_status);
            questionView.setTextColor(Color.parseColor("#252b2e"));
            // Line limits are set in both branches because a reused row may carry the other
            // branch's values. Open chats allow a two-line preview; closed ones allow one line.
            questionView.setMaxLines(1);
            subtextView.setMaxLines(2);
            if (salesIQChat.getAttender() != null && salesIQChat.getAttender().length() > 0) {
                questionView.setText(LiveChatUtil.unescapeHtml(salesIQChat.getAttender()));
            } else {
                questionView.setText(R.string.livechat_conversation_waiting);
            }
        } else {
            statusView.setVisibility(View.GONE);
            questionView.setTextColor(Color.parseColor("#D9252b2e"));
            questionView.setMaxLines(1);
            subtextView.setMaxLines(1);
            Spannable spannable = SmileyParser.getInstance().addSmileySpans(LiveChatUtil.unescapeHtml(salesIQChat.getQuestion()));
            questionView.setText(spannable);
        }

        if (isOpen(salesIQChat.getStatus())) {
            // For open chats the preview comes from the serialized last-message info when present;
            // otherwise the unescaped question is used.
            if (salesIQChat.getLastmsginfo() != null) {
                SpannableStringBuilder msgSpan = new SpannableStringBuilder();
                try {
                    // The stored string is deserialized into a Hashtable. Any failure here or in
                    // the casts below is caught, which leaves the preview blank.
                    Hashtable<String, Object> info = (Hashtable<String, Object>) HttpDataWraper.getObject(salesIQChat.getLastmsginfo());
                    int type = LiveChatUtil.getInteger(info.get("mtype"));
                    String sender = LiveChatUtil.getString(info.get("sender"));

                    // 12: text message, 20: file attachment
                    if (type == 12) {
                        String msgString = LiveChatUtil.getString(info.get("msg"));
                        msgString = LiveChatUtil.unescapeHtml(msgString);
                        Spannable spannable = SmileyParser.getInstance().addSmileySpans(msgString);
                        // Senders whose id starts with "$" get the localized "you" label as a
                        // prefix before the plain smiley text. Other senders' text goes through
                        // formatMessage for markdown styling.
                        if (sender.startsWith("$")) {
                            String you = subtextView.getContext().getString(R.string.livechat_messages_you);
                            msgSpan.append(you + ": ");
                            msgSpan.append(spannable);
                        } else {
                            msgSpan.append(formatMessage(itemView.getContext(), spannable));
                        }
                    } else if (type == 20) {
                        Hashtable<String, Object> msg = (Hashtable<String, Object>) info.get("msg");
                        // The nested table is wrapped in SalesIQMessageAttachment so that its
                        // dimension and content fields can be checked below.
                        SalesIQMessageAttachment attachment = new SalesIQMessageAttachment(msg);

                        Drawable icon = null;
                        String name = "";
                        // An attachment with dimensions counts as an image, one whose content
                        // contains "audio" counts as audio, and anything else is a generic file.
                        // Each case picks its own icon and label.
                        if (attachment.getDim() != null) {
                            icon = AppCompatResources.getDrawable(subtextView.getContext(), R.drawable.salesiq_vector_camera);
                            name = subtextView.getContext().getString(R.string.livechat_conversation_filetype_image);
                        } else if (attachment.getContent() != null && attachment.getContent().contains("audio")) {
                            icon = AppCompatResources.getDrawable(subtextView.getContext(), R.drawable.salesiq_vector_audio_icon);
                            name = subtextView.getContext().getString(R.string.livechat_conversation_filetype_audio);
                        } else {
                            icon = AppCompatResources.getDrawable(subtextView.getContext(), R.drawable.salesiq_vector_attach);
                            name = subtextView.getContext().getString(R.string.livechat_conversation_filetype_others);
                        }

                        int dimen = DeviceConfig.dpToPx(18);
                        // Bounds must be set before ImageSpan can draw the drawable; both sides
                        // are 18 dp converted to pixels.
                        icon.setBounds(0, 0, dimen, dimen);
                        if (sender.startsWith("$")) {
                            String you = subtextView.getContext().getString(R.string.livechat_messages_you);
                            // The three trailing spaces leave room for the icon, because the span
                            // runs from length minus 2 to length minus 1, which is the middle
                            // space. With a three-letter label, "Xyz:   " has length 7, so the
                            // icon replaces index 5 and keeps one space on each side before the
                            // file label.
                            String msgString = you + ":   ";
                            msgSpan = new SpannableStringBuilder(msgString + name);
                            ImageSpan span = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
                            msgSpan.setSpan(span, msgString.length() - 2, msgString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // Here the icon replaces the first of the two leading spaces (index 0
                            // to 1), and the second space separates it from the label.
                            msgSpan = new SpannableStringBuilder("  " + name);
                            ImageSpan span = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
                            msgSpan.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // For a message type other than 12 or 20, msgSpan stays empty, so the preview
                    // ends up blank.
                    subtextView.setText(msgSpan);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                subtextView.setText(LiveChatUtil.unescapeHtml(salesIQChat.getQuestion()));
            }
        } else {
            // Closed chats get a preview built from the department and the attender, with each
            // name set in the medium font.
            String dept = salesIQChat.getDeptname();
            int departmentLen = dept != null ? dept.length() : 0;
            SpannableStringBuilder span = new SpannableStringBuilder();
            CustomTypefaceSpan departmentSpan = new CustomTypefaceSpan(DeviceConfig.getMediumFont());
            if (departmentLen > 0) {
                span.append(subtextView.getContext().getString(R.string.livechat_conversation_in_dept, dept));
                // The span covers the last departmentLen characters, so this relies on the
                // livechat_conversation_in_dept text ending with the department name. For example,
                // a five-letter department puts the final five characters in the medium font.
                span.setSpan(departmentSpan, span.length() - departmentLen, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(salesIQChat.getAttender())) {
                span.append(subtextView.getContext().getString(R.string.livechat_conversation_with_attender, salesIQChat.getAttender()));
                // The same rule applies to the attender: the formatted text must end with the
                // attender name for the span to land on it. It is appended after the department
                // part, so both appear in one line.
                span.setSpan(new CustomTypefaceSpan(DeviceConfig.getMediumFont()), span.length() - salesIQChat.getAttender().length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            subtextView.setText(span);
        }

        // A time of zero or less clears the time text, so a reused row does not show a stale
        // value.
        if (salesIQChat.getTime() > 0) {
            String timeString = DateUtil.getTimeDifference(salesIQChat.getTime());
            timeView.setText(timeString);
        } else {
            timeView.setText(null);
        }

        // The listener captures this chat, and setting it again on each render keeps a reused row
        // reporting its current chat.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onChatClicked(salesIQChat);
            }
        });

        // Runs last so it can overwrite the time, colour and preview set above. An open chat with
        // status 5 and a running end-chat timer shows the remaining time, the timer text and the
        // timer icon. Otherwise a positive badge count shows the badge in the primary colour;
        // otherwise both indicators become INVISIBLE and keep their space.
        if (isOpen(salesIQChat.getStatus())) {
            if (salesIQChat.getStatus() == 5 && LiveChatUtil.hasEndChatTimer() && LiveChatUtil.getEndChatTimerTimeRemaining() > 0) {
                timeView.setText(DateUtil.getEndChatTimerTime(LiveChatUtil.getEndChatTimerTimeRemaining()));
                timeView.setTextColor(Color.parseColor("#585858"));
                subtextView.setText(R.string.livechat_conversation_endchat_timer);
                currentChatView.setVisibility(View.VISIBLE);
                currentChatView.setImageResource(R.drawable.salesiq_vector_endchat_timer);
                badgeView.setVisibility(View.GONE);
            } else if (ZohoLiveChat.Notification.getBadgeCount() > 0) {
                currentChatView.setVisibility(View.GONE);
                badgeView.setVisibility(View.VISIBLE);
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                bg.setColor(ResourceUtil.fetchPrimaryColor(subtextView.getContext()));
                ViewCompat.setBackground(badgeView, bg);
                badgeView.setText("" + ZohoLiveChat.Notification.getBadgeCount());
                subtextView.setTextColor(Color.parseColor("#454F5D"));
            } else {
                currentChatView.setVisibility(View.INVISIBLE);
                badgeView.setVisibility(View.INVISIBLE);
            }
        } else {
            badgeView.setVisibility(View.INVISIBLE);
            currentChatView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows a default bot or user icon on an oval background. It then replaces that icon with the
     * attender's image, either from disk or after a download completes.
     */
    private void loadOperatorImage(SalesIQChat salesIQChat) {
        Drawable defaultDrawable = salesIQChat.isBotAttender() ? AppCompatResources.getDrawable(attenderView.getContext(), R.drawable.salesiq_vector_bot_default)
                : AppCompatResources.getDrawable(attenderView.getContext(), R.drawable.salesiq_vector_user_default);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor("#EFF1F3"));
        ViewCompat.setBackground(attenderView, drawable);

        // Images are cached in memory only, decoded as RGB_565, and drawn through
        // CircleBitmapDisplayer so they match the oval background.
        final DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new CircleBitmapDisplayer())
                .build();


        // Set before any async work, so a reused row shows the default instead of the previous
        // chat's avatar while the image loads.
        attenderView.setImageDrawable(defaultDrawable);
        final String attenderId = salesIQChat.getAttenderid();
        // The tag records which attender this row now expects. It is written even when attenderId
        // is null, so a download started by an earlier bind fails the equals check below and is
        // dropped.
        attenderView.setTag(R.id.siq_conversation_imageview, attenderId);
        if (attenderId != null) {
            final File imageFile = ImageUtils.INSTANCE.getFileFromDisk(attenderId);
            // Both the SalesIQCache entry and the file must exist. This method adds the entry only
            // after an image loads successfully, so a file without the entry is downloaded again.
            if (SalesIQCache.isUserImageAvailable(attenderId) && imageFile.exists()) {
                ImageLoader.getInstance().displayImage(LiveChatUtil.getFilePathForImageloader(imageFile), attenderView, displayImageOptions);
            } else {
                // On completion the image is displayed from imageFile, the same path checked
                // above.
                FileDownloader.getInstance().downloadFile(UrlUtil.getOperatorImageUrl(attenderId), attenderId, 0, new FileDownloadingListener() {
                    @Override
                    public void onProgressUpdate(int progress, int bytesRead) {

                    }

                    @Override
                    public void onDownloadStarted() {

                    }

                    @Override
                    public void onDownloadComplete() {
                        // Loaded only if the row still shows a chat with the same attender, so a
                        // recycled row does not get a late avatar from an earlier bind.
                        if (!attenderId.equals(attenderView.getTag(R.id.siq_conversation_imageview))) {
                            return;
                        }
                        ImageLoader.getInstance().displayImage(LiveChatUtil.getFilePathForImageloader(imageFile), attenderView, displayImageOptions, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {

                            }

                            @Override
                            public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                                // Marking the attender as cached lets later binds display the
                                // image from disk and skip the download.
                                SalesIQCache.addUser(attenderId);
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {

                            }
                        });
                    }

                    @Override
                    public void onDownloadFailed() {

                    }
                });
            }
        }
    }

    /**
     * Used only for previews from senders whose id does not start with "$". It copies the smiley
     * spannable, applies markdown with the normal preview colour and a muted colour, then runs
     * matchAndReplaceLine for the "___" marker before the result is appended to the preview.
     */
    private SpannableStringBuilder formatMessage(final Context context, final Spannable spannable) {
        int mutedTextColor = Color.parseColor("#996f7c8e");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannable);
        spannableStringBuilder = MarkDownUtil.applyMarkDown(context, spannableStringBuilder, Color.parseColor("#6f7c8e"), 0, mutedTextColor, true);
        return MarkDownUtil.matchAndReplaceLine(spannableStringBuilder, "___");
    }

    // status 6 marks a closed chat
    private boolean isOpen(int status) {
        // Every status except 6 counts as open, so status 5, which the timer check tests, is also
        // open.
        return status != 6;
    }
}
