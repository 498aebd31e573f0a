/*
 * Lazy suppliers for the edit screen, one per kind, each picking the add or edit view model from
 * the host's mode. Kind 0 returns the draft's policies or the edit model's secretLiveData. Kind 1
 * returns either model's saveLiveData. The default kind creates the secret source on first use,
 * starts loading it, and wires the host's observers, including each existing view model's
 * pendingQueue mediator. Every kind throws if mode has not been assigned yet.
 */
package app.passwordpolicy.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import app.verification2.CallbackAdapter;
import app.settings.FunctionObserver;
import app.security.VaultTask;
import app.vault2.DraftSecretLoader;
import app.vault2.SecretDraftViewModel;
import app.vault2.SecretEditViewModel;
import com.zoho.sdk.vault.util.VaultUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import vault.access.SecretMode;

public final class SecretLiveDataSelector implements Function0 {
   // Selects which of the merged actions this instance performs.
   public final int kind;
   public final WebsiteEditFragment fragment;

   public SecretLiveDataSelector(WebsiteEditFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      WebsiteEditFragment host = this.fragment;
      switch (this.kind) {
         case 0: {
            SecretMode mode = host.mode;
            // Reading mode before it is assigned throws instead of going on with null.
            if (mode == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mode");
               throw null;
            }
            MediatorLiveData liveData;
            // For kinds 0 and 1, only ADD selects the draft model; every other mode selects the
            // edit model.
            if (mode == SecretMode.ADD) {
               SecretDraftViewModel addViewModel = host.addViewModel;
               Intrinsics.checkNotNull(addViewModel);
               liveData = addViewModel.policies;
            } else {
               SecretEditViewModel editViewModel = host.editViewModel;
               Intrinsics.checkNotNull(editViewModel);
               liveData = editViewModel.secretLiveData;
            }
            return liveData;
         }
         case 1: {
            SecretMode mode = host.mode;
            if (mode == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mode");
               throw null;
            }
            MediatorLiveData liveData;
            if (mode == SecretMode.ADD) {
               SecretDraftViewModel addViewModel = host.addViewModel;
               Intrinsics.checkNotNull(addViewModel);
               liveData = addViewModel.saveLiveData;
            } else {
               SecretEditViewModel editViewModel = host.editViewModel;
               Intrinsics.checkNotNull(editViewModel);
               liveData = editViewModel.saveLiveData;
            }
            return liveData;
         }
         default: {
            SecretMode mode = host.mode;
            if (mode == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mode");
               throw null;
            }
            LiveData secretLiveData;
            // Here only EDIT selects the edit model; every other mode, not just ADD, takes the
            // draft path.
            if (mode == SecretMode.EDIT) {
               SecretEditViewModel editViewModel = host.editViewModel;
               Intrinsics.checkNotNull(editViewModel);
               // The editable secret is created once and loaded in the background through
               // VaultTask. Later calls reuse the same live data and start no new load.
               if (editViewModel.editableSecretLiveData == null) {
                  MediatorLiveData editableSecret = editViewModel.editableSecretLiveData = new MediatorLiveData();
                  VaultUtils.runInBackground(new VaultTask(5, editViewModel, editableSecret));
               }
               secretLiveData = editViewModel.editableSecretLiveData;
               if (secretLiveData == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("editableSecretLiveData");
                  throw null;
               }
            } else {
               SecretDraftViewModel addViewModel = host.addViewModel;
               Intrinsics.checkNotNull(addViewModel);
               String secretName = host.webName;
               String secretUrl = host.webUrl;
               String secretUsername = host.webDesc;
               // The draft is built once from the host's webName, webUrl and webDesc. Later calls
               // keep that first draft even if those fields have changed.
               if (addViewModel.secretToAdd == null) {
                  addViewModel.secretToAdd = new MediatorLiveData();
                  new DraftSecretLoader(addViewModel, secretName, secretUrl, secretUsername, 1).invoke();
               }
               secretLiveData = addViewModel.secretToAdd;
               if (secretLiveData == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("secretToAdd");
                  throw null;
               }
            }
            // Observers are tied to the view lifecycle and stop when the view is destroyed.
            // Running this kind again for the same view adds another set of observers.
            secretLiveData.observe(host.getViewLifecycleOwner(), new ObserverDispatch(host, 0));
            SecretDraftViewModel addViewModel = host.addViewModel;
            if (addViewModel != null) {
               CallbackAdapter pendingQueue = addViewModel.pendingQueue;
               if (pendingQueue != null) {
                  LifecycleOwner viewLifecycleOwner = host.getViewLifecycleOwner();
                  // SecretResponseHandler kind 0 handles add results and kind 1 handles edit
                  // results, matching the view model whose queue is observed. Edit save errors
                  // that SaveSecretClickListener links into this queue also reach kind 1.
                  SecretResponseHandler handler = new SecretResponseHandler(host, 0);
                  FunctionObserver observer = new FunctionObserver(handler, 2);
                  ((MediatorLiveData) pendingQueue.target).observe(viewLifecycleOwner, observer);
               }
            }
            SecretEditViewModel editViewModel = host.editViewModel;
            if (editViewModel != null) {
               CallbackAdapter pendingQueue = editViewModel.pendingQueue;
               if (pendingQueue != null) {
                  LifecycleOwner viewLifecycleOwner = host.getViewLifecycleOwner();
                  SecretResponseHandler handler = new SecretResponseHandler(host, 1);
                  FunctionObserver observer = new FunctionObserver(handler, 2);
                  ((MediatorLiveData) pendingQueue.target).observe(viewLifecycleOwner, observer);
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
