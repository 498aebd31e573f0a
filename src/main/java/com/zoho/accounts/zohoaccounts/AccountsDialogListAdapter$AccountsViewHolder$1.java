/*
 * Photo callback for one row of the chooser list. It shows a loaded bitmap in the row's avatar, or
 * on failure a fixed drawable resolved through the adapter's context.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.photo.PhotoCallback;
import app.photo.PhotoError;

class AccountsDialogListAdapter$AccountsViewHolder$1 implements PhotoCallback {
   public final AccountsDialogListAdapter.AccountsViewHolder holder;

   public AccountsDialogListAdapter$AccountsViewHolder$1(AccountsDialogListAdapter.AccountsViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onError(PhotoError error) {
      ImageView avatarImage = this.holder.avatarImage;
      Context context = this.holder.adapter.context;
      // Same drawable id that the adapter's content-provider path uses as placeholder and error
      // image, so both loading paths fall back to one image.
      avatarImage.setImageDrawable(ContextCompat.getDrawable(context, 2131231434));
   }

   @Override
   public void onPhotoReady(Bitmap bitmap, boolean isFromCache) {
      this.holder.avatarImage.setImageBitmap(bitmap);
   }
}
