package com.zoho.accounts.lannovo.host;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.work.WorkManager;
import androidx.work.WorkManagerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The device's home screen under Robolectric: the app runs in its default process, its startup initializers run as
 * the manifest's InitializationProvider runs them on a device (Robolectric starts no content provider), and the
 * launcher places an app widget: it binds an id to the receiver and sends it APPWIDGET_UPDATE; what the widget draws
 * (its RemoteViews, which AppWidgetManager gets) is inflated as the launcher shows it.
 */
public final class HomeScreen {

    private static int nextId = 1;

    private HomeScreen() {
    }

    /** The app in its default process, with WorkManager started as its InitializationProvider starts it. */
    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName());
        app.getApplicationInfo().processName = app.getPackageName();
        if (!WorkManager.isInitialized()) {
            AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        }
    }

    /** The user puts the widget of this receiver on the home screen; returns its id once it has drawn itself. */
    public static int place(Class<?> receiver) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName provider = new ComponentName(app, receiver);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = provider;
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        widgets.addInstalledProvider(info);
        int id = nextId++;
        widgets.addBoundWidget(id, info);
        update(receiver, id, null);
        return id;
    }

    /** The system's periodic update of the placed widget (its updatePeriodMillis has passed); returns what it shows then. */
    public static View update(Class<?> receiver, int id, View before) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(new ComponentName(app, receiver))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        return waitFor(id, before);
    }

    /** What the widget shows now; waits (up to 10 s) until it has drawn something other than {@code before}. */
    public static View waitFor(int id, View before) throws InterruptedException {
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        View shown = widgets.getViewFor(id);
        for (int i = 0; i < 200 && (shown == null || shown == before); i++) {
            // The app's clock runs on while the launcher waits, as on a device.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = widgets.getViewFor(id);
        }
        ShadowLooper.idleMainLooper();
        shown = widgets.getViewFor(id);
        if (shown != null) {
            // The launcher lays the widget out in its cell (a list's rows exist only once laid out).
            shown.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            shown.layout(0, 0, 1000, 1200);
            ShadowLooper.idleMainLooper();
        }
        return shown;
    }

    /**
     * The user taps this view of the widget: the system starts what its click sends (a widget's clicks go through
     * Glance's trampoline activity, or straight to an activity); returns the activity it started.
     */
    public static Activity tap(View view) throws ClassNotFoundException {
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // What was started before the tap is behind the home screen.
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, started).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The first view of the tree that reacts to a tap (and, when given, holds a view with this description or text). */
    public static View tappable(View view, String description) {
        if (view.hasOnClickListeners() && (description == null || described(view, description))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean described(View view, String description) {
        if (description.contentEquals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && description.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (described(((ViewGroup) view).getChildAt(i), description)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The visible texts of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
