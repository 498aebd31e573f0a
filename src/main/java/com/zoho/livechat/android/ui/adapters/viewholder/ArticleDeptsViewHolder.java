/*
 * Binds one article department into a list row. The constructor caches the name, count and icon
 * views and gives the text views the regular font. render sets the circular icon background, the
 * unescaped department name and the article count, and forwards row clicks to the listener.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQArticleDepartments;
import com.zoho.livechat.android.ui.listener.ArticleDeptsClickListener;
import com.zoho.livechat.android.utils.LiveChatUtil;

public class ArticleDeptsViewHolder extends RecyclerView.ViewHolder {

    private TextView deptNameView;
    private TextView articlesCountView;
    private ImageView deptIcon;
    private ArticleDeptsClickListener clickListener;

    public ArticleDeptsViewHolder(View itemView, ArticleDeptsClickListener clickListener) {
        super(itemView);
        deptNameView = itemView.findViewById(R.id.siq_dept_name);
        deptNameView.setTypeface(DeviceConfig.getRegularFont());


        articlesCountView = itemView.findViewById(R.id.siq_articles_count);
        articlesCountView.setTypeface(DeviceConfig.getRegularFont());
        deptIcon = itemView.findViewById(R.id.siq_dept_icon);
        this.clickListener = clickListener;
    }

    /**
     * Unlike the category row, this does not replace the icon image; only its circular background
     * is set here.
     */
    public void render(final SalesIQArticleDepartments articleDepartments) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor("#f1f2f3"));
        ViewCompat.setBackground(deptIcon, drawable);
        // The name is passed through unescapeHtml so that escaped entities in the stored
        // department name appear as characters.
        deptNameView.setText(LiveChatUtil.unescapeHtml(articleDepartments.getDeptName()));
        articlesCountView.setText(String.format(articlesCountView.getContext().getString(R.string.articles_counts), articleDepartments.getCount()));

        // The anonymous listener captures the department passed to this call, and replacing it on
        // each render keeps a reused row tied to its current item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the holder must be constructed
                // with a non-null listener.
                clickListener.onDeptClicked(articleDepartments);
            }
        });

    }
}
