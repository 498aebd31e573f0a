/*
 * Returns one of three view-model supports of the activity, picked by kind, and reads it at the
 * moment invoke is called. Kinds 0 and 3 return the factory, 1 and 4 the store, and 2 and any
 * other value, negatives included, the creation extras.
 */
package app.landing;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelSource extends Lambda implements Function0 {
    public final int kind;
    public final LandingPageActivity activity;

    public ViewModelSource(LandingPageActivity landingPageActivity, int i) {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
        this.kind = i;
        this.activity = landingPageActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
