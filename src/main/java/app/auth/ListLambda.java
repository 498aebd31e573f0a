/*
 * Supplies the content of a LazyColumn as a Function1 over LazyListScope. For kind 0 it compares
 * the current search query with a target string and adds a single header item when they differ. It
 * then adds one item per entry of the list held in state, and finally a trailing loading item
 * while the pagination state reports fetching. Kind 1 only stores its values, and invoke returns
 * Unit for it without touching the scope.
 */
package app.auth;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.app.Activity;
import android.content.Context;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import unnamed.SecurityStats;
import kotlin.text.StringsKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two bodies. Kind 0 comes from the first constructor and kind 1 from the second. The fields
 * change meaning by kind, for example target is a String for 0 and a kotlin.jvm.internal.Ref.ObjectRef for 1.
 */
public final class ListLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Serializable target;
    public final Object holder;
    public final boolean halfWidth;
    public final Object types;
    public final MutableState state;
    public final MutableState visibleState;
    public final Object callbacks;
    public final Context context;

    /**
     * Kind 0 maps: target is the reference string, holder the query state, types the interaction
     * source, callbacks the view model, context the activity, state the list and visibleState the
     * pagination state.
     */
    public ListLambda(String str, MutableState snapshotString, MutableInteractionSource focusEventNode, NotificationHistoryViewModel notificationHistoryViewModel, Activity activity, MutableState mutableIntState, boolean z, MutableState mutableIntState2) {
        this.kind = 0;
        this.target = str;
        this.holder = snapshotString;
        this.types = focusEventNode;
        this.callbacks = notificationHistoryViewModel;
        this.context = activity;
        this.state = mutableIntState;
        this.halfWidth = z;
        this.visibleState = mutableIntState2;
    }

    @Override
    public final Object invoke(Object a0) {
        switch (this.kind) {
            case 0:
                LazyListScope scope = (LazyListScope) a0;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                MutableState snapshotString = (MutableState) this.holder;
                CharSequence query = (CharSequence) snapshotString.getValue();
                Locale locale = Locale.ROOT;
                // The query is trimmed, and both sides are lowercased with Locale.ROOT so the
                // result does not depend on the device locale. For example, query "  Alerts "
                // becomes "alerts" and target "ALERTS" becomes "alerts", so they match and no
                // header item is added.
                String lowerCase = StringsKt.trim((String) query).toString().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String lowerCase2 = ((String) this.target).toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                boolean equals = lowerCase.equals(lowerCase2);
                NotificationHistoryViewModel notificationHistoryViewModel = (NotificationHistoryViewModel) this.callbacks;
                Activity activity = (Activity) this.context;
                MutableState mutableIntState = this.state;
                MutableState mutableIntState2 = this.visibleState;
                if (!equals) {
                    // The header item shares the query state and interaction source, so it reads
                    // the same query that this check uses.
                    ComposableBlock composableBlock = new ComposableBlock((MutableInteractionSource) this.types, snapshotString, notificationHistoryViewModel, activity, 0);
                    scope.item(null, null, (kotlin.jvm.functions.Function3) new ComposableLambdaImpl(-979584226, true, composableBlock));
                }
                // The list is read once, so the item count and the per-item content lambda see the
                // same list even if the state changes later.
                List list = (List) mutableIntState.getValue();
                int size = list.size();
                FocusCallbackLambda focusCallbackLambda = new FocusCallbackLambda(1, list);
                MessageListItemContent messageListItemContent = new MessageListItemContent(list, notificationHistoryViewModel, activity, this.halfWidth, mutableIntState, mutableIntState2);
                scope.items(size, null, focusCallbackLambda, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(-1091073711, true, messageListItemContent));
                // Checked after the items are added, so the loading item always comes last.
                if (((PaginationState) mutableIntState2.getValue()).fetching) {
                    scope.item(null, null, NotificationsUiKt.notificationCardLambda);
                }
                return kotlin.Unit.INSTANCE;
        }
        // Kind 1 (the onboarding animation page) stays out of the build: ListLambdaUnbuiltKinds.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 1 maps target and holder to ObjectRefs, types to the screen id list and callbacks to
     * the security stats.
     */
    public ListLambda(kotlin.jvm.internal.Ref.ObjectRef objectRef, kotlin.jvm.internal.Ref.ObjectRef objectRef2, boolean z, java.util.List screenIdList, MutableState mutableIntState, MutableState mutableIntState2, SecurityStats securityStats, Context context) {
        this.kind = 1;
        this.target = objectRef;
        this.holder = objectRef2;
        this.halfWidth = z;
        this.types = screenIdList;
        this.state = mutableIntState;
        this.visibleState = mutableIntState2;
        this.callbacks = securityStats;
        this.context = context;
    }
}
