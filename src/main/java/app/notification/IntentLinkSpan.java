/*
 * A clickable text span that starts a fixed intent from the hosting TextView's context and draws
 * as an underlined link in a resource colour.
 */
package app.notification;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class IntentLinkSpan extends ClickableSpan {
    public final TextView textView;
    public final Intent intent;
    public final int colorRes;

    public IntentLinkSpan(TextView textView, Intent intent, int colorRes) {
        super();
        this.textView = textView;
        this.intent = intent;
        this.colorRes = colorRes;
    }

    @Override
    public final void onClick(View widget) {
        // Uses the stored TextView's context rather than the clicked widget's.
        textView.getContext().startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // colorRes is a colour resource id, and it is resolved again on each draw.
        ds.setColor(ContextCompat.getColor(textView.getContext(), colorRes));
        ds.setUnderlineText(true);
    }
}
