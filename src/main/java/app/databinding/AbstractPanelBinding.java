/*
 * Base binding for the notification troubleshooting screen, holding its top and footer containers
 * and a nested header binding. PanelBinding4 builds that header from a mapped view and passes null
 * when the view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.zoho.accounts.lannovo.R;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPanelBinding extends ViewDataBinding {
    public static final int NOT_SET = 0;
    public final MultiLayoutBinding cardBinding;
    public final LinearLayout layoutFooter;
    public final LinearLayout layoutTop;

    public AbstractPanelBinding(View root, LinearLayout layoutFooter2, LinearLayout layoutTop2, MultiLayoutBinding cardBinding2) {
        super(null, root, 0);
        this.layoutFooter = layoutFooter2;
        this.layoutTop = layoutTop2;
        this.cardBinding = cardBinding2;
    }

    /**
     * Inflates activity_notification_trouble_shoot through the data-binding runtime, which gives
     * the subclass bound to that layout.
     */
    public static AbstractPanelBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root carries no parent layout params
        // until a caller places it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_notification_trouble_shoot, null, false);
    }
}
