package app.translation;

import kotlin.jvm.functions.Function1;
import app.functions.ExportSaveFunction;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



import app.paywall.CollectionOverflowThrower;

import camera.holder.ListHolder;
import app.widgets.RemoteViewsHolder;




import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import app.messaging.DispatchRunnable;
import app.auth.ComposableLambdas;
import app.vault.session.LoadLogoCoroutine;
import app.vault2.SecretEditViewModel;


import com.zoho.sdk.vault.db.Secret;






import java.util.ArrayList;





import app.lang.CharSequenceWrapper;
import kotlin.Unit;



import app.remote.ListContentData;



import app.compose.ComposableScope;
import androidx.compose.runtime.Composer;


/**
 * One two-argument lambda whose behaviour is picked by kind. first and second are the captured
 * values. Each case casts them and the arguments to its own types, so a mismatch throws
 * ClassCastException. Any kind outside 0 to 20 falls to the default branch.
 */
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
        // Every branch returns Unit except 10 and 12, which return the measure and callback
        // results.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 5: {
                ComposableScope scope = (ComposableScope) p1;
                ((Number) p2).intValue();
                RemoteViewsHolder.render((RemoteViews) this.first, (app.remote.AppLockSwitchListener) this.second, scope, 1);
                return unit;
            }
            case 7: {
                ComposableScope scope = (ComposableScope) p1;
                ((Number) p2).intValue();
                ListHolder.ListContent((ListContentData) this.first, (Function1) this.second, scope, 1);
                return unit;
            }
            case 8: {
                ComposableScope scope = (ComposableScope) p1;
                // Low bits equal to 2 together with a skipping composer end the group without
                // rendering any item.
                if ((((Number) p2).intValue() & 3) == 2) {
                    Composer composer = (Composer) scope;
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                int index = 0;
                for (Object element : (ArrayList) this.first) {
                    int nextIndex = index + 1;
                    Long explicitId = null;
                    // Catches int wraparound of index once more than Integer.MAX_VALUE items have
                    // been seen.
                    if (index < 0) {
                        CollectionOverflowThrower.throwIndexOverflow();
                        throw null;
                    }
                    CharSequenceWrapper pair = (CharSequenceWrapper) element;
                    Long key = (Long) pair.first;
                    ExportSaveFunction itemContent = (ExportSaveFunction) pair.second;
                    // Long.MIN_VALUE stands for an item without an explicit id
                    if (key == null || key.longValue() != Long.MIN_VALUE) {
                        explicitId = key;
                    }
                    long itemId;
                    if (explicitId != null) {
                        itemId = explicitId;
                    } else {
                        // Implicit ids count down from -2^62. Index 0 gives -4611686018427387904
                        // and index 1 gives -4611686018427387905. Long.MIN_VALUE stays reserved
                        // for "no id" and is rejected below.
                        itemId = -4611686018427387904L - index;
                    }
                    if (itemId == Long.MIN_VALUE) {
                        throw new IllegalStateException("Implicit list item ids exhausted.");
                    }
                    // Each item gets its own keyed lambda built from its ExportSaveFunction.
                    LoadLogoCoroutine content = ComposableLambdas.composableLambdaKeyed(scope, -163738694, new app.rows.ActivityAction(itemContent, 0));
                    ListHolder.ListItemContent(itemId, (app.lists.ServerError) this.second, content, scope, 384);
                    index = nextIndex;
                }
                return unit;
            }
            case 17: {
                Secret secret = (Secret) p1;
                ((Boolean) p2).booleanValue();
                // Throws, naming the parameter, when secret is null. The boolean argument is
                // unboxed but otherwise unused.
                Intrinsics.checkNotNullParameter(secret, "secret");
                SecretEditViewModel viewModel = (SecretEditViewModel) this.second;
                // Throws NullPointerException when second is null.
                viewModel.getClass();
                // A runnable is posted 200 ms later on the main looper only at step 0. The secret
                // is passed on in either case.
                if (viewModel.step == 0) {
                    Looper mainLooper = Looper.getMainLooper();
                    new Handler(mainLooper).postDelayed(new DispatchRunnable(viewModel, 23), 200L);
                }
                ((androidx.lifecycle.Q) this.first).l(secret);
                return unit;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }


    public CompositionLambda(Object first, Object second, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
