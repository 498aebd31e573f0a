/*
 * Lists the secrets of one account group in a RecyclerView, using one item_widget_setup row per
 * secret. Both the item count and every bind read the group at selectedIndex in
 * viewModel.accounts, so they always agree on which group is shown. Each bind sets a selected or
 * unselected badge from isAddedToWidget and an SVG icon from the app's assets, falling back to an
 * initials drawable. It also fills in the app name and label and attaches a click listener built
 * from the adapter, the holder and the secret.
 */
package app.home;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import app.settings.ActionClickListener2;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.R;

import java.io.InputStream;

import com.caverock.androidsvg.SVG;

import kotlin.text.StringsKt;

public final class AccountAdapter extends RecyclerView.Adapter {
    public SelectionCountListener selectClickListener;
    /**
     * Index into viewModel.accounts of the group being shown; it starts at 0 and must stay inside
     * that list, or getItemCount and onBindViewHolder throw.
     */
    public int selectedIndex;
    public final Context context;
    public final int spanCount;
    public final AccountListViewModel viewModel;

    public AccountAdapter(Context context, AccountListViewModel viewModel) {
        this.context = context;
        // Fixed at 3 here, so the badge branch in onBindViewHolder runs on every bind.
        this.spanCount = 3;
        this.viewModel = viewModel;
    }

    @Override
    public final int getItemCount() {
        // Counts the secrets of the selected group, not the number of groups.
        return this.viewModel.accounts.get(this.selectedIndex).secrets.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WidgetItemViewHolder widgetItemViewHolder = (WidgetItemViewHolder) holder;
        Context context = this.context;
        TPASecrets secret = (TPASecrets) this.viewModel.accounts.get(this.selectedIndex).secrets.get(position);
        if (this.spanCount == 3) {
            if (secret.isAddedToWidget) {
                widgetItemViewHolder.badgeIconView.setImageResource(R.drawable.ic_the_other_item_selected);
            } else {
                widgetItemViewHolder.badgeIconView.setImageResource(R.drawable.ic_the_other_item_unselected);
            }
        }
        // A zero app logo or a blank icon path skips asset loading and shows the initials drawable
        // straight away.
        if (secret.getAppLogo() == 0 || StringsKt.isBlank(secret.getIconPath())) {
            widgetItemViewHolder.iconView.setImageResource(R.drawable.ic_initials_1);
        } else {
            try {
                // The icon path is opened as an asset, parsed as SVG and rendered to a Picture,
                // and Glide then loads the wrapping PictureDrawable into the icon view.
                InputStream inputStreamOpen = context.getAssets().open(secret.getIconPath());
                SVG svgDocument = SVG.getFromInputStream(inputStreamOpen);
                PictureDrawable pictureDrawable = new PictureDrawable(svgDocument.renderToPicture());
                com.bumptech.glide.Glide.with(context).load(pictureDrawable).into(widgetItemViewHolder.iconView);
            } catch (Exception unused) {
                widgetItemViewHolder.iconView.setImageResource(R.drawable.ic_initials_1);
                secret.setIconPath("");
                secret.setAppLogo(0);
            }
        }
        String appName = secret.getAppName();
        AppCompatTextView appCompatTextView = widgetItemViewHolder.titleView;
        appCompatTextView.setText(appName);
        String label = secret.getLabel();
        AppCompatTextView appCompatTextView2 = widgetItemViewHolder.subtitleView;
        appCompatTextView2.setText(label);
        // A fresh listener is set on every bind, so a recycled row acts on the secret it currently
        // shows; the trailing 4 is passed on as it stands.
        widgetItemViewHolder.itemView.setOnClickListener(new ActionClickListener2(this, widgetItemViewHolder, secret, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_setup, parent, false);
        WidgetItemViewHolder widgetItemViewHolder = new WidgetItemViewHolder(viewInflate);
        // GONE (8) hides the second icon and VISIBLE (0) shows the badge once per created holder;
        // binding only changes the badge image.
        widgetItemViewHolder.secondIconView.setVisibility(8);
        widgetItemViewHolder.badgeIconView.setVisibility(0);
        return widgetItemViewHolder;
    }
}
