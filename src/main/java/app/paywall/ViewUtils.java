package app.paywall;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.zoho.accounts.lannovo.R;

public abstract class ViewUtils {
    public static K7.b_2 getSharedClient(Context context) {
        A6.i holder;
        // Locking on the class means concurrent first calls create only one shared holder.
        synchronized (K7.c_2.class) {
            if (K7.c_2.a == null) {
                Context applicationContext = context.getApplicationContext();
                // Falls back to the given context when no application context is returned.
                if (applicationContext == null) {
                    applicationContext = context;
                }
                K7.c_2.a = new A6.i(new B1.b_2(applicationContext, 1));
            }
            holder = K7.c_2.a;
        }
        return (K7.b_2) ((L7.c_2) holder.d).zza();
    }

    public static final ViewParent findParentView(View view) {
        Cd.l_2.e(view, "<this>");
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        // A detached view can still reach its container through the fragment container tag.
        Object tag = view.getTag(R.id.fragment_container_view_tag);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }
}
