package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The views of phone_verify that the code-sent reply (MultiHandler, the recovery number's send
 * answer) switches to the code step: the code input it focuses, the info line that names the
 * number, the phone step it hides and the code step it shows. PhoneVerifyBinding is this binding.
 */
public abstract class PhoneVerifyDialogBinding {
  @NonNull
  public final View codeInput;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final View sendButton;

  @NonNull
  public final View verifyLayout;

  protected PhoneVerifyDialogBinding(@NonNull View codeInput, @NonNull TextView infoText,
      @NonNull View sendButton, @NonNull View verifyLayout) {
    this.codeInput = codeInput;
    this.infoText = infoText;
    this.sendButton = sendButton;
    this.verifyLayout = verifyLayout;
  }
}
