/*
 * Image-load callback that fills an ImageView and then dismisses an optional loading dialog. type
 * 0 expects a Bitmap or null, and falls back to a placeholder drawable on null. Any other type
 * treats the argument as a Drawable. Each branch dismisses the dialog when one is given, and
 * returns Unit.
 */
package app.auth.flow;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.dialogs.AutoDismissDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageLoadCallback implements Function1 {

    public final int type;
    public final ImageView imageView;
    public final AutoDismissDialogFragment loadingDialog;

    public ImageLoadCallback(ImageView imageView, AutoDismissDialogFragment loadingDialog, int type) {
        this.type = type;
        this.imageView = imageView;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final Object invoke(Object bitmap) {
        Unit unit = Unit.INSTANCE;
        AutoDismissDialogFragment fragment = this.loadingDialog;
        ImageView imageView = this.imageView;
        switch (this.type) {
            case 0:
                Bitmap bmp = (Bitmap) bitmap;
                if (bmp != null) {
                    imageView.setImageBitmap(bmp);
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                } else {
                    // A failed or empty load still shows something: the placeholder drawable takes
                    // the bitmap's place.
                    imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(2131231434, null));
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                }
                return unit;
            default:
                // The argument is cast to Drawable. A null here passes through the cast and is set
                // as the image.
                imageView.setImageDrawable((Drawable) bitmap);
                if (fragment != null) {
                    fragment.dismiss();
                }
                return unit;
        }
    }

}
