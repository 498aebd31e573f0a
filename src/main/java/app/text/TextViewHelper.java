package app.text;

import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/** Renamed name for emoji2's EmojiTextViewHelper (as AppCompat's emoji text helper builds it); hands on to it. */
public final class TextViewHelper {
    public final EmojiTextViewHelper helper;

    public TextViewHelper(TextView textView) {
        this.helper = new EmojiTextViewHelper(textView, false);
    }
}
