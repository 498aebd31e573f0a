/*
 * Posted for each row by the account list adapter to load a user's avatar into a rounded image
 * view. When run, it resets the view's outline and clipping and makes sure the shared
 * SignInManager instance exists. It then calls restoreSession with the row's zuid and two
 * ImageLoadCallback objects bound to the view. Both ids run identical steps.
 */
package app.scanner.ui;

import app.auth.flow.ImageLoadCallback;
import auth.signin.SignInManager;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.settings.ShapeOutlineProvider;

import android.content.Context;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarLoadRunnable implements Runnable {
    public final int id;
    public final ShapeableImageView view;
    public final ZohoUser item;

    public AvatarLoadRunnable(ShapeableImageView shapeableImageView, ZohoUser zohoUser, int i) {
        this.id = i;
        this.view = shapeableImageView;
        this.item = zohoUser;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                ShapeableImageView shapeableImageView = this.view;
                // Replaces the outline provider the adapter set, so this shape is the one left on
                // the view.
                shapeableImageView.setOutlineProvider(new ShapeOutlineProvider(4));
                shapeableImageView.setClipToOutline(true);
                Context context = shapeableImageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                String zuid = this.item.zuid;
                // Throws if the row's user has no zuid, before any session work starts.
                Intrinsics.checkNotNullParameter(zuid, "zuid");
                // Lazy creation of the shared instance; posted from the adapter, this runs on the
                // UI thread.
                if (SignInManager.instance == null) {
                    SignInManager.instance = new SignInManager();
                }
                Intrinsics.checkNotNull(SignInManager.instance);
                // Both callbacks wrap the same view and differ only in their id argument.
                SignInManager.restoreSession(context, zuid, new ImageLoadCallback(shapeableImageView, null, 0), new ImageLoadCallback(shapeableImageView, null, 1));
                return;
            }
            // Same sequence as case 0.
            default: {
                ShapeableImageView shapeableImageView = this.view;
                shapeableImageView.setOutlineProvider(new ShapeOutlineProvider(4));
                shapeableImageView.setClipToOutline(true);
                Context context = shapeableImageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                String zuid = this.item.zuid;
                Intrinsics.checkNotNullParameter(zuid, "zuid");
                if (SignInManager.instance == null) {
                    SignInManager.instance = new SignInManager();
                }
                Intrinsics.checkNotNull(SignInManager.instance);
                SignInManager.restoreSession(context, zuid, new ImageLoadCallback(shapeableImageView, null, 0), new ImageLoadCallback(shapeableImageView, null, 1));
                return;
            }
        }
    }
}
