/*
 * Serves as four callbacks (Task continuation, window insets listener, failure listener and
 * completion listener), and the type field chooses the behaviour inside then and
 * onApplyWindowInsets. then ignores its task and returns a fixed value. onComplete records a
 * rating-prompt analytics event only for successful tasks. onApplyWindowInsets copies system bar
 * insets into the view's padding. onFailure reports the exception as a non-fatal and prints it,
 * with no branch on type in either onComplete or onFailure.
 */
package app.core2;


import app.auth.flow.AnalyticsLogger;

import app.analytics.AnalyticsEventLogger;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Continuation;



import androidx.core.graphics.Insets;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.zoho.accounts.lannovo.v2.ui.settings.AboutActivity;
import com.zoho.accounts.lannovo.v2.ui.wrapped.Wrapped2024Activity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.apptics.feedback.ui.ZennonixFeedbackActivity;
import com.zoho.apptics.feedback.ui.ZennonixFeedbackDiagnosticsActivity;
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTransformHandler implements Continuation, OnApplyWindowInsetsListener, OnFailureListener, OnCompleteListener {
    public final int type;

    public MultiTransformHandler(int type) {
        this.type = type;
    }

    @Override
    public Object then(Task task) {
        // The task is never read. Type 9 returns the boxed value 403, and every other type returns
        // -1.
        switch (this.type) {
            case 9:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public void onComplete(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A task that did not succeed does nothing, so no event is recorded and nothing is
        // reported.
        if (it.isSuccessful()) {
            // Both tracking calls share one try, so if trackEvent throws, recordEvent is skipped
            // for that completion.
            try {
                CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                AnalyticsEventLogger.trackEvent("NATIVE_RATING_PROMPT_SHOWN-IN_APP_STORE_ACTIONS", null);
                AnalyticsLogger.shared.recordEvent("NATIVE_RATING_PROMPT_SHOWN-IN_APP_STORE_ACTIONS");
                return;
            } catch (Exception e) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(e, null);
                AnalyticsLogger logger = AnalyticsLogger.shared;
                e.printStackTrace();
                AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                return;
            }
        }
    }

    public MultiTransformHandler(Object obj, int type) {
        this.type = type;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Types 17, 19 and 21 pad for the navigation bar, and 17 also pads for the keyboard. Types
        // 18, 20 and the default set only the top padding from the status bar. Type 6 replaces all
        // four sides.
        switch (this.type) {
            case 6: {
                int marker = Wrapped2024Activity.defaultIndex;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                // All four paddings are overwritten with the mask's insets, so any padding set in
                // the layout is lost.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // The same insets object is returned without being consumed, so child views still
                // receive the full insets.
                return windowInsets;
            }
            case 17: {
                int marker = ZennonixFeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "v");
                WindowInsetsCompat impl = windowInsets;
                // Left and right come from the navigation bar, and the view's top padding is kept.
                Insets navigationInsets = impl.getInsets(2);
                Intrinsics.checkNotNullExpressionValue(navigationInsets, "windowInsets.getInsets(W…at.Type.navigationBars())");
                // With a navigation bar bottom of 48 and the keyboard open at 300, the bottom
                // padding becomes 300; with the keyboard closed (ime bottom 0) it falls back to
                // 48.
                Insets imeInsets = impl.getInsets(8);
                Intrinsics.checkNotNullExpressionValue(imeInsets, "windowInsets.getInsets(W…wInsetsCompat.Type.ime())");
                // The bottom padding takes the larger of the navigation bar and keyboard heights,
                // so content stays above both; the top padding is kept.
                view.setPadding(navigationInsets.left, view.getPaddingTop(), navigationInsets.right, Math.max(navigationInsets.bottom, imeInsets.bottom));
                return windowInsets;
            }
            case 18: {
                int marker = ZennonixFeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets statusInsets = windowInsets.getInsets(1);
                Intrinsics.checkNotNullExpressionValue(statusInsets, "windowInsets.getInsets(W…Compat.Type.statusBars())");
                // Only the top is replaced, and the other three sides are read back from the view.
                // Because the top is set outright rather than added to, repeated inset dispatches
                // never make it grow.
                view.setPadding(view.getPaddingLeft(), statusInsets.top, view.getPaddingRight(), view.getPaddingBottom());
                return windowInsets;
            }
            case 19: {
                int marker = ZennonixFeedbackDiagnosticsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets navigationInsets = windowInsets.getInsets(2);
                Intrinsics.checkNotNullExpressionValue(navigationInsets, "windowInsets.getInsets(W…at.Type.navigationBars())");
                // The bottom padding follows the navigation bar alone, so unlike type 17 the
                // keyboard is not taken into account.
                view.setPadding(navigationInsets.left, view.getPaddingTop(), navigationInsets.right, navigationInsets.bottom);
                return windowInsets;
            }
            case 20: {
                int marker = ZennonixFeedbackDiagnosticsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets statusInsets = windowInsets.getInsets(1);
                Intrinsics.checkNotNullExpressionValue(statusInsets, "windowInsets.getInsets(W…Compat.Type.statusBars())");
                view.setPadding(view.getPaddingLeft(), statusInsets.top, view.getPaddingRight(), view.getPaddingBottom());
                return windowInsets;
            }
            case 21: {
                int marker = IZAImageAnnotationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets navigationInsets = windowInsets.getInsets(2);
                Intrinsics.checkNotNullExpressionValue(navigationInsets, "windowInsets.getInsets(W…at.Type.navigationBars())");
                view.setPadding(navigationInsets.left, view.getPaddingTop(), navigationInsets.right, navigationInsets.bottom);
                return windowInsets;
            }
            // Reached by any type not listed above. It behaves the same as types 18 and 20.
            default: {
                int marker = IZAImageAnnotationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets statusInsets = windowInsets.getInsets(1);
                Intrinsics.checkNotNullExpressionValue(statusInsets, "windowInsets.getInsets(W…Compat.Type.statusBars())");
                view.setPadding(view.getPaddingLeft(), statusInsets.top, view.getPaddingRight(), view.getPaddingBottom());
                return windowInsets;
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        int value = AboutActivity.defaultValue;
        // Wrapping gives the report a stack trace from this callback, with the original exception
        // kept as its cause.
        Throwable th = new Throwable(exc);
        try {
            // keeps the JSONException handler reachable for the compiler
            if (false) {
                throw (JSONException) null;
            }
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(th, null);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // The original exception is printed after the report, whatever happened inside the try.
        exc.printStackTrace();
    }

}
