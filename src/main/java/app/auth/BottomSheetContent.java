/*
 * Composable body for a modal bottom sheet. It lays out a full-width LazyColumn whose item builder
 * is a ListContent made from the five captured values. The builder is remembered across
 * recompositions and rebuilt only when one of those inputs changes, so LazyColumn otherwise keeps
 * getting the same function instance.
 */
package app.auth;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import app.paywall.DimenResources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyDslKt;

public final class BottomSheetContent implements Function3 {
    public final HashMap cache;
    public final boolean dismissible;
    public final List items;
    public final Function1 onDismiss;
    public final MutableState state;

    public BottomSheetContent(Function1 callback2, HashMap hashMap, List list, MutableState snapshotString, boolean z) {
        this.dismissible = z;
        this.items = list;
        this.state = snapshotString;
        this.cache = hashMap;
        this.onDismiss = callback2;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope modalSheetScope = (ColumnScope) obj;
        Composer composableScope = (Composer) obj2;
        Integer num = (Integer) obj3;
        num.intValue();
        Intrinsics.checkNotNullParameter(modalSheetScope, "$this$ModalBottomSheet");
        Composer composer = (Composer) composableScope;
        // The changed mask decides whether the body must run; when it may skip, skipToGroupEnd
        // keeps the output from the previous composition.
        if (composer.shouldExecute((num.intValue() & 17) != 16, num.intValue() & 1)) {
            Modifier modifier = Modifier.Companion;
            Modifier paddedModifier = e0.b_2.n(e0.h0_2.b(modifier, 1.0f), DimenResources.getDimen(composer, R.dimen.card_margin));
            boolean z = this.dismissible;
            // The boolean, the state holder and the callback go through changed, while the list
            // and map use changedInstance, which compares by identity; a list mutated in place
            // therefore does not rebuild the builder.
            boolean zChanged = composer.changed(z) | composer.changedInstance(this.items) | composer.changed(this.state) | composer.changedInstance(this.cache) | composer.changed(this.onDismiss);
            Object objRememberedValue = composer.rememberedValue();
            // The Empty sentinel marks the first composition, when nothing has been stored in this
            // slot yet.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ListContent(this.onDismiss, this.cache, this.items, this.state, z);
                composer.updateRememberedValue(objRememberedValue);
            }
            LazyDslKt.LazyColumn(paddedModifier, null, null, false, null, null, null, true, null, null, (Function1) objRememberedValue, composer, 0, 0, 510 | 512);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
