/*
 * Holds typed references to the ten views of the confirm_passphrase_information layout, whose root
 * is a ConstraintLayout. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated view to bind. Both paths end in bind, which looks up every child by
 * id and only then calls the private constructor. Because the fields are final and set once, a
 * binding exists only when every view was found; if any is absent, a NullPointerException names
 * the first missing id.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ConfirmPassphraseInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final AppCompatButton done;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView knowMore;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView whatIsPassphrase;

  @NonNull
  public final TextView whatIsPassphraseAnswer;

  @NonNull
  public final TextView whyPassphrase;

  @NonNull
  public final TextView whyPassphraseAnswer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ConfirmPassphraseInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull AppCompatButton done, @NonNull ImageView image,
      @NonNull TextView knowMore, @NonNull ScrollView scrollView, @NonNull TextView title,
      @NonNull TextView whatIsPassphrase, @NonNull TextView whatIsPassphraseAnswer,
      @NonNull TextView whyPassphrase, @NonNull TextView whyPassphraseAnswer) {
    this.rootView = rootView;
    this.back = back;
    this.done = done;
    this.image = image;
    this.knowMore = knowMore;
    this.scrollView = scrollView;
    this.title = title;
    this.whatIsPassphrase = whatIsPassphrase;
    this.whatIsPassphraseAnswer = whatIsPassphraseAnswer;
    this.whyPassphrase = whyPassphrase;
    this.whyPassphraseAnswer = whyPassphraseAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters and nothing is attached.
   */
  @NonNull
  public static ConfirmPassphraseInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPassphraseInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters while attaching is done separately below;
    // attaching in both places would add the view twice.
    View root = inflater.inflate(R.layout.confirm_passphrase_information, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPassphraseInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out of the labelled block with id
    // still holding that view's id. For example, if both done and image were absent, the message
    // names done because the image lookup never runs.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.know_more;
      TextView knowMore = ViewBindings.findChildViewById(rootView, id);
      if (knowMore == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.what_is_passphrase;
      TextView whatIsPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (whatIsPassphrase == null) {
        break missingId;
      }

      id = R.id.what_is_passphrase_answer;
      TextView whatIsPassphraseAnswer = ViewBindings.findChildViewById(rootView, id);
      if (whatIsPassphraseAnswer == null) {
        break missingId;
      }

      id = R.id.why_passphrase;
      TextView whyPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (whyPassphrase == null) {
        break missingId;
      }

      id = R.id.why_passphrase_answer;
      TextView whyPassphraseAnswer = ViewBindings.findChildViewById(rootView, id);
      if (whyPassphraseAnswer == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of any type other than ConstraintLayout
      // fails here with ClassCastException instead of the missing-view exception.
      return new ConfirmPassphraseInformationBinding((ConstraintLayout) rootView, back, done, image,
          knowMore, scrollView, title, whatIsPassphrase, whatIsPassphraseAnswer, whyPassphrase,
          whyPassphraseAnswer);
    }
    // Turns the numeric id into its resource name so the message shows a readable name rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
