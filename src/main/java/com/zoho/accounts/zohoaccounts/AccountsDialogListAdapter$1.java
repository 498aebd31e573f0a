/*
 * Token callback for the account chooser list. It ignores success and cancel; on error it passes
 * the code to the chooser dialog's own token callback, if one is set, then dismisses the dialog.
 */
package com.zoho.accounts.zohoaccounts;

class AccountsDialogListAdapter$1 extends IAMTokenCallback {
   public final AccountsDialogListAdapter adapter;

   public AccountsDialogListAdapter$1(AccountsDialogListAdapter adapter) {
      super();
      this.adapter = adapter;
   }

   @Override
   public void onCancel() {
   }

   @Override
   public void onError(IAMErrorCodes errorCode) {
      AccountChooserBottomSheetDialog$onViewCreated$2 dialogHolder = this.adapter.dialogHolder;
      AccountChooserBottomSheetDialog dialog = dialogHolder.dialog;
      IAMTokenCallback tokenCallback = dialog.tokenCallback;
      if (tokenCallback != null) {
         tokenCallback.onError(errorCode);
      }
      // Dismisses even when no callback is registered; the state-loss variant avoids an exception
      // if the dialog's state has already been saved.
      dialog.dismissAllowingStateLoss();
   }

   @Override
   public void onSuccess(IAMToken token) {
   }
}
