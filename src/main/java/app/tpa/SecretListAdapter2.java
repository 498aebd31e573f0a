/*
 * RecyclerView adapter with two behaviours, fixed by the constructor used. The fragment
 * constructor gives a checkable list of secrets for GroupMemberPickerFragment; the Context
 * constructor gives a plain list. Each bind sets the title and subtitle from the secret's app name
 * and label, then tries to draw its SVG icon from the app's assets, falling back to a placeholder.
 * In checkable mode the check image shows whether the secret is in the fragment's selected items
 * for folder index source, and row clicks go to ActionClickListener2.
 */
package app.tpa;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import account.FolderItemList;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import app.db.query.Strings;
import app.settings.ActionClickListener2;
import com.caverock.androidsvg.SVG;
import kotlin.jvm.internal.Intrinsics;

public final class SecretListAdapter2 extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * 0 from the fragment constructor, 1 from the Context constructor; it never changes
     * afterwards.
     */
    public final int mode;
    /**
     * A GroupMemberPickerFragment in mode 0 and a Context in mode 1; each bind casts it to match.
     */
    public final Object host;
    /**
     * In mode 0 it indexes getSelectedItems() and starts at 0 unless assigned. In mode 1 it picks
     * the data list: 1 for listA, 2 for secrets, and any other value shows no rows.
     */
    public int source;
    public Object listA;
    public ArrayList secrets;
    /** The folder's check-state updater, set by EntryAdapter on each bind; told when a pick changes. */
    public CheckStateUpdater selectionCallback;

    public SecretListAdapter2(GroupMemberPickerFragment groupMemberPickerFragment) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(groupMemberPickerFragment, "fragment");
        this.host = groupMemberPickerFragment;
        this.secrets = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.secrets.size();
            default:
                // Example: source 1 with a three-item listA gives 3; source 2 with secrets null
                // gives 0; source 0 gives 0 whatever the lists hold.
                int i2 = this.source;
                if (i2 == 1) {
                    List list = (List) this.listA;
                    if (list != null) {
                        return list.size();
                    }
                } else if (i2 == 2) {
                    List list2 = this.secrets;
                    if (list2 != null) {
                        return list2.size();
                    }
                }
                return 0;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder v0_2, int i2) {
        String string;
        switch (this.mode) {
            case 0:
                SecretViewHolder2 secretViewHolder2 = (SecretViewHolder2) v0_2;
                Intrinsics.checkNotNullParameter(secretViewHolder2, "holder");
                TPASecrets tPASecrets = (TPASecrets) this.secrets.get(i2);
                GroupMemberPickerFragment groupMemberPickerFragment = (GroupMemberPickerFragment) this.host;
                // The selected list for folder source decides the check image. contains relies on
                // TPASecrets equality, and source must be a valid index or get throws.
                if (((FolderItemList) groupMemberPickerFragment.getSelectedItems().get(this.source)).items.contains(tPASecrets)) {
                    secretViewHolder2.checkView.setImageResource(2131230911);
                } else {
                    secretViewHolder2.checkView.setImageResource(2131230910);
                }
                // A zero app logo or a blank icon path skips the asset load and shows the
                // placeholder.
                if (tPASecrets.getAppLogo() == 0 || Strings.isBlank(tPASecrets.getIconPath())) {
                    secretViewHolder2.leadingIcon.setImageResource(2131231594);
                } else {
                    try {
                        // The asset is parsed as SVG, rendered to a Picture and wrapped in a
                        // PictureDrawable for Glide; a missing file or bad SVG lands in the catch.
                        InputStream open = groupMemberPickerFragment.requireActivity().getAssets().open(tPASecrets.getIconPath());
                        Intrinsics.checkNotNullExpressionValue(open, "open(...)");
                        SVG decode = SVG.getFromInputStream(open);
                        PictureDrawable pictureDrawable = new PictureDrawable(decode.renderToPicture());
                        com.bumptech.glide.Glide.with(groupMemberPickerFragment.requireContext()).load(pictureDrawable).into(secretViewHolder2.leadingIcon);
                    } catch (Exception unused) {
                        secretViewHolder2.leadingIcon.setImageResource(2131231594);
                        // Besides showing the placeholder, the catch clears the secret's icon path
                        // and app logo. With the logo at 0, later binds of the same object skip
                        // the asset attempt.
                        tPASecrets.setIconPath("");
                        tPASecrets.setAppLogo(0);
                    }
                }
                string = tPASecrets.getAppName();
                AppCompatTextView appCompatTextView = secretViewHolder2.titleView;
                appCompatTextView.setText(string);
                String label = tPASecrets.getLabel();
                AppCompatTextView appCompatTextView2 = secretViewHolder2.subtitleView;
                appCompatTextView2.setText(label);
                // The row click goes to ActionClickListener2 with this adapter, the holder and the
                // secret; 7 is its mode argument.
                secretViewHolder2.itemView.setOnClickListener(new ActionClickListener2(this, secretViewHolder2, tPASecrets, 7));
                return;
            default:
                SecretViewHolder secretViewHolder = (SecretViewHolder) v0_2;
                Context context = (Context) this.host;
                Intrinsics.checkNotNullParameter(secretViewHolder, "holder");
                // Bind only runs for positions below getItemCount, so listA is read only when
                // source is 1 and the list is non-null; every other bound source reads secrets.
                TPASecrets tPASecrets2 = this.source == 1 ? (TPASecrets) ((List) this.listA).get(i2) : (TPASecrets) this.secrets.get(i2);
                string = tPASecrets2.getAppName();
                appCompatTextView = secretViewHolder.titleView;
                appCompatTextView.setText(string);
                label = tPASecrets2.getLabel();
                appCompatTextView2 = secretViewHolder.subtitleView;
                appCompatTextView2.setText(label);
                AppCompatImageView appCompatImageView = secretViewHolder.iconView;
                // Same icon rule as mode 0, but assets come through the host Context; the early
                // return keeps the placeholder.
                if (tPASecrets2.getAppLogo() == 0 || Strings.isBlank(tPASecrets2.getIconPath())) {
                    appCompatImageView.setImageResource(2131231594);
                    return;
                }
                try {
                    InputStream open = context.getAssets().open(tPASecrets2.getIconPath());
                    Intrinsics.checkNotNullExpressionValue(open, "open(...)");
                    SVG decode = SVG.getFromInputStream(open);
                    PictureDrawable pictureDrawable = new PictureDrawable(decode.renderToPicture());
                    com.bumptech.glide.Glide.with(context).load(pictureDrawable).into(appCompatImageView);
                    return;
                } catch (Exception unused) {
                    appCompatImageView.setImageResource(2131231594);
                    tPASecrets2.setIconPath("");
                    tPASecrets2.setAppLogo(0);
                    return;
                }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        View inflate;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131559250, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                SecretViewHolder2 secretViewHolder2 = new SecretViewHolder2(inflate);
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so these rows show a checkbox
                // in place of the trailing icon.
                secretViewHolder2.badgeView.setVisibility(8);
                secretViewHolder2.checkView.setVisibility(0);
                return secretViewHolder2;
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131559243, viewGroup, false);
                Intrinsics.checkNotNull(inflate);
                return new SecretViewHolder(inflate);
        }
    }

    /**
     * There are no null checks here; a null list or arrayList makes getItemCount return zero rows
     * for the matching source.
     */
    public SecretListAdapter2(Context context, int i2, List<TPASecrets> list, ArrayList<TPASecrets> arrayList) {
        this.mode = 1;
        this.host = context;
        this.source = i2;
        this.listA = list;
        this.secrets = arrayList;
    }
}
