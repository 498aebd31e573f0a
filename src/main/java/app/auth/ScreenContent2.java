/*
 * Two composable lambdas share this class, chosen by kind and set by whichever constructor is
 * used. Kind 0 passes its captured values to FocusChangeHandler.showBottomSheet; kind 1 passes
 * them to u0.c_2.b. The shared Object fields hold different types per kind, and each branch casts
 * them back in the order its constructor stored them.
 */
package app.auth;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.HashMap;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent2 implements Function2 {
    public final Function0 action;
    public final Function callback;
    public final boolean enabled;
    public final int kind;
    public final Object state;
    public final Object storage;
    public final Object tracker;
    public final Object items;

    /**
     * The trailing int is not stored; the call below passes its own fixed value instead.
     */
    public ScreenContent2(Function0 function0, u0.k1_2 state, List list, Function1 callback2, HashMap hashMap, ActionHandler actionHandler, boolean z, int i) {
        this.kind = 0;
        this.action = function0;
        this.state = state;
        this.items = list;
        this.callback = callback2;
        this.storage = hashMap;
        this.tracker = actionHandler;
        this.enabled = z;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composableScope = (Composer) obj;
                ((Integer) obj2).getClass();
                FocusChangeHandler.showBottomSheet(this.action, (u0.k1_2) this.state, (List) this.items, (Function1) this.callback, (HashMap) this.storage, (ActionHandler) this.tracker, this.enabled, composableScope, y0.r_2.I(1));
                return Unit.INSTANCE;
            default:
                Composer composableScope2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 1 reads state and callback as composable lambdas, items as the Modifier,
                // storage as the config and tracker as the padding values, as stored by the second
                // constructor.
                u0.c_2.b((ComposableLambdaImpl) this.state, this.action, (Modifier) this.items, (ComposableLambdaImpl) this.callback, this.enabled, (u0.S_2) this.storage, (PaddingValues) this.tracker, composableScope2, y0.r_2.I(3079));
                return Unit.INSTANCE;
        }
    }

    public ScreenContent2(ComposableLambdaImpl composableLambda, Function0 function0, Modifier modifier, ComposableLambdaImpl composableLambda2, boolean z, u0.S_2 config, PaddingValues paddingSpec, int i) {
        this.kind = 1;
        this.state = composableLambda;
        this.action = function0;
        this.items = modifier;
        this.callback = composableLambda2;
        this.enabled = z;
        this.storage = config;
        this.tracker = paddingSpec;
    }
}
