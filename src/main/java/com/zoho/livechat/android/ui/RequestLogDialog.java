/*
 * Shows a list of log strings in an AlertDialog whose positive and negative buttons both report to
 * the listener passed to the constructor. The constructor builds the dialog. init then builds a
 * RelativeLayout holding a RecyclerView, backed by the inner adapter over the stored list.
 * showDialog attaches that layout, shows the dialog and resizes its window. init must run before
 * showDialog, because showDialog uses parentLayout, which only init creates.
 */
package com.zoho.livechat.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;

public class RequestLogDialog implements DialogInterface.OnShowListener {

    /**
     * Starts empty, so the adapter would report zero rows. init replaces it with the caller's list
     * reference.
     */
    private ArrayList<String> logs = new ArrayList<>();
    private RecyclerView logRecyclerView;
    private AlertDialog alertDialog;
    private RelativeLayout parentLayout;
    private Context context;


    public RequestLogDialog(Context context, DialogInterface.OnClickListener listener) {
        this.context = context;
        alertDialog = new AlertDialog.Builder(context).setPositiveButton(ZohoLiveChat.getApplicationManager().getApplication().getString(R.string.livechat_requestlog_positive_button), listener).setNegativeButton(ZohoLiveChat.getApplicationManager().getApplication().getString(R.string.livechat_requestlog_negative_button), listener).create();
        // onShow colors the buttons, because AlertDialog creates its buttons only when the dialog
        // is shown.
        alertDialog.setOnShowListener(this);
    }


    public void init(ArrayList<String> logs) {
        this.logs = logs;
        alertDialog.setTitle(context.getString(R.string.livechat_requestlog_title));

        parentLayout = new RelativeLayout(context);

        logRecyclerView = new RecyclerView(context);
        logRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        logRecyclerView.setLayoutManager(layoutManager);
        LogViewAdapter adapter = new LogViewAdapter();
        logRecyclerView.setAdapter(adapter);
        parentLayout.addView(logRecyclerView);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        logRecyclerView.setLayoutParams(layoutParams);

        // Padding in dp is converted to pixels, giving space around the list inside the dialog.
        logRecyclerView.setPadding(DeviceConfig.dpToPx(24), DeviceConfig.dpToPx(16), DeviceConfig.dpToPx(24), DeviceConfig.dpToPx(24));


        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        parentLayout.setLayoutParams(layoutParams2);

    }

    public void showDialog() {
        alertDialog.setView(parentLayout);

        alertDialog.show();

        // The window size is set after show() so it overrides the default dialog size. For
        // example, on a 1080x1920 px screen where dpToPx(60) is 180, the window is 900 px wide and
        // 1280 px tall (1920 / 1.5, truncated by the int cast).
        alertDialog.getWindow().setLayout(DeviceConfig.getDeviceWidth() - DeviceConfig.dpToPx(60), (int) (DeviceConfig.getDeviceHeight() / 1.5));
    }


    @Override
    public void onShow(DialogInterface dialogInterface) {
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResourceUtil.fetchPrimaryColor(context));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResourceUtil.fetchPrimaryColor(context));
    }


    private class LogViewAdapter extends RecyclerView.Adapter<LogViewAdapter.LogViewHolder> {

        @NonNull
        @Override
        public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a bare TextView with no layout file, which lets LogViewHolder use the
            // item view directly as its text view.
            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(Color.parseColor("#99000000"));
            textView.setTypeface(DeviceConfig.getRegularFont());
            return new LogViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(LogViewHolder holder, int position) {
            // Rows and getItemCount read the logs field on each call, so they index whatever list
            // init last stored.
            holder.textView.setText(logs.get(position));
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }

        class LogViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public LogViewHolder(View view) {
                super(view);

                // The cast holds because onCreateViewHolder only ever creates TextView items.
                textView = (TextView) view;
            }
        }
    }

}
