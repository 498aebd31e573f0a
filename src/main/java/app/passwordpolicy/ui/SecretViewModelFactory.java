/*
 * Builds the edit screen's view model for the given secret id: kind 0 gives the add model, built
 * from the host's whole provider set; any other kind gives the edit model. The requested class is
 * ignored, so callers must ask for the class that matches kind.
 */
package app.passwordpolicy.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.zoho.desksdkui.BaseFragment;
import app.vault2.SecretDraftViewModel;
import app.vault2.SecretEditViewModel;

public final class SecretViewModelFactory implements ViewModelProvider.Factory {
   // 0 creates the add view model, anything else the edit view model.
   public final int kind;
   public final WebsiteEditFragment fragment;
   public final long secretId;

   public SecretViewModelFactory(WebsiteEditFragment fragment, long secretId, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.secretId = secretId;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      switch (this.kind) {
         case 0:
            return new SecretDraftViewModel(this.fragment.getVaultProviders(), this.secretId);
         default: {
            WebsiteEditFragment host;
            // The edit model takes three separate providers rather than the whole provider set.
            return new SecretEditViewModel((host = this.fragment).getVaultProviders().mainProvider,
                  host.getVaultProviders().accessProvider, host.getVaultProviders().localVaultStore, this.secretId);
         }
      }
   }
}
