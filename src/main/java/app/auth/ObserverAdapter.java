/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and passes every onChanged value to
 * it. Dispatch on kind only changes the static type the stored delegate is viewed as; every branch
 * ends in the same invoke, equals or hashCode call on that one object. Equality and hashing go
 * through the delegate, so two adapters built around the same function count as one observer
 * wherever observers are compared, for example by LiveData when an observer is added or removed.
 */
package app.auth;

import androidx.lifecycle.Observer;
import app.dispatch.SwitchLambda;
import app.tpa.SearchCallback;
import app.vault.dispatch.DispatchLambda;
import app.vault2.FileDownloadFunction;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Observer that forwards each change to the wrapped function; kind tells which function type it wraps.
public final class ObserverAdapter implements Observer, FunctionAdapter {
    /**
     * Selects the cast applied to delegate: 0 and 13 use it as a plain Function1, 1 to 12 cast it
     * to specific lambda classes, and any other value, including negatives, falls through to
     * SearchCallback.
     */
    public final int kind;
    /**
     * The wrapped function. Its class must match kind, or the cast in the matching branch throws
     * ClassCastException the first time that branch runs.
     */
    public final Function1 delegate;

    /**
     * Callers must pass a kind whose branch matches the delegate's class; both values stay fixed
     * for the adapter's lifetime.
     */
    public ObserverAdapter(Function1 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Passes the observed value to the delegate unchanged, null included, and drops the result of
     * invoke.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Kinds 0 and 13 need no cast because delegate is already declared as Function1.
            case 0:
                this.delegate.invoke(obj);
                return;
            // Kinds 1 to 5 all cast to the same SwitchLambda class, so they behave the same here.
            case 1:
                ((SwitchLambda) this.delegate).invoke(obj);
                return;
            case 2:
                ((SwitchLambda) this.delegate).invoke(obj);
                return;
            case 3:
                ((SwitchLambda) this.delegate).invoke(obj);
                return;
            case 4:
                ((SwitchLambda) this.delegate).invoke(obj);
                return;
            case 5:
                ((SwitchLambda) this.delegate).invoke(obj);
                return;
            // Kind 6 uses the SwitchLambda from the app.ui package, which is a different class
            // from the one used in cases 1 to 5.
            case 6:
                ((app.ui.SwitchLambda) this.delegate).invoke(obj);
                return;
            // Kinds 7 to 9 each cast to a different handler class from the vault providers
            // package.
            case 7:
                ((com.zoho.sdk.vault.providers.FileDetailsResponseHandler) this.delegate).invoke(obj);
                return;
            case 8:
                ((com.zoho.sdk.vault.providers.LiveDataUpdater) this.delegate).invoke(obj);
                return;
            case 9:
                ((com.zoho.sdk.vault.providers.SecretPropsUpdater) this.delegate).invoke(obj);
                return;
            // Kinds 10 and 11 both cast to DispatchLambda.
            case 10:
                ((DispatchLambda) this.delegate).invoke(obj);
                return;
            case 11:
                ((DispatchLambda) this.delegate).invoke(obj);
                return;
            // Kind 12 casts to FileDownloadFunction before invoking.
            case 12:
                ((FileDownloadFunction) this.delegate).invoke(obj);
                return;
            case 13:
                this.delegate.invoke(obj);
                return;
            // Reached by any kind outside 0 to 13.
            default:
                ((SearchCallback) this.delegate).invoke(obj);
                return;
        }
    }

    /**
     * Equal only to another object that is both an Observer and a FunctionAdapter and whose
     * function delegate equals this adapter's delegate. Kind is not compared, so adapters with
     * different kinds around the same function are equal.
     */
    public final boolean equals(Object obj) {
        boolean zEquals;
        switch (this.kind) {
            case 0:
                // The instanceof checks also make equals(null) return false.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                // The comparison uses the function's own equals, so for a delegate that keeps
                // Object.equals this comes down to identity of the wrapped function.
                zEquals = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                zEquals = ((SwitchLambda) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                zEquals = ((SwitchLambda) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
            case 3:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                zEquals = ((SwitchLambda) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
            case 4:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                zEquals = ((SwitchLambda) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
            case 5:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                zEquals = ((SwitchLambda) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
            case 6:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                zEquals = ((app.ui.SwitchLambda) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
            case 7:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                zEquals = ((com.zoho.sdk.vault.providers.FileDetailsResponseHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
            case 8:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                zEquals = ((com.zoho.sdk.vault.providers.LiveDataUpdater) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
            case 9:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                zEquals = ((com.zoho.sdk.vault.providers.SecretPropsUpdater) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
            case 10:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                zEquals = ((DispatchLambda) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
            case 11:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                zEquals = ((DispatchLambda) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
            case 12:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                zEquals = ((FileDownloadFunction) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
            case 13:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                zEquals = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                zEquals = ((SearchCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                break;
        }
        return zEquals;
    }

    /**
     * Returns the wrapped function itself, which other adapters read in their equals; the casts
     * only check the type and return the same object.
     */
    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return this.delegate;
            case 1:
                return (SwitchLambda) this.delegate;
            case 2:
                return (SwitchLambda) this.delegate;
            case 3:
                return (SwitchLambda) this.delegate;
            case 4:
                return (SwitchLambda) this.delegate;
            case 5:
                return (SwitchLambda) this.delegate;
            case 6:
                return (app.ui.SwitchLambda) this.delegate;
            case 7:
                return (com.zoho.sdk.vault.providers.FileDetailsResponseHandler) this.delegate;
            case 8:
                return (com.zoho.sdk.vault.providers.LiveDataUpdater) this.delegate;
            case 9:
                return (com.zoho.sdk.vault.providers.SecretPropsUpdater) this.delegate;
            case 10:
                return (DispatchLambda) this.delegate;
            case 11:
                return (DispatchLambda) this.delegate;
            case 12:
                return (FileDownloadFunction) this.delegate;
            case 13:
                return this.delegate;
            default:
                return (SearchCallback) this.delegate;
        }
    }

    /**
     * Every branch returns the delegate's hash, matching equals, which also ignores kind and
     * compares only delegates, so equal adapters always share a hash code.
     */
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            case 3:
                return this.delegate.hashCode();
            case 4:
                return this.delegate.hashCode();
            case 5:
                return this.delegate.hashCode();
            case 6:
                return this.delegate.hashCode();
            case 7:
                return this.delegate.hashCode();
            case 8:
                return this.delegate.hashCode();
            case 9:
                return this.delegate.hashCode();
            case 10:
                return this.delegate.hashCode();
            case 11:
                return this.delegate.hashCode();
            case 12:
                return this.delegate.hashCode();
            case 13:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
