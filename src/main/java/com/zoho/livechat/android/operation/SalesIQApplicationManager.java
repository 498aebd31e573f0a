package com.zoho.livechat.android.operation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zoho.commons.OnInitCompleteListener;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The SDK's hold on the app: the application, the activity in front (followed through the
 * activity callbacks), a main thread handler, the floating chat button shown over the app's
 * activities and the per-activity visibility the app set for it.
 */
public class SalesIQApplicationManager implements Application.ActivityLifecycleCallbacks {

    private static final String BUBBLE_TAG = "salesiq_chat_bubble";

    private final Application application;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Hashtable<MbedableComponent, Hashtable> mbedablehiddenlist = new Hashtable<>();

    private final ArrayList<View> screenshotWindows = new ArrayList<>();

    private Activity currentActivity;

    private OnInitCompleteListener onInitCompleteListener;

    public SalesIQApplicationManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return application;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Handler getHandler() {
        return handler;
    }

    public Hashtable getMbedablehiddenlist() {
        return mbedablehiddenlist;
    }

    public void setOnInitCompleteListener(OnInitCompleteListener listener) {
        this.onInitCompleteListener = listener;
    }

    /**
     * Told by the app key fetch once the SDK is set up; the app's listener hears of it.
     */
    public void onInitComplete() {
        if (onInitCompleteListener != null) {
            onInitCompleteListener.onInitComplete();
        }
    }

    /**
     * The floating chat button shows over an app activity (not the SDK's own screens) when it is
     * turned on and the app did not hide the chat on that activity.
     */
    public boolean canShowBubble(Activity activity) {
        if (activity == null || !SalesIQCache.getFloatingChatButtonVisibility()) {
            return false;
        }
        if (activity.getClass().getName().startsWith("com.zoho.livechat.android")) {
            return false;
        }
        Hashtable hidden = mbedablehiddenlist.get(MbedableComponent.CHAT);
        if (hidden != null) {
            Object flag = hidden.get(activity.getClass().getCanonicalName());
            if (flag instanceof Boolean && !((Boolean) flag)) {
                return false;
            }
        }
        return true;
    }

    public void showChatBubble(final Activity activity) {
        if (activity == null || findChatBubble(activity) != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        ImageView bubble = new ImageView(activity);
        bubble.setTag(BUBBLE_TAG);
        bubble.setImageResource(R.drawable.salesiq_vector_send);
        int size = DeviceConfig.dpToPx(56);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        params.setMargins(0, 0, DeviceConfig.dpToPx(16), DeviceConfig.dpToPx(16));
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveChatUtil.openChat(activity);
            }
        });
        content.addView(bubble, params);
    }

    public void removeChatView(Activity activity) {
        View bubble = findChatBubble(activity);
        if (bubble != null && bubble.getParent() instanceof ViewGroup) {
            ((ViewGroup) bubble.getParent()).removeView(bubble);
        }
    }

    /**
     * Shows or removes the button on the activity in front as things now stand.
     */
    public void refreshChatBubble() {
        if (currentActivity == null) {
            return;
        }
        removeChatView(currentActivity);
        if (canShowBubble(currentActivity)) {
            showChatBubble(currentActivity);
        }
    }

    /**
     * Removes the windows opened over the app to share a screenshot in the chat.
     */
    public void removeAllScreenshotWindows() {
        for (View window : screenshotWindows) {
            if (window.getParent() instanceof ViewGroup) {
                ((ViewGroup) window.getParent()).removeView(window);
            }
        }
        screenshotWindows.clear();
    }

    private View findChatBubble(Activity activity) {
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content != null ? content.findViewWithTag(BUBBLE_TAG) : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        refreshChatBubble();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
