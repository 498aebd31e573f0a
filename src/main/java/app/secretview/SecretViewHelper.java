package app.secretview;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * The input filter of secret text fields (SecretViewKt.getSecretInputFilter()): text typed or
 * pasted into such a field stays on one line, each line break taken as a space, as
 * collapseNewlines shows a value. SecretFieldAdapter takes it off a reused view.
 */
public final class SecretViewHelper implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        // null keeps the input as it is when it holds no line break.
        return text.indexOf('\n') < 0 ? null : text.replace('\n', ' ');
    }
}
