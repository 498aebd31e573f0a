/*
 * Mirrors text edits into a Secret: kind 0 writes its name, kind 1 its description, and any other
 * kind its first URL. Only onTextChanged writes; the before and after callbacks go to empty
 * methods. Each change stores the whole current text, so typing b after a stores ab, and a null
 * CharSequence is stored as an empty string.
 */
package app.passwordpolicy.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.paywall.CollectionOverflowThrower;

import com.zoho.sdk.vault.db.Secret;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SecretFieldWatcher implements TextWatcher {
    public final int kind;

    public final Secret secret;

    public SecretFieldWatcher(final Secret secret, final int kind) {
        this.kind = kind;
        this.secret = secret;
    }

    private void afterNameChanged(final Editable editable) {
    }

    private void afterDescriptionChanged(final Editable editable) {
    }

    private void afterUrlChanged(final Editable editable) {
    }

    private void beforeNameChanged(
            final int start,
            final int count,
            final int after,
            final CharSequence s
    ) {
    }

    private void beforeDescriptionChanged(
            final int start,
            final int count,
            final int after,
            final CharSequence s
    ) {
    }

    private void beforeUrlChanged(
            final int start,
            final int count,
            final int after,
            final CharSequence s
    ) {
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (kind) {
            case 0:
                afterNameChanged(editable);
                break;
            case 1:
                afterDescriptionChanged(editable);
                break;
            default:
                afterUrlChanged(editable);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(
            final CharSequence s,
            final int start,
            final int count,
            final int after
    ) {
        switch (kind) {
            case 0:
                beforeNameChanged(start, count, after, s);
                break;
            case 1:
                beforeDescriptionChanged(start, count, after, s);
                break;
            default:
                beforeUrlChanged(start, count, after, s);
                break;
        }
    }

    @Override
    public final void onTextChanged(
            final CharSequence s,
            final int start,
            final int before,
            final int count
    ) {
        switch (kind) {
            case 0: {
                // The name follows the field exactly, so clearing the field stores an empty name.
                secret.setName(s == null ? "" : s.toString());
                break;
            }
            case 1: {
                secret.setSecretDescription(s == null ? "" : s.toString());
                break;
            }
            default: {
                // With no URL list yet, a new list is made that holds only the current text.
                if (secret.getUrls() == null) {
                    secret.setUrls(CollectionOverflowThrower.arrayListOf(new String[]{s == null ? "" : s.toString()}));
                } else {
                    final ArrayList<String> urls = secret.getUrls();
                    // getUrls is read again after the null check, and checkNotNull throws if this
                    // second read returns null.
                    Intrinsics.checkNotNull(urls);
                    // Only index 0 is replaced, so any later URLs are kept; ArrayList.set on an
                    // empty list throws IndexOutOfBoundsException.
                    urls.set(0, s == null ? "" : s.toString());
                }
                break;
            }
        }
    }
}
