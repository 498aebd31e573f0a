/*
 * Fifteen callbacks for the landing activity sit behind one Function1, chosen by kind. Most kinds
 * are LiveData observers that turn view model values into view changes, and some are handed on as
 * paywall-exit or back-press callbacks. Several kinds chain into others: kind 3 observes the
 * wrapped error message with kind 10, kind 10 observes the wrapped result with kind 13, and kind 6
 * registers kind 7 for back presses. The wrapped-popup flow also writes flags in the private
 * "wrap_pref" file and the static WrappedActivity.sharedObserver. The only per-instance state is
 * the last back-press callback registered by kind 6.
 */
package app.landing;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.auth.FetchingState;
import app.auth.NotificationHistoryViewModel;

import app.settings.FunctionObserver;

import app.paywall.DrawableLoader;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;

import app.wrapped.WrapViewModel;

import app.auth.flow.ImageLoadCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.wrapped.WrappedActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import java.util.Iterator;
import java.util.List;

import app.databinding.BaseScreenBinding;

import auth.signin.SignInManager;

import app.notification.ContentWriter;

import app.dialogs.AutoDismissDialogFragment;

import app.auth.flow.AnalyticsLogger;

import app.analytics.AnalyticsEventLogger;

import unnamed.StatsHolder;
import kotlin.jvm.internal.Intrinsics;

public final class LandingPageObserver implements kotlin.jvm.functions.Function1 {
    // Selects which of the bundled callbacks this instance runs
    public final int kind;
    public final LandingPageActivity activity;
    /**
     * This is the back-press callback last registered by this instance in kind 6. It is kept so
     * that a repeated true value replaces the callback instead of stacking another one.
     */
    private OnBackPressedCallback footerBackCallback;

    public LandingPageObserver(LandingPageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Always returns the shared unit value. A binding, adapter or view model that is still unset
     * is reported through Intrinsics.throwUninitializedPropertyAccessException before the throw, so observers must not fire before the
     * activity has set them up.
     */
    @Override
    public final Object invoke(Object obj) {
        LandingPageActivity landingPageActivity = this.activity;
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // The value must be a non-null Boolean, since unboxing null throws. True shows the
                // activity's dialog fragment under its own tag.
                Boolean isShowing = (Boolean) obj;
                boolean initDone = LandingPageActivity.sessionInitDone;
                if (isShowing.booleanValue()) {
                    AutoDismissDialogFragment dbHelper = landingPageActivity.getDbHelper();
                    FragmentManager supportFragmentManager = landingPageActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    dbHelper.show(supportFragmentManager, landingPageActivity.getDbHelper().getTag());
                } else if (landingPageActivity.getDbHelper().isAdded()) {
                    landingPageActivity.getDbHelper().dismiss();
                }
                return unit;
            }
            case 1: {
                ZohoUser activeUser = (ZohoUser) obj;
                BaseScreenBinding baseScreenBinding = landingPageActivity.binding;
                if (baseScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ShapeableImageView shapeableImageView = baseScreenBinding.avatarImage;
                // The avatar view may be absent. When it is present, the session for the user's
                // zuid is restored with two ImageLoadCallback instances, of kinds 0 and 1, that
                // target the avatar view.
                if (shapeableImageView != null) {
                    Context applicationContext = landingPageActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    String zuid = activeUser.getZuid();
                    Intrinsics.checkNotNullParameter(zuid, "zuid");
                    // The shared SignInManager is created on first use, although restoreSession
                    // itself is called statically.
                    if (SignInManager.instance == null) {
                        SignInManager.instance = new SignInManager();
                    }
                    Intrinsics.checkNotNull(SignInManager.instance);
                    SignInManager.restoreSession(applicationContext, zuid, new ImageLoadCallback(shapeableImageView, null, 0), new ImageLoadCallback(shapeableImageView, null, 1));
                }
                Intrinsics.checkNotNull(activeUser);
                // The current user is shown whether or not the avatar view exists.
                landingPageActivity.showCurrentUser(activeUser);
                return unit;
            }
            case 2: {
                List list = (List) obj;
                // The new account list replaces the adapter's list, and ListAdapter diffs it
                // against the old list.
                ListAdapter adapter = landingPageActivity.accountAdapter;
                if (adapter != null) {
                    adapter.submitList(list);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
                throw null;
            }
            case 3: {
                String str = (String) obj;
                boolean initDone = LandingPageActivity.sessionInitDone;
                // Only the exact string "true" enables the wrapped flow. Null or any other value
                // makes the activity clear its wrapped-dialog flag.
                if (str != null && str.equals("true")) {
                    WrapViewModel wrapViewModel = landingPageActivity.wrappedViewModel;
                    if (wrapViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wrappedViewModel");
                        throw null;
                    }
                    // Stats are fetched only while no error message is held, so an earlier error
                    // blocks a new fetch from this path.
                    if (wrapViewModel.errorMessage.getValue() == null) {
                        WrapViewModel wrapViewModel2 = landingPageActivity.wrappedViewModel;
                        if (wrapViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("wrappedViewModel");
                            throw null;
                        }
                        wrapViewModel2.fetchStats(landingPageActivity);
                    }
                    WrapViewModel wrapViewModel3 = landingPageActivity.wrappedViewModel;
                    if (wrapViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wrappedViewModel");
                        throw null;
                    }
                    // Error-message changes are handled by kind 10 through a FunctionObserver
                    // bound to the activity's lifecycle.
                    wrapViewModel3.errorMessage.observe(landingPageActivity, new FunctionObserver(new LandingPageObserver(landingPageActivity, 10), 10));
                    SharedPreferences sharedPreferences = landingPageActivity.getSharedPreferences("wrap_pref", 0);
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                        // This sets wrapped_dialog_shown_status in the private wrap_pref file, and
                        // kind 10 sets the same key again when usable stats arrive.
                        editorEdit.putBoolean("wrapped_dialog_shown_status", true);
                        editorEdit.apply();
                    }
                } else {
                    LandingPageActivity.clearWrapDialogFlag(landingPageActivity);
                }
                return unit;
            }
            case 4: {
                Boolean isVisible = (Boolean) obj;
                boolean initDone = LandingPageActivity.sessionInitDone;
                // True swaps the header icon to the first drawable and hides the filter icon (8 is
                // GONE). False restores the second drawable.
                if (isVisible.booleanValue()) {
                    BaseScreenBinding baseScreenBinding2 = landingPageActivity.binding;
                    if (baseScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    baseScreenBinding2.includedPage.iconImage.setImageDrawable(DrawableLoader.loadDrawable(landingPageActivity, 2131231093));
                    BaseScreenBinding headerBinding = landingPageActivity.binding;
                    if (headerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View filterIcon = (AppCompatImageView) headerBinding.includedPage.filterIcon;
                    if (filterIcon != null) {
                        filterIcon.setVisibility(8);
                    }
                } else {
                    // The filter icon returns (0 is VISIBLE) only when fragment 2 is current and
                    // the view model is on page 0. For example, fragment 2 on page 1 keeps it
                    // hidden.
                    if (landingPageActivity.currentFragment == 2 && ((Number) landingPageActivity.getLandingViewModel().pageNumber.getValue()).intValue() == 0) {
                        BaseScreenBinding baseScreenBinding3 = landingPageActivity.binding;
                        if (baseScreenBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatImageView appCompatImageView = (AppCompatImageView) baseScreenBinding3.includedPage.filterIcon;
                        if (appCompatImageView != null) {
                            appCompatImageView.setVisibility(0);
                        }
                    }
                    BaseScreenBinding baseScreenBinding4 = landingPageActivity.binding;
                    if (baseScreenBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    baseScreenBinding4.includedPage.iconImage.setImageDrawable(DrawableLoader.loadDrawable(landingPageActivity, 2131231094));
                }
                return unit;
            }
            case 5: {
                Integer num = (Integer) obj;
                boolean initDone = LandingPageActivity.sessionInitDone;
                // A count arriving while the screen state is 5 is stored in adCounter instead of
                // being shown, and selectedTab is reset to -1. A value of -1 always falls through
                // to the badge code below.
                if (((Number) landingPageActivity.getLandingViewModel().screenState.getValue()).intValue() == 5 && (num == null || num.intValue() != -1)) {
                    NotificationHistoryViewModel landingViewModel = landingPageActivity.getLandingViewModel();
                    Intrinsics.checkNotNull(num);
                    landingViewModel.adCounter = num;
                    landingPageActivity.getLandingViewModel().selectedTab.setValue(-1);
                } else {
                    // Counts of 100 or more are shown as "99+"
                    String str;
                    // For example, 7 gives "7" and 250 gives "99+", while -1 gives "-1", which
                    // selects the first branch below.
                    if (num.intValue() < 100) {
                        str = num.toString();
                    } else {
                        str = num.intValue() == -1 ? "" : "99+";
                    }
                    // For "-1", the section shows lambda2 when a stored ad count is positive and
                    // lambda3 otherwise.
                    if (Intrinsics.areEqual(str, "-1")) {
                        if (landingPageActivity.getLandingViewModel().adCounter > 0) {
                            BaseScreenBinding baseScreenBinding5 = landingPageActivity.binding;
                            if (baseScreenBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ComposeView composeView = baseScreenBinding5.sectionEightCompose;
                            if (composeView != null) {
                                composeView.setContent(ComposableSingletons.lambda2);
                            }
                        } else {
                            BaseScreenBinding baseScreenBinding6 = landingPageActivity.binding;
                            if (baseScreenBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            baseScreenBinding6.sectionEightCompose.setContent(ComposableSingletons.lambda3);
                        }
                    } else if (Intrinsics.areEqual(str, "0")) {
                        BaseScreenBinding baseScreenBinding7 = landingPageActivity.binding;
                        if (baseScreenBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        baseScreenBinding7.sectionEightCompose.setContent(ComposableSingletons.lambda4);
                    } else {
                        BaseScreenBinding baseScreenBinding8 = landingPageActivity.binding;
                        if (baseScreenBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ComposeView composeView2 = baseScreenBinding8.sectionEightCompose;
                        // Any other count is rendered as text through ContentWriter kind 1,
                        // wrapped in a composable lambda.
                        ContentWriter contentWriter = new ContentWriter(str, 1);
                        composeView2.setContent((kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1835739173, true, contentWriter));
                    }
                }
                return unit;
            }
            case 6: {
                Boolean bool = (Boolean) obj;
                // The paywall footer appears only on the tablet layout and for a true value. Every
                // other case clears the footer content to lambda5 and hides the footer.
                if (landingPageActivity.isTabletLayout && bool.booleanValue()) {
                    BaseScreenBinding baseScreenBinding9 = landingPageActivity.binding;
                    if (baseScreenBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = baseScreenBinding9.composeFooter;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    BaseScreenBinding baseScreenBinding10 = landingPageActivity.binding;
                    if (baseScreenBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ComposeView composeView3 = baseScreenBinding10.composeFooter;
                    if (composeView3 != null) {
                        // The footer renders LandingComposables kind 1, which is the paywall
                        // content.
                        composeView3.setContent((kotlin.jvm.functions.Function2) new ComposableLambdaImpl(63835443, true, new LandingComposables(landingPageActivity, 1)));
                    }
                    // Removing the previous callback first keeps at most one footer back-press
                    // callback per observer instance.
                    if (this.footerBackCallback != null) {
                        this.footerBackCallback.remove();
                    }
                    // The new callback starts enabled and is tied to the activity's lifecycle.
                    // Kind 7 runs on the next back press.
                    this.footerBackCallback = OnBackPressedDispatcherKt.addCallback(landingPageActivity.getOnBackPressedDispatcher(), landingPageActivity, true, new LandingPageObserver(landingPageActivity, 7));
                } else {
                    BaseScreenBinding baseScreenBinding11 = landingPageActivity.binding;
                    if (baseScreenBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ComposeView composeView4 = baseScreenBinding11.composeFooter;
                    if (composeView4 != null) {
                        composeView4.setContent(ComposableSingletons.lambda5);
                    }
                    BaseScreenBinding baseScreenBinding12 = landingPageActivity.binding;
                    if (baseScreenBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view2 = baseScreenBinding12.composeFooter;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                }
                return unit;
            }
            case 7: {
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                boolean initDone = LandingPageActivity.sessionInitDone;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                // A back press clears the wrapped loading flag and hides the footer before the
                // callback unregisters itself.
                WrapViewModel wrapViewModel4 = landingPageActivity.wrappedViewModel;
                if (wrapViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wrappedViewModel");
                    throw null;
                }
                wrapViewModel4.isLoading.setValue(Boolean.FALSE);
                BaseScreenBinding baseScreenBinding13 = landingPageActivity.binding;
                if (baseScreenBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = baseScreenBinding13.composeFooter;
                if (view3 != null) {
                    view3.setVisibility(8);
                }
                // Unregisters this back-press callback
                callback.remove();
                return unit;
            }
            case 8: {
                Boolean bool2 = (Boolean) obj;
                boolean initDone = LandingPageActivity.sessionInitDone;
                // True starts a refresh and logs the filter click. An analytics exception is
                // reported and swallowed, and the refresh flag stays set.
                if (bool2.booleanValue()) {
                    landingPageActivity.getLandingViewModel().isRefreshing.setValue(Boolean.TRUE);
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("FILTER_BUTTON_CLICKED-NOTIFICATION_HISTORY", null);
                        AnalyticsLogger.shared.logEventProtocol("FILTER_BUTTON_CLICKED-NOTIFICATION_HISTORY");
                    } catch (Exception e) {
                        ZennonixNonFatals.a(e, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        e.printStackTrace();
                        AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                    }
                }
                return unit;
            }
            case 9: {
                Boolean bool3 = (Boolean) obj;
                boolean initDone = LandingPageActivity.sessionInitDone;
                if (bool3.booleanValue()) {
                    FetchingState fetchingState = (FetchingState) landingPageActivity.getLandingViewModel().refreshStateFlow.getValue();
                    // The toggle is ignored while a refresh is fetching. Otherwise it flips the
                    // unread-only filter; for example, unreadOnly true passes false to
                    // updateVaultToggle.
                    if (!fetchingState.fetching) {
                        landingPageActivity.updateVaultToggle(true ^ ((Boolean) landingPageActivity.getLandingViewModel().unreadOnly.getValue()).booleanValue());
                    }
                }
                return unit;
            }
            case 10: {
                StatsHolder statsHolder = (StatsHolder) obj;
                boolean initDone = LandingPageActivity.sessionInitDone;
                // The latest stats, including null, are published to the static
                // WrappedActivity.sharedObserver before any check runs.
                WrappedActivity.sharedObserver = statsHolder;
                if (statsHolder != null) {
                    // Missing, empty or "fail" stats, or any fragment other than 0, drop the
                    // wrapped popup. In that case the activity clears its wrapped-dialog flag and
                    // hides the navigation badges.
                    if (statsHolder.getStats() == null || statsHolder.getStats().isEmpty() || Intrinsics.areEqual(statsHolder.getStatus(), "fail") || landingPageActivity.currentFragment != 0) {
                        LandingPageActivity.clearWrapDialogFlag(landingPageActivity);
                        landingPageActivity.hideNavigationBadges();
                    } else {
                        SharedPreferences sharedPreferences2 = landingPageActivity.getSharedPreferences("wrap_pref", 0);
                        if (sharedPreferences2 != null) {
                            SharedPreferences.Editor editorEdit2 = sharedPreferences2.edit();
                            editorEdit2.putBoolean("wrapped_dialog_shown_status", true);
                            editorEdit2.apply();
                        }
                        // Only a still-pending wrapped dialog puts LandingComposables kind 2, the
                        // wrapped popup, into the header.
                        if (landingPageActivity.isWrappedDialogPending()) {
                            BaseScreenBinding baseScreenBinding14 = landingPageActivity.binding;
                            if (baseScreenBinding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ComposeView composeView5 = baseScreenBinding14.composeHeader;
                            if (composeView5 != null) {
                                composeView5.setContent((kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-462044936, true, new LandingComposables(landingPageActivity, 2)));
                            }
                        }
                        WrapViewModel wrapViewModel5 = landingPageActivity.wrappedViewModel;
                        if (wrapViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("wrappedViewModel");
                            throw null;
                        }
                        // Changes to the result feed kind 13, which either shows the wrapped entry
                        // points or hides the badges.
                        LiveData lastResult = wrapViewModel5.lastResult;
                        LandingPageObserver landingPageObserver = new LandingPageObserver(landingPageActivity, 13);
                        lastResult.observe(landingPageActivity, new FunctionObserver(landingPageObserver, 10));
                    }
                }
                return unit;
            }
            case 11: {
                Boolean visible = (Boolean) obj;
                boolean initDone = LandingPageActivity.sessionInitDone;
                // False leaves the icons untouched. True shows the header icon, and also the
                // filter icon when the view model is on page 0.
                if (visible.booleanValue()) {
                    BaseScreenBinding baseScreenBinding15 = landingPageActivity.binding;
                    if (baseScreenBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    baseScreenBinding15.includedPage.iconImage.setVisibility(0);
                    if (((Number) landingPageActivity.getLandingViewModel().pageNumber.getValue()).intValue() == 0) {
                        BaseScreenBinding baseScreenBinding16 = landingPageActivity.binding;
                        if (baseScreenBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) baseScreenBinding16.includedPage.filterIcon;
                        if (appCompatImageView2 != null) {
                            appCompatImageView2.setVisibility(0);
                        }
                    }
                }
                return unit;
            }
            case 12: {
                String exitType = (String) obj;
                boolean initDone = LandingPageActivity.sessionInitDone;
                // The exit type must be non-null. The exit clears the wrapped loading flag and
                // logs the close, and a logging exception is reported and swallowed.
                Intrinsics.checkNotNullParameter(exitType, "exitType");
                WrapViewModel wrapViewModel6 = landingPageActivity.wrappedViewModel;
                if (wrapViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wrappedViewModel");
                    throw null;
                }
                wrapViewModel6.isLoading.setValue(Boolean.FALSE);
                try {
                    AnalyticsEventLogger.trackEventAndGroup("CLICK_WRAP_CLOSE-OA_WRAP_2024", null);
                    AnalyticsLogger.shared.logEventProtocol("CLICK_WRAP_CLOSE-OA_WRAP_2024");
                } catch (Exception e10) {
                    ZennonixNonFatals.a(e10, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e10.printStackTrace();
                    AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e10.getMessage(), 3);
                }
                return unit;
            }
            case 13: {
                Boolean bool4 = (Boolean) obj;
                boolean initDone = LandingPageActivity.sessionInitDone;
                // Only an explicit false shows the footer container and action icon, with
                // LandingClickListener kinds 19 and 20 attached. True or null hides the navigation
                // badges.
                if (Intrinsics.areEqual(bool4, Boolean.FALSE)) {
                    BaseScreenBinding baseScreenBinding17 = landingPageActivity.binding;
                    if (baseScreenBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view4 = baseScreenBinding17.footerContainer;
                    if (view4 != null) {
                        view4.setVisibility(0);
                        view4.setOnClickListener(new LandingClickListener(landingPageActivity, 19));
                    }
                    BaseScreenBinding baseScreenBinding18 = landingPageActivity.binding;
                    if (baseScreenBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) baseScreenBinding18.includedPage.actionIcon;
                    if (appCompatImageView3 != null) {
                        appCompatImageView3.setVisibility(0);
                        appCompatImageView3.setOnClickListener(new LandingClickListener(landingPageActivity, 20));
                    }
                } else {
                    landingPageActivity.hideNavigationBadges();
                }
                return unit;
            }
            default:
                // For any kind above 13, a true value asks the view model to show an ad if
                // eligible. It then sets the static sessionInitDone flag, which the other
                // callbacks read.
                if (((Boolean) obj).booleanValue()) {
                    boolean initDone = LandingPageActivity.sessionInitDone;
                    landingPageActivity.getLandingViewModel().showAdIfEligible(landingPageActivity);
                    LandingPageActivity.sessionInitDone = true;
                }
                return unit;
        }
    }
}
