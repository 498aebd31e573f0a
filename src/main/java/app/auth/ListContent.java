/*
 * One class serves two lambdas chosen by kind, and each constructor fills the shared fields with
 * different types. Kind 0 builds the bottom sheet's LazyColumn content: a header item followed by
 * one item per list entry. Kind 1 works out values for a graphics layer scope from a flag, two
 * animated floats and a state holder.
 */
package app.auth;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListContent implements Function1 {
    public final State alpha;
    public final boolean expanded;
    public final int kind;
    /**
     * These fields are untyped because their meaning depends on kind: in kind 0 state holds the
     * map, onDismiss the callback and alpha the MutableState, while in kind 1 items holds the
     * sheet animation object.
     */
    public final Object items;
    public final Object onDismiss;
    public final Object state;

    public ListContent(Function1 callback2, HashMap hashMap, List list, MutableState snapshotString, boolean z) {
        this.kind = 0;
        this.items = list;
        this.expanded = z;
        this.state = hashMap;
        this.onDismiss = callback2;
        this.alpha = snapshotString;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                boolean z = this.expanded;
                // The header is emitted before the list items, so list entry n sits at index n + 1
                // in the column.
                lazyListScope.item(null, null, (kotlin.jvm.functions.Function3) new ComposableLambdaImpl(1142395016, true, new ListItemContent(z)));
                List list = (List) this.items;
                // The count is read from list.size() each time this content runs; an empty list
                // yields only the header.
                lazyListScope.items(list.size(), null, new FocusCallbackLambda(0, list), new ComposableLambdaImpl(-632812321, true, new FocusTargetState((Function1) this.onDismiss, (HashMap) this.state, list, (MutableState) this.alpha, z)));
                return Unit.INSTANCE;
            default:
                T0.J_2 graphicsLayerScope = (T0.J_2) obj;
                Y.O_2 sheetAnimation = (Y.O_2) this.items;
                boolean z2 = this.expanded;
                MutableState snapshotString = sheetAnimation.c;
                Y.k0_2 animatedFloat = (Y.k0_2) this.onDismiss;
                Y.k0_2 animatedFloat2 = (Y.k0_2) this.alpha;
                MutableState mutableIntState = (MutableState) this.state;
                // When expanded is false, the first two values follow animatedFloat and the third
                // follows animatedFloat2. When it is true they take fixed values from the boolean
                // state: false gives 0.8, 0.8 and 0.0, and true gives 1.0 for all three.
                graphicsLayerScope.i(!z2 ? ((Number) animatedFloat.L.getValue()).floatValue() : ((Boolean) snapshotString.getValue()) ? 1.0f : 0.8f);
                graphicsLayerScope.k(!z2 ? ((Number) animatedFloat.L.getValue()).floatValue() : ((Boolean) snapshotString.getValue()) ? 1.0f : 0.8f);
                graphicsLayerScope.c(!z2 ? ((Number) animatedFloat2.L.getValue()).floatValue() : ((Boolean) snapshotString.getValue()) ? 1.0f : 0.0f);
                graphicsLayerScope.q(((T0.O_2) mutableIntState.getValue()).a);
                return Unit.INSTANCE;
        }
    }

    public ListContent(boolean z, Y.O_2 sheetAnimation, MutableState mutableIntState, Y.k0_2 animatedFloat, Y.k0_2 animatedFloat2) {
        this.kind = 1;
        this.expanded = z;
        this.items = sheetAnimation;
        this.state = mutableIntState;
        this.onDismiss = animatedFloat;
        this.alpha = animatedFloat2;
    }
}
