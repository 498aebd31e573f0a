/*
 * Shows one image on a black page with a caption bar at the bottom, both built in code. The image
 * belongs to the message row whose _id is id_2. The attachment's file is first looked up on disk
 * through ImageUtils, and the attachment URL is tried as a local path when that file is missing.
 * The image loader then draws whichever exists. Taps on the page go to the PreviewImageListener.
 * setBottomVisible and setBottomVisibleWithoutAnim set the bar's alpha, and bottomVisible keeps
 * that state so a rebuilt view restores it.
 */
package com.zoho.livechat.android.ui.fragments;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.listener.PreviewImageListener;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.io.File;

/**
 * One page of the full screen image preview: the shared image of a message (by its row id), with
 * a bottom bar naming it that a tap shows or hides.
 */
public class ImageFragment extends Fragment {

    /**
     * The message row id of the image shown.
     */
    public String id_2;

    /**
     * Not stored in the arguments. When it is null, taps on the page are ignored.
     */
    private PreviewImageListener listener;

    private TextView bottomView;

    /**
     * Outlives view rebuilds, and onCreateView applies it without animation.
     */
    private boolean bottomVisible = true;

    /**
     * The id goes both in the field and in the "id" argument. The argument lets onCreateView
     * recover it when the field is null.
     */
    public static ImageFragment newInstance(String id, PreviewImageListener listener) {
        ImageFragment fragment = new ImageFragment();
        fragment.id_2 = id;
        fragment.listener = listener;
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recovers the id from the arguments when the field was not set through newInstance.
        if (id_2 == null && getArguments() != null) {
            id_2 = getArguments().getString("id");
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bottomView = new TextView(inflater.getContext());
        bottomView.setTextColor(Color.WHITE);
        bottomView.setBackgroundColor(Color.parseColor("#80000000"));
        int padding = DeviceConfig.dpToPx(16);
        bottomView.setPadding(padding, padding, padding, padding);
        root.addView(bottomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Taps on the page are passed on rather than handled here. The bar changes only through
        // the setters below.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSingleTouch();
                }
            }
        });
        SalesIQMessage message = getMessage();
        if (message != null && message.getAttachmentInfo() != null) {
            SalesIQMessageAttachment attachment = message.getAttachmentInfo();
            bottomView.setText(attachment.getfName());
            // Looks for the file under the name ImageUtils derives from the attachment name and
            // the message's stime.
            File file = ImageUtils.INSTANCE.getFileFromDisk(ImageUtils.INSTANCE.getFileName(attachment.getfName(), message.getStime()));
            // Falls back to the attachment URL read as a local file path, tried only when the
            // derived file is absent.
            if (!file.exists() && attachment.getUrl() != null) {
                file = new File(attachment.getUrl());
            }
            // Nothing is loaded when neither file exists, leaving the black page with the caption.
            if (file.exists()) {
                ImageLoader.getInstance().displayImage(LiveChatUtil.getFilePathForImageloader(file), imageView);
            }
        }
        // Applies the saved bar state at once, with no fade, each time the view is built.
        setBottomVisibleWithoutAnim(bottomVisible);
        return root;
    }

    private SalesIQMessage getMessage() {
        Cursor cursor = null;
        try {
            // Looks up one SIQ_MESSAGES row by _id. Failures are logged and give null, leaving the
            // page with no image or caption.
            cursor = CursorUtility.INSTANCE.executeQuery("SIQ_MESSAGES", null, "_id=?", new String[]{LiveChatUtil.getString(id_2)}, null, null, null, "1");
            if (cursor != null && cursor.moveToFirst()) {
                return new SalesIQMessage(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Shows or hides the bottom bar with a fade.
     */
    public void setBottomVisible(boolean visible) {
        // Stored first so the state holds even when the view is not built yet.
        bottomVisible = visible;
        if (bottomView != null) {
            // A 200 ms fade of alpha only. The bar stays in the layout and keeps its space.
            bottomView.animate().alpha(visible ? 1f : 0f).setDuration(200).start();
        }
    }

    /**
     * Same state change as setBottomVisible but applied at once. It can be called before the view
     * exists, because onCreateView applies the stored value.
     */
    public void setBottomVisibleWithoutAnim(boolean visible) {
        bottomVisible = visible;
        if (bottomView != null) {
            bottomView.setAlpha(visible ? 1f : 0f);
        }
    }
}
