/*
 * Abstract holder for three image-and-layout pairs, a footer layout and an included layout's
 * binding, filled in once by a subclass constructor. inflate builds it from activity_themes
 * without a parent, so callers attach the returned root themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.zoho.accounts.lannovo.R;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSecretBinding2 extends ViewDataBinding {
    public BaseSecretBinding2(View root,
                              AppCompatImageView primaryImage,
                              RelativeLayout primaryLayout,
                              AppCompatImageView secondaryImage,
                              RelativeLayout secondaryLayout,
                              AppCompatImageView tertiaryImage,
                              RelativeLayout tertiaryLayout,
                              RelativeLayout footerLayout, MultiLayoutBinding bindingDeleg) {
        // No binding component and no observable fields, so this class keeps no change listeners.
        super(null, root, 0);
        this.primaryImage = primaryImage;
        this.primaryLayout = primaryLayout;
        this.secondaryImage = secondaryImage;
        this.secondaryLayout = secondaryLayout;
        this.tertiaryImage = tertiaryImage;
        this.tertiaryLayout = tertiaryLayout;
        this.footerLayout = footerLayout;
        // May be null, since PasswordEntryBinding passes null when the included view is absent
        // from the inflated tree.
        this.bindingDeleg = bindingDeleg;
    }

    public final AppCompatImageView primaryImage;
    public final RelativeLayout primaryLayout;
    public final AppCompatImageView secondaryImage;
    public final RelativeLayout secondaryLayout;
    public final AppCompatImageView tertiaryImage;
    public final RelativeLayout tertiaryLayout;
    public final RelativeLayout footerLayout;
    public final MultiLayoutBinding bindingDeleg;

    public static final int DEFAULT_ID = 0;


    /**
     * Inflates activity_themes through the data-binding runtime, which gives the subclass bound to
     * that layout.
     */
    public static BaseSecretBinding2 inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root comes back detached with no parent layout
        // params. The generic return throws ClassCastException if the layout's binding class is
        // not a subclass of this type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_themes, null, false);
    }
}
