/*
 * Supplies one of three view model pieces from the activity, chosen by type: 0 gives the default
 * ViewModel factory, 1 gives the ViewModelStore, and any other value gives the default creation
 * extras. Each call reads the activity afresh.
 */
package app.home;

import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WidgetActivityProviderLambda extends Lambda implements Function0 {
    public final int type;
    public final WidgetActivity activity;

    public WidgetActivityProviderLambda(WidgetActivity widgetActivity, int i) {
        super(0);
        this.type = i;
        this.activity = widgetActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
