/*
 * Inflates the wrapped-stats activity layout and builds its view-binding object, as a Kotlin
 * function reference to the binding's static inflate method, so it can be passed wherever a
 * three-argument inflater function is expected. invoke inflates the layout, attaches it if asked,
 * checks four child views by id, and returns the binding or throws when any of them is absent.
 */
package app.wrapped;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import databinding.ActivityWrapped2024ActvityBinding;

import M6.M2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActivityWrappedBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance. Arity 3 matches the (LayoutInflater, ViewGroup, Boolean) arguments of
     * invoke, and the signature string describes the referenced inflate method.
     */
    public static final ActivityWrappedBindingInflater FACTORY = new ActivityWrappedBindingInflater(3, ActivityWrapped2024ActvityBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/zoho/accounts/lannovo/databinding/ActivityWrapped2024ActvityBinding;",
            0);

    public ActivityWrappedBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object z) {
        LayoutInflater layoutInflater2 = (LayoutInflater) layoutInflater;
        ViewGroup viewGroup2 = (ViewGroup) viewGroup;
        boolean booleanValue = ((Boolean) z).booleanValue();
        // Inflated with attachToParent false so the inflated root itself comes back; the boolean
        // argument then decides separately whether the root is added to the parent.
        View view = layoutInflater2.inflate(2131558492, viewGroup2, false);
        if (booleanValue) {
            viewGroup2.addView(view);
        }
        // i always holds the id most recently passed to M2.a, so when a result is null the
        // exception below names that id. For example, if the first check passes and the second
        // returns null, the message carries the second id.
        int i = 2131361929;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) M2.a(view, 2131361929);
        if (lottieAnimationView != null) {
            i = 2131362018;
            ComposeView composeView = (ComposeView) M2.a(view, 2131362018);
            if (composeView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = 2131363219;
                ComposeView composeView2 = (ComposeView) M2.a(view, 2131363219);
                if (composeView2 != null) {
                    i = 2131363678;
                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) M2.a(view, 2131363678);
                    if (lottieAnimationView2 != null) {
                        // The root ConstraintLayout fills two of the binding's constructor slots.
                        return new ActivityWrapped2024ActvityBinding(constraintLayout, lottieAnimationView, composeView, constraintLayout, lottieAnimationView2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
