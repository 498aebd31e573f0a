/*
 * Declares an abstract data-binding holder for a profile header layout: twelve public final
 * references, eleven of them views and one a nested MultiLayoutBinding. The constructor only
 * stores what a concrete subclass passes in. The subclass therefore decides which found view lands
 * in which field, and nothing here binds data or watches observables.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;


public abstract class BaseProfileHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * A nested binding, not a view, so the views inside it are reached through its own fields;
     * nothing here checks it for null.
     */
    public final MultiLayoutBinding headerView;
    public final android.widget.LinearLayout bodyLayout;
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    public final androidx.appcompat.widget.AppCompatTextView primaryText;
    public final androidx.appcompat.widget.AppCompatTextView secondaryText;
    public final android.widget.Button actionButton;
    public final com.google.android.material.tabs.TabLayout tabStrip;
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    public final androidx.appcompat.widget.AppCompatTextView statusText;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Arguments are positional, so a subclass must pass them in exactly this order. Five of them
     * share the AppCompatTextView type, so a swap among those would compile but store the wrong
     * view in a field.
     */
    public BaseProfileHeaderBinding(View _root,
                                      androidx.appcompat.widget.AppCompatImageView imageView,
                                      androidx.appcompat.widget.AppCompatTextView titleText,
                                      MultiLayoutBinding headerView,
                                      android.widget.LinearLayout bodyLayout,
                                      com.google.android.material.imageview.ShapeableImageView avatarImage,
                                      androidx.recyclerview.widget.RecyclerView recyclerList,
                                      androidx.appcompat.widget.AppCompatTextView primaryText,
                                      androidx.appcompat.widget.AppCompatTextView secondaryText,
                                      android.widget.Button actionButton,
                                      com.google.android.material.tabs.TabLayout tabStrip,
                                      androidx.appcompat.widget.AppCompatTextView footerText,
                                      androidx.appcompat.widget.AppCompatTextView statusText) {
        // Passes no binding component and zero local fields to ViewDataBinding, so this binding
        // registers no observable fields with the runtime; the super call has to come first,
        // before any field is stored.
        super(null, _root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.headerView = headerView;
        this.bodyLayout = bodyLayout;
        this.avatarImage = avatarImage;
        this.recyclerList = recyclerList;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.actionButton = actionButton;
        this.tabStrip = tabStrip;
        this.footerText = footerText;
        this.statusText = statusText;
    }
}
