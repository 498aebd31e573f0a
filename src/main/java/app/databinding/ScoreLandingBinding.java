/*
 * Wraps an inflated score_landing layout and holds direct references to ten of its child views, so
 * callers need no repeated lookups. An instance comes from inflate, which inflates the layout and
 * hands its root to bind, or from calling bind on a view that already exists. The constructor is
 * private, so bind is the only path that builds one. bind resolves every required id before
 * constructing, and throws a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

/**
 * View binding of score_landing, the security score's boost page: its back button and boost arrow,
 * the illustration, the title texts, the location row and the error text.
 */
public final class ScoreLandingBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. It is whatever view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView boostArrow;

  @NonNull
  public final AppCompatImageView boostImage;

  @NonNull
  public final AppCompatTextView boostTitleDesc;

  @NonNull
  public final AppCompatTextView boostTitleText;

  @NonNull
  public final AppCompatTextView localeText;

  @NonNull
  public final LinearLayout locationRoot;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView scoreError;

  @NonNull
  public final AppCompatTextView techLocale;

  /**
   * Only bind calls this, after each argument has been found non-null.
   */
  private ScoreLandingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView boostArrow, @NonNull AppCompatImageView boostImage, @NonNull AppCompatTextView boostTitleDesc, @NonNull AppCompatTextView boostTitleText, @NonNull AppCompatTextView localeText, @NonNull LinearLayout locationRoot, @NonNull AppCompatTextView locationText, @NonNull AppCompatTextView scoreError, @NonNull AppCompatTextView techLocale) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.boostArrow = boostArrow;
    this.boostImage = boostImage;
    this.boostTitleDesc = boostTitleDesc;
    this.boostTitleText = boostTitleText;
    this.localeText = localeText;
    this.locationRoot = locationRoot;
    this.locationText = locationText;
    this.scoreError = scoreError;
    this.techLocale = techLocale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, so it returns the layout's own root rather
    // than the parent. A non-null parent still supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.score_landing, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id; the first one missing is reported by name.
   */
  @NonNull
  public static ScoreLandingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error message can name it.
    // For example, if boost_image is absent while back_button and boost_arrow exist, id is left as
    // R.id.boost_image.
    int id;
    // Any break leaves this labeled block, skips the constructor and falls through to the throw
    // below.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.boost_arrow;
      AppCompatImageView boostArrow = ViewBindings.findChildViewById(rootView, id);
      if (boostArrow == null) {
        break missingId;
      }

      id = R.id.boost_image;
      AppCompatImageView boostImage = ViewBindings.findChildViewById(rootView, id);
      if (boostImage == null) {
        break missingId;
      }

      id = R.id.boost_title_desc;
      AppCompatTextView boostTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (boostTitleDesc == null) {
        break missingId;
      }

      id = R.id.boost_title_text;
      AppCompatTextView boostTitleText = ViewBindings.findChildViewById(rootView, id);
      if (boostTitleText == null) {
        break missingId;
      }

      id = R.id.locale_text;
      AppCompatTextView localeText = ViewBindings.findChildViewById(rootView, id);
      if (localeText == null) {
        break missingId;
      }

      id = R.id.location_root;
      LinearLayout locationRoot = ViewBindings.findChildViewById(rootView, id);
      if (locationRoot == null) {
        break missingId;
      }

      id = R.id.location_text;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.score_error;
      AppCompatTextView scoreError = ViewBindings.findChildViewById(rootView, id);
      if (scoreError == null) {
        break missingId;
      }

      id = R.id.tech_locale;
      AppCompatTextView techLocale = ViewBindings.findChildViewById(rootView, id);
      if (techLocale == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ScoreLandingBinding((ConstraintLayout) rootView, backButton, boostArrow, boostImage, boostTitleDesc, boostTitleText, localeText, locationRoot, locationText, scoreError, techLocale);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
