/*
 * Renders an audio attachment bubble in a chat list and wires its play, seek, download, upload and
 * resend controls. The render method chooses a state from the message status. For delivered or
 * sent messages, it checks whether the local file is complete: if so, playback runs through
 * AudioPlayer and the seek position through AudioSeekbarHandler; if not, download controls are
 * driven by FileDownloader. Sending or failed messages show upload progress from FileUploader or a
 * resend button. The URL built by getUri is the shared key for the player, seek handler and
 * downloader, and many callbacks call render again so the views re-derive their state.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ZohoLiveChat;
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
import com.zoho.livechat.android.utils.AudioPlayer;
import com.zoho.livechat.android.utils.AudioSeekbarHandler;
import com.zoho.livechat.android.utils.FileDownloader;
import com.zoho.livechat.android.utils.FileUploader;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.io.File;
import java.net.URLEncoder;

/**
 * View holder for a single audio message; the holder is reused for other messages, so every render
 * resets visibility, icons and listeners for each state it handles.
 */
public class MessagesAudioViewHolder extends MessagesBaseViewHolder {

    private LinearLayout audioParentLayout;
    private LinearLayout audioParent;
    private ImageView actionButton;
    private RelativeLayout downloadprogressParent;
    private RelativeLayout actionParent;
    private CircularProgressView downloadProgressview;
    private ImageView cancelIconView;
    private SeekBar seekBar;
    private TextView audioDurationView;
    /**
     * URL of the message most recently bound here; seek callbacks compare against it so a recycled
     * holder ignores progress for audio it no longer shows.
     */
    private String boundUrl;

    public MessagesAudioViewHolder(View itemView, SalesIQChat chat, boolean isleft, MessagesItemClickListener messagesItemClickListener) {
        super(itemView, chat, isleft);
        this.isleft = isleft;
        audioParentLayout = itemView.findViewById(R.id.siq_msg_audio_view);
        // Fixes the bubble width to the shared message container width while letting the height
        // wrap the content.
        audioParentLayout.setLayoutParams(new RelativeLayout.LayoutParams(getMessageContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        audioParent = itemView.findViewById(R.id.siq_audioparent);
        actionButton = itemView.findViewById(R.id.siq_audio_action_icon);

        downloadprogressParent = itemView.findViewById(R.id.siq_audio_downloading_parent);
        actionParent = itemView.findViewById(R.id.siq_action_parent);
        downloadProgressview = itemView.findViewById(R.id.siq_audio_progressbar);
        cancelIconView = itemView.findViewById(R.id.siq_audio_cancel_icon);

        seekBar = itemView.findViewById(R.id.siq_audio_seekbar);

        audioDurationView = itemView.findViewById(R.id.siq_audio_duration);
    }

    @Override
    public void render(SalesIQMessage message, boolean is_last_message) {
        super.render(message, is_last_message);

        // The overlay background and progress ring are tinted on every render, since the same
        // overlay serves both download and upload progress.
        downloadprogressParent.getBackground().setColorFilter(Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);
        downloadProgressview.setColor(Color.WHITE);

        // Left items get a light bubble with dark text and a primary-colored seek bar, while right
        // items invert this to a primary-colored bubble with white text and a white seek bar.
        if (isleft) {
            audioParent.getBackground().setColorFilter(Color.parseColor("#eceff1"), PorterDuff.Mode.SRC_ATOP);
            audioDurationView.setTextColor(Color.parseColor("#FF252B2E"));
            seekBar.getProgressDrawable().setColorFilter(ResourceUtil.fetchPrimaryColor(seekBar.getContext()), PorterDuff.Mode.SRC_IN);
            // Drawable.setTint only exists from API 21, so older devices keep the default thumb
            // color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                seekBar.getThumb().setTint(ResourceUtil.fetchPrimaryColor(seekBar.getContext()));
            }
        } else {
            audioParent.getBackground().setColorFilter(ResourceUtil.fetchPrimaryColor(audioParent.getContext()), PorterDuff.Mode.SRC_ATOP);
            audioDurationView.setTextColor(Color.parseColor("#FFFFFF"));
            seekBar.getProgressDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                seekBar.getThumb().setTint(Color.parseColor("#FFFFFF"));
            }
        }

        final SalesIQMessageAttachment meta = message.getAttachmentInfo();
        // This URL is used both to download the file and as the key for playback state, seek
        // progress and download tracking.
        final String url = getUri(meta, chat.getStatus() == 6);
        boundUrl = url;

        // Delivered and sent messages are expected to have the file on the server, so the choice
        // here is between playing a local copy and downloading it.
        if (message.getStatus() == ZohoLDContract.MSGSTATUS.DELIVERED.value() || message.getStatus() == ZohoLDContract.MSGSTATUS.SENT.value()) {
            // The local file name is derived from the attachment name plus the message time, so
            // the same name is rebuilt here and in the download call below.
            File file = ImageUtils.INSTANCE.getFileFromDisk(ImageUtils.INSTANCE.getFileName(meta.getfName(), message.getStime()));
            String duration = "0";
            // A file at least as large as the declared size counts as fully downloaded. A missing
            // file has length 0, so it falls through to the download branch unless the declared
            // size is also 0.
            if (file.length() >= meta.getSize()) {
                downloadprogressParent.setVisibility(View.GONE);
                actionParent.setVisibility(View.VISIBLE);
                setSeekBarEnabled(true);
                if (AudioPlayer.isPlaying(url)) {
                    actionButton.setImageDrawable(getPauseDrawable());
                } else {
                    actionButton.setImageDrawable(getPlayDrawable());
                }

                // The duration stays "0" when the retriever fails or returns null, which gives a
                // seek bar max of 0 and a label of "0:00".
                try {
                    String mediaDuration = getMediaDuration(file);
                    if (mediaDuration != null) {
                        duration = mediaDuration;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final String finalDuration = duration;

                // The seek bar works in milliseconds, so a 125000 ms clip gives a max of 125000
                // and progress values on the same scale.
                seekBar.setMax(Integer.parseInt(duration));

                // A saved non-zero position for this URL means playback was started or sought
                // earlier, so that position is shown instead of the total length.
                int progress = AudioSeekbarHandler.getProgress(url);
                if (progress != 0) {
                    seekBar.setProgress(progress);
                    audioDurationView.setText(getFormattedMediaDuration(progress + ""));
                } else {
                    audioDurationView.setText(getFormattedMediaDuration(duration));
                }

                final File finalFile = file;
                // Progress pushed for this URL updates the bar, the label and the play or pause
                // icon, but only while the activity is live, the holder is still in the adapter
                // and it still shows this URL.
                AudioSeekbarHandler.setListener(url, new AudioSeekbarHandler.SeekBarListener() {
                    @Override
                    public void onProgress(int progress, boolean isStopped) {
                        ChatActivity activity = (ChatActivity) itemView.getContext();
                        if (activity != null && LiveChatUtil.isActivityLive(activity) && (getAdapterPosition() != -1) && url.equals(boundUrl)) {
                            seekBar.setProgress(progress);
                            // Progress 0 is treated as stopped at the start, so the label falls
                            // back to the full duration instead of "0:00".
                            if (progress != 0) {
                                audioDurationView.setText(getFormattedMediaDuration(progress + ""));
                            } else {
                                audioDurationView.setText(getFormattedMediaDuration(finalDuration + ""));
                            }
                            if (isStopped) {
                                actionButton.setImageDrawable(getPlayDrawable());
                            } else {
                                actionButton.setImageDrawable(getPauseDrawable());
                            }
                        }
                    }
                });

                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags are stored, because the handler's own setProgress calls
                        // also arrive here with fromUser false.
                        if (fromUser) {
                            AudioSeekbarHandler.updateSeekProgress(url, progress);
                            if (progress != 0) {
                                audioDurationView.setText(getFormattedMediaDuration(progress + ""));
                            } else {
                                audioDurationView.setText(getFormattedMediaDuration(finalDuration + ""));
                            }
                            // While this clip is playing, a drag re-initializes the player at the
                            // dragged millisecond position so the sound follows the bar.
                            if (AudioPlayer.isPlaying(url)) {
                                AudioPlayer.initMediaPlayer(url, Uri.fromFile(finalFile), progress);
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                // Clears any cancel handler left on the overlay by an earlier binding of this
                // recycled holder.
                downloadprogressParent.setOnClickListener(null);
                actionParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When another clip is playing, its holder is told through its listener
                        // that it stopped, so its icon reverts to play, and its current position
                        // is saved so it can resume there.
                        String currentlyPlaying = AudioPlayer.getCurrentlyPlaying();
                        if (currentlyPlaying != null && !currentlyPlaying.equals(url)) {
                            AudioSeekbarHandler.SeekBarListener seekBarListener = AudioSeekbarHandler.getListener(currentlyPlaying);
                            if (seekBarListener != null) {
                                seekBarListener.onProgress(AudioSeekbarHandler.getProgress(currentlyPlaying), true);
                                AudioSeekbarHandler.updateSeekProgress(currentlyPlaying + "", AudioSeekbarHandler.getProgress(currentlyPlaying));
                            }
                        }

                        // Toggles this clip. If it is playing, the icon becomes play and the
                        // player gets -1. Otherwise the icon becomes pause and playback starts
                        // from the seek bar's current position, which may be a restored earlier
                        // position.
                        if (AudioPlayer.isPlaying(url)) {
                            actionButton.setImageDrawable(getPlayDrawable());
                            AudioPlayer.initMediaPlayer(url, Uri.fromFile(finalFile), -1);
                        } else {
                            actionButton.setImageDrawable(getPauseDrawable());
                            AudioPlayer.initMediaPlayer(url, Uri.fromFile(finalFile), seekBar.getProgress());
                        }
                    }
                });
            } else {
                // Before download the label shows the file size instead of a duration, and seeking
                // is blocked because there is nothing local to play.
                audioDurationView.setText(LiveChatUtil.getDisplayFileSize(meta.getSize() + ""));
                setSeekBarEnabled(false);
                // A download that is already running, started from an earlier binding, gets this
                // holder's listener attached so progress continues to show after scrolling.
                if (FileDownloader.getInstance().isAlreadyDownloading(url)) {
                    downloadprogressParent.setVisibility(View.VISIBLE);
                    actionParent.setVisibility(View.GONE);

                    cancelIconView.setImageDrawable(LiveChatUtil.changeDrawableColor(cancelIconView.getContext(), R.drawable.salesiq_vector_cancel, Color.WHITE));
                    downloadProgressview.setVisibility(View.VISIBLE);

                    // The ring spins indeterminately until the first progress update arrives, and
                    // that update switches it to a determinate value.
                    if (!downloadProgressview.isIndeterminate()) {
                        downloadProgressview.setIndeterminate(true);
                    }

                    FileDownloader.getInstance().setListener(url, new FileDownloadingListener() {
                        @Override
                        public void onDownloadStarted() {
                        }

                        @Override
                        public void onProgressUpdate(int progress, int fileSize) {
                            ChatActivity activity = (ChatActivity) itemView.getContext();
                            if (activity != null && LiveChatUtil.isActivityLive(activity) && (getAdapterPosition() != -1)) {
                                if (downloadProgressview.isIndeterminate()) {
                                    downloadProgressview.stopAnimation();
                                    downloadProgressview.setIndeterminate(false);
                                }
                                downloadProgressview.setProgress(progress);
                            }
                        }

                        @Override
                        public void onDownloadFailed() {
                            ChatActivity activity = (ChatActivity) itemView.getContext();
                            if (activity != null && LiveChatUtil.isActivityLive(activity) && (getAdapterPosition() != -1)) {
                                // Both failure and completion re-render, so the holder picks its
                                // state again from the disk file and the downloader, showing
                                // either playback controls or the download button.
                                render(message, is_last_message);
                            }
                        }

                        @Override
                        public void onDownloadComplete() {
                            ChatActivity activity = (ChatActivity) itemView.getContext();
                            if (activity != null && LiveChatUtil.isActivityLive(activity) && (getAdapterPosition() != -1)) {
                                render(message, is_last_message);
                            }
                        }
                    });

                    downloadprogressParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancelling drops the download from FileDownloader and re-renders,
                            // which shows the download button again because the URL is no longer
                            // being downloaded.
                            FileDownloader.getInstance().remove(url);
                            render(message, is_last_message);
                        }
                    });
                    // The action area is hidden while downloading, and its old play or download
                    // handler is removed so it cannot fire.
                    actionParent.setOnClickListener(null);
                } else {
                    downloadprogressParent.setVisibility(View.GONE);
                    actionParent.setVisibility(View.VISIBLE);

                    actionButton.setImageDrawable(getDownloadDrawable());

                    downloadprogressParent.setOnClickListener(null);

                    actionParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The file name passed here matches the one checked on disk above, so
                            // a finished download is found by the size check on the next render.
                            FileDownloader.getInstance().downloadFile(url, ImageUtils.INSTANCE.getFileName(meta.getfName(), message.getStime()), meta.getSize(), null);
                            downloadprogressParent.setVisibility(View.VISIBLE);
                            actionParent.setVisibility(View.GONE);

                            cancelIconView.setImageDrawable(LiveChatUtil.changeDrawableColor(cancelIconView.getContext(), R.drawable.salesiq_vector_cancel, Color.WHITE));
                            downloadProgressview.setVisibility(View.VISIBLE);

                            // Re-rendering right after starting lets the holder pick its state
                            // again from FileDownloader instead of relying on the views set just
                            // above.
                            render(message, is_last_message);
                        }
                    });
                }
            }
        } else if (message.getStatus() == ZohoLDContract.MSGSTATUS.SENDING.value() || message.getStatus() == ZohoLDContract.MSGSTATUS.FAILURE.value()) {

            String duration = "0";
            // For outgoing messages the attachment URL is a local file path, so the duration comes
            // from the file being sent.
            File file = new File(meta.getUrl());
            try {
                String mediaDuration = getMediaDuration(file);
                if (mediaDuration != null) {
                    duration = mediaDuration;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            audioDurationView.setText(getFormattedMediaDuration(duration));
            setSeekBarEnabled(false);

            // Upload progress is shown only for a sending message that FileUploader is still
            // tracking. Failed messages, and sending ones with no active upload, fall to the
            // resend button.
            if ((message.getStatus() != ZohoLDContract.MSGSTATUS.FAILURE.value()) && FileUploader.getInstance().isAlreadyUploading(meta.getUrl())) {
                downloadprogressParent.setVisibility(View.VISIBLE);
                actionParent.setVisibility(View.GONE);

                downloadProgressview.setVisibility(View.VISIBLE);

                cancelIconView.setImageDrawable(LiveChatUtil.changeDrawableColor(cancelIconView.getContext(), R.drawable.salesiq_vector_cancel, Color.WHITE));
                if (!downloadProgressview.isIndeterminate()) {
                    downloadProgressview.setIndeterminate(true);
                }

                FileUploader.getInstance().setListener(message, meta.getUrl(), new FileUploadingListener() {
                    @Override
                    public void onProgressUpdate(int progress, int fileSize) {
                        ChatActivity activity = (ChatActivity) itemView.getContext();
                        if (activity != null && LiveChatUtil.isActivityLive(activity) && (getAdapterPosition() != -1)) {
                            if (downloadProgressview.isIndeterminate()) {
                                downloadProgressview.stopAnimation();
                                downloadProgressview.setIndeterminate(false);
                            }
                            downloadProgressview.setProgress(progress);
                        }
                    }
                });
                // Tapping the overlay cancels the upload and re-renders; with the upload gone, the
                // else branch shows the resend icon.
                downloadprogressParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FileUploader.getInstance().remove(meta.getUrl());
                        render(message, is_last_message);
                    }
                });
            } else {
                downloadprogressParent.setVisibility(View.VISIBLE);
                actionParent.setVisibility(View.GONE);
                downloadProgressview.setVisibility(View.GONE);
                // The same overlay is reused as a resend button, with the progress ring hidden and
                // the cancel icon swapped for the resend icon.
                cancelIconView.setImageResource(R.drawable.salesiq_vector_resend);

                downloadprogressParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resend marks the message as sending, writes that status to the database
                        // and broadcasts a refresh for this chat so the list redraws, then starts
                        // the upload again. The last upload argument is true only for file names
                        // starting with "log_".
                        if (chat.getStatus() != 6) {
                            message.setStatus(ZohoLDContract.MSGSTATUS.SENDING.value());
                            CursorUtility.INSTANCE.syncMessage(view.getContext().getContentResolver(), message);
                            Intent intent = new Intent("receivelivechat");
                            intent.putExtra("message", "refreshchat");
                            intent.putExtra("chid", message.getChid());
                            LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);

                            FileUploader.getInstance().uploadFile(meta.getUrl(), message, (meta.getfName().startsWith("log_")));
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the download URL from the service URL and screen name plus query parameters for size,
     * stored URL, file name and chat ID. Only the file name is URL-encoded, and it is left out if
     * encoding throws.
     */
    private String getUri(SalesIQMessageAttachment meta, boolean visitor) {
        String attachment_url = UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/download.ls?";

        attachment_url += "fsize=" + meta.getSize();

        attachment_url += "&url=" + meta.getUrl();
        
        try {
            attachment_url += "&fName=" + URLEncoder.encode(meta.getfName(), "UTF-8");
        }catch(Exception e){e.printStackTrace();}

        attachment_url += "&chid=" + chat.getChid();

        // The visitor ID parameter is appended only when the chat has one.
        if (chat.getVisitorid() != null) {
            attachment_url += "&visitorid=" + chat.getVisitorid();
        }

        attachment_url += "&isconversation=true";

        return attachment_url;
    }

    /**
     * Reads the duration metadata, in milliseconds as a string, from a local file. It returns null
     * when the file has no such entry and throws when the data source cannot be set; the retriever
     * is released in the finally block on both paths.
     */
    public static String getMediaDuration(File file) throws Exception{
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(ZohoLiveChat.getApplicationManager().getApplication(), Uri.fromFile(file));
            String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return durationStr;
        } finally {
            mmr.release();
        }
    }

    /**
     * Converts a millisecond string to minutes and zero-padded seconds, and returns null for null
     * input. For example, "125000" gives 125 seconds, then 2 minutes with 5 left over, so the
     * result is "2:05". A non-numeric string makes Long.valueOf throw.
     */
    private static String getFormattedMediaDuration(String duration) {
        String displayDuration = null;

        if (duration != null) {
            long milliSecondDuration = Long.valueOf(duration);
            long seconds = milliSecondDuration / 1000;
            long minutes = seconds / 60;
            long remainingSeconds = seconds % 60;

            displayDuration = minutes + ":" + ((remainingSeconds < 10) ? "0" : "") + remainingSeconds;
        }

        return displayDuration;
    }

    /**
     * Left items use a dark translucent icon tint to contrast with their light bubble; right items
     * use white to contrast with the primary-colored bubble. The play and pause icons below follow
     * the same rule.
     */
    private Drawable getDownloadDrawable() {
        if (isleft) {
            return LiveChatUtil.changeDrawableColor(cancelIconView.getContext(), R.drawable.salesiq_vector_download, Color.parseColor("#80000000"));
        }
        return LiveChatUtil.changeDrawableColor(cancelIconView.getContext(), R.drawable.salesiq_vector_download, Color.WHITE);
    }

    private Drawable getPlayDrawable() {
        if (isleft) {
            return LiveChatUtil.changeDrawableColor(cancelIconView.getContext(), R.drawable.salesiq_vector_play, Color.parseColor("#80000000"));
        }
        return LiveChatUtil.changeDrawableColor(cancelIconView.getContext(), R.drawable.salesiq_vector_play, Color.WHITE);
    }

    private Drawable getPauseDrawable() {
        if (isleft) {
            return LiveChatUtil.changeDrawableColor(cancelIconView.getContext(), R.drawable.salesiq_vector_pause, Color.parseColor("#80000000"));
        }
        return LiveChatUtil.changeDrawableColor(cancelIconView.getContext(), R.drawable.salesiq_vector_pause, Color.WHITE);
    }

    // A touch listener that consumes every event keeps the user from seeking
    private void setSeekBarEnabled(boolean enabled) {
        // Returning false from onTouch lets the SeekBar handle touches itself, which re-enables
        // dragging; a new listener is set on every call so the latest state always wins.
        if (enabled) {
            seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
        } else {
            seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        }

    }
}
