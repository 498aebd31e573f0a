package app.auth;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;
import app.databinding.AnimationPageBinding;
import app.paywall.StringResources2;
import app.wrapped.ContextHolder;
import app.wrapped.WrapComposable;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import unnamed.SecurityStats;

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
     * Always kind 0. The parameter order differs from the field order, so check the assignments
     * before reordering.
     */
    public ListLambda(String str, MutableState snapshotString, c0.j focusEventNode, NotificationHistoryViewModel notificationHistoryViewModel, Activity activity, MutableState mutableIntState, boolean z, MutableState mutableIntState2) {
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
                Cd.l_2.e(scope, "$this$LazyColumn");
                MutableState snapshotString = (MutableState) this.holder;
                CharSequence query = (CharSequence) snapshotString.getValue();
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lowercase comparison independent of the device language.
                // For example, a Turkish locale would map "I" to a dotless i.
                String lowerCase = Be.k_2.e0((String) query).toString().toLowerCase(locale);
                Cd.l_2.d(lowerCase, "toLowerCase(...)");
                String lowerCase2 = ((String) this.target).toLowerCase(locale);
                Cd.l_2.d(lowerCase2, "toLowerCase(...)");
                boolean equals = lowerCase.equals(lowerCase2);
                NotificationHistoryViewModel notificationHistoryViewModel = (NotificationHistoryViewModel) this.callbacks;
                Activity activity = (Activity) this.context;
                MutableState mutableIntState = this.state;
                MutableState mutableIntState2 = this.visibleState;
                // The extra block is added only when the query text differs from target.
                if (!equals) {
                    ComposableBlock composableBlock = new ComposableBlock((c0.j) this.types, snapshotString, notificationHistoryViewModel, activity, 0);
                    scope.item(null, null, (kotlin.jvm.functions.Function3) new ComposableLambdaImpl(-979584226, true, composableBlock));
                }
                List list = (List) mutableIntState.getValue();
                int size = list.size();
                FocusCallbackLambda focusCallbackLambda = new FocusCallbackLambda(1, list);
                MessageListItemContent messageListItemContent = new MessageListItemContent(list, notificationHistoryViewModel, activity, this.halfWidth, mutableIntState, mutableIntState2);
                // Adds one item per list entry. size is taken once, from the list read just above.
                scope.items(size, null, focusCallbackLambda, new ComposableLambdaImpl(-1091073711, true, messageListItemContent));
                // The trailing loading item appears only while fetching is true.
                if (((PaginationState) mutableIntState2.getValue()).fetching) {
                    scope.item(null, null, NotificationsUiKt.notificationCardLambda);
                }
                return kotlin.Unit.INSTANCE;
            default:
                AnimationPageBinding binding = (AnimationPageBinding) a0;
                Cd.l_2.e(binding, "$this$AndroidViewBinding");
                ((kotlin.jvm.internal.Ref.ObjectRef) this.target).element = binding.animationView;
                ((kotlin.jvm.internal.Ref.ObjectRef) this.holder).element = binding.secondaryAnimationView;
                binding.animationView.setSafeMode(true);
                boolean z = this.halfWidth;
                MutableState mutableIntState3 = this.state;
                if (z) {
                    // Width becomes half the measured height, for example 600 px gives 300 px.
                    // Before the first measure the height is 0, so the width becomes 0.
                    float fMeasuredHeight = binding.animationView.getMeasuredHeight() / 2.0f;
                    ViewGroup.LayoutParams layoutParams = binding.animationView.getLayoutParams();
                    layoutParams.width = (int) fMeasuredHeight;
                    binding.animationView.setLayoutParams(layoutParams);
                    binding.animationView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ViewGroup.LayoutParams layoutParams2 = binding.animationContainer.getLayoutParams();
                    // -2 is WRAP_CONTENT. Below, -1 is MATCH_PARENT.
                    layoutParams2.width = -2;
                    binding.animationContainer.setLayoutParams(layoutParams2);
                } else {
                    // Index 0 crops to fill, and every other index fits inside.
                    if (((Number) mutableIntState3.getValue()).intValue() == 0) {
                        binding.animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        binding.animationView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    ViewGroup.LayoutParams layoutParams3 = binding.animationContainer.getLayoutParams();
                    layoutParams3.width = -1;
                    binding.animationContainer.setLayoutParams(layoutParams3);
                    ViewGroup.LayoutParams layoutParams4 = binding.animationView.getLayoutParams();
                    layoutParams4.width = -1;
                    binding.animationView.setLayoutParams(layoutParams4);
                }
                // The current index selects an entry from types. Type 9 gets a 32 dp top padding,
                // converted with density: 2.0 gives 64 px, and the cast truncates any fraction.
                if (((Number) ((java.util.List) this.types).get(((Number) mutableIntState3.getValue()).intValue())).intValue() == 9) {
                    int dimensionPixelSize = (int) (Resources.getSystem().getDisplayMetrics().density * 32.0f);
                    binding.animationView.setPadding(binding.animationView.getPaddingLeft(), dimensionPixelSize, binding.animationView.getPaddingRight(), binding.animationView.getPaddingBottom());
                }
                if (((Number) ((java.util.List) this.types).get(((Number) mutableIntState3.getValue()).intValue())).intValue() == 7) {
                    // Type 7 hides the animation (INVISIBLE, so it still takes space), jumps it to
                    // its end, and shows the compose view instead.
                    binding.animationView.setVisibility(4);
                    binding.composeView.setVisibility(0);
                    binding.animationView.setProgress(1.0f);
                    StringResources2.setFloatValue(this.visibleState, 1.0f);
                    WrapComposable wrapComposable = new WrapComposable((java.util.List) this.types, (SecurityStats) this.callbacks, (Context) this.context, mutableIntState3, (kotlin.jvm.internal.Ref.ObjectRef) this.target, this.visibleState);
                    binding.composeView.setContent(new ComposableLambdaImpl(-472172019, true, wrapComposable));
                } else if (binding.animationView.getVisibility() != 0 || binding.composeView.getVisibility() == 0) {
                    binding.animationView.setVisibility(0);
                    binding.composeView.setVisibility(8);
                }
                // A new font delegate is set on every call.
                binding.animationView.setFontAssetDelegate(new ContextHolder((Context) this.context));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Always kind 1.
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
