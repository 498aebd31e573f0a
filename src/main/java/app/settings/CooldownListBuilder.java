package app.settings;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.zoho.accounts.lannovo.v2.ui.settings.DynamicAuthenticationCooldownPreferenceActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.base.VaultCooldownPreferenceActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * This builds LazyColumn content for a cooldown list. kind 0 serves the dynamic-authentication
 * screen, and any other value serves the vault screen. The two differ only in the marker variant
 * and the ComposableItemLambda kind.
 */
public final class CooldownListBuilder implements Function1 {
    public final int kind;
    public final List holder;
    public final MutableState state;
    public final Function1 viewModel;

    public CooldownListBuilder(List list, Function1 callback, MutableState intState, int i) {
        this.kind = i;
        this.holder = list;
        this.viewModel = callback;
        this.state = intState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Function1 callback = this.viewModel;
        MutableState intState = this.state;
        List list = this.holder;
        LazyListScope scope = (LazyListScope) obj;
        switch (i) {
            case 0:
                int i2 = DynamicAuthenticationCooldownPreferenceActivity.defaultType;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                // One item is emitted per list entry, so an empty list emits none; the items carry
                // no content type. The list is passed twice to ComposableItemLambda, along with the
                // callback and the shared int state.
                scope.items(list.size(), null, index -> null, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(-1091073711, true, new ComposableItemLambda(list, list, callback, intState, 0)));
                return unit;
            default:
                int i3 = VaultCooldownPreferenceActivity.defaultType;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                scope.items(list.size(), null, index -> null, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(-1091073711, true, new ComposableItemLambda(list, list, callback, intState, 1)));
                return unit;
        }
    }
}
