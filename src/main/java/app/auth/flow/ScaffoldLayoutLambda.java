/*
 * Serves two unrelated Compose roles, chosen by the constructor. Mode 0 renders the ImportDialogs
 * user details popup, and mode 1 measures the slots of a scaffold-style screen and returns its
 * layout. The Object and Function fields mean different things in each mode and are cast back in
 * invoke. Mode 1 measures the top bar, snackbar and FAB first, then works out the FAB position and
 * the snackbar and FAB offsets from the bottom. It then stores the content padding, measures the
 * main content and hands every piece to a U0_2 placement block.
 */
package app.auth.flow;

import androidx.compose.foundation.layout.PaddingValues;
import e0.LayoutCalls;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.Composer;
import android.app.Activity;

import app.lannovo.ui.ImportDialogs;
import auth.dto.DeviceRevAuthResponseBody;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import e0.q0_2;
import u0.U0_2;
import u0.W0_2;
import u0.X0_2;
import u0.Y0_2;
import kotlin.collections.CollectionsKt;

public final class ScaffoldLayoutLambda implements Function2 {
    /**
     * In mode 0, bottomBar, paddingState and mainContent carry the three navigation handlers. In
     * mode 1, activity, host and label carry the top bar, snackbar and FAB lambdas, and flags
     * holds fabPosition.
     */
    public final Object layoutHelper;
    public final Object activity;
    public final Object host;
    public final Object label;
    public final Function bottomBar;
    public final Function mainContent;
    public final Object paddingState;
    public final int flags;
    public final int mode;

    public ScaffoldLayoutLambda(ImportDialogs selectionHelper, Activity activity, DeviceRevAuthResponseBody user, String title, Function0 openSelfAppearanceScreen, Function0 navigateToProfilePhoto, Function0 navigateToSetupModes, int m) {
        this.mode = 0;
        this.layoutHelper = selectionHelper;
        this.activity = activity;
        this.host = user;
        this.label = title;
        this.bottomBar = openSelfAppearanceScreen;
        this.paddingState = navigateToProfilePhoto;
        this.mainContent = navigateToSetupModes;
        this.flags = m;
    }

    public ScaffoldLayoutLambda(q0_2 paddingHelper, Function2 topBar, Function2 snackbar, Function2 fab, int fabPosition, Function2 bottomBar, W0_2 paddingState, Function2 content) {
        this.mode = 1;
        this.layoutHelper = paddingHelper;
        this.activity = topBar;
        this.host = snackbar;
        this.label = fab;
        this.flags = fabPosition;
        this.bottomBar = bottomBar;
        this.paddingState = paddingState;
        this.mainContent = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composableScope = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unused; the stored flags with the lowest bit set go
                // through y0.r_2.I.
                int changed = y0.r_2.I(this.flags | 1);
                Activity activity = (Activity) this.activity;
                String str = (String) this.label;
                Function0 openSelfAppearanceScreen = (Function0) this.bottomBar;
                Function0 navigateToProfilePhoto = (Function0) this.paddingState;
                Function0 navigateToSetupModes = (Function0) this.mainContent;
                ((ImportDialogs) this.layoutHelper).showUserDetailsPopup(activity, (DeviceRevAuthResponseBody) this.host, str, openSelfAppearanceScreen, navigateToProfilePhoto, navigateToSetupModes, composableScope, changed);
                return Unit.INSTANCE;
            }
            default: {
                k1.l0_2 scope = (k1.l0_2) obj;
                K1.a_2 constraints = (K1.a_2) obj2;
                int layoutWidth = K1.a_2.h(constraints.a);
                int layoutHeight = K1.a_2.g(constraints.a);
                long looseConstraints = K1.a_2.a(constraints.a, 0, 0, 0, 0, 10);
                LayoutDirection layoutDirection = scope.getLayoutDirection();
                q0_2 insets = (q0_2) this.layoutHelper;
                int leftInset = insets.d(scope, layoutDirection);
                int rightInset = insets.c(scope, scope.getLayoutDirection());
                int bottomInset = insets.a(scope);
                // Each slot lambda is passed with its Y0_2 key, and the first item returned is
                // measured into a Placeable. The top bar and bottom bar use looseConstraints
                // unchanged.
                Placeable topBarPlaceable = ((k1.O_2) CollectionsKt.first(scope.M((Function2) this.activity, Y0_2.TopBar))).v(looseConstraints);
                k1.O_2 snackbarMeasurable = (k1.O_2) CollectionsKt.first(scope.M((Function2) this.host, Y0_2.Snackbar));
                // The snackbar and FAB are measured using these negated insets; for example, a
                // left inset of 10 and a right inset of 20 give a horizontal offset of -30.
                int horizontalOffset = -leftInset - rightInset;
                int verticalOffset = -bottomInset;
                Placeable snackbarPlaceable = snackbarMeasurable.v(K1.b_2.i(horizontalOffset, verticalOffset, looseConstraints));
                Placeable fabPlaceable = ((k1.O_2) CollectionsKt.first(scope.M((Function2) this.label, Y0_2.Fab))).v(K1.b_2.i(horizontalOffset, verticalOffset, looseConstraints));
                int fabWidth = fabPlaceable.getWidth();
                float fabSpacing = X0_2.a;
                int fabPosition = this.flags;
                Integer bottomBarHeightOrNull = null;
                F9.j fabPlacement;
                // A FAB that measures 0 by 0 counts as absent, which leaves fabPlacement and later
                // fabOffsetFromBottom null.
                if (fabWidth == 0 && fabPlaceable.getHeight() == 0) {
                    fabPlacement = null;
                } else {
                    int fabHeight = fabPlaceable.getHeight();
                    int fabLeft;
                    // fabPosition 0 puts the FAB at the start edge, 2 or 3 at the end edge, and
                    // any other value centers it. For example, width 1000, FAB width 100 and zero
                    // insets give fabLeft 450 when centered.
                    if (fabPosition == 0) {
                        if (scope.getLayoutDirection() == LayoutDirection.Ltr) {
                            fabLeft = scope.j0(fabSpacing) + leftInset;
                        } else {
                            // In right-to-left layout the start edge is on the right, so the
                            // spacing, the FAB width and the right inset are subtracted from the
                            // width.
                            fabLeft = layoutWidth - scope.j0(fabSpacing) - fabWidth - rightInset;
                        }
                    } else if (fabPosition != 2 && fabPosition != 3) {
                        fabLeft = (layoutWidth - fabWidth + leftInset - rightInset) / 2;
                    } else if (scope.getLayoutDirection() != LayoutDirection.Ltr) {
                        fabLeft = scope.j0(fabSpacing) + leftInset;
                    } else {
                        fabLeft = layoutWidth - scope.j0(fabSpacing) - fabWidth - rightInset;
                    }
                    fabPlacement = new F9.j(fabLeft, fabWidth, fabHeight);
                }

                Placeable bottomBarPlaceable = ((k1.O_2) CollectionsKt.first(scope.M((Function2) this.bottomBar, Y0_2.BottomBar))).v(looseConstraints);
                boolean bottomBarEmpty = bottomBarPlaceable.getWidth() == 0 && bottomBarPlaceable.getHeight() == 0;

                Integer fabOffsetFromBottom;
                if (fabPlacement != null) {
                    int fabPlacementHeight = fabPlacement.c;
                    int offset;
                    int spacing;
                    // With a visible bottom bar (unless fabPosition is 3), the FAB sits above it:
                    // a bar of 56, a FAB of 56 and spacing of 16 give an offset of 128. Otherwise
                    // the bottom inset takes the place of the bar height.
                    if (!bottomBarEmpty && fabPosition != 3) {
                        offset = bottomBarPlaceable.getHeight() + fabPlacementHeight;
                        spacing = scope.j0(fabSpacing);
                    } else {
                        offset = scope.j0(fabSpacing) + fabPlacementHeight;
                        spacing = insets.a(scope);
                    }
                    fabOffsetFromBottom = spacing + offset;
                } else {
                    fabOffsetFromBottom = null;
                }

                int snackbarHeight = snackbarPlaceable.getHeight();
                int snackbarOffsetFromBottom;
                // A visible snackbar stacks above the FAB if there is one, else above the bottom
                // bar, else above the bottom inset. A snackbar of 48 over a FAB offset of 128
                // gives 176; a snackbar of height 0 gets offset 0.
                if (snackbarHeight != 0) {
                    int bottomOffset;
                    if (fabOffsetFromBottom != null) {
                        bottomOffset = fabOffsetFromBottom;
                    } else {
                        Integer bottomBarHeight = bottomBarPlaceable.getHeight();
                        if (!bottomBarEmpty) {
                            bottomBarHeightOrNull = bottomBarHeight;
                        }
                        bottomOffset = bottomBarHeightOrNull != null ? bottomBarHeightOrNull.intValue() : insets.a(scope);
                    }
                    snackbarOffsetFromBottom = snackbarHeight + bottomOffset;
                } else {
                    snackbarOffsetFromBottom = 0;
                }

                // An empty top bar or bottom bar is replaced by the matching inset, so content is
                // never padded for a bar that is not shown.
                float topPadding = topBarPlaceable.getWidth() == 0 && topBarPlaceable.getHeight() == 0 ? scope.L(insets.b(scope)) : scope.L(topBarPlaceable.getHeight());
                float bottomPadding = bottomBarEmpty ? scope.L(insets.a(scope)) : scope.L(bottomBarPlaceable.getHeight());
                LayoutDirection startDirection = scope.getLayoutDirection();
                // In right-to-left layout start and end swap between the two side insets, so the
                // padding stays on the logical sides.
                float startPadding = startDirection == LayoutDirection.Ltr ? scope.L(insets.d(scope, startDirection))
                        : scope.L(insets.c(scope, startDirection));
                LayoutDirection endDirection = scope.getLayoutDirection();
                float endPadding = endDirection == LayoutDirection.Ltr ? scope.L(insets.c(scope, endDirection))
                        : scope.L(insets.d(scope, endDirection));
                // The padding is stored in paddingState before the main content is measured, so
                // that slot sees the padding from this same pass.
                PaddingValues contentPadding = LayoutCalls.paddingValues(startPadding, topPadding, endPadding, bottomPadding);

                ((W0_2) this.paddingState).a.setValue(contentPadding);

                Placeable contentPlaceable = ((k1.O_2) CollectionsKt.first(scope.M((Function2) this.mainContent, Y0_2.MainContent))).v(looseConstraints);
                U0_2 placement = new U0_2(contentPlaceable, topBarPlaceable, snackbarPlaceable, layoutWidth, insets, scope, layoutHeight, snackbarOffsetFromBottom, bottomBarPlaceable, fabPlacement, fabPlaceable, fabOffsetFromBottom);
                // The layout is given the full layoutWidth and layoutHeight, an empty map and the
                // placement block.
                return scope.j(layoutWidth, layoutHeight, kotlin.collections.MapsKt.emptyMap(), placement);
            }
        }
    }
}
