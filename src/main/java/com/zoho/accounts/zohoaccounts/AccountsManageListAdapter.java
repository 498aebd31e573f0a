/*
 * RecyclerView adapter for the manage-accounts list. Each row shows a user's name, email and
 * avatar, an active badge, and a check mark when the user matches selectedUserId. Taps and long
 * presses go to AccountsManageListAdapter$1 and $2, which act through the ManageActivity$2
 * listener. accounts and context are assigned after the empty constructor and must be set before
 * the list binds.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

class AccountsManageListAdapter extends RecyclerView.Adapter {
   public ArrayList<UserData> accounts;
   public Context context;
   public ManageActivity$2 listener;
   /**
    * userId of the row that gets the check image; null marks no row.
    */
   public String selectedUserId;

   public AccountsManageListAdapter() {
   }

   @Override
   public int getItemCount() {
      return this.accounts.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      AccountsManageListAdapter.AccountsViewHolder holder = (AccountsManageListAdapter.AccountsViewHolder)viewHolder;
      UserData user = this.accounts.get(position);
      holder.nameText.setText(user.name);
      holder.emailText.setText(user.email);
      // Loads the avatar on every bind; the callback ignores errors, so a failed load keeps the
      // image the holder already showed.
      user.loadPhoto(holder.adapter.context, new AccountsManageListAdapter$AccountsViewHolder$1(holder), true);
      if (user.active) {
         holder.badgeIcon.setVisibility(0);
      } else {
         // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an inactive user's badge still takes up
         // space and rows stay aligned.
         holder.badgeIcon.setVisibility(4);
      }

      String selectedUserId = this.selectedUserId;
      // A null selection and a non-matching user both clear the check image, which holders need
      // because they are reused.
      if (selectedUserId != null) {
         if (user.userId.equals(selectedUserId)) {
            holder.checkIcon.setImageResource(2131231200);
         } else {
            holder.checkIcon.setImageBitmap((Bitmap)null);
         }
      } else {
         holder.checkIcon.setImageBitmap((Bitmap)null);
      }

      // New listeners on each bind capture this row's user and replace those left by a previous
      // binding.
      holder.clickArea.setOnClickListener(new AccountsManageListAdapter$1(this, user));
      holder.clickArea.setOnLongClickListener(new AccountsManageListAdapter$2(this, user));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      // Inflates the same row layout as the chooser adapter; this holder reads a different check
      // icon id and leaves the status and highlight views untouched.
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558430, viewGroup, false);
      return new AccountsManageListAdapter.AccountsViewHolder(view);
   }

   public interface OnUserInteractedListener {
   }

   /**
    * Inner class, so each holder keeps its adapter and photo callbacks can reach the adapter's
    * context.
    */
   public class AccountsViewHolder extends RecyclerView.ViewHolder {
      public final TextView emailText;
      public final TextView nameText;
      public final ImageView avatarImage;
      public final ImageView checkIcon;
      public final ImageView badgeIcon;
      public final RelativeLayout clickArea;
      final AccountsManageListAdapter adapter;

      public AccountsViewHolder(View itemView) {
         super(itemView);
         emailText = itemView.findViewById(2131363813);
         nameText = itemView.findViewById(2131363812);
         avatarImage = itemView.findViewById(2131362779);
         checkIcon = itemView.findViewById(2131362778);
         badgeIcon = itemView.findViewById(2131362783);
         clickArea = itemView.findViewById(2131363307);
         adapter = AccountsManageListAdapter.this;
      }
   }
}
