/*
 * RecyclerView adapter for the account list sheet: it holds one row per user returned by
 * getOtherUsersForCurrentUser, which is fetched in the constructor, followed by a final
 * add-account row. Only the last position has view type 2. onCreateViewHolder inflates a separate
 * layout for that type, and onBindViewHolder either shows or hides that row, or fills an account
 * row with its name, email, location code, avatar, badge icons and a status line. The public
 * manageMode flag, which AccountChooserClickListener flips before calling notifyDataSetChanged,
 * controls whether rows show their delete-branch icon and whether the add-account row is hidden.
 */
package app.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.ImageLoadCallback;
import auth.signin.SignInManager;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsAccountListAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    /**
     * listener and addAccountListener are separate constructor arguments of the same type. Account
     * rows send their clicks to listener, and the add-account row sends its clicks to
     * addAccountListener.
     */
    public final AccountListBottomSheet addAccountListener;
    public final List accounts;
    public boolean manageMode = false;
    public final AccountListBottomSheet listener;
    /**
     * When true, a row whose zuid matches the stored current user can show the first badge instead
     * of the second.
     */
    public final boolean showCurrentUserBadge;

    public SettingsAccountListAdapter(FragmentActivity fragmentActivity, AccountListBottomSheet accountListBottomSheet, boolean z, AccountListBottomSheet accountListBottomSheet2) {
        this.activity = fragmentActivity;
        this.listener = accountListBottomSheet;
        this.showCurrentUserBadge = z;
        this.addAccountListener = accountListBottomSheet2;
        this.accounts = LannoVoDbHelper.getOtherUsersForCurrentUser();
    }

    @Override
    public final int getItemCount() {
        // There is one extra slot for the add-account row. With three accounts the count is 4 and
        // position 3 is that row, and an empty list still shows it.
        return this.accounts.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // onCreateViewHolder relies on this type to choose the layout, and onBindViewHolder relies
        // on it to cast the holder.
        if (i == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String str;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder.getItemViewType() == 2) {
            AddAccountViewHolder addAccountViewHolder = (AddAccountViewHolder) viewHolder;
            boolean z2 = this.manageMode;
            AccountListBottomSheet accountListBottomSheet = this.addAccountListener;
            Intrinsics.checkNotNullParameter(accountListBottomSheet, "addAccountListener");
            // In manage mode the add row is only set to GONE, not removed, so the item count and
            // the positions of the other rows do not change.
            if (z2) {
                addAccountViewHolder.itemView.setVisibility(8);
            } else {
                addAccountViewHolder.itemView.setVisibility(0);
            }
            // A new listener is created on every bind. Mode 2 falls into
            // AccountChooserClickListener's default branch, which is the add-account action.
            addAccountViewHolder.itemView.setOnClickListener(new AccountChooserClickListener(accountListBottomSheet, 2));
            return;
        }
        AccountViewHolder accountViewHolder = (AccountViewHolder) viewHolder;
        // Account positions map directly to list indices because the add row is always last.
        ZohoUser zohoUser = (ZohoUser) this.accounts.get(i);
        boolean z3 = this.manageMode;
        Intrinsics.checkNotNullParameter(zohoUser, "user");
        AccountListBottomSheet accountListBottomSheet2 = this.listener;
        Intrinsics.checkNotNullParameter(accountListBottomSheet2, "listener");
        ShapeableImageView shapeableImageView = (ShapeableImageView) accountViewHolder.itemView.findViewById(2131363857);
        AppCompatImageView appCompatImageView = (AppCompatImageView) accountViewHolder.itemView.findViewById(2131363464);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) accountViewHolder.itemView.findViewById(2131363840);
        AppCompatTextView appCompatTextView = (AppCompatTextView) accountViewHolder.itemView.findViewById(2131362912);
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) accountViewHolder.itemView.findViewById(2131362354);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) accountViewHolder.itemView.findViewById(2131363861);
        FragmentActivity fragmentActivity = accountViewHolder.activity;
        // The location view is optional: it is filled only when the inflated layout contains it.
        if (appCompatTextView2 != null) {
            appCompatTextView2.setText(zohoUser.getLocationCode(fragmentActivity));
        }
        ((AppCompatTextView) accountViewHolder.itemView.findViewById(2131363864)).setText(zohoUser.getDisplayName());
        ((AppCompatTextView) accountViewHolder.itemView.findViewById(2131363856)).setText(zohoUser.getEmailId());
        shapeableImageView.setOutlineProvider(new ShapeOutlineProvider(1));
        shapeableImageView.setClipToOutline(true);
        shapeableImageView.setOutlineProvider(new ShapeOutlineProvider(4));
        shapeableImageView.setClipToOutline(true);
        Context applicationContext = fragmentActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        String str2 = zohoUser.getZuid();
        Intrinsics.checkNotNullParameter(str2, "zuid");
        // SignInManager.instance is created lazily on the first bind if nothing has set it yet.
        if (SignInManager.instance == null) {
            SignInManager.instance = new SignInManager();
        }
        Intrinsics.checkNotNull(SignInManager.instance);
        // The session lookup gets the application context rather than the activity, together with
        // two ImageLoadCallbacks on the avatar view that differ only in their last argument.
        SignInManager.restoreSession(applicationContext, str2, new ImageLoadCallback(shapeableImageView, null, 0), new ImageLoadCallback(shapeableImageView, null, 1));
        boolean z4 = zohoUser.isAccountManagerUser();
        // In manage mode both badge views are GONE and the delete-branch icon is shown. Otherwise
        // that icon is GONE; an account-manager user shows no badge, and any other user shows one
        // of the two badges. For example, with manageMode false, showCurrentUserBadge true and a
        // stored zuid equal to this user's, the first badge is visible and the second is GONE.
        if (z3) {
            Intrinsics.checkNotNull(appCompatImageView);
            appCompatImageView.setVisibility(8);
            Intrinsics.checkNotNull(appCompatImageView2);
            appCompatImageView2.setVisibility(8);
            appCompatImageView3.setVisibility(0);
        } else {
            appCompatImageView3.setVisibility(8);
            if (z4) {
                Intrinsics.checkNotNull(appCompatImageView);
                appCompatImageView.setVisibility(8);
                Intrinsics.checkNotNull(appCompatImageView2);
                appCompatImageView2.setVisibility(8);
            } else {
                if (this.showCurrentUserBadge) {
                    Context context = LannoVoApplication.appContext;
                    // A missing preference gives the empty default, and a null result is also
                    // replaced by an empty string, so str is never null when equals is called.
                    String string = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                    if (string == null) {
                        str = "";
                    } else {
                        str = string;
                    }
                    if (str.equals(zohoUser.getZuid())) {
                        Intrinsics.checkNotNull(appCompatImageView);
                        appCompatImageView.setVisibility(0);
                        Intrinsics.checkNotNull(appCompatImageView2);
                        appCompatImageView2.setVisibility(8);
                    } else {
                        Intrinsics.checkNotNull(appCompatImageView);
                        appCompatImageView.setVisibility(8);
                        Intrinsics.checkNotNull(appCompatImageView2);
                        appCompatImageView2.setVisibility(0);
                    }
                } else {
                    Intrinsics.checkNotNull(appCompatImageView);
                    appCompatImageView.setVisibility(8);
                    Intrinsics.checkNotNull(appCompatImageView2);
                    appCompatImageView2.setVisibility(0);
                }
            }
        }
        // Account-manager users get no status line. For other users who have completed setup, the
        // text is the secondary message, with a resource string and ", " prepended when getMode()
        // is 2, for example "<prefix>, <message>". Users who have not completed setup get a fixed
        // resource string.
        if (!z4) {
            appCompatTextView.setVisibility(0);
            String string2;
            if (zohoUser.getSetupCompleted()) {
                string2 = (zohoUser.getMode() == 2 ? fragmentActivity.getString(2131952291) + ", " : "") + AccountSessionHelper.getSecondaryMessage(fragmentActivity, zohoUser.getPreferredMode(), zohoUser.getBioType());
            } else {
                string2 = fragmentActivity.getString(2131952188);
                Intrinsics.checkNotNull(string2);
            }
            appCompatTextView.setText(string2);
        } else {
            appCompatTextView.setVisibility(8);
        }
        // Both listeners carry the same user. Mode 0 on the whole row returns the user through the
        // sheet, and mode 1 on the icon takes the delete branch.
        accountViewHolder.itemView.setOnClickListener(new AccountItemClickListener(accountListBottomSheet2, zohoUser, 0));
        appCompatImageView3.setOnClickListener(new AccountItemClickListener(accountListBottomSheet2, zohoUser, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        FragmentActivity fragmentActivity = this.activity;
        // View type 2 gets the add-account layout inside an AddAccountViewHolder, and every other
        // type gets the account layout inside a plain AccountViewHolder.
        if (i == 2) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131559235, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
            return new AddAccountViewHolder(fragmentActivity, inflate);
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131559234, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
        return new AccountViewHolder(fragmentActivity, inflate2);
    }
}
