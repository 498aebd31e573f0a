/*
 * Abstract binding that holds five LinearLayout rows as public final fields. The constructor only
 * stores them and hands the root to ViewDataBinding, with no binding component and no observed
 * fields.
 */
package app.databinding;


import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding3 extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  public PanelBinding3(View _root, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
      LinearLayout rowFour, LinearLayout rowFive) {
    // The zero tells ViewDataBinding that no observable fields are tracked.
    super(null, _root, 0);
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
  }
}
