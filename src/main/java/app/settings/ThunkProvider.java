package app.settings;

import androidx.compose.runtime.MutableState;
import com.zoho.accounts.lannovo.v2.ui.settings.DynamicAuthenticationCooldownPreferenceActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.base.VaultCooldownPreferenceActivity;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.vault.ui.TimeoutOption;

/**
 * No-argument callback whose behavior is chosen by kind: the two cooldown pickers' selection
 * handlers (kotlin-reflect's supertype resolver and descriptor factory, merged in, are left out).
 */
public final /* synthetic */ class ThunkProvider implements Function0 {
  public final /* synthetic */ Object context;
  public final /* synthetic */ int kind;
  public final /* synthetic */ Object input;
  public final /* synthetic */ Object item;

  public /* synthetic */ ThunkProvider(Object context, Object input, Object item, int kind) {
    this.kind = kind;
    this.context = context;
    this.input = input;
    this.item = item;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
    case 0: {
      // The authentication cooldown screen takes the chosen option itself (its "current" result).
      ((Function1) this.context).invoke((TimeoutOption) this.input);
      int initMarker = DynamicAuthenticationCooldownPreferenceActivity.initMarker;
      ((MutableState) this.item).setValue(this.input);
      return kotlin.Unit.INSTANCE;
    }
    default: {
      ((Function1) this.context).invoke(((TimeoutOption) this.input).getTimeInMillis());
      int defaultType = VaultCooldownPreferenceActivity.defaultType;
      ((MutableState) this.item).setValue(this.input);
      return kotlin.Unit.INSTANCE;
    }
    }
  }
}
