/*
 * Binds a file-attachment chat message to its row, showing the file name, formatted size and an
 * extension badge tinted with the primary color. It then picks an open, download, cancel,
 * upload-progress or resend state from the message status. For delivered or sent messages it
 * compares the on-disk file length with the attachment size, then either opens the file, attaches
 * a progress listener to the shared FileDownloader for a download in flight, or wires taps to
 * start one. For sending or failed messages it attaches to FileUploader progress or offers a
 * resend. Many handlers and callbacks call render again with the same message so the row re-reads
 * that shared state; getUri builds the download link and getFileExtension derives the badge text.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract.MSGSTATUS;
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
import java.net.URLEncoder;

/**
 * Row holder for attachment messages; the item listener is only used to hand over a file that is
 * already fully on disk.
 */
public class MessagesAttachmentViewHolder extends MessagesBaseViewHolder {
    private LinearLayout attachmentParent;
    private ImageView attachmentIcon;
    private TextView nameView;
    private TextView sizeView;
    private RelativeLayout downloadLayout;
    private ImageView downloadIcon;
    private CircularProgressView downloadProgress;
    private MessagesItemClickListener listener;
    private RelativeLayout contentParentLayout;
    private TextView extnView;

    /**
     * Looks up the child views once per holder, and gives the attachment container the width from
     * getMessageContainerWidth with wrap-content height, so the row width comes from the base
     * class rather than from the file name.
     */
    public MessagesAttachmentViewHolder(View itemView, SalesIQChat chat, boolean isSender, MessagesItemClickListener itemListener) {
        super(itemView, chat, isSender);
        listener = itemListener;
        attachmentParent = itemView.findViewById(R.id.siq_msg_att_view);
        attachmentParent.setLayoutParams(new RelativeLayout.LayoutParams(getMessageContainerWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        attachmentIcon = itemView.findViewById(R.id.siq_att_icon);
        nameView = itemView.findViewById(R.id.siq_att_name);
        sizeView = itemView.findViewById(R.id.siq_att_size);
        downloadLayout = itemView.findViewById(R.id.siq_att_download_button);
        downloadIcon = itemView.findViewById(R.id.siq_att_action_icon);
        downloadProgress = itemView.findViewById(R.id.siq_att_progressbar);
        contentParentLayout = itemView.findViewById(R.id.siq_fileparent);
        extnView = itemView.findViewById(R.id.siq_att_file_ext);
    }

    @Override
    public void render(final SalesIQMessage message, final boolean is_last_message) {
        super.render(message, is_last_message);
        final SalesIQMessageAttachment meta = message.getAttachmentInfo();

        LiveChatUtil.applyColorToDrawable(attachmentIcon.getDrawable(), ResourceUtil.fetchPrimaryColor(attachmentIcon.getContext()));
        nameView.setText(meta.getfName());
        // The size is turned into a string by concatenating with an empty string, because
        // getDisplayFileSize takes text.
        sizeView.setText(LiveChatUtil.getDisplayFileSize(meta.getSize() + ""));

        // A new badge background is built on each bind: 2dp rounded corners, primary-color fill
        // and a 1dp white border.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DeviceConfig.dpToPx(2));
        shape.setColor(ResourceUtil.fetchPrimaryColor(attachmentIcon.getContext()));
        shape.setStroke(DeviceConfig.dpToPx(1), Color.WHITE);
        ViewCompat.setBackground(extnView,shape);
        extnView.setText(getFileExtension(extnView.getContext(),meta.getfName()));

        // Delivered or sent messages exist on the server, so this branch only offers open,
        // download or cancel-download.
        if (message.getStatus() == MSGSTATUS.DELIVERED.value() || message.getStatus() == MSGSTATUS.SENT.value()) {
            // Cleared because in this branch taps go to downloadLayout or contentParentLayout,
            // while a recycled holder may still carry an upload-cancel or resend handler on the
            // icon.
            downloadIcon.setOnClickListener(null);
            downloadIcon.setClickable(false);
            // The local path comes from getFileName with the file name and the message send time,
            // and the same name is reused when a download is started below.
            final File file = ImageUtils.INSTANCE.getFileFromDisk(ImageUtils.INSTANCE.getFileName(meta.getfName(),message.getStime()));
            // A file counts as downloaded once its length reaches the declared size; a missing
            // file reports length 0, so with a size of 2048 both a missing file and a 1024-byte
            // partial file take the download branch.
            if (file.length() >= meta.getSize()) {//already downloaded
                downloadLayout.setVisibility(View.GONE);

                contentParentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null) {
                            listener.onFileClick(file);
                        }
                    }
                });
            } else {
                // The URL doubles as the key FileDownloader uses to track a download, so it must
                // be built the same way here and when the download is started.
                final String url = getUri(meta,chat.getStatus() == 6);
                downloadLayout.setVisibility(View.VISIBLE);
                // A download in flight shows the cancel icon and an indeterminate spinner until
                // the first progress callback switches it to determinate.
                if (FileDownloader.getInstance().isAlreadyDownloading(url)) {
                    downloadIcon.setImageResource(R.drawable.salesiq_vector_cancel);
                    downloadProgress.setVisibility(View.VISIBLE);
                    if (!downloadProgress.isIndeterminate()) {
                        downloadProgress.setIndeterminate(true);
                    }

                    // The listener is registered again on each bind so progress reaches the holder
                    // now showing this message; each callback first checks that the activity is
                    // alive and that the holder still has an adapter position (not -1) before
                    // touching views.
                    FileDownloader.getInstance().setListener(url, new FileDownloadingListener() {
                        @Override
                        public void onDownloadStarted() {

                        }

                        @Override
                        public void onDownloadFailed() {
                            ChatActivity activity = (ChatActivity) itemView.getContext();
                            if (activity != null && LiveChatUtil.isActivityLive(activity)) {
                                if (getAdapterPosition() == -1)
                                    return;

                                // Re-rendering after a failure finds the file still short and
                                // shows the download button again; after completion the length
                                // check passes and the row switches to the open state.
                                render(message, is_last_message);
                            }
                        }

                        @Override
                        public void onDownloadComplete() {
                            ChatActivity activity = (ChatActivity) itemView.getContext();
                            if (activity != null && LiveChatUtil.isActivityLive(activity)) {
                                if (getAdapterPosition() == -1)
                                    return;

                                render(message, is_last_message);
                            }

                        }

                        @Override
                        public void onProgressUpdate(int progress, int total) {
                            ChatActivity activity = (ChatActivity) itemView.getContext();
                            if (activity != null && LiveChatUtil.isActivityLive(activity)) {
                                if (getAdapterPosition() == -1)
                                    return;

                                if (downloadProgress.isIndeterminate()) {
                                    downloadProgress.stopAnimation();
                                    downloadProgress.setIndeterminate(false);
                                }

                                downloadProgress.setProgress(progress);
                            }
                        }
                    });

                    // Cancelling removes the URL from the downloader, and the re-render then reads
                    // the downloader's new state to choose the icon.
                    downloadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileDownloader.getInstance().remove(url);
                            render(message,is_last_message);
                        }
                    });

                    // A body tap does nothing while the download runs, so it cannot start the same
                    // file twice.
                    contentParentLayout.setOnClickListener(null);
                } else {
                    downloadIcon.setImageResource(R.drawable.salesiq_vector_download);
                    downloadProgress.setVisibility(View.GONE);

                    downloadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Started with a null listener; the following render attaches the
                            // progress listener if the downloader now reports this URL as in
                            // progress.
                            FileDownloader.getInstance().downloadFile(url,ImageUtils.INSTANCE.getFileName(meta.getfName(),message.getStime()), meta.getSize(), null);
                            downloadIcon.setImageResource(R.drawable.salesiq_vector_cancel);
                            render(message, is_last_message);
                        }
                    });

                    // Tapping anywhere on the body has the same effect as the download button.
                    contentParentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileDownloader.getInstance().downloadFile(url, ImageUtils.INSTANCE.getFileName(meta.getfName(), message.getStime()), meta.getSize(), null);
                            downloadIcon.setImageResource(R.drawable.salesiq_vector_cancel);
                            render(message, is_last_message);
                        }
                    });
                }
            }
        } else if (message.getStatus() == MSGSTATUS.SENDING.value() || message.getStatus() == MSGSTATUS.FAILURE.value()) {
            contentParentLayout.setOnClickListener(null);
            downloadLayout.setVisibility(View.VISIBLE);

            // A failed message always shows resend, even if the uploader still tracks its URL.
            if (message.getStatus() != MSGSTATUS.FAILURE.value() && FileUploader.getInstance().isAlreadyUploading(meta.getUrl())) {
                downloadIcon.setImageResource(R.drawable.salesiq_vector_cancel);
                downloadProgress.setVisibility(View.VISIBLE);
                if(!downloadProgress.isIndeterminate()) {
                    downloadProgress.setIndeterminate(true);
                }

                // Only progress is observed here, with the same live-activity and position guards
                // as the download callbacks.
                FileUploader.getInstance().setListener(message, meta.getUrl(), new FileUploadingListener() {
                    @Override
                    public void onProgressUpdate(int progress, int total) {
                        ChatActivity activity = (ChatActivity) itemView.getContext();
                        if (activity != null && LiveChatUtil.isActivityLive(activity)) {
                            if (getAdapterPosition() == -1)
                                return;

                            if (downloadProgress.isIndeterminate()) {
                                downloadProgress.stopAnimation();
                                downloadProgress.setIndeterminate(false);
                            }

                            downloadProgress.setProgress(progress);
                        }
                    }
                });

                // Cancel removes the upload but leaves the status at SENDING, so if the uploader
                // no longer reports the URL the re-render falls through to the resend icon.
                downloadIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FileUploader.getInstance().remove(meta.getUrl());
                        render(message,is_last_message);
                    }
                });
            } else {
                downloadIcon.setImageResource(R.drawable.salesiq_vector_resend);
                downloadProgress.setVisibility(View.GONE);

                downloadIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When the chat status is 6 the resend tap does nothing.
                        if(chat.getStatus() != 6) {
                            // The status is set to SENDING and saved before the refresh broadcast,
                            // so the reloaded chat already shows the message as sending; the
                            // upload's last argument is true when the file name starts with
                            // "log_".
                            message.setStatus(MSGSTATUS.SENDING.value());
                            CursorUtility.INSTANCE.syncMessage(view.getContext().getContentResolver(), message);
                            Intent intent = new Intent("receivelivechat");
                            intent.putExtra("message", "refreshchat");
                            intent.putExtra("chid", message.getChid());
                            LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);

                            FileUploader.getInstance().uploadFile(meta.getUrl(), message,meta.getfName().startsWith("log_"));
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the download link from fsize, the raw attachment url, the encoded file name, chid, an
     * optional visitorid and isconversation=true; for example size 2048 and name "a b.pdf" give
     * fsize=2048 and fName=a+b.pdf. If encoding throws, the fName parameter is left out and the
     * link is built without it.
     */
    private String getUri(SalesIQMessageAttachment meta,boolean isClosed) {
        // Base is the service URL plus the screen name and the download.ls path.
        String url = UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/download.ls?";
        url = url + "fsize=" + meta.getSize();
        url = url + "&url=" + meta.getUrl();
        try {
            url = url + "&fName=" + URLEncoder.encode(meta.getfName(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        url = url + "&chid=" + chat.getChid();

        if(chat.getVisitorid() != null) {
            url = url + "&visitorid=" + chat.getVisitorid();
        }

        url = url + "&isconversation=true";

        return url;
    }

    /**
     * Returns the text after the last dot when a dot exists past the first character: "report.pdf"
     * gives "pdf", while ".bashrc", "archive." (empty suffix), "noext" and a null name (exception
     * caught) all fall back to the default extension string.
     */
    private String getFileExtension(Context context,String fName) {
        String extn = null;
        try {
            extn = fName.lastIndexOf(".") != -1 && fName.lastIndexOf(".") != 0 ? fName.substring(fName.lastIndexOf(".") + 1) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(extn)) {
            extn = context.getString(R.string.livechat_messages_file_defaultextn);
        }
        return extn;
    }

}
