/*
 * Turns results delivered to the edit screen into UI changes. Kinds 0 and 1 take an ApiResponse
 * from adding or editing a secret; any other kind takes a SecretIcon. Each success or failure is
 * first logged to analytics in a try block whose catch reports and logs the exception, so a
 * logging problem never stops the UI step after it. Add success swaps the screen for the new
 * secret's details, edit success closes it, and either failure shows the server's message. A
 * response that is neither a success nor an error is ignored.
 */
package app.passwordpolicy.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.databinding.VaultEditBinding;
import app.notification.ViewUtilsKt;
import app.secretview.ApiResultUtilsKt;
import app.security.SecretCreatedResponse;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.model.SecretIcon;
import com.zoho.sdk.vault.providers.WebsiteIconFetcher;
import com.zoho.sdk.vault.rest.ApiErrorResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vault.ui.PasswordDetailsFragment;

public final class SecretResponseHandler implements Function1 {
   // 0 handles the add response, 1 the edit response, anything else a loaded icon.
   public final int kind;
   public final WebsiteEditFragment fragment;

   public SecretResponseHandler(WebsiteEditFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object it) {
      // Stays null unless an add success carries data with an id.
      Long secretId = null;
      Unit unit = Unit.INSTANCE;
      WebsiteEditFragment host = this.fragment;
      switch (this.kind) {
         case 0: {
            ApiResponse response = (ApiResponse) it;
            if (response instanceof ApiSuccessResponse) {
               try {
                  AnalyticsEventLogger.logEvent("ADD_VAULT_PASSWORD_SUCCESS-VAULT_LANNOVO", null);
                  AnalyticsLogger.shared.logEventProtocol("ADD_VAULT_PASSWORD_SUCCESS-VAULT_LANNOVO");
               } catch (Exception e) {
                  // Analytics failures are reported as non-fatal and logged, then handling
                  // continues as normal.
                  ZennonixNonFatals.a(e, null);
                  AnalyticsLogger logger = AnalyticsLogger.shared;
                  e.printStackTrace();
                  AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
               }

               ViewUtilsKt.showToastFromResource(host, 2131951670);
               FragmentManager supportFragmentManager = host.requireActivity().getSupportFragmentManager();
               FragmentTransaction transaction = supportFragmentManager.beginTransaction();
               // Removing the host and adding the details screen share one transaction, so both
               // take effect in a single commit.
               transaction.remove(host);
               SecretCreatedResponse data = (SecretCreatedResponse) ((ApiSuccessResponse) response).getData();
               if (data != null) {
                  secretId = data.getSecretId();
               }

               // Without an id there is nothing to open, so the transaction only removes the host.
               if (secretId == null) {
                  transaction.commit();
               } else {
                  long secretIdLong = secretId;
                  Fragment detailsFragment = new PasswordDetailsFragment();
                  Bundle bundle = new Bundle();
                  // The details screen gets the new id under "secret_id" and is added to a fixed
                  // container, tagged with its simple class name.
                  bundle.putLong("secret_id", secretIdLong);
                  detailsFragment.setArguments(bundle);
                  transaction.add(2131363117, detailsFragment, PasswordDetailsFragment.class.getSimpleName());
                  transaction.commit();
               }
            } else if (response instanceof ApiErrorResponse) {
               try {
                  AnalyticsEventLogger.logEvent("ADD_VAULT_PASSWORD_FAILURE-VAULT_LANNOVO", null);
                  AnalyticsLogger.shared.logEventProtocol("ADD_VAULT_PASSWORD_FAILURE-VAULT_LANNOVO");
               } catch (Exception e) {
                  ZennonixNonFatals.a(e, null);
                  AnalyticsLogger logger = AnalyticsLogger.shared;
                  e.printStackTrace();
                  AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
               }

               // The toast is skipped when the error message is blank.
               ViewUtilsKt.showToastIfNotBlank(host, ApiResultUtilsKt.getErrorMessage((ApiErrorResponse) response));
            }
            return unit;
         }
         case 1: {
            ApiResponse response = (ApiResponse) it;
            if (response instanceof ApiSuccessResponse) {
               try {
                  AnalyticsEventLogger.logEvent("EDIT_VAULT_PASSWORD_SUCCESS-VAULT_LANNOVO", null);
                  AnalyticsLogger.shared.logEventProtocol("EDIT_VAULT_PASSWORD_SUCCESS-VAULT_LANNOVO");
               } catch (Exception e) {
                  ZennonixNonFatals.a(e, null);
                  AnalyticsLogger logger = AnalyticsLogger.shared;
                  e.printStackTrace();
                  AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
               }

               ViewUtilsKt.showToastFromResource(host, 2131952047);
               // Unlike add, a successful edit only closes the screen; no details screen is
               // opened.
               host.dismissFragment();
            } else if (response instanceof ApiErrorResponse) {
               try {
                  AnalyticsEventLogger.logEvent("EDIT_VAULT_PASSWORD_FAILURE-VAULT_LANNOVO", null);
                  AnalyticsLogger.shared.logEventProtocol("EDIT_VAULT_PASSWORD_FAILURE-VAULT_LANNOVO");
               } catch (Exception e) {
                  ZennonixNonFatals.a(e, null);
                  AnalyticsLogger logger = AnalyticsLogger.shared;
                  e.printStackTrace();
                  AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
               }

               ViewUtilsKt.showToastIfNotBlank(host, ApiResultUtilsKt.getErrorMessage((ApiErrorResponse) response));
            }
            return unit;
         }
         default: {
            SecretIcon icon = (SecretIcon) it;
            VaultEditBinding binding = host.getBinding();
            // A null icon throws here instead of clearing the icon view.
            Intrinsics.checkNotNull(icon);
            WebsiteIconFetcher iconFetcher = host.getVaultProviders().remoteDataSource;
            binding.secretIcon.bindSecretIcon(icon, iconFetcher);
            return unit;
         }
      }
   }
}
