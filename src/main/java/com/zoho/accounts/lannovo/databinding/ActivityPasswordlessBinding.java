/*
 * Gives typed access to the views of the activity_passwordless layout, whose root is a coordinator
 * layout. The views are an animating container with an animation view, greeting and heading texts,
 * a note card with its heading and detail, two buttons, a layout, an image and a skip text. Both
 * inflate methods end in bind. bind resolves thirteen ids in a fixed order and either passes every
 * view to the private constructor or throws, naming the first missing id. The binding keeps only
 * final references that never change after construction.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.accounts.lannovo.R;

/**
 * Created only through bind, since the constructor is private; each instance is tied to one
 * inflated view tree.
 */
public final class ActivityPasswordlessBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to CoordinatorLayout, so any
   * other root type fails there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout animatingView;

  /**
   * Typed as the animation library's view, so the layout's animation_view element must be that
   * class for the field to hold it.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView helloText;

  @NonNull
  public final CardView noteCard;

  @NonNull
  public final AppCompatTextView noteDetail;

  @NonNull
  public final AppCompatTextView noteHeading;

  /**
   * One of two button fields; passwordFlow comes from password_flow and passwordless from the
   * separate passwordless id.
   */
  @NonNull
  public final AppCompatButton passwordFlow;

  @NonNull
  public final AppCompatTextView passwordLessHeading1;

  @NonNull
  public final AppCompatTextView passwordLessHeading2;

  @NonNull
  public final AppCompatButton passwordless;

  @NonNull
  public final LinearLayout passwordlessLayout;

  @NonNull
  public final AppCompatImageView setupHomeImage;

  @NonNull
  public final AppCompatTextView skip;

  /**
   * Arguments must arrive non-null and in bind's order. Many share AppCompatTextView or
   * AppCompatButton, so a swapped pair would compile and silently bind the wrong view.
   */
  private ActivityPasswordlessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout animatingView, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatTextView helloText, @NonNull CardView noteCard,
      @NonNull AppCompatTextView noteDetail, @NonNull AppCompatTextView noteHeading,
      @NonNull AppCompatButton passwordFlow, @NonNull AppCompatTextView passwordLessHeading1,
      @NonNull AppCompatTextView passwordLessHeading2, @NonNull AppCompatButton passwordless,
      @NonNull LinearLayout passwordlessLayout, @NonNull AppCompatImageView setupHomeImage,
      @NonNull AppCompatTextView skip) {
    this.rootView = rootView;
    this.animatingView = animatingView;
    this.animationView = animationView;
    this.helloText = helloText;
    this.noteCard = noteCard;
    this.noteDetail = noteDetail;
    this.noteHeading = noteHeading;
    this.passwordFlow = passwordFlow;
    this.passwordLessHeading1 = passwordLessHeading1;
    this.passwordLessHeading2 = passwordLessHeading2;
    this.passwordless = passwordless;
    this.passwordlessLayout = passwordlessLayout;
    this.setupHomeImage = setupHomeImage;
    this.skip = skip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no container layout
   * parameters.
   */
  @NonNull
  public static ActivityPasswordlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done by hand below. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_passwordless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all thirteen views before the cast at the return. A wrong root type therefore only
   * shows as a ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActivityPasswordlessBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup jumps past the return with id left on the id that failed, so the
    // constructor never sees a null.
    missingId: {
      id = R.id.animating_view;
      // ViewBindings.findChildViewById looks through the root's child subtrees, not the root
      // itself, and yields null when the id is absent.
      RelativeLayout animatingView = ViewBindings.findChildViewById(rootView, id);
      if (animatingView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.hello_text;
      AppCompatTextView helloText = ViewBindings.findChildViewById(rootView, id);
      if (helloText == null) {
        break missingId;
      }

      id = R.id.note_card;
      CardView noteCard = ViewBindings.findChildViewById(rootView, id);
      if (noteCard == null) {
        break missingId;
      }

      id = R.id.note_detail;
      AppCompatTextView noteDetail = ViewBindings.findChildViewById(rootView, id);
      if (noteDetail == null) {
        break missingId;
      }

      id = R.id.note_heading;
      AppCompatTextView noteHeading = ViewBindings.findChildViewById(rootView, id);
      if (noteHeading == null) {
        break missingId;
      }

      id = R.id.password_flow;
      AppCompatButton passwordFlow = ViewBindings.findChildViewById(rootView, id);
      if (passwordFlow == null) {
        break missingId;
      }

      id = R.id.password_less_heading1;
      AppCompatTextView passwordLessHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordLessHeading1 == null) {
        break missingId;
      }

      id = R.id.password_less_heading2;
      AppCompatTextView passwordLessHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordLessHeading2 == null) {
        break missingId;
      }

      // The ids passwordless and passwordless_layout are distinct and are bound to a button and a
      // linear layout respectively.
      id = R.id.passwordless;
      AppCompatButton passwordless = ViewBindings.findChildViewById(rootView, id);
      if (passwordless == null) {
        break missingId;
      }

      id = R.id.passwordless_layout;
      LinearLayout passwordlessLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordlessLayout == null) {
        break missingId;
      }

      id = R.id.setup_home_image;
      AppCompatImageView setupHomeImage = ViewBindings.findChildViewById(rootView, id);
      if (setupHomeImage == null) {
        break missingId;
      }

      id = R.id.skip;
      AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // Example: with note_card absent, the block exits at the fourth lookup, this line is never
      // reached, and the error names note_card. The nine views after it are never checked.
      return new ActivityPasswordlessBinding((CoordinatorLayout) rootView, animatingView,
          animationView, helloText, noteCard, noteDetail, noteHeading, passwordFlow,
          passwordLessHeading1, passwordLessHeading2, passwordless, passwordlessLayout,
          setupHomeImage, skip);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
