/*
 * Supplies one of three view-model inputs, picked by kind, from the activity returned by
 * requireActivity on the held object, so one no-argument lambda class can act as store, extras or
 * factory provider.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final SecretFieldSource $dispatchChain;

    public ActivityStoreProvider(SecretFieldSource $dispatchChain, int kind) {
        super(0);
        this.kind = kind;
        this.$dispatchChain = $dispatchChain;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.$dispatchChain.requireActivity().getViewModelStore();
            case 1:
                return this.$dispatchChain.requireActivity().getDefaultViewModelCreationExtras();
            // Any kind other than 0 or 1 yields the default factory.
            default:
                return this.$dispatchChain.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
