/*
 * Click handler for one row of the manage-accounts list; it does nothing unless the adapter has a
 * ManageActivity$2 listener. If the user holds a token, it is saved through the SDK. Otherwise the
 * activity finishes with RESULT_OK, returning the user and whether it differs from the listener's
 * current user.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class AccountsManageListAdapter$1 implements android.view.View.OnClickListener {
   public final AccountsManageListAdapter adapter;
   public final UserData user;

   public AccountsManageListAdapter$1(AccountsManageListAdapter adapter, UserData user) {
      this.adapter = adapter;
      this.user = user;
   }

   @Override
   public void onClick(View view) {
      ManageActivity$2 listener = this.adapter.listener;
      if (listener != null) {
         UserData user = this.user;
         IAMToken token = user.token;
         Activity activity = listener.activity;
         if (token != null) {
            IAMOAuth2SDK.getInstance(activity).saveToken(user, user.token, null);
         } else {
            boolean switched;
            // Tapping a user other than the current one removes that user's data through the
            // listener's sdk and sets SWITCHED to true. Tapping the current user leaves the data
            // alone, and SWITCHED is false.
            if (!user.userId.equals(listener.currentUserId)) {
               listener.sdk.removeUserData(user);
               switched = true;
            } else {
               switched = false;
            }

            Intent intent = new Intent();
            intent.putExtra("USER", user);
            intent.putExtra("SWITCHED", switched);
            // -1 is Activity.RESULT_OK; the caller reads the USER and SWITCHED extras from this
            // intent.
            activity.setResult(-1, intent);
            activity.finish();
         }
      }

   }
}
