/*
 * Watches text fields on three screens; the constructor used decides the role. With a
 * VaultListFragment it drives search, with a ListRowBinding it clears the export password error,
 * and with a SecretEntryFragment it filters characters out of the entry form. The first two roles
 * act in afterTextChanged and the entry form role in onTextChanged. The role is found by testing
 * searchFragment and then exportBinding, so each instance has exactly one set or neither. In the
 * entry form role, characters that allowedChars rejects are stripped from the field, collected
 * into the fragment's defaultText and reported with a coloured error.
 */
package app.tpa;

import android.content.res.Resources;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.databinding.AbstractFormBinding;
import app.databinding.ListRowBinding;
import app.db.query.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * Null in the search and export roles, where the entry form branches are never reached.
     */
    public final SecretEntryFragment fragment;

    public SearchTextWatcher(SecretEntryFragment secretEntryFragment, int kind) {
        this.kind = kind;
        this.fragment = secretEntryFragment;
    }

    /** Set only for the search screen's field. */
    public VaultListFragment searchFragment;
    public Function0 onCleared;
    public Function1 onQuery;

    /**
     * The search screen's field: an empty (or blank) text calls onCleared and hides the clear
     * button; any other text shows the clear button and calls onQuery with the trimmed text.
     */
    public SearchTextWatcher(VaultListFragment vaultListFragment, Function0 onCleared, Function1 onQuery) {
        // Kind -1 is never seen by the switches, because the searchFragment check returns first.
        this.kind = -1;
        this.fragment = null;
        this.searchFragment = vaultListFragment;
        this.onCleared = onCleared;
        this.onQuery = onQuery;
    }

    /** Set only for the export dialog's password field. */
    public ListRowBinding exportBinding;

    /**
     * The export dialog's password field (kind 4): as soon as the typed text has a valid length
     * (8 to 50 characters), an error shown by the focus check is cleared.
     */
    public SearchTextWatcher(ListRowBinding listRowBinding, int kind) {
        this.kind = kind;
        this.fragment = null;
        this.exportBinding = listRowBinding;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (this.exportBinding != null) {
            // String.valueOf turns a null Editable into "null", whose length 4 leaves the error as
            // it is. With 8 characters the error clears; with 7 or 51 characters nothing changes,
            // since this watcher never sets an error itself.
            int length = String.valueOf(editable).length();
            if (length >= 8 && length <= 50) {
                ((com.google.android.material.textfield.TextInputLayout) this.exportBinding.footerView).setError(null);
            }
            return;
        }
        if (this.searchFragment != null) {
            // Trimming makes a whitespace-only text count as empty.
            String query = String.valueOf(editable).trim();
            if (query.isEmpty()) {
                this.searchFragment.binding.inputView.setVisibility(android.view.View.GONE);
                // Each callback runs only if it was given, so either one may be null.
                if (this.onCleared != null) {
                    this.onCleared.invoke();
                }
            } else {
                this.searchFragment.binding.inputView.setVisibility(android.view.View.VISIBLE);
                if (this.onQuery != null) {
                    // onQuery runs on every change that leaves non-blank text, with the trimmed
                    // value; "  abc " is passed on as "abc".
                    this.onQuery.invoke(query);
                }
            }
            return;
        }
        switch (this.kind) {
        }
    }

    private final void afterEditHook(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
        }
    }

    private final void beforeEditHook(Editable editable) {
    }

    private final void beforeTextChangedHook(int start, int count, int after, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The search screen's field and the export's password field answer in afterTextChanged only.
        if (this.searchFragment != null || this.exportBinding != null) {
            return;
        }
        SecretEntryFragment secretEntryFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Only text that allowedChars rejects is rewritten, and null text is ignored.
                if (s != null && !secretEntryFragment.allowedChars.matches(s)) {
                    // Each match is a run of characters outside the class. Empty matches add
                    // nothing to defaultText. For "a#b", defaultText gains "#".
                    Matcher matcher = Pattern.compile("[^\\p{Alnum}_+-.$@?,:'/\\\\!|& ]*").matcher(s);
                    while (matcher.find()) {
                        secretEntryFragment.defaultText = secretEntryFragment.defaultText + matcher.group(0);
                    }
                    // replaceAll resets the matcher and removes every run, so "a#b" becomes "ab".
                    String formattedFilterName = matcher.replaceAll("");
                    // Dropping the last 2 characters removes the trailing "]*", so the message is
                    // given the allowed symbols _+-.$@?,:'/\\!|& with a trailing space.
                    String string = secretEntryFragment.getResources().getString(2131953354, kotlin.text.StringsKt.dropLast("_+-.$@?,:'/\\\\!|& ]*", 2));
                    SpannableString spannableString = new SpannableString(string);
                    Resources resources = secretEntryFragment.getResources();
                    // Characters 0 to 17 of the message take that colour resource; flag 33 is
                    // SPAN_EXCLUSIVE_EXCLUSIVE.
                    spannableString.setSpan(new ForegroundColorSpan(resources.getColor(2131101031, null)), 0, 17, 33);
                    AbstractFormBinding abstractFormBinding = secretEntryFragment.parentView;
                    if (abstractFormBinding != null) {
                        TextView textView = abstractFormBinding.accountName;
                        // setTextKeepState replaces the text while keeping the view's saved state.
                        // The replacement fires this watcher again, this time with the cleaned
                        // text.
                        textView.setTextKeepState(formattedFilterName);
                        textView.setError(spannableString, null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                return;
            default:
                // The same cleaning as kind 0, written to the email field instead of the account
                // name.
                if (s != null && !secretEntryFragment.allowedChars.matches(s)) {
                    Matcher matcher2 = Pattern.compile("[^\\p{Alnum}_+-.$@?,:'/\\\\!|& ]*").matcher(s);
                    while (matcher2.find()) {
                        secretEntryFragment.defaultText = secretEntryFragment.defaultText + matcher2.group(0);
                    }
                    String formattedFilterName2 = matcher2.replaceAll("");
                    String string2 = secretEntryFragment.getResources().getString(2131953354, kotlin.text.StringsKt.dropLast("_+-.$@?,:'/\\\\!|& ]*", 2));
                    SpannableString spannableString2 = new SpannableString(string2);
                    Resources resources2 = secretEntryFragment.getResources();
                    spannableString2.setSpan(new ForegroundColorSpan(resources2.getColor(2131101031, null)), 0, 17, 33);
                    AbstractFormBinding abstractFormBinding2 = secretEntryFragment.parentView;
                    if (abstractFormBinding2 != null) {
                        TextView textView2 = abstractFormBinding2.email;
                        textView2.setTextKeepState(formattedFilterName2);
                        textView2.setError(spannableString2, null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                return;
        }
    }

    private final void onTextChangedHook(int start, int before, int count, CharSequence charSequence) {
    }
}
