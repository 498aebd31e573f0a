/*
 * Binds one row of the account list. The constructor takes the name and email text views from the
 * binding and wires the tap and long-press handlers. showCountdown animates the row's progress bar
 * down to zero and shows the code generated for the given secret. CountdownRunnable computes the
 * time left and calls showCountdown.
 */
package app.tpa;

import androidx.core.content.ContextCompat;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.migration.DispatchingClickListener;
import app.auth.flow.LambdaDispatcher;
import app.notification.ViewUtilsKt;
import app.databinding.ItemBinding;
import app.entry.AccountEntryListener;
import totp.TotpConfig;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import kotlin.jvm.internal.Intrinsics;

public final class AccountViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /**
     * Taken from binding.amount in the constructor and exposed so callers can reach it without
     * going through the binding.
     */
    public final TextView emailView;
    public final ItemBinding binding;
    /**
     * Taken from binding.subtitle in the constructor.
     */
    public final TextView nameView;

    public AccountViewHolder(ItemBinding binding, AccountEntryListener clickHandler, LambdaDispatcher dispatcher) {
        super(binding.getRoot());
        AppCompatTextView appCompatTextView = binding.subtitle;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "authName");
        AppCompatTextView appCompatTextView2 = binding.amount;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "authEmail");
        Intrinsics.checkNotNullParameter(appCompatTextView, "authName");
        Intrinsics.checkNotNullParameter(appCompatTextView2, "authEmail");
        this.nameView = appCompatTextView;
        this.emailView = appCompatTextView2;
        this.binding = binding;
        this.itemView.setOnClickListener(new DispatchingClickListener(26, clickHandler, this));
        // The long-press listener keeps this holder and reads its adapter position when the press
        // happens, not when the row is bound.
        this.itemView.setOnLongClickListener(new ItemLongClickListener(dispatcher, this));
    }

    public final void showCountdown(long remainingMs, TPASecrets secret) {
        // Progress runs from remainingMs down to 0 over exactly remainingMs, so the bar counts in
        // milliseconds. For example, 18000 ms left starts the bar at 18000 and empties it in 18 s.
        // The int cast is exact for any period shorter than about 24 days.
        ObjectAnimator ofInt = ObjectAnimator.ofInt(this.binding.success, "progress", (int) remainingMs, 0);
        ofInt.setDuration(remainingMs);
        ofInt.setInterpolator(new DecelerateInterpolator(0.6f));
        ofInt.start();
        // The caption colour is reset on each call, before the new code is written.
        this.binding.caption.setTextColor(ContextCompat.getColor(this.binding.getRoot().getContext(), 2131100067));
        TextView textView = this.binding.caption;
        // A new TotpConfig is built on every call; the caption shows what generateTotp returns for
        // that config and this secret.
        textView.setText(ViewUtilsKt.generateTotp(new TotpConfig(), secret));
    }
}
