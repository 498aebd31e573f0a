/*
 * Text watcher for the vault list search field that switches the fragment's view state between an
 * idle and a searching look and forwards the query. Only afterTextChanged acts: it trims the text,
 * and an empty result runs the cleared callback while anything else passes the trimmed query to
 * the change callback.
 */
package app.tpa;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EmptyStateBinding;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher2 implements TextWatcher {
    /**
     * Fragment whose binding must be set before any text change, or each access throws an
     * uninitialized-property error.
     */
    public final VaultListFragment this$0;
    public final kotlin.jvm.functions.Function0 $onQueryCleared;
    public final kotlin.jvm.functions.Function1 $onQueryChanged;

    public SearchTextWatcher2(VaultListFragment vaultListFragment, kotlin.jvm.functions.Function0 onQueryCleared, kotlin.jvm.functions.Function1 onQueryChanged) {
        this.this$0 = vaultListFragment;
        this.$onQueryCleared = onQueryCleared;
        this.$onQueryChanged = onQueryChanged;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null", so only real empty or
        // whitespace input takes the cleared branch; e.g. "  abc " is forwarded as "abc" and "   "
        // counts as cleared.
        CharSequence charSequenceTrim = StringsKt.trim(String.valueOf(editable));
        String string = charSequenceTrim.toString();
        if (string.length() == 0) {
            // Cleared state: extraView shown, list dimmed to 0.4 alpha, container hidden but
            // keeping its space, imageView removed from the layout.
            EmptyStateBinding emptyStateBinding = this.this$0.binding;
            if (emptyStateBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            emptyStateBinding.extraView.setVisibility(0);
            EmptyStateBinding emptyStateBinding2 = this.this$0.binding;
            if (emptyStateBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) emptyStateBinding2.iconView).setAlpha(0.4f);
            // The cleared callback runs after the list is dimmed and before container and
            // imageView change.
            this.$onQueryCleared.invoke();
            EmptyStateBinding emptyStateBinding3 = this.this$0.binding;
            if (emptyStateBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            emptyStateBinding3.container.setVisibility(4);
            EmptyStateBinding emptyStateBinding4 = this.this$0.binding;
            if (emptyStateBinding4 != null) {
                ((ImageView) emptyStateBinding4.imageView).setVisibility(8);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Search state reverses the cleared one: extraView hidden, list at full alpha, imageView
        // shown; container is left as is, and UpdateAccountList sets it by whether the results are
        // empty.
        EmptyStateBinding emptyStateBinding5 = this.this$0.binding;
        if (emptyStateBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        emptyStateBinding5.extraView.setVisibility(4);
        EmptyStateBinding emptyStateBinding6 = this.this$0.binding;
        if (emptyStateBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) emptyStateBinding6.iconView).setAlpha(1.0f);
        this.$onQueryChanged.invoke(string);
        EmptyStateBinding emptyStateBinding7 = this.this$0.binding;
        if (emptyStateBinding7 != null) {
            ((ImageView) emptyStateBinding7.imageView).setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Left empty; all work happens once the edit is complete.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
