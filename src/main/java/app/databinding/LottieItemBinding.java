/*
 * Binds a header layout that includes an animation view, and shows a user's email and display name
 * in two text views. The constructor maps fifteen slots, wraps slot 4 with
 * MultiLayoutBinding.bindButton, and passes the views to the base class. The three private fields
 * then refer to the base fields for slots 1, 3 and 2. executeBindings reads the user from
 * viewModel and writes both texts whenever bit 0x1 or 0x2 is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import app.paywall.TextBindingAdapter;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

public final class LottieItemBinding extends BaseAnimatedHeaderBinding {
    public static final android.util.SparseIntArray VIEW_INDEXES;

    /**
     * All bits set until construction, so a first pass is always owed.
     */
    public long dirtyFlags = -1L;

    /** The views found by tag: slot 1 (the header), slot 3 (the email) and slot 2 (the display name). */
    private final LinearLayout collapsedLayout = animLayoutHeaderLay;
    /**
     * Field initializers run after super returns, so these read base fields that are already
     * assigned, and the constructor body can use them.
     */
    private final AppCompatTextView identifier = animLayoutFirstMsg;
    private final AppCompatTextView subtitle = animLayoutSecondMsg;

    static {
        VIEW_INDEXES = new android.util.SparseIntArray();
        VIEW_INDEXES.put(2131362739, 4);
        VIEW_INDEXES.put(2131361998, 5);
        VIEW_INDEXES.put(2131362544, 6);
        VIEW_INDEXES.put(2131362545, 7);
        VIEW_INDEXES.put(2131363852, 8);
        VIEW_INDEXES.put(2131362699, 9);
        VIEW_INDEXES.put(2131363830, 10);
        VIEW_INDEXES.put(2131363831, 11);
        VIEW_INDEXES.put(2131362074, 12);
        VIEW_INDEXES.put(2131362072, 13);
        VIEW_INDEXES.put(2131362263, 14);
    }

    public LottieItemBinding(View root) {
        // 15 slots, numbered 0 to 14, covering the highest index in VIEW_INDEXES.
        this(root, mapBindings(null, root, 15, null, VIEW_INDEXES));
    }

    private LottieItemBinding(View root, Object[] bindings) {
        // Slot 4 is wrapped only when that view was found; otherwise the base receives null
        // instead of a failed bind.
        super(root,
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[13],
                (AppCompatButton) bindings[12],
                (LottieAnimationView) bindings[14],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[7],
                (ShapeableImageView) bindings[9],
                (bindings[4] != null) ? MultiLayoutBinding.bindButton((View) bindings[4]) : null,
                (LinearLayout) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11]);

        // Clears the binding tags on the tagged slots 1, 0, 3 and 2 after mapping.
        this.collapsedLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.identifier.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // Either 0x2 or invalidateAll's 1 satisfies the 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
        }

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {

        long dirty;

        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0x0L;
        }

        // With a null user, both strings stay null, and the texts are still set to null rather
        // than skipped.
        ZohoUser user = viewModel;

        String email = null;
        String displayName = null;

        if ((dirty & 0x3L) != 0L && user != null) {
            email = user.emailId;
            displayName = user.displayName;
        }

        if ((dirty & 0x3L) != 0L) {
            TextBindingAdapter.setText(identifier, email);
            TextBindingAdapter.setText(subtitle, displayName);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 1 is enough to pass the 0x3 test and rewrite both texts.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }
}
