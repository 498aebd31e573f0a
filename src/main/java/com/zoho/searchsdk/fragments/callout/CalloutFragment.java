/*
 * Base fragment for callout screens: it inflates a shared callout layout and binds its views into
 * protected fields that subclasses fill. It switches between three states: the content web view, a
 * spinning loading indicator, and a message panel with an optional refresh button. The view fields
 * are null until onCreateView has run initView, so showLoadingView and showErrorView must only be
 * called after the view is created. Neither show method makes the content visible again.
 */
package com.zoho.searchsdk.fragments.callout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSTextView;

/**
 * Reusable component to show custom callouts
 */
public class CalloutFragment extends Fragment {

    /**
     * Assigned in initView from the callout layout; null before onCreateView.
     */
    protected ZOSTextView title1,status,title1Key,title2,title2Key,heading,messageText,time;
    protected ScrollableWebView content;
    protected ImageView image,loadingImage,messageImage,attachmentIcon;
    protected ScrollView scrollView;
    protected Button refresh;
    protected LinearLayout progressBarLayout,messageLayout,commentsLayout,commentsContainer,attachLayout,attachContainer;
    protected String portalId;
    protected int position;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchsdk_common_callout, container, false);
        // Must run before the next line, which dereferences content.
        initView(view);
        content.setBackgroundColor(getResources().getColor(R.color.searchsdk_callout_background_color));
        // Lets this fragment take part in the host's options menu callbacks.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Being protected, it can be overridden; an override that skips these lookups leaves the
     * fields null, and the show methods then throw NullPointerException.
     */
    protected void initView(View view){
        content=view.findViewById(R.id.content);
        image=view.findViewById(R.id.callout_image);
        heading=view.findViewById(R.id.title);
        title1=view.findViewById(R.id.title1);
        title1Key=view.findViewById(R.id.title1key);
        title2Key=view.findViewById(R.id.title2key);
        title2=view.findViewById(R.id.title2);
        status=view.findViewById(R.id.status);
        time=view.findViewById(R.id.time);
        progressBarLayout=view.findViewById(R.id.progress_bar_layout);
        loadingImage=view.findViewById(R.id.loading_image);
        commentsLayout=view.findViewById(R.id.comments_layout);
        commentsContainer=view.findViewById(R.id.comments_container);
        attachLayout=view.findViewById(R.id.attach_layout);
        attachContainer=view.findViewById(R.id.attach_container);
        attachmentIcon=view.findViewById(R.id.attachemnt_icon);
        scrollView=view.findViewById(R.id.scroll_view);
        messageLayout=view.findViewById(R.id.message_layout);
        messageImage=view.findViewById(R.id.image);
        messageText=view.findViewById(R.id.message);
        refresh=view.findViewById(R.id.button);
    }
    public void showLoadingView() {
        content.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        // The rotation animation is loaded anew on every call and started on the loading image.
        Animation rotate =  AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingImage.startAnimation(rotate);
    }

    public void showErrorView() {
        progressBarLayout.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        // Chooses the message by connectivity at call time: with no internet the refresh button is
        // hidden; otherwise a generic error is shown with refresh visible.
        if (!NetworkUtil.isInternetAvailable(getContext())) {
            messageText.setText(R.string.searchsdk_error_no_internet_available);
            messageImage.setImageResource(R.drawable.searchsdk_no_internet);
            refresh.setVisibility(View.GONE);
        }else{
            messageImage.setImageResource(R.drawable.searchsdk_unkown_error);
            messageText.setText(R.string.searchsdk_error_unable_to_process);
            refresh.setVisibility(View.VISIBLE);
        }
    }

}
