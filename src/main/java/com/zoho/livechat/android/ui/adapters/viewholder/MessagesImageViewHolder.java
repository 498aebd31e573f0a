/*
 * Renders a chat message that carries an image attachment and manages its transfer state inside a
 * RecyclerView row. render takes one of two paths by message status. For delivered or sent
 * messages it either shows the file already on disk, or shows a blurred preview with download or
 * cancel controls. For sending or failed messages it shows the local file with upload progress,
 * cancel or resend. State changes from clicks and from download completion or failure end by
 * calling render again on the same message, so the row is rebuilt from the current downloader,
 * uploader and disk state rather than patched.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.customviews.CircularProgressView;
import com.zoho.livechat.android.ui.listener.FileDownloadingListener;
import com.zoho.livechat.android.ui.listener.FileUploadingListener;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.utils.FileDownloader;
import com.zoho.livechat.android.utils.FileUploader;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class MessagesImageViewHolder extends MessagesBaseViewHolder {
    private LinearLayout imageViewParent; // Message Container
    private RelativeLayout contentParentLayout;
    private CardView bgCardView;
    private ImageView imageView;
    private View blurView;
    private RelativeLayout centerLayout;
    private TextView fileSizeView;

    public RelativeLayout actionLayout;
    /**
     * Shared by downloads and uploads; it starts indeterminate and turns determinate on the first
     * progress callback.
     */
    private CircularProgressView downloadProgressView;
    private ImageView actionIconView;

    /**
     * Loader options supplied by the adapter, used both for a downloaded file and for the local
     * copy of an image being uploaded.
     */
    private DisplayImageOptions options;
    private MessagesItemClickListener itemClickListener;

    public MessagesImageViewHolder(View itemView, SalesIQChat chat, boolean fromLayout, DisplayImageOptions options,
            MessagesItemClickListener itemClickListener) {
        super(itemView, chat, fromLayout);

        this.options = options;
        this.itemClickListener = itemClickListener;
        imageViewParent = itemView.findViewById(R.id.siq_msg_img_view);
        // The container width is set once here to the base class's computed width, while its
        // height wraps the content.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(getMessageContainerWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageViewParent.setLayoutParams(layoutParam);

        bgCardView = itemView.findViewById(R.id.siq_bg_card_view);
        // fromLayout selects a fixed light card background; otherwise the card takes the primary
        // color from ResourceUtil.
        if (fromLayout) {
            bgCardView.setCardBackgroundColor(Color.parseColor("#eceff1"));
        } else {
            bgCardView.setCardBackgroundColor(ResourceUtil.fetchPrimaryColor(bgCardView.getContext()));
        }

        contentParentLayout = itemView.findViewById(R.id.siq_imageparent);
        imageView = itemView.findViewById(R.id.siq_msg_att_img);
        blurView = itemView.findViewById(R.id.siq_msg_att_img_blur);
        centerLayout = itemView.findViewById(R.id.siq_msg_att_img_middleview);
        fileSizeView = itemView.findViewById(R.id.siq_img_size);
        fileSizeView.setTypeface(DeviceConfig.getMediumFont());

        actionLayout = itemView.findViewById(R.id.siq_imgactionview);
        downloadProgressView = itemView.findViewById(R.id.siq_img_progressbar);
        // Values later passed to setProgress are measured against this maximum of 20.
        downloadProgressView.setMaxProgress(20.0F);
        actionIconView = itemView.findViewById(R.id.siq_imgactionimage);
    }

    @Override
    public void render(final SalesIQMessage message, final boolean isLastMessage) {
        super.render(message, isLastMessage);
        // The image area is 70 percent as tall as the container is wide, e.g. a 600 px container
        // gives 420 px; integer math truncates, so 333 px gives 233 px.
        int height = getMessageContainerWidth() * 70 / 100;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        contentParentLayout.setLayoutParams(layoutParams);
        // Delivered and sent messages look for the image on disk under a name built from the file
        // name and the message's stime, while the sending and failure branch below uses ctime.
        if (message.getStatus() == ZohoLDContract.MSGSTATUS.DELIVERED.value()
                || message.getStatus() == ZohoLDContract.MSGSTATUS.SENT.value()) {
            final SalesIQMessageAttachment meta = message.getAttachmentInfo();
            // File.length returns 0 for a missing file, so with nothing on disk the size check
            // counts the image as downloaded only when the recorded size is 0 or less.
            File imgfile = ImageUtils.INSTANCE.getFileFromDisk(
                    ImageUtils.INSTANCE.getFileName(meta.getfName(), message.getStime()));
            // The image is fully downloaded when the file on disk reaches the attachment size
            if (imgfile.length() >= meta.getSize()) {
                // Once the file is complete, the blur overlay and the size and action controls are
                // hidden and a tap opens the image.
                blurView.setVisibility(View.GONE);
                centerLayout.setVisibility(View.GONE);

                String filepath = LiveChatUtil.getFilePathForImageloader(imgfile);
                ImageLoader.getInstance().displayImage(filepath, imageView, options);

                contentParentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (MessagesImageViewHolder.this.itemClickListener != null) {
                            // The row's visible bounds in global coordinates are handed to
                            // onImageClick together with the message.
                            Rect bounds = new Rect();
                            contentParentLayout.getGlobalVisibleRect(bounds);
                            MessagesImageViewHolder.this.itemClickListener.onImageClick(message, bounds);
                        }
                    }
                });
            } else {
                // This URL is also the key the downloader uses to track the transfer, so each
                // render must build it the same way to find a running download.
                final String url = getUri(meta, chat.getStatus() == 6);
                if (meta.getBlurimg() != null) {
                    // The attachment's Base64 blur preview is decoded and shown until the real
                    // file exists; without one, the image view is not reset here.
                    byte[] decodedString = Base64.decode(meta.getBlurimg(), Base64.DEFAULT);
                    WeakReference<Bitmap> b = new WeakReference<>(
                            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
                    imageView.setImageBitmap(b.get());
                }

                blurView.setVisibility(View.VISIBLE);
                centerLayout.setVisibility(View.VISIBLE);
                // While a download runs, the row shows a cancel icon and a spinning progress ring,
                // and re-attaches its listener so this holder receives the callbacks.
                if (FileDownloader.getInstance().isAlreadyDownloading(url)) {
                    actionIconView.setImageResource(R.drawable.salesiq_vector_cancel);
                    actionIconView.setPadding(DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(4),
                            DeviceConfig.dpToPx(4));

                    downloadProgressView.setVisibility(View.VISIBLE);

                    if (!downloadProgressView.isIndeterminate()) {
                        downloadProgressView.setIndeterminate(true);
                    }

                    // The completion, failure and progress callbacks only touch views after
                    // checking that the activity is still alive and the holder is still bound to
                    // an adapter position, so a detached row is not updated.
                    FileDownloader.getInstance().setListener(url, new FileDownloadingListener() {
                        @Override
                        public void onDownloadStarted() {

                        }

                        @Override
                        public void onDownloadComplete() {
                            ChatActivity activity = ((ChatActivity) itemView.getContext());
                            // The success hook runs even when the activity is gone; only the
                            // re-render is guarded.
                            if (itemClickListener != null) {
                                itemClickListener.onImageDownloadSuccess();
                            }
                            if (activity != null && LiveChatUtil.isActivityLive(activity)) {
                                int currentPosition = getAdapterPosition();
                                if (currentPosition != RecyclerView.NO_POSITION) {
                                    // Re-rendering after completion finds the file on disk at full
                                    // size and switches the row to the downloaded branch.
                                    render(message, isLastMessage);
                                }
                            }
                        }

                        @Override
                        public void onDownloadFailed() {

                            ChatActivity activity = ((ChatActivity) itemView.getContext());
                            if (activity != null && LiveChatUtil.isActivityLive(activity)) {
                                int currentPosition = getAdapterPosition();
                                if (currentPosition != RecyclerView.NO_POSITION) {
                                    // A failure re-renders the row, which shows the download icon
                                    // whenever the downloader no longer reports this URL as in
                                    // progress.
                                    render(message, isLastMessage);
                                }
                            }
                        }

                        @Override
                        public void onProgressUpdate(final int progress, final int total) {
                            ChatActivity activity = ((ChatActivity) itemView.getContext());

                            if (activity != null && LiveChatUtil.isActivityLive(activity)) {
                                int currentPosition = getAdapterPosition();
                                if (currentPosition != RecyclerView.NO_POSITION) {
                                    // The first update after the indeterminate start stops the
                                    // spin animation before switching to determinate progress.
                                    if (downloadProgressView.isIndeterminate()) {
                                        downloadProgressView.stopAnimation();
                                        downloadProgressView.setIndeterminate(false);
                                    }
                                    downloadProgressView.setProgress(progress);
                                }
                            }

                        }
                    });
                    actionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancelling removes the URL from the downloader and re-renders, which
                            // falls back to the download icon once the URL is no longer listed.
                            FileDownloader.getInstance().remove(url);
                            render(message, isLastMessage);
                        }
                    });
                    // While a download runs, tapping the image does nothing; only the cancel
                    // control responds.
                    contentParentLayout.setOnClickListener(null);
                } else {
                    // With no download running, both the action control and the image start a
                    // download of meta.getSize() bytes into the stime-based file name.
                    actionIconView.setImageResource(R.drawable.salesiq_vector_download);
                    actionIconView.setPadding(0, 0, 0, 0);
                    downloadProgressView.setVisibility(View.GONE);
                    actionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileDownloader.getInstance().downloadFile(url,
                                    ImageUtils.INSTANCE.getFileName(meta.getfName(), message.getStime()),
                                    meta.getSize(), null);
                            // The cancel icon is set at once, then render rebuilds the row; if the
                            // downloader already reports the URL as in progress, the in-progress
                            // branch attaches the listener.
                            actionIconView.setImageResource(R.drawable.salesiq_vector_cancel);
                            actionIconView.setPadding(DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(4),
                                    DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(4));
                            render(message, isLastMessage);
                        }
                    });

                    contentParentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileDownloader.getInstance().downloadFile(url,
                                    ImageUtils.INSTANCE.getFileName(meta.getfName(), message.getStime()),
                                    meta.getSize(), null);
                            actionIconView.setImageResource(R.drawable.salesiq_vector_cancel);
                            actionIconView.setPadding(DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(4),
                                    DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(4));
                            render(message, isLastMessage);
                        }
                    });
                }
                // The attachment size is shown in both the downloading and the idle state.
                fileSizeView.setText(LiveChatUtil.getDisplayFileSize("" + meta.getSize()));
            }
        } else if (message.getStatus() == ZohoLDContract.MSGSTATUS.SENDING.value()
                || message.getStatus() == ZohoLDContract.MSGSTATUS.FAILURE.value()) {
            // Sending and failed messages read the local copy under the ctime-based name, so the
            // image is visible before the upload finishes.
            final SalesIQMessageAttachment meta = message.getAttachmentInfo();
            File imgfile = ImageUtils.INSTANCE
                    .getFileFromDisk(ImageUtils.INSTANCE.getFileName(meta.getfName(), message.getCtime()));
            String filepath = LiveChatUtil.getFilePathForImageloader(imgfile);
            ImageLoader.getInstance().displayImage(filepath, imageView, options);

            blurView.setVisibility(View.GONE);
            centerLayout.setVisibility(View.VISIBLE);
            String fileSizeStr = "" + meta.getSize();
            fileSizeView.setText(LiveChatUtil.getDisplayFileSize(fileSizeStr));
            // The image itself is not clickable while the message is unsent.
            contentParentLayout.setOnClickListener(null);
            // A failed message always gets the resend control, even if the uploader still lists
            // its URL; a sending message shows progress only while the uploader reports it active.
            if (message.getStatus() != ZohoLDContract.MSGSTATUS.FAILURE.value()
                    && FileUploader.getInstance().isAlreadyUploading(meta.getUrl())) {
                actionIconView.setImageResource(R.drawable.salesiq_vector_cancel);
                actionIconView.setPadding(DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(4),
                        DeviceConfig.dpToPx(4));
                downloadProgressView.setVisibility(View.VISIBLE);
                if (!downloadProgressView.isIndeterminate()) {
                    downloadProgressView.setIndeterminate(true);
                }

                // Upload progress drives the same progress ring, with the same liveness and
                // position guards as downloads.
                FileUploader.getInstance().setListener(message, meta.getUrl(), new FileUploadingListener() {

                    @Override
                    public void onProgressUpdate(final int progress, final int total) {
                        ChatActivity activity = ((ChatActivity) itemView.getContext());

                        if (activity != null && LiveChatUtil.isActivityLive(activity)) {
                            int currentPosition = getAdapterPosition();
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                if (downloadProgressView.isIndeterminate()) {
                                    downloadProgressView.stopAnimation();
                                    downloadProgressView.setIndeterminate(false);
                                }
                                downloadProgressView.setProgress(progress);
                            }
                        }
                    }
                });
                actionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling removes the upload by URL and re-renders, which shows the
                        // resend icon once the uploader no longer lists it.
                        FileUploader.getInstance().remove(meta.getUrl());
                        render(message, isLastMessage);
                    }
                });
            } else {
                actionIconView.setImageResource(R.drawable.salesiq_vector_resend);
                actionIconView.setPadding(0, 0, 0, 0);
                downloadProgressView.setVisibility(View.GONE);
                actionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resend does nothing when the chat status is 6.
                        if (chat.getStatus() != 6) {
                            // The message is marked SENDING and written back through the content
                            // resolver before the refresh broadcast, so a receiver that reloads
                            // the chat reads the new status; the upload is started last.
                            message.setStatus(ZohoLDContract.MSGSTATUS.SENDING.value());
                            CursorUtility.INSTANCE.syncMessage(view.getContext().getContentResolver(), message);
                            Intent intent = new Intent("receivelivechat");
                            intent.putExtra("message", "refreshchat");
                            intent.putExtra("chid", message.getChid());
                            LocalBroadcastManager
                                    .getInstance(ZohoLiveChat.getApplicationManager().getApplication())
                                    .sendBroadcast(intent);
                            FileUploader.getInstance().uploadFile(meta.getUrl(), message, false);
                        }
                    }
                });
            }

        }
    }

    /**
     * Builds the download address as a query string: fsize, url and chid are appended as they are,
     * only fName is URL-encoded, and visitorid is added only when present. For a 2048-byte file
     * named a b.png it yields
     * .../download.ls?fsize=2048&url=<url>&fName=a+b.png&chid=<chid>&isconversation=true. If
     * encoding throws, fName is left out and the rest is still built.
     */
    private String getUri(SalesIQMessageAttachment meta, boolean isValid) {
        String url = UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/download.ls?";
        url = url + "fsize=" + meta.getSize();
        url = url + "&url=" + meta.getUrl();

        try {
            url = url + "&fName=" + URLEncoder.encode(meta.getfName(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        url = url + "&chid=" + chat.getChid();

        if (chat.getVisitorid() != null) {
            url = url + "&visitorid=" + chat.getVisitorid();
        }
        url = url + "&isconversation=true";

        return url;
    }
}
