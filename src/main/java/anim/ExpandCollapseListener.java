package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.databinding.AbstractFormBinding;
import app.tpa.SecretEntryFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ends the advanced-options toggle of the secret entry form: when the animation ends the options
 * are hidden if they were shown (isExpanded) and shown otherwise.
 */
public final class ExpandCollapseListener extends AnimatorListenerAdapter {
    public final SecretEntryFragment fragment;
    public final boolean isExpanded;

    public ExpandCollapseListener(SecretEntryFragment fragment, boolean isExpanded) {
        this.fragment = fragment;
        this.isExpanded = isExpanded;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AbstractFormBinding parentView = this.fragment.parentView;
        if (parentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentView");
            throw null;
        }
        parentView.advancedOptionsLayout.setVisibility(this.isExpanded ? View.GONE : View.VISIBLE);
    }
}
