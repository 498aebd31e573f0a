/*
 * Supplies, per call, either the ViewModelStore or the CreationExtras of a ViewModelStoreOwner
 * held behind a kotlin Lazy, choosing which by kind. Every branch reads the Lazy, so reading it on
 * the first invoke is what initializes the owner. Store branches return the owner's store
 * directly. Extras branches use the owner's default extras when it implements
 * HasDefaultViewModelProviderFactory, and fall back to CreationExtras.Empty otherwise.
 */
package app.passwordpolicy.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    /**
     * owner is typed Object but holds the Lazy given here, which every branch casts back.
     */
    public ViewModelStoreProvider(final Lazy owner, final int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    // Even kinds up to 10 return the owner's store, the others its default creation extras
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The Lazy's value must be a ViewModelStoreOwner, or the cast throws
                // ClassCastException.
                final ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
                return viewModelStore;
            }
            case 1: {
                final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) owner).getValue();
                // An owner without a default factory yields null here instead of a cast failure.
                final HasDefaultViewModelProviderFactory factoryOwner = (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner) : null;
                CreationExtras creationExtras;
                if (factoryOwner != null) {
                    // The extras come from the owner itself, as it provides them at call time.
                    final CreationExtras defaultViewModelCreationExtras = factoryOwner.getDefaultViewModelCreationExtras();
                    creationExtras = defaultViewModelCreationExtras;
                } else {
                    // Owners that lack a default factory get the empty extras, so this branch
                    // never returns null.
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }
            case 2: {
                // Kinds 2, 4, 6, 8 and 10 repeat kind 0's store lookup line for line.
                final ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
                return viewModelStore;
            }
            case 3: {
                // Kinds 3, 5, 7, 9 and the default repeat kind 1's extras lookup.
                final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) owner).getValue();
                final HasDefaultViewModelProviderFactory factoryOwner = (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner) : null;
                CreationExtras creationExtras;
                if (factoryOwner != null) {
                    final CreationExtras defaultViewModelCreationExtras = factoryOwner.getDefaultViewModelCreationExtras();
                    creationExtras = defaultViewModelCreationExtras;
                } else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }
            case 4: {
                final ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
                return viewModelStore;
            }
            case 5: {
                final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) owner).getValue();
                final HasDefaultViewModelProviderFactory factoryOwner = (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner) : null;
                CreationExtras creationExtras;
                if (factoryOwner != null) {
                    final CreationExtras defaultViewModelCreationExtras = factoryOwner.getDefaultViewModelCreationExtras();
                    creationExtras = defaultViewModelCreationExtras;
                } else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }
            case 6: {
                final ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
                return viewModelStore;
            }
            case 7: {
                final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) owner).getValue();
                final HasDefaultViewModelProviderFactory factoryOwner = (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner) : null;
                CreationExtras creationExtras;
                if (factoryOwner != null) {
                    final CreationExtras defaultViewModelCreationExtras = factoryOwner.getDefaultViewModelCreationExtras();
                    creationExtras = defaultViewModelCreationExtras;
                } else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }
            case 8: {
                final ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
                return viewModelStore;
            }
            case 9: {
                final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) owner).getValue();
                final HasDefaultViewModelProviderFactory factoryOwner = (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner) : null;
                CreationExtras creationExtras;
                if (factoryOwner != null) {
                    final CreationExtras defaultViewModelCreationExtras = factoryOwner.getDefaultViewModelCreationExtras();
                    creationExtras = defaultViewModelCreationExtras;
                } else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }
            case 10: {
                final ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
                return viewModelStore;
            }
            default: {
                // Reached by 11 and above and by any negative kind, for example -1 or 12, which
                // therefore return extras.
                final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) owner).getValue();
                final HasDefaultViewModelProviderFactory factoryOwner = (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner) : null;
                CreationExtras creationExtras;
                if (factoryOwner != null) {
                    final CreationExtras defaultViewModelCreationExtras = factoryOwner.getDefaultViewModelCreationExtras();
                    creationExtras = defaultViewModelCreationExtras;
                } else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }
        }
    }
}
