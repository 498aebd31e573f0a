/*
 * Supplies one of three lifecycle objects of a ModeSummaryActivity as a no-argument Kotlin
 * function. The index fixed at construction picks which one, so a single class can act as three
 * separate producers.
 */
package app.auth2;

import com.zoho.accounts.lannovo.v2.ui.zohoauth.ModeSummaryActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier extends Lambda implements Function0 {
    public final ModeSummaryActivity activity;
    public final int index;

    public ActivityViewModelSupplier(ModeSummaryActivity modeSummaryActivity, int index) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.index = index;
        this.activity = modeSummaryActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any index other than 0 or 1, such as 2, yields the creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

}
