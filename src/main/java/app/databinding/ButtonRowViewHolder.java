/*
 * Binding base for a layout holding a ConstraintLayout and one AppCompatButton. The data-binding
 * runtime produces the concrete subclass through inflate, and callers reach both views through the
 * final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


public abstract class ButtonRowViewHolder extends ViewDataBinding {
  public static final int DEFAULT_MODE = 0;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatButton actionButton;

  public ButtonRowViewHolder(View root,
      ConstraintLayout constraintLayout, AppCompatButton actionButton) {
    // No binding component and zero observed local fields are passed, so this binding tracks no
    // observable data of its own.
    super(null, root, 0);
    this.constraintLayout = constraintLayout;
    this.actionButton = actionButton;
  }

  /**
   * Inflates migration_v3_tablet, whose binding is ImageRowBinding, without a parent.
   */
  public static ButtonRowViewHolder inflate(LayoutInflater inflater) {
    return (ButtonRowViewHolder) inflateInternal(inflater, 2131559279, null, false, null);
  }
}
