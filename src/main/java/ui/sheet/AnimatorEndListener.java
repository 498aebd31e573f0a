/*
 * Routes Android animator callbacks to one of many owner objects, picked by the integer type fixed
 * at construction. Each case casts owner to the class it expects, so a type paired with the wrong
 * owner fails with ClassCastException only when the callback fires. End handling covers every
 * type, and any value outside 0 to 11 is treated as a sliding-content reset. Cancel acts only for
 * 8 and 9, and start only for 4, 9 and 10; other types fall through to the adapter. Start and end
 * pair up for types 4, 9 and 10, so those owners see both edges of the same run.
 */
package ui.sheet;


import anim.AnimatorHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.BaseBundle;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.AppCompatTextView;

import tutorial.TransitionListener;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import databinding.DialogBinding;

import app.dialogs.AutoDismissDialogFragment;
import dialog.DismissAction;

import indicator.RestartingAnimation;

import java.lang.ref.Reference;
import java.util.ArrayList;

import model.SessionAccount;

import motion.AnimatedButtonState;
import motion.AnimatedStateChange;

import playback.TransitionRunner;

import slide.SlidingContent;

import transition.TransitionState;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    /**
     * Selects the case in every callback and never changes after construction, so one listener
     * instance always serves the same owner class.
     */
    public final int type;
    /**
     * Untyped on purpose of the dispatch: each case casts it to its own class.
     */
    public final Object owner;

    public AnimatorEndListener(Object object, int type) {
        super();
        this.type = type;
        this.owner = object;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 8:
                {
                    ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.owner;
                    // Same reset as on end. Android reports a cancel and then an end for the same
                    // animator, so for type 8 this runs twice, which is harmless because it only
                    // writes fixed values.
                    actionBarOverlayLayout.t0 = null;
                    actionBarOverlayLayout.Q = false;
                    return;
                }
            case 9:
                ((AnimatedStateChange) this.owner).onCancel();
                return;
            default:
                // Types without cancel handling reach AnimatorListenerAdapter, whose methods do
                // nothing.
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Object owner = this.owner;
        switch (this.type) {
            case 0:
                {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) owner;
                    // Hands state 5 to the behavior, then asks the sheet view for layout only when
                    // the reference exists and still holds a view.
                    sideSheetBehavior.x(5);
                    Reference reference = sideSheetBehavior.p;
                    if (reference != null && reference.get() != null) {
                        ((View) sideSheetBehavior.p.get()).requestLayout();
                    }
                    return;
                }
            case 1:
                {
                    RestartingAnimation animation = (RestartingAnimation) owner;
                    // Resets the owner's state before restarting its animator, so each new run
                    // starts from the reset state right after the previous one ends.
                    animation.resetState();
                    animation.animator.start();
                    return;
                }
            case 2:
                ((ExpandableTransformationBehavior) owner).b = null;
                return;
            case 3:
                ((TransitionRunner) owner).end();
                // Detaches itself after ending the runner, so a later run of the same animator
                // does not call end again through this listener.
                animator.removeListener(this);
                return;
            case 4:
                {
                    TransitionState transitionState = (TransitionState) owner;
                    // Iterates a copy taken before any callback runs, so listeners added or
                    // removed inside onEnd change neither this pass nor its count.
                    ArrayList list = new ArrayList<>(transitionState.listeners);
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((TransitionListener) list.get(i)).onEnd(transitionState);
                    }
                    return;
                }
            case 5:
                {
                    // Kotlin null check: a null animator throws here before the owner is touched.
                    Intrinsics.checkNotNullParameter(animator, "animation");
                    AutoDismissDialogFragment fragment = (AutoDismissDialogFragment) owner;
                    BaseBundle arguments = fragment.getArguments();
                    // Title and description are null when the fragment has no arguments bundle or
                    // the key is absent.
                    String title = arguments != null ? arguments.getString(fragment.KEY_TITLE) : null;
                    BaseBundle arguments1 = fragment.getArguments();
                    String description = arguments1 != null ? arguments1.getString(fragment.KEY_DESCRIPTION) : null;
                    DialogBinding binding = fragment.binding;
                    // The binding is a late-initialised property: reading it before it is set
                    // throws through Intrinsics, and the throw null after it is never reached. The
                    // same guard repeats before each use below.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatTextView) binding.titleView).setText(title);
                    DialogBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatTextView) binding1.titleView).setVisibility(0);
                    DialogBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String session = fragment.session;
                    if (session == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("session");
                        throw null;
                    }
                    LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                    SessionAccount account = LannoVoDbHelper.findBySession(session);
                    String label;
                    if (account != null) {
                        label = account.label;
                    } else {
                        label = null;
                    }
                    // The account label stored for this session wins; with no matching account, or
                    // a null label, the description argument is shown instead. For example, an
                    // unknown session with description "x" shows "x".
                    String subtitle = label != null ? label : description;
                    ((AppCompatTextView) binding2.subtitleView).setText(subtitle);
                    DialogBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatTextView) binding3.subtitleView).setVisibility(0);
                    // Schedules DismissAction type 2 on the fragment's handler 1500 ms after both
                    // texts become visible.
                    fragment.handler.postDelayed(new DismissAction(fragment, 2), 1500L);
                    return;
                }
            case 6:
                ((HideBottomViewOnScrollBehavior) owner).h = null;
                return;
            case 7:
                {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) owner;
                    // Same sequence as type 0, for the bottom sheet: state 5 through J and a
                    // layout request on the view held in U.
                    bottomSheetBehavior.J(5);
                    Reference reference = bottomSheetBehavior.U;
                    if (reference != null && reference.get() != null) {
                        ((View) bottomSheetBehavior.U.get()).requestLayout();
                    }
                    return;
                }
            case 8:
                {
                    ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) owner;
                    actionBarOverlayLayout.t0 = null;
                    actionBarOverlayLayout.Q = false;
                    return;
                }
            case 9:
                ((AnimatedStateChange) owner).onEnd();
                return;
            case 10:
                {
                    AnimatedButtonState buttonState = (AnimatedButtonState) owner;
                    // End returns the owner to animState 0 with no animator; start sets 2 and
                    // records the animator, so the pair brackets one run.
                    buttonState.animState = 0;
                    buttonState.currentAnimator = null;
                    return;
                }
            case 11:
                {
                    AnimatorHolder holder = (AnimatorHolder) owner;
                    // Clears the holder only if it still points to this animator; if another
                    // animator replaced it meanwhile, that newer reference is kept.
                    if ((ValueAnimator) holder.animator == animator) {
                        holder.animator = null;
                    }
                    return;
                }
            default:
                {
                    SlidingContent content = (SlidingContent) owner;
                    // Every type outside 0 to 11 lands here: translation and applied offset both
                    // return to 0.
                    content.view.setTranslationY(0.0F);
                    content.applyOffset(0.0F);
                    return;
                }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 4:
                {
                    TransitionState transitionState = (TransitionState) this.owner;
                    ArrayList list = new ArrayList<>(transitionState.listeners);
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((TransitionListener) list.get(i)).onStart(transitionState);
                    }
                    return;
                }
            case 9:
                ((AnimatedStateChange) this.owner).onStart(animator);
                return;
            case 10:
                {
                    AnimatedButtonState buttonState = (AnimatedButtonState) this.owner;
                    // Before the run, calls applyVisibility(0, false) on the button, then marks
                    // state 2 and stores the animator that the end case clears.
                    buttonState.button.applyVisibility(0, false);
                    buttonState.animState = 2;
                    buttonState.currentAnimator = animator;
                    return;
                }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
