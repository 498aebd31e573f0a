/*
 * Pairs a receiver object with an integer kind to form a one-argument function whose invoke picks
 * its work by kind. Kind 6 draws an annotation onto the given canvas. Kind 10 takes an Integer and
 * tints every image child of the activity's radio layout: the child whose numeric tag equals it
 * gets one theme colour, and the rest get another. Any other kind returns Unit and does nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zoho.zennonix.feedback.annotation.IZAImageAnnotation;
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Single-argument lambda whose body is selected by kind.
public final class SwitchLambda extends Lambda implements Function1 {
    /**
     * Selects the branch run by invoke; the value comes from the (Object, int) constructor, and
     * a kind without a case does nothing.
     */
    public final int kind;
    /**
     * Target of the chosen branch. Each case casts it to the type it needs, so a receiver of the
     * wrong type fails with ClassCastException.
     */
    public final Object receiver;

    public SwitchLambda(Object obj, int kind) {
        // Declares arity one to the Lambda base.
        super(1);
        this.kind = kind;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (this.kind) {
            case 6:
                Canvas canvas = (Canvas) obj;
                // A null canvas fails here, before the annotation is touched.
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                ((IZAImageAnnotation) target).draw(canvas);
                return unit;
            case 10:
                Integer num = (Integer) obj;
                ViewGroup viewGroup = ((IZAImageAnnotationActivity) target).radioLayout;
                if (viewGroup != null) {
                    int index = 0;
                    while (index < viewGroup.getChildCount()) {
                        View childAt = viewGroup.getChildAt(index);
                        if (childAt == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        ImageView imageView = (ImageView) childAt;
                        TypedValue typedValue = new TypedValue();
                        // Each child's tag must parse as an int, so a missing or non-numeric tag
                        // throws.
                        int parseInt = Integer.parseInt(imageView.getTag().toString());
                        // A null num matches no child, so every child gets the unselected tint.
                        // For example, num 2 highlights only the child tagged "2".
                        if (num != null && parseInt == num.intValue()) {
                            TypedValue typedValue2 = new TypedValue();
                            imageView.getContext().getTheme().resolveAttribute(2130969130, typedValue2, true);
                            imageView.setColorFilter(typedValue2.data, PorterDuff.Mode.SRC_ATOP);
                        } else {
                            imageView.getContext().getTheme().resolveAttribute(2130969129, typedValue, true);
                            imageView.setColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP);
                        }
                        index++;
                    }
                } else {
                    // An unset layout raises the uninitialized-property error, and the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("radioLayout");
                    throw null;
                }
                return unit;
        }
        // Kinds other than 6 and 10 reach here.
        return unit;
    }
}
