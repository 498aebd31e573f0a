/*
 * Photo callback for a manage-accounts row. It puts a loaded bitmap into the row's avatar and does
 * nothing on error, so after a failed load the view keeps whatever image it already had.
 */
package com.zoho.accounts.zohoaccounts;

import android.graphics.Bitmap;

import app.photo.PhotoCallback;
import app.photo.PhotoError;

class AccountsManageListAdapter$AccountsViewHolder$1 implements PhotoCallback {
   public final AccountsManageListAdapter.AccountsViewHolder holder;

   public AccountsManageListAdapter$AccountsViewHolder$1(AccountsManageListAdapter.AccountsViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onError(PhotoError error) {
   }

   @Override
   public void onPhotoReady(Bitmap bitmap, boolean isFromCache) {
      this.holder.avatarImage.setImageBitmap(bitmap);
   }
}
