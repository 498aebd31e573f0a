/*
 * Image callback that puts its argument into a ShapeableImageView and returns Unit. Mode 0 takes a
 * Bitmap and falls back to a fixed drawable when it is null; any other mode takes a Drawable and
 * sets it as given.
 */
package app.tpa;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ShapeableImageBinder implements Function1 {

    public final int mode;
    public final ShapeableImageView imageView;

    public ShapeableImageBinder(ShapeableImageView shapeableImageView, int i2) {
        this.mode = i2;
        this.imageView = shapeableImageView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                ShapeableImageView shapeableImageView = this.imageView;
                // A null bitmap gets the fallback drawable, loaded with no theme, so the view does
                // not keep its previous image.
                if (bitmap != null) {
                    shapeableImageView.setImageBitmap(bitmap);
                } else {
                    Resources resources = shapeableImageView.getContext().getResources();
                    // The thread-local is read but not used.
                    // (ResourcesCompat's private TypedValue in the shrunk build; nothing here needs it.)
                    shapeableImageView.setImageDrawable(resources.getDrawable(2131231434, null));
                }
                return Unit.INSTANCE;
            default:
                // The argument is cast to Drawable; a null is passed through and clears the image.
                this.imageView.setImageDrawable((Drawable) obj);
                return Unit.INSTANCE;
        }
    }
}
