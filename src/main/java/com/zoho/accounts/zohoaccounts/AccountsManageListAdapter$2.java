/*
 * Long-press handler for a manage-accounts row. It shows a popup anchored on the pressed view with
 * one "Remove Account" item, whose click runs ManageActivity$2$1 with the activity's progress bar
 * and this row's user.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import menu.MenuBuilder;
import menu.MenuPopupHelper;

import popup.PopupMenu;

class AccountsManageListAdapter$2 implements View.OnLongClickListener {
   public final AccountsManageListAdapter adapter;
   public final UserData user;

   public AccountsManageListAdapter$2(AccountsManageListAdapter adapter, UserData user) {
      this.adapter = adapter;
      this.user = user;
   }

   @Override
   public boolean onLongClick(View v) {
      ManageActivity$2 listener = this.adapter.listener;
      if (listener != null) {
         UserData user = this.user;
         Activity activity = listener.activity;
         // The progress bar is looked up on the activity, not on the row, and handed to the
         // removal handler.
         ProgressBar progressBar = (ProgressBar)activity.findViewById(2131363167);
         PopupMenu popupMenu = new PopupMenu(activity, v);
         ((MenuBuilder)popupMenu.menu).addItem(0, 0, 0, "Remove Account").clickListener = new ManageActivity$2$1(listener, progressBar, user);

         // A popup that is already showing is left as it is, so repeated long presses don't open a
         // second menu.
         if (!((MenuPopupHelper)popupMenu.popup).isShowing()) {
            if (((MenuPopupHelper)popupMenu.popup).anchorView != null) {
               ((MenuPopupHelper)popupMenu.popup).showPopup(0, 0, false, false);
            } else {
               throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
         }
      }

      // Always returns true, so the long press is consumed and no ordinary click follows, even
      // when no listener is set.
      return true;
   }
}
