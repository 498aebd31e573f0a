package app.auth;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;
import app.databinding.AnimationPageBinding;
import app.paywall.StringResources2;
import app.wrapped.ContextHolder;
import app.wrapped.WrapComposable;
import kotlin.jvm.internal.Intrinsics;

/** The kind of ListLambda that no code in the app builds (its second constructor has no caller): the onboarding
 * animation page (kind 1), moved verbatim out of ListLambda; it needs app.databinding.AnimationPageBinding and
 * StringResources2.setFloatValue, which the commit lacks. It stays out of the build (README). */
final class ListLambdaUnbuiltKinds {
    Object invoke(Object a0) {
        switch (this.kind) {
            default:
                AnimationPageBinding binding = (AnimationPageBinding) a0;
                Intrinsics.checkNotNullParameter(binding, "$this$AndroidViewBinding");
                ((kotlin.jvm.internal.Ref.ObjectRef) this.target).element = binding.animationView;
                ((kotlin.jvm.internal.Ref.ObjectRef) this.holder).element = binding.secondaryAnimationView;
                binding.animationView.setSafeMode(true);
                boolean z = this.halfWidth;
                MutableState mutableIntState3 = this.state;
                if (z) {
                    // Width becomes half the measured height, for example 600 px gives 300 px.
                    // Before the first measure the height is 0, so the width becomes 0.
                    float fMeasuredHeight = binding.animationView.getMeasuredHeight() / 2.0f;
                    ViewGroup.LayoutParams layoutParams = binding.animationView.getLayoutParams();
                    layoutParams.width = (int) fMeasuredHeight;
                    binding.animationView.setLayoutParams(layoutParams);
                    binding.animationView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ViewGroup.LayoutParams layoutParams2 = binding.animationContainer.getLayoutParams();
                    // -2 is WRAP_CONTENT. Below, -1 is MATCH_PARENT.
                    layoutParams2.width = -2;
                    binding.animationContainer.setLayoutParams(layoutParams2);
                } else {
                    // Index 0 crops to fill, and every other index fits inside.
                    if (((Number) mutableIntState3.getValue()).intValue() == 0) {
                        binding.animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        binding.animationView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    ViewGroup.LayoutParams layoutParams3 = binding.animationContainer.getLayoutParams();
                    layoutParams3.width = -1;
                    binding.animationContainer.setLayoutParams(layoutParams3);
                    ViewGroup.LayoutParams layoutParams4 = binding.animationView.getLayoutParams();
                    layoutParams4.width = -1;
                    binding.animationView.setLayoutParams(layoutParams4);
                }
                // The current index selects an entry from types. Type 9 gets a 32 dp top padding,
                // converted with density: 2.0 gives 64 px, and the cast truncates any fraction.
                if (((Number) ((java.util.List) this.types).get(((Number) mutableIntState3.getValue()).intValue())).intValue() == 9) {
                    int dimensionPixelSize = (int) (Resources.getSystem().getDisplayMetrics().density * 32.0f);
                    binding.animationView.setPadding(binding.animationView.getPaddingLeft(), dimensionPixelSize, binding.animationView.getPaddingRight(), binding.animationView.getPaddingBottom());
                }
                if (((Number) ((java.util.List) this.types).get(((Number) mutableIntState3.getValue()).intValue())).intValue() == 7) {
                    // Type 7 hides the animation (INVISIBLE, so it still takes space), jumps it to
                    // its end, and shows the compose view instead.
                    binding.animationView.setVisibility(4);
                    binding.composeView.setVisibility(0);
                    binding.animationView.setProgress(1.0f);
                    StringResources2.setFloatValue(this.visibleState, 1.0f);
                    WrapComposable wrapComposable = new WrapComposable((java.util.List) this.types, (SecurityStats) this.callbacks, (Context) this.context, mutableIntState3, (kotlin.jvm.internal.Ref.ObjectRef) this.target, this.visibleState);
                    binding.composeView.setContent(new ComposableLambdaImpl(-472172019, true, wrapComposable));
                } else if (binding.animationView.getVisibility() != 0 || binding.composeView.getVisibility() == 0) {
                    binding.animationView.setVisibility(0);
                    binding.composeView.setVisibility(8);
                }
                // A new font delegate is set on every call.
                binding.animationView.setFontAssetDelegate(new ContextHolder((Context) this.context));
                return kotlin.Unit.INSTANCE;
        } // end of switch
        return null;
    }
}

/*
 * More first-commit lines that were taken out of ListLambda with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from.
 */
// ListLambda.java, first-commit lines 84-91
            default:
                AnimationPageBinding binding = (AnimationPageBinding) a0;
                Intrinsics.checkNotNullParameter(binding, "$this$AndroidViewBinding");
                ((Cd.y) this.target).a = binding.animationView;
                ((Cd.y) this.holder).a = binding.secondaryAnimationView;
                binding.animationView.setSafeMode(true);
                boolean z = this.halfWidth;
                y0.Y_2 mutableIntState3 = this.state;
// ListLambda.java, first-commit lines 120-124
                if (((Number) ((pd.b_2) this.types).get(((Number) mutableIntState3.getValue()).intValue())).intValue() == 9) {
                    int dimensionPixelSize = (int) (Resources.getSystem().getDisplayMetrics().density * 32.0f);
                    binding.animationView.setPadding(binding.animationView.getPaddingLeft(), dimensionPixelSize, binding.animationView.getPaddingRight(), binding.animationView.getPaddingBottom());
                }
                if (((Number) ((pd.b_2) this.types).get(((Number) mutableIntState3.getValue()).intValue())).intValue() == 7) {
