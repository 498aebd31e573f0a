/*
 * A Function1 that writes a chosen string into the parent form: mode 0 sets the second label and
 * any other mode the first. Unlike PopupTextSetter, it closes nothing afterwards.
 */
package app.tpa;

import kotlin.jvm.functions.Function1;
import app.databinding.AbstractFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TextSetter implements Function1 {
    public final int mode;
    public final SecretEntryFragment parent;

    public TextSetter(SecretEntryFragment secretEntryFragment, int i) {
        this.mode = i;
        this.parent = secretEntryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        String str = (String) obj;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(str, "it");
                // parentView must be set by the fragment first; otherwise
                // UninitializedPropertyAccessException is thrown and no label changes.
                AbstractFormBinding parentView = this.parent.parentView;
                if (parentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                parentView.labelTwo.setText(str);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(str, "it");
                AbstractFormBinding parentView = this.parent.parentView;
                if (parentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                parentView.labelOne.setText(str);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
