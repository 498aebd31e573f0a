/*
 * Wraps a stored composable call as the Function2 of Composer and changed bits that Compose
 * invokes for restartable content. Kind picks which screen function runs. The four stored objects
 * are cast to that function's parameters in order, and each call passes the value from r_2.I(1),
 * or r_2.I(3073) for the theme.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.app.Activity;

import com.zoho.accounts.lannovo.v2.ui.settings.DynamicAuthenticationCooldownPreferenceActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.base.VaultCooldownPreferenceActivity;
import com.zoho.sdk.vault.db.PasswordPolicy;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.passwordpolicy.ui.PasswordPolicyUi;
import app.vault.ui.TimeoutOption;
import app.lannovo.ui.ImportDialogs;
import auth.dto.DeviceRevAuthResponseBody;
import y0.r_2;
import app.language.LanguagePickerKt;

public final class DispatchFunction2 implements Function2 {
  public final /* synthetic */ Object first;
  public final /* synthetic */ int kind;
  public final /* synthetic */ Object second;
  /**
   * Receiver or first argument, depending on kind. It is the activity or dialog helper for kinds
   * 0, 2 and 3, the first PasswordPolicy for kind 1, the ColorScheme for kind 4, and the row
   * Locale otherwise.
   */
  public final /* synthetic */ Object target;
  public final /* synthetic */ Object third;

  /**
   * kind fixes which call invoke makes. The four objects must have the types that branch casts to,
   * or invoke throws ClassCastException.
   */
  public /* synthetic */ DispatchFunction2(Object target, Object first, Object second, Object third, int dummy, int kind) {
    this.kind = kind;
    this.target = target;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
    case 0: {
      Composer composableScope = (Composer) obj;
      ((Number) obj2).intValue();
      int initMarker = DynamicAuthenticationCooldownPreferenceActivity.initMarker;
      DynamicAuthenticationCooldownPreferenceActivity dynamicAuthenticationCooldownPreferenceActivity = (DynamicAuthenticationCooldownPreferenceActivity) this.target;
      // Kinds 0 and 2 make the same cooldown picker call on two different activities, passing the
      // selected TimeoutOption, the option list and the selection callback.
      dynamicAuthenticationCooldownPreferenceActivity.renderCooldownOptions((TimeoutOption) this.first, (List) this.second, (Function1) this.third, composableScope, r_2.I(1));
      return Unit.INSTANCE;
    }
    case 1: {
      Composer composableScope = (Composer) obj;
      ((Number) obj2).intValue();
      // Both PasswordPolicy values come from target and first, followed by a no-argument callback
      // and a one-argument callback.
      PasswordPolicyUi.PolicyBar((PasswordPolicy) this.target, (PasswordPolicy) this.first, (Function0) this.second, (Function1) this.third, composableScope, r_2.I(1));
      return Unit.INSTANCE;
    }
    case 2: {
      Composer composableScope = (Composer) obj;
      ((Number) obj2).intValue();
      int defaultType = VaultCooldownPreferenceActivity.defaultType;
      VaultCooldownPreferenceActivity vaultCooldownPreferenceActivity = (VaultCooldownPreferenceActivity) this.target;
      vaultCooldownPreferenceActivity.showCooldownOptions((TimeoutOption) this.first, (List) this.second, (Function1) this.third, composableScope, r_2.I(1));
      return Unit.INSTANCE;
    }
    case 3: {
      Composer composableScope = (Composer) obj;
      ((Number) obj2).intValue();
      ImportDialogs importDialogs = (ImportDialogs) this.target;
      // Forwards the Activity, the response body and a no-argument callback.
      importDialogs.showSignInTroubleshoot((Activity) this.first, (DeviceRevAuthResponseBody) this.second, (Function0) this.third, composableScope, r_2.I(1));
      return Unit.INSTANCE;
    }
    case 4: {
      Composer composableScope = (Composer) obj;
      ((Number) obj2).intValue();
      // Calls the Material theme with the stored color scheme, shapes and typography, with the
      // stored Function2 as its content. This branch passes r_2.I(3073) and a trailing 0 instead
      // of r_2.I(1).
      androidx.compose.material3.MaterialThemeKt.MaterialTheme((androidx.compose.material3.ColorScheme) this.target, (androidx.compose.material3.Shapes) this.first, (androidx.compose.material3.Typography) this.second, (kotlin.jvm.functions.Function2) this.third, composableScope, r_2.I(3073), 0);
      return Unit.INSTANCE;
    }
    // Every kind above 4 or below 0 lands here and renders a LanguageRow with the current Locale
    // and the String held in third.
    default: {
      Composer composableScope = (Composer) obj;
      ((Number) obj2).intValue();
      LanguagePickerKt.LanguageRow((Locale) this.target, (Function0) this.first, (Locale) this.second, (String) this.third, composableScope, r_2.I(1));
      return Unit.INSTANCE;
    }
    }
  }
}
