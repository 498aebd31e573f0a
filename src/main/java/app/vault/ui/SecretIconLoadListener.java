/*
 * Glide listener for loading a secret's icon into a SecretIconView. On failure it switches the
 * view to its type-icon text and posts the optional onLoaded callback. On success it shows the
 * loaded drawable with the label. Both callbacks return false, so Glide still updates the target
 * itself.
 */
package app.vault.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;
import com.zoho.sdk.vault.providers.ProviderDependencies;
import kotlin.jvm.internal.Intrinsics;

public final class SecretIconLoadListener implements RequestListener<Drawable> {
    public final SecretIconView view;
    public final ProviderDependencies secret;
    public final kotlin.jvm.functions.Function0 onLoaded;
    public final String label;

    public SecretIconLoadListener(SecretIconView view, ProviderDependencies secret, kotlin.jvm.functions.Function0 onLoaded, String label) {
        this.view = view;
        this.secret = secret;
        this.onLoaded = onLoaded;
        this.label = label;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A null target throws a NullPointerException before the view is touched.
        Intrinsics.checkNotNullParameter(target, "target");
        SecretIconView.applyTypeIconText(this.view, this.secret);
        kotlin.jvm.functions.Function0 callback = this.onLoaded;
        if (callback != null) {
            // Posting queues the callback on the view's UI thread to run after this Glide callback
            // returns, not inside it.
            this.view.post(new ActionRunnable(0, callback));
        }
        // false: Glide still shows the error drawable (the type icon) in the view.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Only the failure path runs onLoaded; a successful load never calls it.
        SecretIconView.showIcon(this.view, drawable, null, null, null, this.label);
        // false: Glide still sets the loaded drawable on the view.
        return false;
    }
}
