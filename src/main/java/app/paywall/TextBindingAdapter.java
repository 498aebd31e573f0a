package app.paywall;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;
import app.passwordpolicy.ui.SearchTextWatcher;
import androidx.databinding.InverseBindingListener;
import resources.ResourceIds;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class TextBindingAdapter {
    public static ImageVector factory;

    public static String getTextString(TextView textView) {
        return textView.getText().toString();
    }

    /**
     * Skips setText when the content already matches, since setText fires the view's TextWatchers.
     * Null and empty count as equal. The comparison is by characters only, so a difference in
     * spans alone does not trigger an update.
     */
    public static void setTextIfChanged(TextView textView, String str) {
        CharSequence text = textView.getText();
        if (str != text && (str != null || text.length() != 0)) {
            if ((Object) str instanceof Spanned) {
                if (str.equals(text)) {
                    return;
                }
            } else {
                if ((str == null) == (text == null)) {
                    if (str == null) {
                        return;
                    }
                    int length = str.length();
                    if (length == text.length()) {
                        int i = 0;
                        while (true) {
                            // Same characters throughout: nothing to update
                            if (i >= length) {
                                return;
                            }
                            if (str.charAt(i) != text.charAt(i)) {
                                break;
                            }
                            i++;
                        }
                    }
                }
            }
            textView.setText(str);
            return;
        }
    }

    /**
     * The data-binding text setter: the same change check as setTextIfChanged, for any text.
     */
    public static void setText(TextView textView, CharSequence text) {
        CharSequence current = textView.getText();
        if (text == current || (text == null && current.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(current) : TextUtils.equals(text, current)) {
            return;
        }
        textView.setText(text);
    }

    /**
     * Keeps at most one watcher from this method on the view. The previous one, found through the
     * view tag, is removed before the new one is added. A null callback just removes the old one.
     * The callback is the two-way binding's text listener, told of each text change.
     */
    public static void setListener(TextView textView, InverseBindingListener textCallback) {
        SearchTextWatcher searchTextWatcher = textCallback == null ? null : new SearchTextWatcher(textCallback, 1);
        int i = ResourceIds.textWatcherKey;
        Object tag = textView.getTag(2131363705);
        textView.setTag(2131363705, searchTextWatcher);
        TextWatcher textWatcher = (TextWatcher) tag;
        if (textWatcher != null) {
            textView.removeTextChangedListener(textWatcher);
        }
        if (searchTextWatcher != null) {
            textView.addTextChangedListener(searchTextWatcher);
        }
    }
}
