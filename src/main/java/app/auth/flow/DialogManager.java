/*
 * Chooses which of several modal popups is on screen and draws it with Jetpack Compose. One shared
 * MutableState holds the current PopupType: setDialogToShow writes it, dismiss runs the listener
 * and resets it to NONE, and every show method draws only while the state equals the type it
 * tests, otherwise emitting an empty group. Most show methods first parse an IamNotification from
 * the Bundle's "notification" JSON with Gson, look up its user by zuid and format an expiry line.
 * They hand these to a content lambda that renderDialog places in a Compose Dialog sized by window
 * class and fold posture. buildMenuItems makes the detail rows that renderItemList draws, with an
 * optional expand toggle.
 */
package app.auth.flow;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import L6.b6_2;
import L6.z6_2;

import host.ActivityHost;
import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import u0.r1_2;


import app.actions.DismissRequestAction;
import app.analytics.AnalyticsEventLogger;
import app.auth.ContentComposable;
import app.auth.ContentUpdateCallback;
import app.auth.ScreenContent;
import app.auth.StateToggleAction;
import app.compose.ComposeOutlines;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.model2.IamNotification;
import app.state.InitialStateFactory;
import app.widgets.DetailRowRenderer;
import auth.dto.DeviceRevAuthResponseBody;
import androidx.compose.material3.windowsizeclass.AndroidWindowSizeClass_androidKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.compose.LocalActivityKt;

/**
 * Holds one popup selection and one dismiss callback. Every show method reads the same
 * dialogState, so in one composition only those whose tested type matches the current value draw
 * anything. showSignInPopup, showSignInPopupWithNumbers and showOtpSignInPopup all test
 * SIGN_IN_POPUP, and showReAuthPopup and showReAuthConfirm both test RE_AUTH_POPUP, so the caller
 * decides which of these to compose for a shared type.
 */
public final class DialogManager {
    /**
     * Current PopupType, PopupType.NONE after dismiss. Because it is a Compose MutableState, any
     * show method or getDialogMessage call that reads it during composition is recomposed when it
     * changes. getDialogMessage switches on it, so it must hold a non-null value; setDialogToShow
     * and dismiss write only non-null values.
     */
    public final MutableState dialogState;
    /**
     * Run by dismiss before the state is reset to NONE, so the callback still sees the popup that
     * is closing as the current value.
     */
    public final kotlin.jvm.functions.Function0 dismissListener;

    /**
     * Both arguments must be non-null or Intrinsics throws before any field is set. The state
     * object itself is stored, so the caller and this manager read and write the same value; a
     * change made through either is seen by both.
     */
    public DialogManager(MutableState currentVisibleDialog, kotlin.jvm.functions.Function0 dismissListener) {
        Intrinsics.checkNotNullParameter(currentVisibleDialog, "currentVisibleDialog");
        Intrinsics.checkNotNullParameter(dismissListener, "dismissListener");
        this.dialogState = currentVisibleDialog;
        this.dismissListener = dismissListener;
    }

    /**
     * Builds a read-only list of at most five DetailItem rows in a fixed order: email, subtitle,
     * time, IP address, location. User rows need a non-null user and notification rows need a
     * non-null notification; with both null the list is empty. Example: a user with an email and a
     * blank subtitle plus a notification whose IP is null and location is set gives three rows:
     * email, time, location.
     */
    public static java.util.List buildMenuItems(Activity activity, IamNotification iamNotification, ZohoUser user) {
        java.util.List items = CollectionsKt.createListBuilder();
        if (user != null) {
            String email = user.getEmailId();
            if (email != null) {
                items.add(new DetailItem(2131231182, email));
            }
        }
        if (user != null) {
            // The activity is checked only when a user is present, because it is used here as the
            // context for getSubtitle; with a null user a null activity passes this point and is
            // next used for getTimeText.
            Intrinsics.checkNotNullParameter(activity, "context");
            String subtitle = user.getSubtitle(activity);
            // A blank subtitle, such as one made only of spaces, is turned into null so it is
            // treated as absent and never produces an empty-looking row.
            if (StringsKt.isBlank(subtitle)) {
                subtitle = null;
            }
            if (subtitle != null) {
                items.add(new DetailItem(2131231163, subtitle));
            }
        }
        if (iamNotification != null) {
            // Unlike the IP and location rows, the time row has no null check on its text, so it
            // is added for every non-null notification.
            String time = iamNotification.getTimeText(activity);
            items.add(new DetailItem(2131231152, time));
        }
        if (iamNotification != null) {
            String ipAddress = iamNotification.getIpAddress();
            if (ipAddress != null) {
                items.add(new DetailItem(2131231151, ipAddress));
            }
        }
        if (iamNotification != null) {
            // The location text is built from the activity, so it can depend on the device locale;
            // a null result leaves out the row.
            String location = iamNotification.getLocationText(activity);
            if (location != null) {
                items.add(new DetailItem(2131231178, location));
            }
        }
        return CollectionsKt.build(items);
    }

    /**
     * Picks one of two drawable ids from the notification's label. A non-empty label gives the
     * first id; a null notification, a null label or an empty label "" gives the second. Blank but
     * non-empty labels such as " " count as non-empty here, unlike the subtitle check above.
     */
    public static int getIconRes(IamNotification iamNotification) {
        String label;
        if (iamNotification != null) {
            label = iamNotification.getLabel();
        } else {
            label = null;
        }
        if (label != null && label.length() != 0) {
            return 2131231210;
        }
        return 2131231144;
    }

    /**
     * The icon of the sign-in and confirmation popups for this notification (getIconRes).
     */
    public static int pickIconRes(IamNotification iamNotification) {
        // Delegates without change, so this method, getIcon and getIconRes always return the same
        // id for the same notification.
        return getIconRes(iamNotification);
    }

    /**
     * The icon of the account setup popups for this notification (getIconRes).
     */
    public static int getIcon(IamNotification iamNotification) {
        return getIconRes(iamNotification);
    }

    /**
     * Writing the shared state makes every composable that reads it recompose; only those whose
     * tested type equals the new value start drawing, and the one that was drawing stops. A null
     * argument throws before the state is touched.
     */
    public final void setDialogToShow(PopupType dialogToShow) {
        Intrinsics.checkNotNullParameter(dialogToShow, "dialogToShow");
        this.dialogState.setValue(dialogToShow);
    }

    /**
     * Order matters: the listener runs while the state still holds the popup being closed, and
     * only then is NONE written, which makes every show method emit its empty branch on the next
     * composition.
     */
    public final void dismiss() {
        this.dismissListener.invoke();
        this.dialogState.setValue(PopupType.NONE);
    }

    /**
     * Places content in a Compose Dialog whose back-press and outside-click dismissal follow the
     * two flags. The $changed mask gives each parameter a three-bit slot starting at bit 1: 0x6
     * for dismissOnBackPress, 0x30 for dismissOnClickOutside, 0x180 for content and 0xc00 for
     * this. Within a slot, the higher bit (4, 32, 256, 2048) means changed and the lower bit (2,
     * 16, 128, 1024) means unchanged; bit 0 forces execution.
     */
    public final void renderDialog(boolean dismissOnBackPress, boolean dismissOnClickOutside, ComposableLambda content,
            Composer $composer, int $changed) {
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(1168842879);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(dismissOnBackPress) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(dismissOnClickOutside) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // Example of the test below: if all four slots report unchanged, $dirty2 & 0x493 keeps 2,
        // 16, 128 and 1024, which sum to 1170, so the body may be skipped; one changed argument,
        // say content with 256 in place of 128, gives 1042 and forces the body to run.
        int $dirty2 = ($changed & 0xc00) == 0 ? $dirty | (composer.changed(this) ? 2048 : 1024) : $dirty;
        // The body is skipped only when no argument changed and skipping is allowed; otherwise
        // composer.skipToGroupEnd() keeps what was drawn before.
        if (composer.shouldExecute(($dirty2 & 0x493) != 1170, $dirty2 & 1)) {
            // LocalActivity is null when the composition is not hosted by an Activity; then no
            // window size class is computed and sizing below falls to the fraction 1.0F branch.
            androidx.compose.runtime.ProvidableCompositionLocal localActivity = androidx.activity.compose.LocalActivityKt.getLocalActivity();
            Activity activity = (Activity) composer.consume(localActivity);
            x0.b_2 windowSize;
            if (activity == null) {
                // Each branch opens a replace group with its own key so the composer can tell
                // which path ran last time and replace the slots when the Activity appears or
                // disappears; the null branch emits nothing inside its group.
                composer.startReplaceGroup(1698617502);
                composer.endReplaceGroup();
                windowSize = null;
            } else {
                composer.startReplaceGroup(1698617503);
                // calculateWindowSizeClass is itself composable and is handed this composer, so it
                // must run inside the group that belongs to the non-null branch.
                windowSize = new x0.b_2(AndroidWindowSizeClass_androidKt.calculateWindowSizeClass(activity, composer, 0));
                composer.endReplaceGroup();
            }
            x0.c_2 widthClass;
            if (windowSize != null) {
                widthClass = new x0.c_2(windowSize.a);
            } else {
                widthClass = null;
            }
            Object empty = Composer.Companion.getEmpty();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier dialogModifier;
            // The dialog width depends on the window size class and, on foldables, on the fold posture.
            sizing: {
                // The narrowed path runs when the width value windowSize.a is 1, or when a second
                // wrapper built from the same windowSize has value 2. Any other value, or a null
                // windowSize, opens its own replace group and passes fraction 1.0F to e0.h0_2.b,
                // then leaves the labelled block.
                if (widthClass == null || widthClass.a != 1) {
                    x0.c_2 widthClass2;
                    if (windowSize != null) {
                        widthClass2 = new x0.c_2(windowSize.a);
                    } else {
                        widthClass2 = null;
                    }
                    if (widthClass2 == null || widthClass2.a != 2) {
                        composer.startReplaceGroup(1699066228);
                        composer.endReplaceGroup();
                        dialogModifier = e0.h0_2.b(modifier, 1.0F);
                        break sizing;
                    }
                }
                // Reached only when windowSize was computed, which needs the first LocalActivity
                // read to have returned an Activity, so this second read of the same local in the
                // same composition passes the non-null check.
                composer.startReplaceGroup(1698856048);
                Object current = composer.consume(localActivity);
                Intrinsics.checkNotNull(current);
                Activity currentActivity = (Activity) current;
                androidx.window.layout.WindowInfoTracker tracker = androidx.window.layout.WindowInfoTracker.getOrCreate(currentActivity);
                // The windowLayoutInfo flow is kept in the slot table so the same Flow object
                // survives recomposition; collectAsState keys its collection on that object, so a
                // fresh flow on each pass would restart collection every time.
                Object layoutFlow = composer.rememberedValue();
                if (layoutFlow == empty) {
                    layoutFlow = tracker.windowLayoutInfo(currentActivity);
                    composer.updateRememberedValue(layoutFlow);
                }
                // collectAsState starts from a WindowLayoutInfo with no display features, so the
                // first frame finds no fold and uses 0.33F until the tracker emits a real layout.
                Object features = ((androidx.window.layout.WindowLayoutInfo) androidx.compose.runtime.SnapshotStateKt.collectAsState((kotlinx.coroutines.flow.Flow) layoutFlow, new androidx.window.layout.WindowLayoutInfo(kotlin.collections.EmptyList.INSTANCE), null, null, composer, 0, 6)
                        .getValue()).getDisplayFeatures();
                // Keeps only FoldingFeature entries; other display feature kinds are ignored, and
                // among several folds only the first in list order decides the width.
                ArrayList foldingFeatures = new ArrayList<>();
                for (Iterator iterator = ((Iterable) features).iterator(); iterator.hasNext();) {
                    Object feature = iterator.next();
                    if (feature instanceof androidx.window.layout.FoldingFeature) {
                        foldingFeatures.add(feature);
                    }
                }
                androidx.window.layout.FoldingFeature foldingFeature = (androidx.window.layout.FoldingFeature) CollectionsKt.firstOrNull(foldingFeatures);
                // A fold whose state equals HALF_OPENED gets half the width. Every other case gets a
                // third; for example, a 900 px wide window gives a 300 px dialog.
                dialogModifier = Intrinsics.areEqual(foldingFeature != null ? foldingFeature.getState() : null, androidx.window.layout.FoldingFeature.State.HALF_OPENED)
                        ? e0.h0_2.b(modifier, 0.5F) : e0.h0_2.b(modifier, 0.33F);
                composer.endReplaceGroup();
            }
            // True when the this slot, masked by 0x1c00, equals 2048, which is its changed value.
            // Then a new DismissRequestAction is remembered for the new receiver; otherwise the
            // cached action is reused, so the Dialog sees a stable callback across recompositions.
            boolean thisChanged = ($dirty2 & 0x1c00) == 2048;
            Object onDismiss = composer.rememberedValue();
            if (thisChanged || onDismiss == empty) {
                onDismiss = new DismissRequestAction(this, 25);
                composer.updateRememberedValue(onDismiss);
            }
            // The remembered action becomes the Dialog's dismiss request, which fires on back
            // press or outside click only when the matching flag is true. Content is wrapped in a
            // remembered composable lambda built from ContentUpdateCallback with the computed
            // dialogModifier and the caller's content.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog((kotlin.jvm.functions.Function0) onDismiss, new androidx.compose.ui.window.DialogProperties(dismissOnBackPress, dismissOnClickOutside, false),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1554725162, true, new ContentUpdateCallback(2, dialogModifier, content), composer, 54), composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when Compose needs no restart scope here. Otherwise
        // DialogContainerRestart stores this, both flags, content and the original $changed, so
        // Compose can rerun this method alone with the same arguments.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new DialogContainerRestart(this, dismissOnBackPress, dismissOnClickOutside,
                    content, $changed));
        }
    }

    /**
     * Draws items as a column of rows, showing every item or only the first maxVisible of them.
     * maxVisible falls back to 3 when $default & 4 is set. When expandable is true and there are
     * more items than maxVisible, a clickable row with a label and a rotating arrow follows the
     * list and flips a saved expanded flag. Each row is drawn by a new DetailRowRenderer with the
     * item's icon id and text.
     */
    public final void renderItemList(Activity activity, List items, int maxVisible, boolean expandable,
            Modifier.Companion modifier, Composer $composer, int $changed, int $default) {
        Iterable allItems = items;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(items, "items");
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(-511052991);
        int $dirty = (composer.changedInstance(activity) ? 4 : 2) | $changed | (composer.changedInstance(items) ? 32 : 16);
        // When maxVisible was left to its default, its slot is filled with 0x180 so it always
        // reads as unchanged, and the value is replaced by 3 inside the executing branch.
        int maxVisibleDefault = $default & 4;
        if (maxVisibleDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(maxVisible) ? 256 : 128;
        }
        // ORs fixed bits into the later slots so those parameters count as unchanged without
        // asking the composer.
        int $dirty2 = $dirty | 0x36000;
        Modifier.Companion usedModifier;
        if (composer.shouldExecute((0x12493 & $dirty2) != 74898, $dirty2 & 1)) {
            if (maxVisibleDefault != 0) {
                maxVisible = 3;
            }
            usedModifier = Modifier.Companion;
            Object[] inputs = new Object[0];
            Object initialState = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (initialState == empty) {
                initialState = new InitialStateFactory(26);
                composer.updateRememberedValue(initialState);
            }
            // The expanded flag is saved through rememberSaveable with no keys, so it outlives
            // recomposition. The factory for its starting value is cached once.
            MutableState expanded = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs, (kotlin.jvm.functions.Function0) initialState, composer, 0);
            // A collapsed, expandable list shows take(items, maxVisible). Example: five items with
            // maxVisible 3 show the first three rows. A maxVisible larger than the size shows
            // every item, and a negative one makes take throw. Non-expandable lists, or an
            // expanded flag, show the full list.
            Iterable visibleItems = !expandable || ((Boolean) expanded.getValue()).booleanValue() ? allItems
                    : CollectionsKt.take(items, maxVisible);
            // The arrow angle animates to 180 when expanded and to 0 when collapsed; its current
            // animated value is read later when the icon is drawn, so the rotation follows the
            // flag smoothly.
            State rotation = androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(((Boolean) expanded.getValue()).booleanValue() ? 180.0F : 0.0F, null, 0.0F, null, null, composer,
                    0, 30);
            Modifier columnModifier = app.ui.animation.AnimationCalls.animateContentSize(e0.h0_2.b(usedModifier, 1.0F));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The steps below emit the column's layout node directly: create it on first insertion
            // or reuse the existing one, then set the measure policy, the composition locals, the
            // composite key hash and the materialized modifier, before any child rows are emitted
            // into it.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy, composer);
            y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
            Function2 setCompositeHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when the value held in the
            // slot differs, so an unchanged node is not updated again.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                ComposeOutlines.setCompositeHash(hashCode, composer, hashCode, setCompositeHash);
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), columnMaterialized, composer);
            composer.startReplaceGroup(-1601902625);
            // Rows follow list order. The text goes through String.valueOf, so a null text becomes
            // the string "null" rather than throwing.
            for (DetailItem item : (Iterable<DetailItem>) visibleItems) {
                new DetailRowRenderer(8).render(item.iconRes, String.valueOf(item.text), composer, 48);
            }
            composer.endReplaceGroup();
            // The toggle needs more items than maxVisible: with exactly maxVisible items nothing
            // is hidden and no toggle appears. The else branch opens an empty group under another
            // key, and the shared endReplaceGroup below closes whichever group was opened.
            if (expandable && items.size() > maxVisible) {
                composer.startReplaceGroup(1880944611);
                // The same spacing value of 6 is used for the spacer above the toggle row and for
                // the padding given to its label.
                float spacing = 6;
                e0.b_2.d(e0.h0_2.d(usedModifier, spacing), composer);
                Modifier toggleModifier = e0.h0_2.b(usedModifier, 1.0F);
                // The toggle action is rebuilt only when the expanded state object is a different
                // instance; otherwise the remembered StateToggleAction is reused for the click
                // handler.
                boolean expandedChanged = composer.changed(expanded);
                Object onToggle = composer.rememberedValue();
                if (expandedChanged || onToggle == empty) {
                    onToggle = new StateToggleAction(expanded, 4);
                    composer.updateRememberedValue(onToggle);
                }
                Modifier clickableModifier = Z.s_2.h(toggleModifier, false, null, (kotlin.jvm.functions.Function0) onToggle, 7);
                Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
                Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
                y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocalMap, composer);
                Function2 rowSetCompositeHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHashCode)) {
                    ComposeOutlines.setCompositeHash(rowHashCode, composer, rowHashCode, rowSetCompositeHash);
                }
                y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), rowMaterialized, composer);
                String string;
                // The label and the icon description below are chosen from the same pair of string
                // ids by the same flag, so the text and its accessibility description always
                // match.
                if ((Boolean) expanded.getValue()) {
                    string = activity.getString(2131952882);
                } else {
                    string = activity.getString(2131952883);
                }
                Intrinsics.checkNotNull(string);
                Modifier labelModifier = e0.b_2.p(usedModifier, 0.0F, spacing, 1);
                TextStyle labelStyle = z6_2.a(ColorResources_androidKt.colorResource(2131100899, composer, 0));
                State expandedState = expanded;
                r1_2.b(string, labelModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 48, 0, 131068);
                // The expand icon is built once and cached.
                ImageVector icon = b6_2.a;
                // b6_2.a is a static cache: the first call that finds it null builds the 24 by 24
                // vector from the seven path nodes below and stores it, and later calls reuse that
                // one ImageVector.
                if (icon == null) {
                    Z0.e_2 builder = new Z0.e_2("Filled.ExpandMore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorKt.getDefaultFillType();
                    T0.N_2 fill = new T0.N_2(T0.s_2.b);
                    ArrayList path = new ArrayList<>(32);
                    path.add(new PathNode.MoveTo(16.59F, 8.59F));
                    path.add(new PathNode.LineTo(12.0F, 13.17F));
                    path.add(new PathNode.LineTo(7.41F, 8.59F));
                    path.add(new PathNode.LineTo(6.0F, 10.0F));
                    path.add(new PathNode.RelativeLineTo(6.0F, 6.0F));
                    path.add(new PathNode.RelativeLineTo(6.0F, -6.0F));
                    path.add(PathNode.Close.INSTANCE);
                    Z0.e_2.a(builder, path, fill);
                    icon = builder.b();
                    b6_2.a = icon;
                }
                String description = ((Boolean) expandedState.getValue()).booleanValue()
                        ? activity.getString(2131952882) : activity.getString(2131952883);
                Modifier iconModifier = e0.h0_2.i(usedModifier, 24);
                // The rotation wrapper through T0.z_2.p is added only when the animated angle is
                // not 0, so the collapsed icon keeps just the 24 size modifier.
                float rotationValue = ((Number) rotation.getValue()).floatValue();
                u0.K_2.b(icon, description,
                        rotationValue != 0.0F ? T0.z_2.p(iconModifier, 0.0F, 0.0F, 0.0F, rotationValue, null, 524031)
                                : iconModifier,
                        ColorResources_androidKt.colorResource(2131100899, composer, 0), composer, 0);
                // Closes the toggle row node; the endReplaceGroup that follows closes the branch
                // group, and the final endNode closes the column opened above.
                composer.endNode();
            } else {
                composer.startReplaceGroup(1843429899);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // On the skipped path the incoming modifier is kept, so the restart scope receives the
            // same argument it was called with.
            usedModifier = modifier;
        }
        // ScreenContent captures the original $changed and $default, so a restart reapplies the
        // default for maxVisible exactly as the first call did.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ScreenContent(this, activity, items, maxVisible, expandable,
                    usedModifier, $changed, $default));
        }
    }

    /**
     * Draws the number-choice reset-password popup while the state is RESET_PASSWORD_POPUP. Each
     * executed pass parses the notification, splits its random numbers, looks up the user and
     * formats the expiry line, even when the popup is not shown. These go into AccountSetupContent
     * with tag 1 together with the three number callbacks and denyClicked. renderDialog then shows
     * it with back press and outside clicks both disabled.
     */
    public final void showResetPasswordPopup(ActivityHost activity, Bundle eventData, String reviewType, kotlin.jvm.functions.Function2 numClicked1,
            kotlin.jvm.functions.Function2 numClicked2, kotlin.jvm.functions.Function2 numClicked3, kotlin.jvm.functions.Function1 denyClicked, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(numClicked1, "numClicked1");
        Intrinsics.checkNotNullParameter(numClicked2, "numClicked2");
        Intrinsics.checkNotNullParameter(numClicked3, "numClicked3");
        Intrinsics.checkNotNullParameter(denyClicked, "denyClicked");
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(-1432390177);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(activity) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(eventData) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(reviewType) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(numClicked1) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= composer.changedInstance(numClicked2) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= composer.changedInstance(numClicked3) ? 131072 : 65536;
        }
        // The constant 0x6c00000 fills the two slots between denyClicked and this with fixed bits,
        // so those slots never count as changed.
        int $dirty2 = ((0x180000 & $changed) == 0 ? $dirty | (composer.changedInstance(denyClicked) ? 1048576 : 524288) : $dirty)
                | 0x6c00000;
        int $dirty3 = (0x30000000 & $changed) == 0 ? $dirty2 | (composer.changed(this) ? 536870912 : 268435456) : $dirty2;
        // Example: 306783378 is 0x12492492, the unchanged bit of each of ten slots. The body is
        // skipped only when every masked bit matches that value and bit 0 is clear; any single
        // changed argument makes it run.
        if (composer.shouldExecute(($dirty3 & 0x12492493) != 306783378, $dirty3 & 1)) {
            Object[] objArr = new Object[1];
            // The parsed notification is used with no null check, so eventData must be non-null
            // and its "notification" entry must parse to a non-null IamNotification, or the calls
            // below throw.
            IamNotification iamNotification = (IamNotification) new Gson()
                    .fromJson(eventData.getString("notification"), TypeToken.get(IamNotification.class));
            // Splitting on commas keeps empty pieces and sets no limit: "12,45,78" gives three
            // strings, and "12,45," gives "12", "45" and an empty string, all passed on as the
            // number choices.
            List list = StringsKt.split(iamNotification.getRandNumber(), new String[]{","}, false, 0);
            LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
            // The lookup may yield null; the content lambda receives that possibly null user as
            // is.
            ZohoUser user = LannoVoDbHelper.findUserByZuid(iamNotification.getZuid());
            objArr[0] = iamNotification.getExpiryTime(activity);
            // The expire_time resource is formatted with one argument, the expiry text from
            // getExpiryTime.
            String message = activity.getString(R.string.expire_time, objArr);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            if (this.dialogState.getValue() == PopupType.RESET_PASSWORD_POPUP) {
                composer.startReplaceGroup(-1834603963);
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1668796057, true, new AccountSetupContent(activity, this, iamNotification, user,
                        message, list, reviewType, numClicked1, numClicked2, numClicked3, denyClicked, 1), composer, 54);
                // Maps this method's slots onto renderDialog's layout. The two fixed slots, bits
                // 22 to 27, land in the two flag slots, content is marked with 0x180, and the this
                // slot, bits 28 to 30, is shifted right by 18 into 0x1c00, so renderDialog can
                // skip when this is unchanged.
                int shifted = $dirty3 >> 18;
                renderDialog(false, false, content, composer,
                        $dirty3 >> 24 & 0xe | 0x180 | shifted & 0x70 | shifted & 0x1c00);
            } else {
                composer.startReplaceGroup(-1860415741);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ActionLambda(this, activity, eventData, reviewType, numClicked1,
                    numClicked2, numClicked3, denyClicked, $changed, 1));
        }
    }

    /**
     * Draws the two-button sign-in popup while the state is SIGN_IN_POPUP. The headline comes from
     * buildMessage with the user's display name, or null when no user is found. The content is
     * WrapPopupContent with tag 1, given the expiry line, both button callbacks and the user.
     */
    public final void showSignInPopup(ActivityHost activity, Bundle eventData, String reviewType, kotlin.jvm.functions.Function2 buttonClicked1,
            kotlin.jvm.functions.Function1 buttonClicked2, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(buttonClicked1, "buttonClicked1");
        Intrinsics.checkNotNullParameter(buttonClicked2, "buttonClicked2");
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(811405664);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(activity) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(eventData) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(reviewType) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(buttonClicked1) ? 2048 : 1024;
        }
        int $dirty2 = (($changed & 0x6000) == 0 ? $dirty | (composer.changedInstance(buttonClicked2) ? 16384 : 8192) : $dirty)
                | 0x1b0000;
        // Example: 4793490 is 0x492492, the unchanged bit of each of eight slots; the body is
        // skipped only when all of them match and bit 0 is clear.
        int $dirty3 = (0xc00000 & $changed) == 0 ? $dirty2 | (composer.changed(this) ? 8388608 : 4194304) : $dirty2;
        if (composer.shouldExecute((0x492493 & $dirty3) != 4793490, 1 & $dirty3)) {
            Object[] objArr = new Object[1];
            IamNotification iamNotification = (IamNotification) new Gson()
                    .fromJson(eventData.getString("notification"), TypeToken.get(IamNotification.class));
            LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
            ZohoUser user = LannoVoDbHelper.findUserByZuid(iamNotification.getZuid());
            objArr[0] = iamNotification.getExpiryTime(activity);
            String message = activity.getString(R.string.expire_time, objArr);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // buildMessage reads the current state through getDialogMessage, so the headline
            // depends on which popup is active when this runs.
            String message2 = buildMessage(activity, iamNotification, user != null ? user.displayName : null);
            if (this.dialogState.getValue() == PopupType.SIGN_IN_POPUP) {
                composer.startReplaceGroup(511154315);
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(846948326, true, new WrapPopupContent(this, activity, iamNotification, message2,
                        message, reviewType, buttonClicked1, user, buttonClicked2, 1), composer, 54);
                // Shifting by 12 and 18 moves the two fixed slots, bits 16 to 21, into
                // renderDialog's flag slots and the this slot, bits 22 to 24, into 0x1c00.
                int shifted = $dirty3 >> 12;
                renderDialog(false, false, content, composer,
                        $dirty3 >> 18 & 0xe | 0x180 | shifted & 0x70 | shifted & 0x1c00);
            } else {
                composer.startReplaceGroup(493166658);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new SignInSceneLambda(this, activity, eventData, reviewType, buttonClicked1,
                    buttonClicked2, $changed, 0));
        }
    }

    /**
     * Draws the sign-in popup with number choices while the state is SIGN_IN_POPUP. It combines
     * the split number list with the buildMessage headline and the expiry line.
     * SignInScreenContent receives these along with the three number callbacks, denyClicked and
     * the possibly null user.
     */
    public final void showSignInPopupWithNumbers(ActivityHost activity, Bundle eventData, String reviewType,
            kotlin.jvm.functions.Function2 numClicked1, kotlin.jvm.functions.Function2 numClicked2, kotlin.jvm.functions.Function2 numClicked3, kotlin.jvm.functions.Function1 denyClicked, Composer $composer,
            int $changed) {
        Intrinsics.checkNotNullParameter(numClicked1, "numClicked1");
        Intrinsics.checkNotNullParameter(numClicked2, "numClicked2");
        Intrinsics.checkNotNullParameter(numClicked3, "numClicked3");
        Intrinsics.checkNotNullParameter(denyClicked, "denyClicked");
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(-131013085);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(activity) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(eventData) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(reviewType) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(numClicked1) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= composer.changedInstance(numClicked2) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= composer.changedInstance(numClicked3) ? 131072 : 65536;
        }
        int $dirty2 = ((0x180000 & $changed) == 0 ? $dirty | (composer.changedInstance(denyClicked) ? 1048576 : 524288) : $dirty)
                | 0x6c00000;
        int $dirty3 = (0x30000000 & $changed) == 0 ? $dirty2 | (composer.changed(this) ? 536870912 : 268435456) : $dirty2;
        if (composer.shouldExecute(($dirty3 & 0x12492493) != 306783378, $dirty3 & 1)) {
            Object[] objArr = new Object[1];
            IamNotification iamNotification = (IamNotification) new Gson()
                    .fromJson(eventData.getString("notification"), TypeToken.get(IamNotification.class));
            // As in showResetPasswordPopup, empty pieces from extra commas are kept in the choice
            // list.
            List list = StringsKt.split(iamNotification.getRandNumber(), new String[]{","}, false, 0);
            LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
            ZohoUser user = LannoVoDbHelper.findUserByZuid(iamNotification.getZuid());
            objArr[0] = iamNotification.getExpiryTime(activity);
            String message = activity.getString(R.string.expire_time, objArr);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            String message2 = buildMessage(activity, iamNotification, user != null ? user.displayName : null);
            if (this.dialogState.getValue() == PopupType.SIGN_IN_POPUP) {
                composer.startReplaceGroup(1115642395);
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1802865321, true, new SignInScreenContent(activity, this, iamNotification, message2,
                        message, list, reviewType, numClicked1, numClicked2, numClicked3, denyClicked, user), composer, 54);
                int shifted = $dirty3 >> 18;
                renderDialog(false, false, content, composer,
                        $dirty3 >> 24 & 0xe | 0x180 | shifted & 0x70 | shifted & 0x1c00);
            } else {
                composer.startReplaceGroup(1083829823);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ActionLambda(this, activity, eventData, reviewType, numClicked1,
                    numClicked2, numClicked3, denyClicked, $changed, 2));
        }
    }

    /**
     * Draws the general popup while the state is GENERAL_POPUP. Its headline comes from the
     * notification's push title when that is non-blank, otherwise from getDialogMessage, and the
     * content is WrapPopupContent with tag 0.
     */
    public final void showGeneralPopup(ActivityHost activity, Bundle eventData, String reviewType, kotlin.jvm.functions.Function2 buttonClicked1,
            kotlin.jvm.functions.Function1 buttonClicked2, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(buttonClicked1, "buttonClicked1");
        Intrinsics.checkNotNullParameter(buttonClicked2, "buttonClicked2");
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(1256602545);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(activity) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(eventData) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(reviewType) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(buttonClicked1) ? 2048 : 1024;
        }
        int $dirty2 = (($changed & 0x6000) == 0 ? $dirty | (composer.changedInstance(buttonClicked2) ? 16384 : 8192) : $dirty)
                | 0x1b0000;
        int $dirty3 = (0xc00000 & $changed) == 0 ? $dirty2 | (composer.changed(this) ? 8388608 : 4194304) : $dirty2;
        if (composer.shouldExecute((0x492493 & $dirty3) != 4793490, 1 & $dirty3)) {
            Object[] objArr = new Object[1];
            IamNotification iamNotification = (IamNotification) new Gson()
                    .fromJson(eventData.getString("notification"), TypeToken.get(IamNotification.class));
            LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
            ZohoUser user = LannoVoDbHelper.findUserByZuid(iamNotification.getZuid());
            objArr[0] = iamNotification.getExpiryTime(activity);
            String message = activity.getString(R.string.expire_time, objArr);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            String pushTitle = iamNotification.getPushTitle();
            String message2;
            // A non-blank push title wins; otherwise the per-dialog default message is used.
            resolve: {
                if (pushTitle != null) {
                    if (StringsKt.isBlank(pushTitle)) {
                        pushTitle = null;
                    }
                    if (pushTitle != null) {
                        // With a user, the headline is the display name, a comma and a space, then
                        // the title: name "D" and title "T" give "D, T". Without a user it is the
                        // title alone.
                        message2 = (user != null ? user.displayName + ", " + pushTitle : pushTitle);
                        if (message2 != null) {
                            break resolve;
                        }
                    }
                }
                // Fallback when the title is null or blank. getDialogMessage reads the current
                // state, which gives message_four for GENERAL_POPUP; a blank result becomes "", so
                // the content never receives null.
                message2 = getDialogMessage(activity, user != null ? user.displayName : null);
                if (StringsKt.isBlank(message2)) {
                    message2 = null;
                }
                if (message2 == null) {
                    message2 = "";
                }
            }
            if (this.dialogState.getValue() == PopupType.GENERAL_POPUP) {
                composer.startReplaceGroup(512516503);
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1348104213, true, new WrapPopupContent(this, activity, iamNotification, message2,
                        message, reviewType, buttonClicked1, user, buttonClicked2, 0), composer, 54);
                int shifted = $dirty3 >> 12;
                renderDialog(false, false, content, composer,
                        $dirty3 >> 18 & 0xe | 0x180 | shifted & 0x70 | shifted & 0x1c00);
            } else {
                composer.startReplaceGroup(490343505);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new SignInSceneLambda(this, activity, eventData, reviewType, buttonClicked1,
                    buttonClicked2, $changed, 3));
        }
    }

    /**
     * Draws the number-choice re-authentication popup while the state is RE_AUTH_POPUP, using the
     * same parsing, number split and expiry line as showResetPasswordPopup, with
     * AccountSetupContent tag 0 in place of 1.
     */
    public final void showReAuthPopup(ActivityHost activity, Bundle eventData, String reviewType, kotlin.jvm.functions.Function2 numClicked1,
            kotlin.jvm.functions.Function2 numClicked2, kotlin.jvm.functions.Function2 numClicked3, kotlin.jvm.functions.Function1 denyClicked, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(numClicked1, "numClicked1");
        Intrinsics.checkNotNullParameter(numClicked2, "numClicked2");
        Intrinsics.checkNotNullParameter(numClicked3, "numClicked3");
        Intrinsics.checkNotNullParameter(denyClicked, "denyClicked");
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(-119573878);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(activity) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(eventData) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(reviewType) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(numClicked1) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= composer.changedInstance(numClicked2) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= composer.changedInstance(numClicked3) ? 131072 : 65536;
        }
        int $dirty2 = ((0x180000 & $changed) == 0 ? $dirty | (composer.changedInstance(denyClicked) ? 1048576 : 524288) : $dirty)
                | 0x6c00000;
        int $dirty3 = (0x30000000 & $changed) == 0 ? $dirty2 | (composer.changed(this) ? 536870912 : 268435456) : $dirty2;
        if (composer.shouldExecute(($dirty3 & 0x12492493) != 306783378, $dirty3 & 1)) {
            Object[] objArr = new Object[1];
            IamNotification iamNotification = (IamNotification) new Gson()
                    .fromJson(eventData.getString("notification"), TypeToken.get(IamNotification.class));
            List list = StringsKt.split(iamNotification.getRandNumber(), new String[]{","}, false, 0);
            LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
            ZohoUser user = LannoVoDbHelper.findUserByZuid(iamNotification.getZuid());
            objArr[0] = iamNotification.getExpiryTime(activity);
            String message = activity.getString(R.string.expire_time, objArr);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            if (this.dialogState.getValue() == PopupType.RE_AUTH_POPUP) {
                composer.startReplaceGroup(-1696451718);
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1814304528, true, new AccountSetupContent(activity, this, iamNotification, user,
                        message, list, reviewType, numClicked1, numClicked2, numClicked3, denyClicked, 0), composer, 54);
                // Same slot remapping as in showResetPasswordPopup: fixed slots to the flag slots
                // and the this slot moved into 0x1c00.
                int shifted = $dirty3 >> 18;
                renderDialog(false, false, content, composer,
                        $dirty3 >> 24 & 0xe | 0x180 | shifted & 0x70 | shifted & 0x1c00);
            } else {
                composer.startReplaceGroup(-1724501448);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ActionLambda(this, activity, eventData, reviewType, numClicked1,
                    numClicked2, numClicked3, denyClicked, $changed, 0));
        }
    }

    /**
     * Draws the two-button re-authentication confirmation while the state is RE_AUTH_POPUP. It
     * passes the user, expiry line and both callbacks to SignInComposeLambda with tag 0; no
     * headline is built here.
     */
    public final void showReAuthConfirm(ActivityHost activity, Bundle eventData, String reviewType, kotlin.jvm.functions.Function2 buttonClicked1,
            kotlin.jvm.functions.Function1 buttonClicked2, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(buttonClicked1, "buttonClicked1");
        Intrinsics.checkNotNullParameter(buttonClicked2, "buttonClicked2");
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(1089655778);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(activity) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(eventData) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(reviewType) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(buttonClicked1) ? 2048 : 1024;
        }
        int $dirty2 = (($changed & 0x6000) == 0 ? $dirty | (composer.changedInstance(buttonClicked2) ? 16384 : 8192) : $dirty)
                | 0x1b0000;
        int $dirty3 = (0xc00000 & $changed) == 0 ? $dirty2 | (composer.changed(this) ? 8388608 : 4194304) : $dirty2;
        if (composer.shouldExecute((0x492493 & $dirty3) != 4793490, 1 & $dirty3)) {
            Object[] objArr = new Object[1];
            IamNotification iamNotification = (IamNotification) new Gson()
                    .fromJson(eventData.getString("notification"), TypeToken.get(IamNotification.class));
            LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
            ZohoUser user = LannoVoDbHelper.findUserByZuid(iamNotification.getZuid());
            objArr[0] = iamNotification.getExpiryTime(activity);
            String message = activity.getString(R.string.expire_time, objArr);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // The same RE_AUTH_POPUP value also gates showReAuthPopup, so both draw if a caller
            // composes both.
            if (this.dialogState.getValue() == PopupType.RE_AUTH_POPUP) {
                composer.startReplaceGroup(573323977);
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1698369640, true, new SignInComposeLambda(this, activity, iamNotification, user,
                        message, reviewType, buttonClicked1, buttonClicked2, 0), composer, 54);
                int shifted = $dirty3 >> 12;
                renderDialog(false, false, content, composer,
                        $dirty3 >> 18 & 0xe | 0x180 | shifted & 0x70 | shifted & 0x1c00);
            } else {
                composer.startReplaceGroup(549419040);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new SignInSceneLambda(this, activity, eventData, reviewType, buttonClicked1,
                    buttonClicked2, $changed, 1));
        }
    }

    /**
     * Draws the two-button reset-password confirmation while the state is RESET_PASSWORD_POPUP,
     * using SignInComposeLambda with tag 1 and the same parsed data as showReAuthConfirm.
     */
    public final void showResetPasswordConfirm(ActivityHost activity, Bundle eventData, String reviewType,
            kotlin.jvm.functions.Function2 buttonClicked1, kotlin.jvm.functions.Function1 buttonClicked2, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(buttonClicked1, "buttonClicked1");
        Intrinsics.checkNotNullParameter(buttonClicked2, "buttonClicked2");
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(1443970127);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(activity) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(eventData) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(reviewType) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(buttonClicked1) ? 2048 : 1024;
        }
        int $dirty2 = (($changed & 0x6000) == 0 ? $dirty | (composer.changedInstance(buttonClicked2) ? 16384 : 8192) : $dirty)
                | 0x1b0000;
        int $dirty3 = (0xc00000 & $changed) == 0 ? $dirty2 | (composer.changed(this) ? 8388608 : 4194304) : $dirty2;
        if (composer.shouldExecute((0x492493 & $dirty3) != 4793490, 1 & $dirty3)) {
            Object[] objArr = new Object[1];
            IamNotification iamNotification = (IamNotification) new Gson()
                    .fromJson(eventData.getString("notification"), TypeToken.get(IamNotification.class));
            LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
            ZohoUser user = LannoVoDbHelper.findUserByZuid(iamNotification.getZuid());
            objArr[0] = iamNotification.getExpiryTime(activity);
            String message = activity.getString(R.string.expire_time, objArr);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // The same RESET_PASSWORD_POPUP value also gates showResetPasswordPopup, so the caller
            // chooses which of the two to compose.
            if (this.dialogState.getValue() == PopupType.RESET_PASSWORD_POPUP) {
                composer.startReplaceGroup(-1077504644);
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1999305993, true, new SignInComposeLambda(this, activity, iamNotification, user,
                        message, reviewType, buttonClicked1, buttonClicked2, 1), composer, 54);
                int shifted = $dirty3 >> 12;
                renderDialog(false, false, content, composer,
                        $dirty3 >> 18 & 0xe | 0x180 | shifted & 0x70 | shifted & 0x1c00);
            } else {
                composer.startReplaceGroup(-1097792749);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new SignInSceneLambda(this, activity, eventData, reviewType, buttonClicked1,
                    buttonClicked2, $changed, 2));
        }
    }

    /**
     * Draws the one-time-code sign-in popup while the state is SIGN_IN_POPUP. Nothing is parsed
     * here: userDetailsObject goes straight to ComposeActionLambda with the activity, this, the
     * type string and the copy, troubleshoot and cancel callbacks.
     */
    public final void showOtpSignInPopup(Activity activity, DeviceRevAuthResponseBody userDetailsObject,
            String reviewType, kotlin.jvm.functions.Function0 copyOTPClicked, kotlin.jvm.functions.Function0 troubleShootClicked, kotlin.jvm.functions.Function0 cancelClicked,
            Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(userDetailsObject, "userDetailsObject");
        Intrinsics.checkNotNullParameter(copyOTPClicked, "copyOTPClicked");
        Intrinsics.checkNotNullParameter(troubleShootClicked, "troubleShootClicked");
        Intrinsics.checkNotNullParameter(cancelClicked, "cancelClicked");
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(1390409742);
        // Every slot here is compared without first checking $changed, and 0xd80000 fills two
        // later slots with fixed bits; the this slot uses 67108864 for changed and 33554432 for
        // unchanged, in bits 25 to 27.
        int $dirty = $changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(userDetailsObject) ? 32 : 16)
                | (composer.changed(reviewType) ? 256 : 128) | (composer.changedInstance(copyOTPClicked) ? 2048 : 1024)
                | (composer.changedInstance(troubleShootClicked) ? 16384 : 8192) | 0xd80000
                | (composer.changed(this) ? 67108864 : 33554432);
        if (composer.shouldExecute((0x2492493 & $dirty) != 38347922, $dirty & 1)) {
            if (this.dialogState.getValue() == PopupType.SIGN_IN_POPUP) {
                composer.startReplaceGroup(1032424176);
                // 0x1b6 marks both flag slots and the content slot as unchanged, and $dirty >> 15
                // & 0x1c00 moves the this slot from bits 25 to 27 into renderDialog's this slot.
                renderDialog(false, false,
                        ComposableLambdaKt.rememberComposableLambda(-1835865708, true, new ComposeActionLambda(activity, userDetailsObject, this, reviewType, copyOTPClicked,
                                        troubleShootClicked, cancelClicked), composer, 54),
                        composer, 0x1b6 | $dirty >> 15 & 0x1c00);
            } else {
                composer.startReplaceGroup(998426228);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ComposeActionLambda(this, activity, userDetailsObject, reviewType,
                    copyOTPClicked, troubleShootClicked, cancelClicked, $changed));
        }
    }

    /**
     * Draws the onboarding popup while the state is VAULT_ONBOARDING. addFullMargin is passed as
     * renderDialog's first flag, which sets the Dialog's back-press dismissal, and outside clicks
     * always dismiss. PopupContent receives this, both callbacks and tag 2.
     */
    public final void showVaultOnboarding(kotlin.jvm.functions.Function0 onGetStartedClicked, kotlin.jvm.functions.Function0 closeClicked, boolean addFullMargin,
            Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onGetStartedClicked, "onGetStartedClicked");
        Intrinsics.checkNotNullParameter(closeClicked, "closeCLicked");
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(624919189);
        // Only onGetStartedClicked and this are compared with their previous values; the this slot
        // sits at bits 13 to 15 and is moved by >> 3 into 0x1c00 below.
        int $dirty = (composer.changedInstance(onGetStartedClicked) ? 4 : 2) | $changed | (composer.changed(this) ? 16384 : 8192);
        if (composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            if (this.dialogState.getValue() == PopupType.VAULT_ONBOARDING) {
                composer.startReplaceGroup(-1715290893);
                renderDialog(addFullMargin, true,
                        ComposableLambdaKt.rememberComposableLambda(-95583845, true, new PopupContent(this, onGetStartedClicked, closeClicked, 2, (byte) 0), composer, 54),
                        composer, 0x1b6 | $dirty >> 3 & 0x1c00);
            } else {
                composer.startReplaceGroup(-1728652947);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ContentComposable(this, onGetStartedClicked, closeClicked, addFullMargin,
                    $changed));
        }
    }

    /**
     * Draws the popup for the WRAPPED state, dismissible by back press but not by an outside
     * click. PopupContent gets dismiss before onLetsGoClicked, with tag 0.
     */
    public final void showWrappedDialog(kotlin.jvm.functions.Function0 onLetsGoClicked, kotlin.jvm.functions.Function0 dismiss, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onLetsGoClicked, "onLetsGoClicked");
        Intrinsics.checkNotNullParameter(dismiss, "dismiss");
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(2035071605);
        int $dirty = (composer.changedInstance(onLetsGoClicked) ? 4 : 2) | $changed | (composer.changedInstance(dismiss) ? 32 : 16)
                | (composer.changed(this) ? 256 : 128);
        if (composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            if (this.dialogState.getValue() == PopupType.WRAPPED) {
                composer.startReplaceGroup(-939879215);
                renderDialog(true, false,
                        ComposableLambdaKt.rememberComposableLambda(-746853509, true, new PopupContent(this, dismiss, onLetsGoClicked, 0, (byte) 0), composer, 54),
                        composer, $dirty << 3 & 0x1c00 | 0x1b6);
            } else {
                composer.startReplaceGroup(-949410227);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new PopupContent(this, onLetsGoClicked, dismiss, $changed));
        }
    }

    /**
     * Draws the deny popup while the state is DENY_POPUP, dismissible by both back press and
     * outside click. It parses the notification and looks up the user, but formats no expiry line;
     * SsoLoginComposable receives the user, both callbacks and the notification.
     */
    public final void showDenyPopup(ActivityHost activity, Bundle bundle, String reviewType, kotlin.jvm.functions.Function1 denyClicked,
            kotlin.jvm.functions.Function0 closeClicked, boolean z, boolean z2, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(denyClicked, "denyClicked");
        Intrinsics.checkNotNullParameter(closeClicked, "closeClicked");
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(-438306931);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(activity) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(bundle) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(reviewType) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(denyClicked) ? 2048 : 1024;
        }
        int $dirty2 = (($changed & 0x6000) == 0 ? $dirty | (composer.changedInstance(closeClicked) ? 16384 : 8192) : $dirty)
                | 0x1b0000;
        int $dirty3 = (0xc00000 & $changed) == 0 ? $dirty2 | (composer.changed(this) ? 8388608 : 4194304) : $dirty2;
        if (composer.shouldExecute((0x492493 & $dirty3) != 4793490, 1 & $dirty3)) {
            // The bundle must be non-null and hold a notification that parses to non-null, because
            // getZuid is called on the result directly.
            IamNotification iamNotification = (IamNotification) new Gson()
                    .fromJson(bundle.getString("notification"), TypeToken.get(IamNotification.class));
            LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
            ZohoUser user = LannoVoDbHelper.findUserByZuid(iamNotification.getZuid());
            if (this.dialogState.getValue() == PopupType.DENY_POPUP) {
                composer.startReplaceGroup(-900548006);
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-83197677, true, new SsoLoginComposable(activity, this, user, reviewType,
                        denyClicked, iamNotification, closeClicked), composer, 54);
                int shifted = $dirty3 >> 12;
                renderDialog(true, true, content, composer,
                        $dirty3 >> 18 & 0xe | 0x180 | shifted & 0x70 | shifted & 0x1c00);
            } else {
                composer.startReplaceGroup(-930429867);
            }
            composer.endReplaceGroup();
            // After the executing path, z and z2 are set to true, so the restart scope receives
            // true for both; on the skipped path the incoming values pass through unchanged.
            z2 = true;
            z = true;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new SsoBundleLambda(this, activity, bundle, reviewType, denyClicked,
                    closeClicked, z, z2, $changed));
        }
    }

    /**
     * Draws the rating popup while the state is RATING_DIALOG. It reads the Activity from
     * LocalActivity, logs that the prompt was shown, and renders ContentUpdateCallback content
     * dismissible by back press but not by an outside click.
     */
    public final void showRatingDialog(Composer $composer, int $changed) {
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(658618799);
        int $dirty = $changed | (composer.changed(this) ? 4 : 2);
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (this.dialogState.getValue() == PopupType.RATING_DIALOG) {
                composer.startReplaceGroup(1502234817);
                Activity activity = (Activity) composer.consume(LocalActivityKt.getLocalActivity());
                // With no Activity the method returns early, so it must close its replace group
                // and restart group here and register ResultDispatcher with tag 0; the shared
                // closing code at the end is not reached on this path.
                if (activity == null) {
                    composer.endReplaceGroup();
                    ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
                    if (scopeUpdateEndRestartGroup != null) {
                        scopeUpdateEndRestartGroup.updateScope(new ResultDispatcher(this, $changed, 0));
                        return;
                    }
                    return;
                }
                try {
                    // These two analytics events are sent on every executed composition pass while
                    // the popup is shown, not only on the first one.
                    AnalyticsEventLogger.trackEvent("CUSTOM_RATING_PROMPT_SHOWN-IN_APP_STORE_ACTIONS", null);
                    AnalyticsLogger.INSTANCE.logEvent("CUSTOM_RATING_PROMPT_SHOWN-IN_APP_STORE_ACTIONS");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.logErrorWithDefaults(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // The this slot sits at bits 1 to 3, so << 9 moves it into renderDialog's 0x1c00
                // slot, and 0x1b6 marks the other three slots as unchanged.
                renderDialog(true, false, ComposableLambdaKt.rememberComposableLambda(217262517, true, new ContentUpdateCallback(3, this, activity), composer, 54),
                        composer, $dirty << 9 & 0x1c00 | 0x1b6);
            } else {
                composer.startReplaceGroup(1495848755);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ResultDispatcher(this, $changed, 1));
        }
    }

    /**
     * Always computes the state-based message through getDialogMessage first. It returns that
     * message only when the label is null or empty; a non-empty label returns
     * manually_signed_in_to_fmt formatted with the display name instead. Example: label "x" with
     * name "D" gives that format filled with "D", whatever the state.
     */
    public final String buildMessage(ActivityHost activity, IamNotification iamNotification, String currentDisplayName) {
        String dialogMessage = getDialogMessage(activity, currentDisplayName);
        String label = iamNotification.getLabel();
        if (label != null && label.length() != 0) {
            String string = activity.getString(R.string.manually_signed_in_to_fmt, currentDisplayName);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
        return dialogMessage;
    }

    /**
     * The message of the dialog now shown, for the user of that display name (getDialogMessage).
     */
    public final String getMessage(Activity activity, String displayName) {
        return getDialogMessage(activity, displayName);
    }

    /**
     * Maps the current state to a string resource, with displayName as the format argument.
     * SIGN_IN_POPUP gives message_one, RESET_PASSWORD_POPUP the password message, and DENY_POPUP
     * the deny message with no argument. GENERAL_POPUP, RE_AUTH_POPUP and every other value, NONE
     * included, give message_four.
     */
    public final String getDialogMessage(Activity activity, String displayName) {
        PopupType value = (PopupType) this.dialogState.getValue();
        String string;
        // The switch needs a non-null state value; setDialogToShow and dismiss only ever write
        // non-null values.
        switch (value) {
            case SIGN_IN_POPUP:
                string = activity.getString(R.string.notification_dialog_message_one, displayName);
                break;
            case RESET_PASSWORD_POPUP:
                string = activity.getString(R.string.notification_dialog_password_message, displayName);
                break;
            case GENERAL_POPUP:
                string = activity.getString(R.string.notification_dialog_message_four, displayName);
                break;
            case RE_AUTH_POPUP:
                string = activity.getString(R.string.notification_dialog_message_four, displayName);
                break;
            case DENY_POPUP:
                string = activity.getString(R.string.deny_dialog_message);
                break;
            default:
                string = activity.getString(R.string.notification_dialog_message_four, displayName);
                break;
        }
        Intrinsics.checkNotNull(string);
        return string;
    }
}
