/*
 * A two-argument function whose behaviour is chosen by its integer kind, and only kind 17 is
 * handled. For kind 17 it takes a Secret and a Boolean. It queues a delayed main-thread runnable
 * on the SecretEditViewModel held in second when that model's step is 0, then posts the secret
 * into the MediatorLiveData held in first. Any other kind throws IllegalArgumentException.
 */
package app.translation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;








import android.os.Handler;
import android.os.Looper;

import app.messaging.DispatchRunnable;
import app.vault2.SecretEditViewModel;


import com.zoho.sdk.vault.db.Secret;











import kotlin.Unit;
import androidx.lifecycle.MediatorLiveData;








public final class CompositionLambda extends Lambda implements Function2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public CompositionLambda(int kind, Object first, Object second) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 17: {
                Secret secret = (Secret) p1;
                ((Boolean) p2).booleanValue();
                Intrinsics.checkNotNullParameter(secret, "secret");
                SecretEditViewModel viewModel = (SecretEditViewModel) this.second;
                viewModel.getClass();
                // The runnable is queued only at step 0, and the 200 ms delay runs on the main
                // looper whatever thread invokes this.
                if (viewModel.step == 0) {
                    Looper mainLooper = Looper.getMainLooper();
                    new Handler(mainLooper).postDelayed(new DispatchRunnable(viewModel, 23), 200L);
                }
                ((MediatorLiveData) this.first).postValue(secret);
                return unit;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }


    /**
     * The flags argument is not stored, so this overload builds the same object as the
     * three-argument constructor with its parameters in a different order.
     */
    public CompositionLambda(Object first, Object second, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
