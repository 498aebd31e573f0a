/*
 * Reaches Play's in-app update manager, and finds a view's parent, falling back to a parent stored
 * in the view's fragment_container_view_tag tag.
 */
package app.paywall;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.zoho.accounts.lannovo.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewUtils {
    /** Play's in-app update manager for the app (AppUpdateManagerFactory keeps one shared instance). */
    public static AppUpdateManager getSharedClient(Context context) {
        return AppUpdateManagerFactory.create(context);
    }

    public static final ViewParent findParentView(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewParent parent = view.getParent();
        // An attached view's real parent wins; only a view with no parent consults the tag, and a
        // tag that is not a ViewParent gives null.
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.fragment_container_view_tag);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }
}
