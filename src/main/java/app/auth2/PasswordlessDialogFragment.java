/*
 * Bottom sheet for choosing one of three modes, numbered 0, 1 and 2, each shown with its own icon,
 * row and animation. The choice lives in the mode field, which is written to the instance state
 * under the key mode and read back in onCreate, so it survives recreation. onCreateView inflates
 * the layout and builds the binding. onViewCreated draws the current mode and ties the three
 * option rows and the action button to ModeOptionClickListener, and each row click changes mode
 * and calls updateModeViews again. Only the action button passes the mode on to the host and
 * closes the sheet.
 */
package app.auth2;


import app.databinding.PageStatusBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.callbacks2.HostActivityHolder;

import com.airbnb.lottie.LottieAnimationView;


import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class PasswordlessDialogFragment extends BottomSheetDialogFragment {

    /**
     * Selected mode, 0, 1 or 2. ModeOptionClickListener writes it directly and then calls
     * updateModeViews. A value outside that range leaves every view as it was, because no branch
     * of updateModeViews matches it.
     */
    public int mode;
    /**
     * Screen that receives the final mode. After the no-argument constructor it stays null until
     * onAttach takes the context. ModeOptionClickListener casts it to EditModeActivity when the
     * action button is clicked.
     */
    public HostActivityHolder host;
    /**
     * Built in onCreateView from the inflated layout. Every later read checks it for null and
     * throws an uninitialized-property error, so updateModeViews and onViewCreated must not run
     * before the view exists.
     */
    public PageStatusBinding binding;

    /**
     * A host given here is kept, because onAttach only fills the field while it is null. The mode
     * is the one drawn first unless a saved state replaces it.
     */
    public PasswordlessDialogFragment(int initialMode, HostActivityHolder host) {
        this.mode = initialMode;
        this.host = host;
    }

    /**
     * The form the fragment manager recreates the sheet with: the host is then the activity it is
     * attached to, and the mode the one saved with the sheet.
     */
    public PasswordlessDialogFragment() {
        this(0, null);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only a missing host is taken from the context. The cast throws ClassCastException when
        // the attaching context does not implement HostActivityHolder.
        if (this.host == null) {
            this.host = (HostActivityHolder) context;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the current choice on recreation, rather than the 0
        // that the no-argument constructor sets.
        outState.putInt("mode", this.mode);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, and the constructor's mode stands. If the bundle
        // lacks the key, getInt returns the current mode, so the value stays unchanged rather than
        // being reset.
        if (savedInstanceState != null) {
            this.mode = savedInstanceState.getInt("mode", this.mode);
        }
        // Style 0 is DialogFragment.STYLE_NORMAL, paired with a theme resource. Calling it in
        // onCreate puts the style in place before the dialog is created.
        setStyle(0, 2132017483);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");//No I18n
        // Inflated with attachToRoot false, since the fragment attaches the returned view to the
        // container itself.
        View inflate = inflater.inflate(2131558508, container, false);
        // id is reassigned before each lookup to the resource being searched for, so at any
        // failure it holds exactly the view that was not found.
        int id = 2131361922;
        // Each required child is found by id beneath the root, and each found view opens the next
        // nested check. The binding is created only if all of them exist.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131361922);
        if (relativeLayout != null) {
            id = 2131361923;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131361923);
            if (relativeLayout2 != null) {
                id = 2131361924;
                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131361924);
                if (relativeLayout3 != null) {
                    id = 2131361926;
                    // The three animation views each take one mode's animation in updateModeViews.
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131361926);
                    if (lottieAnimationView != null) {
                        id = 2131361927;
                        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131361927);
                        if (lottieAnimationView2 != null) {
                            id = 2131361928;
                            LottieAnimationView lottieAnimationView3 = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131361928);
                            if (lottieAnimationView3 != null) {
                                id = 2131362930;
                                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, 2131362930);
                                if (appCompatButton != null) {
                                    id = 2131363117;
                                    // This layout and several image views below are checked for
                                    // presence only; they are not passed to the binding.
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363117);
                                    if (linearLayout != null) {
                                        // The inflated root is the ScrollView itself; the cast
                                        // throws ClassCastException if the layout's root is
                                        // another view type.
                                        ScrollView scrollView = (ScrollView) inflate;
                                        id = 2131363227;
                                        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363227)) != null) {
                                            id = 2131363228;
                                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363228)) != null) {
                                                id = 2131363231;
                                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131363231);
                                                if (relativeLayout4 != null) {
                                                    id = 2131363232;
                                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363232);
                                                    if (appCompatImageView != null) {
                                                        id = 2131363335;
                                                        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363335)) != null) {
                                                            id = 2131363336;
                                                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363336)) != null) {
                                                                id = 2131363338;
                                                                RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131363338);
                                                                if (relativeLayout5 != null) {
                                                                    id = 2131363339;
                                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363339);
                                                                    if (appCompatImageView2 != null) {
                                                                        id = 2131363761;
                                                                        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363761)) != null) {
                                                                            id = 2131363762;
                                                                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363762)) != null) {
                                                                                id = 2131363765;
                                                                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131363765);
                                                                                if (relativeLayout6 != null) {
                                                                                    id = 2131363766;
                                                                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363766);
                                                                                    if (appCompatImageView3 != null) {
                                                                                        // Reached only when no lookup returned null. The
                                                                                        // binding keeps the root and the views that later
                                                                                        // code shows, hides or animates.
                                                                                        this.binding = new PageStatusBinding(scrollView, relativeLayout, relativeLayout2, relativeLayout3, lottieAnimationView, lottieAnimationView2, lottieAnimationView3, appCompatButton, relativeLayout4, appCompatImageView, relativeLayout5, appCompatImageView2, relativeLayout6, appCompatImageView3);
                                                                                        return scrollView;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls out of the nesting to here. getResourceName turns the id into
        // its resource name for the message, so a layout that drops or renames a required view
        // fails at once with that name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");//NO I18N
        super.onViewCreated(view, savedInstanceState);
        // The listener gets this fragment and runs on global layout passes of the view tree, when
        // the sheet's views have sizes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ExpandBottomSheetListener(this));
        // This runs before the click listeners are attached, so the first draw reflects the
        // constructor's mode (or, recreated, the saved one).
        updateModeViews();
        // Each of the four listener assignments below re-reads binding and checks it, and any null
        // branch ends in the same uninitialized-property error.
        PageStatusBinding pageStatusBinding = this.binding;
        if (pageStatusBinding != null) {
            RelativeLayout relativeLayout = (RelativeLayout)pageStatusBinding.actionRow;
            // Row index and mode number must stay paired. actionRow gets 0, progressRow 1 and
            // footerRow 2, and updateModeViews shows statusIcon, counterIcon and helpIcon for
            // those same modes.
            ModeOptionClickListener listener = new ModeOptionClickListener(this, 0);
            relativeLayout.setOnClickListener(listener);
            PageStatusBinding pageStatusBinding2 = this.binding;
            if (pageStatusBinding2 != null) {
                RelativeLayout relativeLayout2 = (RelativeLayout)pageStatusBinding2.progressRow;
                ModeOptionClickListener listener2 = new ModeOptionClickListener(this, 1);
                relativeLayout2.setOnClickListener(listener2);
                PageStatusBinding pageStatusBinding3 = this.binding;
                if (pageStatusBinding3 != null) {
                    RelativeLayout relativeLayout3 = (RelativeLayout)pageStatusBinding3.footerRow;
                    ModeOptionClickListener listener3 = new ModeOptionClickListener(this, 2);
                    relativeLayout3.setOnClickListener(listener3);
                    PageStatusBinding pageStatusBinding4 = this.binding;
                    if (pageStatusBinding4 != null) {
                        AppCompatButton appCompatButton = (AppCompatButton)pageStatusBinding4.actionButton;
                        // Index 3 takes the default branch of ModeOptionClickListener. That branch
                        // either shows a dialog or passes the mode to the host and dismisses the
                        // sheet.
                        ModeOptionClickListener listener4 = new ModeOptionClickListener(this, 3);
                        appCompatButton.setOnClickListener(listener4);
                        return;
                    }
                    // The Intrinsics call always throws, so throw null after it only closes the
                    // path.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
        throw null;
    }
    /**
     * Redraws the sheet for the current mode. In each branch, one of the three icons becomes
     * VISIBLE and the others INVISIBLE, and one of the three rows becomes VISIBLE and the others
     * GONE. The mode's animation asset is then set and played.
     */
    public final void updateModeViews() {
        int mode = this.mode;
        // Example: mode 0 shows statusIcon and contentLabel and plays animationOne. A click on
        // progressRow then sets mode 1, and the next call takes the mode 1 branch instead.
        if (mode == 0) {
            PageStatusBinding pageStatusBinding = this.binding;
            if (pageStatusBinding != null) {
                View view = pageStatusBinding.statusIcon;
                Intrinsics.checkNotNull(pageStatusBinding);
                View view2 = pageStatusBinding.counterIcon;
                Intrinsics.checkNotNull(pageStatusBinding);
                View view3 = pageStatusBinding.helpIcon;
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden icons keep their space
                // and nothing shifts when the selection moves.
                view.setVisibility(0);
                view2.setVisibility(4);
                view3.setVisibility(4);
                // The rows use 8, View.GONE, so unselected rows take no space at all, unlike the
                // icons.
                PageStatusBinding pageStatusBinding2 = this.binding;
                if (pageStatusBinding2 != null) {
                    ((RelativeLayout) pageStatusBinding2.contentLabel).setVisibility(0);
                    PageStatusBinding pageStatusBinding3 = this.binding;
                    if (pageStatusBinding3 != null) {
                        ((RelativeLayout) pageStatusBinding3.subtitleLabel).setVisibility(8);
                        PageStatusBinding pageStatusBinding4 = this.binding;
                        if (pageStatusBinding4 != null) {
                            ((RelativeLayout) pageStatusBinding4.topDivider).setVisibility(8);
                            // setAnimation loads the named asset into animationOne before
                            // playAnimation starts it. Modes 1 and 2 use animationTwo and
                            // animationIcon with their own assets.
                            PageStatusBinding pageStatusBinding5 = this.binding;
                            if (pageStatusBinding5 != null) {
                                ((LottieAnimationView) pageStatusBinding5.animationOne).setAnimation("pwl_pushnotification.json");
                                PageStatusBinding pageStatusBinding6 = this.binding;
                                if (pageStatusBinding6 != null) {
                                    ((LottieAnimationView) pageStatusBinding6.animationOne).playAnimation();
                                    // The normal exit for mode 0; the else paths that follow run
                                    // only when binding is null.
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                throw null;
            }
        } else if (mode == 1) {
            // Mode 1 makes counterIcon, subtitleLabel and animationTwo the visible set.
            PageStatusBinding pageStatusBinding7 = this.binding;
            if (pageStatusBinding7 != null) {
                View view4 = pageStatusBinding7.counterIcon;
                Intrinsics.checkNotNull(pageStatusBinding7);
                View view5 = pageStatusBinding7.helpIcon;
                Intrinsics.checkNotNull(pageStatusBinding7);
                View view6 = pageStatusBinding7.statusIcon;
                // Same visibility values as mode 0, so counterIcon takes the statusIcon role and
                // the other two icons stay in place but invisible.
                view4.setVisibility(0);
                view5.setVisibility(4);
                view6.setVisibility(4);
                PageStatusBinding pageStatusBinding8 = this.binding;
                if (pageStatusBinding8 != null) {
                    ((RelativeLayout) pageStatusBinding8.contentLabel).setVisibility(8);
                    PageStatusBinding pageStatusBinding9 = this.binding;
                    if (pageStatusBinding9 != null) {
                        ((RelativeLayout) pageStatusBinding9.subtitleLabel).setVisibility(0);
                        PageStatusBinding pageStatusBinding10 = this.binding;
                        if (pageStatusBinding10 != null) {
                            ((RelativeLayout) pageStatusBinding10.topDivider).setVisibility(8);
                            PageStatusBinding pageStatusBinding11 = this.binding;
                            if (pageStatusBinding11 != null) {
                                ((LottieAnimationView) pageStatusBinding11.animationTwo).setAnimation("pwl_scanqr_touchid.json");
                                PageStatusBinding pageStatusBinding12 = this.binding;
                                if (pageStatusBinding12 != null) {
                                    ((LottieAnimationView) pageStatusBinding12.animationTwo).playAnimation();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                throw null;
            }
        } else if (mode == 2) {
            // Mode 2 makes helpIcon, topDivider and animationIcon the visible set.
            PageStatusBinding pageStatusBinding13 = this.binding;
            if (pageStatusBinding13 != null) {
                View view7 = pageStatusBinding13.helpIcon;
                Intrinsics.checkNotNull(pageStatusBinding13);
                View view8 = pageStatusBinding13.counterIcon;
                Intrinsics.checkNotNull(pageStatusBinding13);
                View view9 = pageStatusBinding13.statusIcon;
                view7.setVisibility(0);
                view8.setVisibility(4);
                view9.setVisibility(4);
                PageStatusBinding pageStatusBinding14 = this.binding;
                if (pageStatusBinding14 != null) {
                    ((RelativeLayout) pageStatusBinding14.contentLabel).setVisibility(8);
                    PageStatusBinding pageStatusBinding15 = this.binding;
                    if (pageStatusBinding15 != null) {
                        ((RelativeLayout) pageStatusBinding15.subtitleLabel).setVisibility(8);
                        // Only this branch makes topDivider visible; modes 0 and 1 set it to GONE.
                        PageStatusBinding pageStatusBinding16 = this.binding;
                        if (pageStatusBinding16 != null) {
                            ((RelativeLayout) pageStatusBinding16.topDivider).setVisibility(0);
                            PageStatusBinding pageStatusBinding17 = this.binding;
                            if (pageStatusBinding17 != null) {
                                ((LottieAnimationView) pageStatusBinding17.animationIcon).setAnimation("pwl_totp_touchid.json");
                                PageStatusBinding pageStatusBinding18 = this.binding;
                                if (pageStatusBinding18 != null) {
                                    ((LottieAnimationView) pageStatusBinding18.animationIcon).playAnimation();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                throw null;
            }
        }
    }
}
