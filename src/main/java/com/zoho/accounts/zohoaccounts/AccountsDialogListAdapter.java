/*
 * RecyclerView adapter for the account chooser. It binds each UserData in accounts to a row with
 * name, email, status, a highlight tint marking the signed-in user and an active badge, then loads
 * the avatar. Tapping a row asks the SDK for that user's token, and AccountsDialogListAdapter$1
 * handles errors through dialogHolder. The fields are assigned from outside after the empty
 * constructor: accounts and context must be set before the list lays out, and dialogHolder before
 * a token error arrives.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import imageloading.ImageLoader;
import imageloading.ImageLoaderBuilder;

import imagerequest.ImageRequestBuilder;

import imagetarget.ImageViewTarget;

import java.util.ArrayList;

class AccountsDialogListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, read directly by getItemCount and onBindViewHolder; a null list throws, and a
     * change appears only after the adapter is notified.
     */
    public ArrayList<UserData> accounts;
    public Context context;
    /**
     * Read by AccountsDialogListAdapter$1 when a token request fails, to reach the dialog's token
     * callback and dismiss the dialog.
     */
    public AccountChooserBottomSheetDialog$onViewCreated$2 dialogHolder;

    public AccountsDialogListAdapter() {
    }

    public interface OnAccountClickedListener {
    }

    /**
     * Inner (non-static) class, so each holder keeps its enclosing adapter and photo callbacks can
     * reach the adapter's context.
     */
    public class AccountsViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout clickArea;
        public final ImageView avatarImage;
        public final ImageView badgeIcon;
        public final TextView nameText;
        public final TextView emailText;
        public final TextView statusText;
        public final ImageView checkIcon;
        public final RelativeLayout highlightBackground;
        public final View divider;
        final AccountsDialogListAdapter adapter;

        /**
         * Looks up each row view once. The layout inflated in onCreateViewHolder must contain all
         * these ids, or findViewById returns null and binding throws.
         */
        public AccountsViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(2131362779);
            checkIcon = itemView.findViewById(2131362780);
            badgeIcon = itemView.findViewById(2131362783);
            nameText = itemView.findViewById(2131363812);
            statusText = itemView.findViewById(2131362344);
            emailText = itemView.findViewById(2131363813);
            highlightBackground = itemView.findViewById(2131362323);
            clickArea = itemView.findViewById(2131363307);
            divider = itemView.findViewById(2131363213);
            adapter = AccountsDialogListAdapter.this;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558430, parent, false);
        return new AccountsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AccountsViewHolder holder = (AccountsViewHolder) viewHolder;
        UserData user = accounts.get(position);

        holder.nameText.setText(user.name);
        holder.emailText.setText(user.email);
        String status = user.status;
        holder.statusText.setText(status);
        // The signed-in user's row gets one tint and every other row another; when there are no
        // users, every row gets the non-current tint.
        if (IAMOAuth2SDK.getInstance(context).hasUsers()) {
            IAMOAuth2SDK.getInstance(context);
            // Rows are matched to the static IAMOAuth2SDKImpl.currentUser by userId, not by object
            // identity.
            if (IAMOAuth2SDKImpl.currentUser.userId.equals(user.userId)) {
                holder.highlightBackground.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131101119));
            } else {
                holder.highlightBackground.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099808));
            }
        } else {
            holder.highlightBackground.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099808));
        }

        // Badge and divider show or hide together, driven only by the user's active flag.
        if (user.active) {
            holder.badgeIcon.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.badgeIcon.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        // Set again on every bind because holders are recycled; the check icon stays hidden in
        // this list.
        holder.highlightBackground.setVisibility(View.VISIBLE);
        holder.checkIcon.setVisibility(View.GONE);

        // The lambda captures this row's user, so a recycled holder gets a fresh listener on each
        // bind; its callback reacts only to errors.
        holder.clickArea.setOnClickListener(view -> IAMOAuth2SDK.getInstance(context).getTokenForUser(user, new AccountsDialogListAdapter$1(this)));

        // Version 168 and above of the accounts app serve the profile photo through its content provider
        Context photoContext = holder.adapter.context;
        boolean providerSupported;
        try {
            // With the package installed, versionCode 167 gives false and 168 gives true.
            providerSupported = photoContext.getPackageManager().getPackageInfo("com.zoho.accounts.lannovo", 1).versionCode >= 168;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package takes the same path as an older one: the photo loads through
            // UserData.
            providerSupported = false;
        }
        if (!providerSupported) {
            // The result reaches the holder callback, which sets the bitmap or the fallback
            // drawable.
            user.loadPhoto(holder.adapter.context, new AccountsDialogListAdapter$AccountsViewHolder$1(holder), true);
        } else {
            // A new ImageLoader is built on every bind.
            ImageLoader imageLoader = new ImageLoaderBuilder(holder.adapter.context).build();
            // The per-user content URI is the provider's profile path with userId appended.
            Uri contentUri = Uri.parse("content://com.zoho.accounts.lannovo.profilepictureprovider/profile/" + user.userId);
            ImageRequestBuilder builder = new ImageRequestBuilder(holder.adapter.context);
            builder.data = contentUri;
            builder.target = new ImageViewTarget(holder.avatarImage);
            // Listener, transformation and tag are cleared explicitly. Placeholder and error share
            // one drawable, and their resource-id fields are set to 0.
            builder.listener = null;
            builder.transformation = null;
            builder.tag = null;
            builder.placeholder = ContextCompat.getDrawable(holder.adapter.context, 2131231434);
            builder.placeholderRes = 0;
            builder.error = ContextCompat.getDrawable(holder.adapter.context, 2131231434);
            builder.errorRes = 0;
            imageLoader.enqueue(builder.build());
        }
    }

    @Override
    public int getItemCount() {
        // Size of accounts; throws if accounts was never set.
        return accounts.size();
    }
}
