/*
 * Reacts to the start and end of tutorial overlay animations, doing a different step on the shared
 * TutorialDialogFragment for each mode value from 0 to 3. When mode 0 starts, it blocks clicks on
 * the root view and, if the save layout, save info text and offline bar are all present, shows the
 * first two and highlights the offline bar with step 1. Modes 1 to 3 show their own target view
 * when their animation starts. When mode 1 ends, it highlights the bottom navigation icon and the
 * QR empty layout with steps 2 and 3, and when mode 3 ends, the root becomes clickable again.
 */
package tutorial;

import app.R;
import app.databinding.ImageHeaderBinding;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionListener implements Animator.AnimatorListener {
    /**
     * Chooses the branch in onAnimationStart and onAnimationEnd; only values 0 to 3 have any
     * effect.
     */
    public final int mode;
    public final TutorialDialogFragment overlay;

    public TransitionListener(int i, TutorialDialogFragment tutorialDialogFragment) {
        this.mode = i;
        this.overlay = tutorialDialogFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        int i = mode;
        TutorialDialogFragment tutorialDialogFragment = overlay;
        // Both highlights are started back to back in this callback, step 2 before step 3.
        if (i == 1) {
            View view = tutorialDialogFragment.viewGroup;
            if (view != null) {
                View findViewById = view.findViewById(R.id.bottom_nav_item_icon_container);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                tutorialDialogFragment.animateHighlight(findViewById, 2);
                View view3 = tutorialDialogFragment.viewGroup;
                if (view3 != null) {
                    View view2 = view3.findViewById(R.id.qrCodeEmptyLayout);
                    Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
                    tutorialDialogFragment.animateHighlight(view2, 3);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewGroup");
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached and only marks the branch as ending.
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewGroup");
                throw null;
            }
        } else if (i == 3) {
            // Re-enabling clicks here pairs with mode 0's start; if this end callback never fires,
            // the root stays unclickable.
            ImageHeaderBinding rootView = tutorialDialogFragment.rootView;
            if (rootView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            ((RelativeLayout) rootView.root).setClickable(true);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        int i = mode;
        TutorialDialogFragment tutorialDialogFragment = overlay;
        // Clicks are blocked before any view is looked up.
        if (i == 0) {
            ImageHeaderBinding rootView = tutorialDialogFragment.rootView;
            if (rootView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            ((RelativeLayout) rootView.root).setClickable(false);
            View view = tutorialDialogFragment.viewGroup;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewGroup");
                throw null;
            } else if (view.findViewById(R.id.fts_pb_save_layout) != null) {
                View view2 = tutorialDialogFragment.viewGroup;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewGroup");
                    throw null;
                } else if (view2.findViewById(R.id.fts_pb_save_infotext) != null) {
                    View view3 = tutorialDialogFragment.viewGroup;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewGroup");
                        throw null;
                    } else if (view3.findViewById(R.id.offline_indicator_bar) != null) {
                        // The casts below need fts_pb_save_layout to be a FrameLayout; any other
                        // view type throws ClassCastException.
                        View view4 = tutorialDialogFragment.viewGroup;
                        if (view4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewGroup");
                            throw null;
                        }
                        ((FrameLayout) view4.findViewById(R.id.fts_pb_save_layout)).setVisibility(View.VISIBLE);
                        View view5 = tutorialDialogFragment.viewGroup;
                        if (view5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewGroup");
                            throw null;
                        }
                        view5.findViewById(R.id.fts_pb_save_infotext).setVisibility(View.VISIBLE);
                        View view6 = tutorialDialogFragment.viewGroup;
                        if (view6 != null) {
                            View findViewById = view6.findViewById(R.id.offline_indicator_bar);
                            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                            tutorialDialogFragment.animateHighlight(findViewById, 1);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewGroup");
                        throw null;
                    }
                }
            }
        } else if (i == 1) {
            // Modes 1 to 3 look up their view without a null check, so the layout needs a view
            // with that id and of the cast type, or the call throws.
            View view7 = tutorialDialogFragment.viewGroup;
            if (view7 != null) {
                ((AppCompatImageView) view7.findViewById(R.id.offline_indicator_bar)).setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewGroup");
                throw null;
            }
        } else if (i == 2) {
            View view8 = tutorialDialogFragment.viewGroup;
            if (view8 != null) {
                ((AppCompatImageView) view8.findViewById(R.id.bottom_nav_item_icon_container)).setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewGroup");
                throw null;
            }
        } else if (i == 3) {
            View view9 = tutorialDialogFragment.viewGroup;
            if (view9 != null) {
                ((LinearLayout) view9.findViewById(R.id.qrCodeEmptyLayout)).setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewGroup");
                throw null;
            }
        }
    }
}
