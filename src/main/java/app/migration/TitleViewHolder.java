/*
 * Holds the title and subtitle TextViews of one list row, looked up once when the holder is
 * created so that binding only sets text. Any layout given to it must contain both ids, or the
 * not-null checks throw NullPointerException during construction.
 */
package app.migration;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView subtitle;
    public final TextView title;

    public TitleViewHolder(View view) {
        super(view);

        View findViewById = view.findViewById(R.id.title_text_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");

        this.title = (TextView) findViewById;

        View findViewById2 = view.findViewById(R.id.subtitle_text_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");

        this.subtitle = (TextView) findViewById2;
    }
}
