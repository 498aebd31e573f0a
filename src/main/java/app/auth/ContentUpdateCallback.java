/*
 * Bundles several two-argument callbacks behind one Function2, chosen by kind in invoke. Kinds 0,
 * 1, 8 and the default branch forward first and second to another composable. Kinds 2, 3, 5 and 6
 * are composable bodies that run only when shouldExecute allows and otherwise skip to the group
 * end. Kind 2 draws a Card around the content lambda in second, and kind 3 lays out a rating
 * prompt whose controls are wired to remembered RatingPromptActions. Kind 4 takes a Uri and a
 * ContentResolver and starts a ButtonStateCoroutine.
 */
package app.auth;

import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.layout.PaddingValues;
import e0.LayoutCalls;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppFonts;
import app.auth.flow.AppShortcuts;
import app.auth.flow.DialogManager;
import app.auth.flow.RatingPromptActions;
import app.language.LanguagePickerKt;
import app.model2.IamNotification;
import app.lannovo.ui.ImportDialogs;
import app.paywall.ColorFactory;
import app.paywall.ColorProvider;
import app.paywall.IconProvider;
import app.paywall.StringResources;
import app.tpa.ButtonStateCoroutine;
import app.tpa.GroupMemberPickerFragment;
import app.vault.ui2.SettingsScreens;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity;

import app.paywall.HashUtils;

import u0.r1_2;
import u0.ColorCalls;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ContentUpdateCallback implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * General constructor: kind first, then first and second in order; the other two constructors
     * fix kind or take it last.
     */
    public ContentUpdateCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        // Every branch returns this same Unit value.
        kotlin.Unit onViewClick2 = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) a0;
                ((Integer) a1).getClass();
                int changed = y0.r_2.I(1);
                NotificationHistoryViewModel notificationHistoryViewModel = (NotificationHistoryViewModel) this.first;
                NotificationsUiKt.notificationsScreen((kotlin.jvm.functions.Function0) this.second, notificationHistoryViewModel, $composer, changed);
                return onViewClick2;
            case 1:
                Composer $composer2 = (Composer) a0;
                ((Integer) a1).getClass();
                // second comes before first here. The three-argument kotlin.jvm.functions.Function0 constructor assigns
                // its parameters in that crossed order.
                SettingsScreens.drawSettingsPanel((kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.first, $composer2, y0.r_2.I(1));
                return onViewClick2;
            case 2:
                Composer $composer3 = (Composer) a0;
                int $changed = (Integer) a1;
                Composer $composer4 = (Composer) $composer3;
                // shouldExecute gets whether the low two bits of $changed differ from 2, plus bit
                // 0. For example, $changed = 2 passes false so the composer may skip, while
                // $changed = 0 or 3 passes true and the body runs.
                if ($composer4.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    Modifier modifier = e0.b_2.n(Modifier.Companion, 24.0F);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // The composite key hash is folded to an int and later compared with the
                    // remembered value to decide whether the node's hash must be set again.
                    int hashCodeLong = Long.hashCode($composer4.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap = $composer4.getCurrentCompositionLocalMap();
                    Modifier composed = ComposedModifierKt.materializeModifier($composer4, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // A new node is created only while inserting (first composition); on
                    // recomposition the existing node is reused. The endNode below must close this
                    // node.
                    $composer4.startReusableNode();
                    if ($composer4.getInserting()) {
                        $composer4.createNode(factory);
                    } else {
                        $composer4.useNode();
                    }
                    y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy, $composer4);
                    y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap, $composer4);
                    Function2 key = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The hash setter runs only on insertion or when the remembered hash differs,
                    // so unchanged nodes skip the update.
                    if ($composer4.getInserting() || !Intrinsics.areEqual($composer4.rememberedValue(), Integer.valueOf(hashCodeLong))) {
                        HashUtils.updateCompositeKeyHash(hashCodeLong, $composer4, hashCodeLong, key);
                    }
                    Function2 key2 = ComposeUiNode.Companion.getSetModifier();
                    y0.r_2.F(key2, composed, $composer4);
                    RoundedCornerShape shape = k0.e_2.a(24.0F);
                    // The card's container color comes from the menu overflow tint resource, and
                    // its content color is derived from that color through the composer.
                    long primaryColor = ColorProvider.colorResource($composer4, R.color.menu_overflow_icon_tint);
                    long contentColor = u0.u_2.b(primaryColor, $composer4);
                    long disabledContainerColor = T0.s_2.i;
                    long disabledContentColor = T0.s_2.b(0.38f, contentColor);
                    androidx.compose.material3.CardColors cardColors = ColorCalls.cardColors(primaryColor, contentColor, disabledContainerColor, disabledContentColor, $composer4, 0);
                    // first must be an Modifier and second a ComposableLambdaImpl for this kind.
                    Modifier modifier2 = (Modifier) this.first;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.second;
                    // The content lambda is remembered under a fixed key and wraps the lambda from
                    // second, so the same instance is reused across recompositions.
                    androidx.compose.material3.CardKt.Card(modifier2, shape, cardColors, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-2087716402, true, new Ee.k_2(content, 2), $composer4, 54), $composer4, 196608, 8);
                    // Closes the box node opened above, keeping node starts and ends paired.
                    $composer4.endNode();
                } else {
                    $composer4.skipToGroupEnd();
                }
                return onViewClick2;
            case 3:
                Composer $composer5 = (Composer) a0;
                int $changed2 = (Integer) a1;
                Composer $composer6 = (Composer) $composer5;
                // Same skip check as kind 2.
                if ($composer6.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    DialogManager dialogManager = (DialogManager) this.first;
                    Activity activity = (Activity) this.second;
                    Modifier.Companion modifier3 = Modifier.Companion;
                    Modifier modifier4 = e0.b_2.p(modifier3, 24.0F, 0.0f, 2);
                    Modifier composed2 = e0.h0_2.b(e0.b_2.r(modifier4, 0.0f, 16.0F, 0.0f, 32.0F, 5), 1.0f);
                    Alignment.Horizontal verticalAlignment = Alignment.Companion.getCenterHorizontally();
                    // The outer node is a column that stacks its children from the top and centers
                    // them horizontally.
                    MeasurePolicy rememberBoxMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), verticalAlignment, $composer6, 48);
                    int hashCodeLong2 = Long.hashCode($composer6.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap2 = $composer6.getCurrentCompositionLocalMap();
                    Modifier composed3 = ComposedModifierKt.materializeModifier($composer6, composed2);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory2 = ComposeUiNode.Companion.getConstructor();
                    $composer6.startReusableNode();
                    if ($composer6.getInserting()) {
                        $composer6.createNode(factory2);
                    } else {
                        $composer6.useNode();
                    }
                    y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), rememberBoxMeasurePolicy, $composer6);
                    y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap2, $composer6);
                    Function2 key3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if ($composer6.getInserting() || !Intrinsics.areEqual($composer6.rememberedValue(), Integer.valueOf(hashCodeLong2))) {
                        HashUtils.updateCompositeKeyHash(hashCodeLong2, $composer6, hashCodeLong2, key3);
                    }
                    Function2 key4 = ComposeUiNode.Companion.getSetModifier();
                    y0.r_2.F(key4, composed3, $composer6);
                    // A second, nested node (a full-width box with centered alignment) is opened
                    // inside the column. It reuses the node factory and the hash and modifier
                    // setters fetched for the column.
                    Modifier boxModifier = e0.h0_2.b(modifier3, 1.0f);
                    MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int hashCodeLong3 = Long.hashCode($composer6.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap3 = $composer6.getCurrentCompositionLocalMap();
                    Modifier composed4 = ComposedModifierKt.materializeModifier($composer6, boxModifier);
                    $composer6.startReusableNode();
                    if ($composer6.getInserting()) {
                        $composer6.createNode(factory2);
                    } else {
                        $composer6.useNode();
                    }
                    y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasurePolicy, $composer6);
                    y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap3, $composer6);
                    if ($composer6.getInserting() || !Intrinsics.areEqual($composer6.rememberedValue(), Integer.valueOf(hashCodeLong3))) {
                        HashUtils.updateCompositeKeyHash(hashCodeLong3, $composer6, hashCodeLong3, key3);
                    }
                    y0.r_2.F(key4, composed4, $composer6);
                    BoxScope columnScope = BoxScopeInstance.INSTANCE;
                    // Aligning to top end puts the close control in the box's corner, and the test
                    // tag lets UI tests find it.
                    Modifier wrapperModifier = TestTagKt.testTag(columnScope.align(modifier3, Alignment.Companion.getTopEnd()), "close_icon");
                    // The non-short-circuit | makes both change checks run on every pass, keeping
                    // the composer's recorded slots in step; a || would skip the second check
                    // whenever the first is true.
                    boolean changedInstance = $composer6.changed(dialogManager) | $composer6.changedInstance(activity);
                    Object it = $composer6.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A new action is built on first composition (empty slot) or when the dialog
                    // manager or activity changed; otherwise the remembered one is reused. Variant
                    // 0 is bound to the close icon.
                    if (changedInstance || it == empty) {
                        it = new RatingPromptActions(dialogManager, activity, 0);
                        $composer6.updateRememberedValue(it);
                    }
                    IconButtonKt.IconButton((kotlin.jvm.functions.Function0) it, wrapperModifier, true, null, null, null, (kotlin.jvm.functions.Function2) AppShortcuts.tokenLazy, $composer6, 0, 60);
                    Z.s_2.b(IconProvider.painterResource(R.drawable.ic_close, 6, $composer6), StringResources.stringResource($composer6, R.string.r_close), e0.b_2.r(modifier3, 0.0f, 24.0F, 0.0f, 0.0f, 13), null, null, 0.0f, null, $composer6, 392, 120);
                    // Ends the inner box; the title, subtitle, button and text link that follow
                    // are children of the column.
                    $composer6.endNode();
                    e0.b_2.d(e0.h0_2.d(modifier3, 20.0F), $composer6);
                    String title = StringResources.stringResource($composer6, R.string.r_enjoying_app);
                    androidx.compose.ui.text.TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography($composer6, MaterialTheme.$stable).getTitleLarge();
                    r1_2.b(title, null, 0L, 0L, null, null, 0L, null, app.ui.text.TextAligns.center(), 0L, 0, false, 0, 0, null, titleStyle, $composer6, 0, 0, 130046);
                    Modifier spacerModifier2 = e0.h0_2.d(modifier3, 4.0F);
                    e0.b_2.d(spacerModifier2, $composer6);
                    String subtitle = StringResources.stringResource($composer6, R.string.r_rate_us);
                    androidx.compose.ui.text.TextStyle subtitleStyle = MaterialTheme.INSTANCE.getTypography($composer6, MaterialTheme.$stable).getBodyMedium();
                    r1_2.b(subtitle, null, 0L, 0L, null, null, 0L, null, app.ui.text.TextAligns.center(), 0L, 0, false, 0, 0, null, subtitleStyle, $composer6, 0, 0, 130046);
                    Modifier spacerModifier5 = e0.h0_2.d(modifier3, 24.0F);
                    e0.b_2.d(spacerModifier5, $composer6);
                    Modifier modifier5 = e0.h0_2.b(modifier3, 1.0f);
                    float f = u0.i.a;
                    androidx.compose.material3.ButtonColors buttonColors = u0.i.a(ColorProvider.colorResource($composer6, R.color.app_primary), $composer6);
                    PaddingValues contentPadding = LayoutCalls.paddingValues(16.0F, 16.0F, 16.0F, 16.0F);
                    RoundedCornerShape buttonShape = k0.e_2.a(8);
                    // Same remember pattern as the close icon, with variant 1 bound to the
                    // full-width button.
                    boolean changedInstance2 = $composer6.changed(dialogManager) | $composer6.changedInstance(activity);
                    Object it2 = $composer6.rememberedValue();
                    if (changedInstance2 || it2 == empty) {
                        it2 = new RatingPromptActions(dialogManager, activity, 1);
                        $composer6.updateRememberedValue(it2);
                    }
                    ButtonKt.Button((kotlin.jvm.functions.Function0) it2, modifier5, true, buttonShape, buttonColors, null, null, contentPadding, null, (kotlin.jvm.functions.Function3) AppShortcuts.cacheLazy, $composer6, 0, 292);
                    e0.b_2.d(e0.h0_2.d(modifier3, 20.0F), $composer6);
                    String buttonText = StringResources.stringResource($composer6, R.string.r_no_thanks);
                    FontFamily mapWeight = AppFonts.fontXXLarge;
                    long inlineLong = ColorFactory.packInt(14);
                    long buttonTextColor = ColorProvider.colorResource($composer6, R.color.app_gray);
                    androidx.compose.ui.text.TextStyle buttonTextStyle = new app.ui.text.TextStyleSpec(buttonTextColor, inlineLong, null, mapWeight, 0L, null, 0, 0L, 16777180).toTextStyle();
                    // Variant 2 is remembered the same way and bound to the text link below.
                    boolean changedInstance3 = $composer6.changed(dialogManager) | $composer6.changedInstance(activity);
                    Object it3 = $composer6.rememberedValue();
                    if (changedInstance3 || it3 == empty) {
                        it3 = new RatingPromptActions(dialogManager, activity, 2);
                        $composer6.updateRememberedValue(it3);
                    }
                    // Here the action goes into the text's modifier chain instead of a button, so
                    // the underlined text itself carries the third action.
                    Modifier wrapperModifier2 = e0.b_2.p(Z.s_2.h(modifier3, false, null, (kotlin.jvm.functions.Function0) it3, 7), 0.0f, 4.0F, 1);
                    r1_2.b(buttonText, wrapperModifier2, 0L, 0L, null, null, 0L, TextDecoration.Companion.getUnderline(), null, 0L, 0, false, 0, 0, null, buttonTextStyle, $composer6, 805306368, 0, 130556);
                    // Closes the column opened at the start of this body.
                    $composer6.endNode();
                } else {
                    $composer6.skipToGroupEnd();
                }
                return onViewClick2;
            case 4:
                Uri uri = (Uri) a0;
                ContentResolver contentResolver = (ContentResolver) a1;
                // Both arguments are checked for null before use, and a null one throws here.
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(contentResolver, "resolver");
                GroupMemberPickerFragment groupMemberPickerFragment = (GroupMemberPickerFragment) this.first;
                androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(groupMemberPickerFragment);
                kotlinx.coroutines.CoroutineDispatcher coroutineScopeHolder = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.MainCoroutineDispatcher coroutineDispatcher = kotlinx.coroutines.Dispatchers.getMain();
                String str = (String) this.second;
                // The launch is handed the fragment's lifecycle scope, the main dispatcher, and a
                // ButtonStateCoroutine built from the fragment, resolver, uri and the String in
                // second.
                Ee.E_2.z(lifecycleScope, coroutineDispatcher, null, new ButtonStateCoroutine(groupMemberPickerFragment, contentResolver, uri, str, null), 2);
                return onViewClick2;
            case 5:
                Composer $composer7 = (Composer) a0;
                int $changed3 = (Integer) a1;
                int defaultCode = PushVerifyActivity.defaultCode;
                Composer composer = (Composer) $composer7;
                if (composer.shouldExecute(($changed3 & 3) != 2, $changed3 & 1)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("notification", ((Intent) this.first).getStringExtra("notification"));
                    // The dialog (which reads the notification from the activity's intent) is
                    // rendered each time the body runs; the launch notification is handled once
                    // per intent.
                    new ImportDialogs(29).render(composer, 0);
                    PushVerifyActivity pushVerifyActivity = (PushVerifyActivity) this.second;
                    // changedInstance compares the Intent in first with the one seen on the
                    // previous pass. Together with the empty-slot test, this runs the handler on
                    // first composition and again whenever a different Intent instance arrives.
                    // The stored TRUE only fills the slot.
                    boolean newIntent = composer.changedInstance(this.first);
                    Object handled = composer.rememberedValue();
                    if (newIntent || handled == Composer.Companion.getEmpty()) {
                        // The activity is passed as both arguments.
                        new AccountSessionHelper().handleLaunchNotification(pushVerifyActivity, pushVerifyActivity);
                        composer.updateRememberedValue(Boolean.TRUE);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return onViewClick2;
            case 6:
                Composer $composer8 = (Composer) a0;
                int $changed4 = (Integer) a1;
                int defaultCode2 = PushVerifyActivity.defaultCode;
                Composer composer2 = (Composer) $composer8;
                if (composer2.shouldExecute(($changed4 & 3) != 2, $changed4 & 1)) {
                    Bundle bundle2 = new Bundle();
                    // Unlike kind 5, the notification comes from first as an IamNotification
                    // object and is turned into JSON with Gson. It is then handed to the dialog in
                    // the bundle, together with the activity.
                    bundle2.putString("notification", new com.google.gson.Gson().toJson((IamNotification) this.first));
                    new ImportDialogs(29).renderWithArguments(bundle2, (PushVerifyActivity) this.second, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return onViewClick2;
            case 8:
                Composer $composer9 = (Composer) a0;
                ((Integer) a1).getClass();
                // Forwards the modifier and the callback to the language list.
                LanguagePickerKt.LanguageList((Modifier) this.first, (kotlin.jvm.functions.Function1) this.second, $composer9, y0.r_2.I(1));
                return onViewClick2;
            default:
                // Kind 7 and any value without its own case reach this branch, which expects a
                // String in first and a Function1 in second.
                Composer $composer10 = (Composer) a0;
                ((Integer) a1).getClass();
                LanguagePickerKt.SearchBar((String) this.first, (kotlin.jvm.functions.Function1) this.second, $composer10, y0.r_2.I(49));
                return onViewClick2;
        }
    }

    /**
     * Always sets kind 1 and ignores i.
     */
    public ContentUpdateCallback(kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function0 first, int i) {
        this.kind = 1;
        this.second = second;
        this.first = first;
    }

    /**
     * i is not used; kind comes from the last parameter.
     */
    public ContentUpdateCallback(Object obj, kotlin.Function obj2, int i, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }
}
