/*
 * Binds an inflated score card so callers reach its views as typed fields, with the included boost
 * prompt as its own nested binding. inflate builds the view tree and hands it to bind, which finds
 * every view in a fixed order and then calls the private constructor; no other path creates an
 * instance. The layout declares no variables, so the data-binding hooks that the base class calls
 * do nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.zoho.accounts.lannovo.R;

/**
 * Binding of score_card_layout, the security score card: the header with the user (or organisation),
 * the score and its ratio, the tabs of score parameters with their list, and the included boost
 * prompt. The layout has no variables, so there is nothing to bind beyond the views.
 */
public final class ScoreCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView scShareButton;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView scScoreTextView;

  @NonNull
  public final TextView scScoreRatioTextView;

  @NonNull
  public final LinearLayout overallDetailsContainer;

  @NonNull
  public final TabLayout tabLayoutScore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScoreBoostPopUpBinding includeBoostPopUp;

  private ScoreCardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView scShareButton, @NonNull ShapeableImageView shapeableImageView, @NonNull TextView userName, @NonNull TextView userEmail, @NonNull TextView scScoreTextView, @NonNull TextView scScoreRatioTextView, @NonNull LinearLayout overallDetailsContainer, @NonNull TabLayout tabLayoutScore, @NonNull RecyclerView recyclerView, @NonNull ScoreBoostPopUpBinding includeBoostPopUp) {
    // No binding component and zero local observable fields are passed to the base class, so
    // nothing is ever registered that would call onFieldChange.
    super(null, rootView, 0);
    this.backButton = backButton;
    this.scShareButton = scShareButton;
    this.shapeableImageView = shapeableImageView;
    this.userName = userName;
    this.userEmail = userEmail;
    this.scScoreTextView = scScoreTextView;
    this.scScoreRatioTextView = scScoreRatioTextView;
    this.overallDetailsContainer = overallDetailsContainer;
    this.tabLayoutScore = tabLayoutScore;
    this.recyclerView = recyclerView;
    this.includeBoostPopUp = includeBoostPopUp;
  }

  /**
   * With no variables or observed fields there is no state to mark dirty, so invalidating,
   * checking for pending bindings and executing bindings all do nothing.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // For every id, false tells the caller that variableId is not a variable of this layout.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static ScoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the returned binding's root is
    // the card's own view rather than parent. If attachToParent is true, parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.score_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id; the first one missing is reported by name.
   */
  @NonNull
  public static ScoreCardLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, when a lookup breaks out, it still holds
    // the id of the view that was not found.
    int id;
    // Each break jumps past the return straight to the throw below; the block returns only when
    // all eleven lookups succeed.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.sc_share_button;
      AppCompatImageView scShareButton = ViewBindings.findChildViewById(rootView, id);
      if (scShareButton == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.sc_score_text_view;
      TextView scScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scScoreTextView == null) {
        break missingId;
      }

      id = R.id.sc_score_ratio_text_view;
      TextView scScoreRatioTextView = ViewBindings.findChildViewById(rootView, id);
      if (scScoreRatioTextView == null) {
        break missingId;
      }

      id = R.id.overall_details_container;
      LinearLayout overallDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (overallDetailsContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout_score;
      TabLayout tabLayoutScore = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutScore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.include_boost_pop_up;
      // The include is fetched as a plain View, because ScoreBoostPopUpBinding.bind takes the
      // include's root. That call can still throw for its own missing button.
      View includeBoostPopUp = ViewBindings.findChildViewById(rootView, id);
      if (includeBoostPopUp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which fails with a ClassCastException if the
      // layout's root is another type.
      return new ScoreCardLayoutBinding((ConstraintLayout) rootView, backButton, scShareButton, shapeableImageView, userName, userEmail, scScoreTextView, scScoreRatioTextView, overallDetailsContainer, tabLayoutScore, recyclerView, ScoreBoostPopUpBinding.bind(includeBoostPopUp));
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
