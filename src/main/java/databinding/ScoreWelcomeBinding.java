/*
 * Holds the welcome page's views as final, typed fields around its ConstraintLayout root, for a
 * caller that reads and updates them after construction. Unlike the score card and boost prompt
 * bindings, it has no inflate or bind method, so the public constructor is its only entry point.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of score_welcome, the security score's welcome page: the titles and descriptions,
 * the illustration, the location row, the view-score button and its loading bar. ScoreWelcomePage
 * looks its views up itself and hands them in.
 */
public final class ScoreWelcomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description1;

  @NonNull
  public final AppCompatTextView description2;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView locationTitle1;

  @NonNull
  public final AppCompatTextView locationTitle2;

  @NonNull
  public final AppCompatTextView locationLandmark;

  @NonNull
  public final AppCompatButton viewScoreButton;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  public ScoreWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView description1, @NonNull AppCompatTextView description2, @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView locationTitle1, @NonNull AppCompatTextView locationTitle2, @NonNull AppCompatTextView locationLandmark, @NonNull AppCompatButton viewScoreButton, @NonNull LinearLayout locationContainer, @NonNull ProgressBar loadingBar, @NonNull AppCompatImageView illustration, @NonNull AppCompatTextView title1, @NonNull AppCompatTextView title2) {
    this.rootView = rootView;
    this.description1 = description1;
    this.description2 = description2;
    this.backButton = backButton;
    this.locationTitle1 = locationTitle1;
    this.locationTitle2 = locationTitle2;
    this.locationLandmark = locationLandmark;
    this.viewScoreButton = viewScoreButton;
    this.locationContainer = locationContainer;
    this.loadingBar = loadingBar;
    this.illustration = illustration;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, a narrower type than the interface's View, so
    // callers need no cast.
    return rootView;
  }
}
