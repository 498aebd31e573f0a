/*
 * Wraps an already inflated boost prompt, whose root is itself the prompt row, so callers reach
 * the row and its button as typed fields. bind is the only way to build one, because the
 * constructor is private.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

import android.widget.LinearLayout;

/**
 * View binding of score_boost_pop_up, the score card's boost-insights prompt: the prompt row
 * itself and its button.
 */
public final class ScoreBoostPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout multiScorePopUpLayout;

  @NonNull
  public final AppCompatButton multiScoreBtn;

  private ScoreBoostPopUpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout multiScorePopUpLayout,
      @NonNull AppCompatButton multiScoreBtn) {
    this.rootView = rootView;
    this.multiScorePopUpLayout = multiScorePopUpLayout;
    this.multiScoreBtn = multiScoreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreBoostPopUpBinding bind(@NonNull View rootView) {
    // The button is the one child that must be found. When it is missing, the error carries its
    // id's resource name.
    int id = R.id.multi_score_btn;
    AppCompatButton multiScoreBtn = ViewBindings.findChildViewById(rootView, id);
    if (multiScoreBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root serves as both rootView and multiScorePopUpLayout. A root that is not a
    // LinearLayout fails here with a ClassCastException, after the button check has passed.
    LinearLayout multiScorePopUpLayout = (LinearLayout) rootView;
    return new ScoreBoostPopUpBinding(multiScorePopUpLayout, multiScorePopUpLayout, multiScoreBtn);
  }
}
