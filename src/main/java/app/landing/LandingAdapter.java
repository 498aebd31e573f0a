/*
 * Recycler adapter showing one row per user record, with list diffing delegated to
 * DiffItemCallback variant 2. onCreateViewHolder inflates the row layout into an
 * AccountViewHolder. onBindViewHolder fills it from the user at that position: it toggles the
 * detail views by showDetails, clips the avatar to an outline, and asks the sign-in manager to
 * restore that user's session with callbacks that target the avatar. It then attaches a click
 * listener carrying the adapter and the user.
 */
package app.landing;

import app.auth.flow.ImageLoadCallback;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.settings.ShapeOutlineProvider;
import app.tpa.ActionClickListener;
import app.tpa.DiffItemCallback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import kotlin.jvm.internal.Intrinsics;

import auth.signin.SignInManager;

public final class LandingAdapter extends ListAdapter {
    public final LandingPageActivity activity;
    /**
     * When true, rows show the divider, the email title and the display-name subtitle; when false
     * those three views are hidden. As a plain field, changing it only affects rows bound
     * afterwards.
     */
    public boolean showDetails;

    public LandingAdapter(LandingPageActivity activity) {
        super(new DiffItemCallback(2));
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final AccountViewHolder accountViewHolder = (AccountViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(accountViewHolder, "holder");
        final ZohoUser user = (ZohoUser) getItem(i);
        String emailId = user.getEmailId();
        // Visibility 0 is VISIBLE and 8 is GONE, so hidden detail views take no space in the row.
        if (this.showDetails) {
            accountViewHolder.divider.setVisibility(0);
            accountViewHolder.title.setVisibility(0);
            accountViewHolder.title.setText(user.getEmailId());
            accountViewHolder.subtitle.setVisibility(0);
            accountViewHolder.subtitle.setText(user.getDisplayName());
        } else {
            accountViewHolder.divider.setVisibility(8);
            accountViewHolder.title.setVisibility(8);
            accountViewHolder.subtitle.setVisibility(8);
        }
        ShapeableImageView shapeableImageView = accountViewHolder.avatar;
        Intrinsics.checkNotNullParameter(shapeableImageView, "userProfileImg");
        shapeableImageView.setOutlineProvider(new ShapeOutlineProvider(4));
        shapeableImageView.setClipToOutline(true);
        final String str = user.getZuid();
        final LandingPageActivity landingPageActivity = this.activity;
        Intrinsics.checkNotNullParameter(landingPageActivity, "context");
        Intrinsics.checkNotNullParameter(str, "zuid");
        // Creates the shared sign-in manager on first use so the not-null check below passes.
        if (SignInManager.instance == null) {
            SignInManager.instance = new SignInManager();
        }
        SignInManager signInManager = SignInManager.instance;
        Intrinsics.checkNotNull(signInManager);
        // Both callbacks wrap the same avatar view and differ only in their variant number (0 and
        // 1).
        SignInManager.restoreSession(landingPageActivity, str, new ImageLoadCallback(shapeableImageView, null, 0), new ImageLoadCallback(shapeableImageView, null, 1));
        accountViewHolder.itemView.setOnClickListener(new ActionClickListener(7, this, user));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558878, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
        return new AccountViewHolder(viewInflate);
    }
}
