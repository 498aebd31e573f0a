/*
 * Feeds a RecyclerView from one untyped list that mixes top-level categories (parent id -1), sub
 * categories, articles, plain-string section titles and search history entries. getItemViewType
 * picks a row type from each element's class, onCreateNormalItemViewHolder inflates the matching
 * holder, and onBindNormalItemView hands off to one configure method per type. Those methods fill
 * in text, tint the first match of the current search query, and send clicks either to a
 * registered listener that reads view tags or to the category contract. setCategoryList swaps in
 * new data and refreshes everything, and the search variant also stores the query used for
 * tinting. Category logos load through Picasso with a callback that checks the holder still shows
 * the same category.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.contract.DeskHelpContract;
import com.zoho.deskportalsdk.android.customview.CircleTransform;
import com.zoho.deskportalsdk.android.entity.DeskSearchHistoryEntity;
import com.zoho.deskportalsdk.android.network.DeskCategoryResponse;
import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;
import com.zoho.deskportalsdk.android.util.DeskPicassoUtil;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Adapter listing help center categories, sub categories, articles and search history.
 */
public class DeskCategoryAdapter extends DeskLoadmoreAdapter implements DeskHelpContract.AdapterContract {

    /**
     * Row type ids returned by getItemViewType; each must stay distinct from the others and from
     * 102, which marks the extra row past the end of the list.
     */
    private static final int CATEGORY_TYPE = 0;
    private static final int CATEGORY_SUBTYPE = 1;
    private static final int SOLUTION_TYPE = 2;
    private static final int CATEGORY_TITLE = 3;
    private static final int SOLUTION_TITLE = 4;
    private static final int SEARCH_HISTORY = 6;

    /**
     * Raw list whose element classes decide the row types. It holds whatever list the caller
     * passes to setCategoryList, so clearData empties the caller's list as well.
     */
    private List categoryList = new ArrayList();
    private HashMap<String, String> colorMap = new HashMap<>();
    private long parentCategoryId = 0;
    /**
     * True while the extra loading row is counted as inserted; it keeps the two loading callbacks
     * from inserting or removing that row twice.
     */
    private boolean showLoadingMore = false;
    private Context context;
    /**
     * Lower-cased search text used by getDisplayTitle; it stays null until the search setter runs
     * and is not reset by the plain setter.
     */
    private String queryText;
    private View.OnClickListener mOnHelpCenterCategoryClickListener;
    private View.OnClickListener mOnHelpCenterArticleClickListener;
    private View.OnClickListener mSearchHistoryClickListener;
    Pattern pattern;
    private DeskHelpContract.Category categoryInterface;
    /**
     * Theme accent as "#rrggbb", used for the match highlight span.
     */
    private String hexColor;

    /**
     * Constructor for adapter class
     *
     * @param recyclerView   RecyclerView
     * @param loadMoreListener   {@link OnLoadMoreListener},
     * @param categoryInterface {@link com.zoho.deskportalsdk.android.contract.DeskHelpContract.Category},
     * @param context        The Context the view is running in, through which it can access the current theme,
     *                       resources, etc
     */
    public DeskCategoryAdapter(RecyclerView recyclerView, OnLoadMoreListener loadMoreListener,
                               DeskHelpContract.Category categoryInterface, Context context) {
        super(recyclerView, loadMoreListener);
        this.categoryInterface = categoryInterface;
        this.context = context;

        TypedValue typedValue1 = new TypedValue();
        int[] colorPrimary = new int[]{R.attr.colorPrimary};
        context.obtainStyledAttributes(
                typedValue1.data, colorPrimary).recycle();
        // Despite the variable name, this reads colorAccent, falling back to the library's light
        // accent color.
        int colorPrimaryValue = DeskUtil.getThemeColor(context, R.attr.colorAccent, R.color.desk_light_theme_accentColor);
        // toHexString gives "aarrggbb" for a color with a high alpha byte, so cutting two
        // characters drops the alpha: 0xFF3F51B5 becomes "ff3f51b5", then "3f51b5", then
        // "#3f51b5".
        hexColor = "#" + Integer.toHexString(colorPrimaryValue).substring(2);
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the data is the extra row that getItemCount adds while loading,
        // so it gets its own type before any list lookup, which would otherwise run out of range.
        if (position == categoryList.size()) {
            return 102;
        }
        if (categoryList.get(position) instanceof DeskSolutionResponse) {
            return SOLUTION_TYPE;
        } else if (categoryList.get(position) instanceof DeskSearchHistoryEntity) {
            return SEARCH_HISTORY;
        } else if (categoryList.get(position) instanceof DeskCategoryResponse) {
            // A parent id of -1 marks a top-level category; any other value is shown with the sub
            // category layout and its article count.
            if (((DeskCategoryResponse) categoryList.get(position)).getParentCategoryId() == -1) {
                return CATEGORY_TYPE;
            } else {
                return CATEGORY_SUBTYPE;
            }
        } else if (categoryList.get(position) instanceof String) {
            return CATEGORY_TITLE;
        }
        // Elements of any other class fall back to the top-level category type, and binding them
        // will then fail at the cast in configureCategoryHolder.
        return CATEGORY_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A view type not handled here, including 102, leaves vh null.
        switch (viewType) {
            case CATEGORY_TYPE:
                View view1 = inflater.inflate(R.layout.deskcategoryholder, parent, false);
                vh = new CategoryViewHolder(view1);
                break;
            case CATEGORY_SUBTYPE:
                View view2 = inflater.inflate(R.layout.desk_subcategory_holder, parent, false);
                vh = new CategorySubViewHolder(view2);
                break;
            case SOLUTION_TYPE:
                View view = inflater.inflate(R.layout.desk_solution_category_holder, parent, false);
                vh = new SolutionViewHolder(view);
                break;
            case CATEGORY_TITLE:
                // Section titles reuse the category layout; CategoryHeaderViewHolder hides the
                // title block and shows the name block instead.
                View categoryHeader = inflater.inflate(R.layout.deskcategoryholder, parent, false);
                vh = new CategoryHeaderViewHolder(categoryHeader);
                break;
            case SEARCH_HISTORY:
                View searchView = inflater.inflate(R.layout.desk_helpcenterlayoutsearch, parent, false);
                vh = new SearchHolder(searchView);
                break;
        }
        return vh;
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = viewHolder.getItemViewType();
        switch (viewType) {
            case CATEGORY_TYPE:
                configureCategoryHolder((CategoryViewHolder) viewHolder, position);
                break;
            case CATEGORY_SUBTYPE:
                configureSubCategoryHolder((CategorySubViewHolder) viewHolder, position);
                break;
            case SOLUTION_TYPE:
                configureSolutionHolder((SolutionViewHolder) viewHolder, position);
                break;
            case CATEGORY_TITLE:
                configureCategoryTitle((CategoryHeaderViewHolder) viewHolder, position);
                break;
            case SEARCH_HISTORY:
                bindSearchHistory((SearchHolder) viewHolder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the loading indicator while the base class reports loading, which
        // matches the extra position handled in getItemViewType.
        return categoryList.size() + (isLoading() ? 1 : 0);
    }

    /**
     * Binds a top-level category: highlighted title, optional logo and description, and the click
     * route. Holders are recycled, so every view whose state varies is set in both branches.
     */
    private void configureCategoryHolder(final CommonHolder holder, int position) {
        DeskCategoryResponse deskCategoryResponse = (DeskCategoryResponse) categoryList.get(position);
        final String title = deskCategoryResponse.getCategoryName();
        final long categId = deskCategoryResponse.getCategoryId();
        final long parentId = deskCategoryResponse.getParentCategoryId();

        holder.title.setText(getDisplayTitle(title));
        deskCategoryResponse.getDepartmentId();

        // Recorded before the logo load starts so DeskPicassoImageCallback can tell whether this
        // holder was rebound to another category by the time the image arrives.
        holder.categId = categId;
        DeskUtil.showLogoText(title, holder.logoImageView, holder.deskCircleIconView);
        if (!TextUtils.isEmpty(deskCategoryResponse.getLogoUrl())) {
            holder.logoImageView.setVisibility(View.VISIBLE);
            DeskPicassoUtil.getInstance(context).getPicassoBuilder().
                    load(deskCategoryResponse.getLogoUrl())
                    .transform(new CircleTransform())
                    .into(holder.logoImageView, new DeskPicassoImageCallback(holder,
                            title, categId));
        }
        // The description is hidden explicitly when empty; otherwise a recycled holder would keep
        // showing the previous category's text.
        if (!TextUtils.isEmpty(deskCategoryResponse.getDescription())) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(deskCategoryResponse.getDescription());
        } else {
            holder.description.setVisibility(View.GONE);
        }

        // With an external listener, the title and ids travel as view tags so one shared listener
        // can read them from the clicked view. Without one, each row gets its own closure that
        // calls the category contract.
        if(mOnHelpCenterCategoryClickListener != null){
            holder.itemView.setTag(R.id.help_center_category_title,deskCategoryResponse.getCategoryName());
            holder.itemView.setTag(R.id.help_center_category_id,categId);
            holder.itemView.setTag(R.id.help_center_parent_category_id,parentId);
            holder.itemView.setOnClickListener(mOnHelpCenterCategoryClickListener);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryInterface.setCategoryData(title, categId, parentId);
                }
            });
        }

    }

    /**
     * Binds a sub category the same way as a top-level one, but shows an article count in place of
     * a logo and description.
     */
    private void configureSubCategoryHolder(final CategorySubViewHolder holder, int position) {
        DeskCategoryResponse deskCategoryResponse = (DeskCategoryResponse) categoryList.get(position);
        final String title = deskCategoryResponse.getCategoryName();
        final long categId = deskCategoryResponse.getCategoryId();
        final long parentId = deskCategoryResponse.getParentCategoryId();
        TypedValue typedValue = new TypedValue();

        holder.title.setText(getDisplayTitle(title));
        // Hidden first and shown only for a positive count, so a row with zero articles never
        // shows the count left from an earlier binding.
        holder.deskCategorySection.setVisibility(View.GONE);
        if (deskCategoryResponse.getArticlesCount() > 0) {
            holder.deskCategorySection.setText(context.getString(R.string.desk_library_helpcenter_articles_count, deskCategoryResponse.getArticlesCount()));
            holder.deskCategorySection.setVisibility(View.VISIBLE);
        }
        if(mOnHelpCenterCategoryClickListener != null){
            holder.itemView.setTag(R.id.help_center_category_title,deskCategoryResponse.getCategoryName());
            holder.itemView.setTag(R.id.help_center_category_id,categId);
            holder.itemView.setTag(R.id.help_center_parent_category_id,parentId);
            holder.itemView.setOnClickListener(mOnHelpCenterCategoryClickListener);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryInterface.setCategoryData(title, categId, parentId);
                }
            });
        }

    }

    /**
     * Binds an article row. A registered article listener receives the id and title as tags;
     * otherwise a click opens the article through the contract, tagged as coming from the articles
     * list.
     */
    private void configureSolutionHolder(final SolutionViewHolder holder, int position) {
        final DeskSolutionResponse solutionObj = (DeskSolutionResponse) categoryList.get(position);
        holder.title.setText(getDisplayTitle(solutionObj.getTitle()));
        if(mOnHelpCenterArticleClickListener != null){
            holder.itemView.setTag(R.id.help_center_article_id,solutionObj.getId());
            holder.itemView.setTag(R.id.help_center_article_title,solutionObj.getTitle());
            holder.itemView.setOnClickListener(mOnHelpCenterArticleClickListener);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long id = solutionObj.getId();
                    categoryInterface.openSolution(id, solutionObj.getTitle(), ZDeskEvents.SourceOfTheEvent.ARTICLES_LIST);
                }
            });
        }
    }

    /**
     * String elements are section headers. The departments header is hidden only when it is the
     * very first row; the else branch makes a recycled header visible again.
     */
    private void configureCategoryTitle(CategoryHeaderViewHolder holder, int position) {
        String categoryTitle1 = (String) categoryList.get(position);
        if (categoryTitle1.equals(holder.name.getContext().getResources().getString(R.string.desk_library_departments)) && position == 0) {
            getItemCount();
            holder.name.setVisibility(View.GONE);
        } else {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(categoryTitle1);
        }
    }

    /**
     * Binds a past search. The text is stored as the row's tag for the shared history listener; if
     * none is registered, a null listener is set and taps do nothing.
     */
    private void bindSearchHistory(SearchHolder holder, int position) {
        DeskSearchHistoryEntity searchHistory = (DeskSearchHistoryEntity) categoryList.get(position);
        String value = searchHistory.getValue();
        holder.searchResultText.setText(value);
        holder.suggestionIcon.setImageResource(R.drawable.desk_ic_search_black_24);
        holder.itemView.setTag(value);
        holder.itemView.setOnClickListener(mSearchHistoryClickListener);
    }

    @Override
    public void dataStartedLoading() {
        // Already showing the loading row, so another insert would knock the adapter's counts out
        // of step.
        if (showLoadingMore) {
            return;
        }
        showLoadingMore = true;
        notifyItemInserted(getLoadingMoreItemPosition());
    }

    @Override
    public void dataFinishedLoading() {
        if (!showLoadingMore) {
            return;
        }
        // The position is read before the flag is cleared, because getLoadingMoreItemPosition
        // returns -1 once showLoadingMore is false.
        int position = getLoadingMoreItemPosition();
        showLoadingMore = false;
        notifyItemRemoved(position);
    }

    @Override
    public boolean isDataLoading() {
        return showLoadingMore;
    }

    private int getLoadingMoreItemPosition() {
        // The loading row is always last, so its index is the count minus one; -1 means no loading
        // row is shown.
        return showLoadingMore ? getItemCount() - 1 : -1;
    }

    /**
     * Setter for updating the parent categoryId
     *
     * @param id categoryId
     */
    public void updateParentCategoryId(long id) {
        this.parentCategoryId = id;
    }

    /**
     * Getter for returning current ParentID
     *
     * @return categoryId
     */
    public long getParentCategoryId() {
        return this.parentCategoryId;
    }

    /**
     * Setter for updating categoryList
     *
     * @param caList          categoryList
     * @param suggesstionList colorMap
     */
    public void setCategoryList(List caList, HashMap suggesstionList) {
        // Replaces the list reference rather than copying it, then redraws every row; queryText is
        // left as it was, so an earlier search highlight still applies.
        int position = this.categoryList != null ? this.categoryList.size() : 0;
        this.colorMap = suggesstionList;
        this.categoryList = caList;
        notifyDataSetChanged();
    }

    /**
     * Setter for updating categoryList from SearchView
     *
     * @param searchCategoryList categoryList
     * @param searchColorMap     colorMap
     * @param newText            newText
     */
    public void setCategoryList(List searchCategoryList, HashMap searchColorMap, String newText) {
        this.categoryList = searchCategoryList;
        this.colorMap = searchColorMap;
        // Stored lower-cased to match the lower-cased title in getDisplayTitle; a null newText
        // throws here before anything is refreshed.
        queryText = newText.toLowerCase();
        notifyDataSetChanged();
        try {
            // If the text is not a valid regular expression the exception is swallowed and pattern
            // keeps its previous value.
            pattern = Pattern.compile(newText, Pattern.CASE_INSENSITIVE);
        } catch (PatternSyntaxException pse) {

        }
    }

    /**
     * Register a callback to call whenever category item clicked
     *
     * @param listener A class that extends the On click Listener
     */
    public void setOnHelpCenterCategoryClickListener(View.OnClickListener listener) {
        mOnHelpCenterCategoryClickListener = listener;
    }

    /**
     * Register a callback to call whenever solution item clicked
     *
     * @param listener A class that extends the On click Listener
     */
    public void setOnHelpCenterArticleClickListener(View.OnClickListener listener) {
        mOnHelpCenterArticleClickListener = listener;
    }

    /**
     * Register a callback to call whenever previous search text item clicked
     *
     * @param listener A class that extends the On click Listener
     */
    public void setOnSearchHistoryClickListener(View.OnClickListener listener) {
        mSearchHistoryClickListener = listener;
    }

    /**
     * Method used for getting spannable string
     *
     * @param displayTitle text need to be converted as spannable string
     * @return spannable string
     */
    private SpannableString getDisplayTitle(String displayTitle) {
        // Tints only the first case-insensitive match of queryText. For the query "wi" and the
        // title "Setup WiFi", the lower-cased title has the match at index 6, so characters 6 to 8
        // ("Wi") get the accent color.
        SpannableString spanString = new SpannableString(displayTitle);
        String lowerTitle = displayTitle.toLowerCase();

        // An empty or null query, or no match, returns the title without any span.
        if (!TextUtils.isEmpty(queryText) && lowerTitle.indexOf(queryText, 0) != -1) {
            int index = lowerTitle.indexOf(queryText);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor(hexColor)), index, index + queryText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    /**
     * Empties the stored list in place, which also empties the list object the caller passed in,
     * then redraws.
     */
    public void clearData() {
        if (this.categoryList != null) {
            this.categoryList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up every view id the row layouts may contain; an id missing from an inflated layout
     * leaves that field null, so each configure method touches only the fields its layout
     * provides.
     */
    abstract static class CommonHolder extends RecyclerView.ViewHolder {

        public long categId;
        public TextView deskCircleIconView;
        public ImageView logoImageView;
        public TextView title;
        public TextView name;
        public TextView description;

        public CommonHolder(View itemView) {
            super(itemView);
            deskCircleIconView = (TextView) itemView.findViewById(R.id.deskCategoryLogo);
            logoImageView = (ImageView) itemView.findViewById(R.id.deskCategoryLogoImage);
            title = (TextView) itemView.findViewById(R.id.deskCategoryTitle);
            name = (TextView) itemView.findViewById(R.id.deskCategoryName);
            description = (TextView) itemView.findViewById(R.id.deskCategoryDescription);
        }

        public abstract void setDataForView(int position);
    }

    /**
     * Top-level category row: shows the title block and hides the name block.
     */
    public class CategoryViewHolder extends CommonHolder {

        public CategoryViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.deskCategoryTitleLayout).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.deskCategoryNameLayout).setVisibility(View.GONE);
        }

        @Override
        public void setDataForView(int position) {
        }
    }

    /**
     * Sub category row, which also holds the article count view.
     */
    public class CategorySubViewHolder extends CommonHolder {
        public TextView deskCategorySection;

        public CategorySubViewHolder(View itemView) {
            super(itemView);
            deskCategorySection = (TextView) itemView.findViewById(R.id.deskCategorySection);
            itemView.findViewById(R.id.deskCategoryTitleLayout).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.deskCategoryNameLayout).setVisibility(View.GONE);
        }

        @Override
        public void setDataForView(int position) {
        }
    }

    static class SolutionViewHolder extends CommonHolder {

        public SolutionViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.deskCategoryTitleLayout).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.deskCategoryNameLayout).setVisibility(View.GONE);
        }

        @Override
        public void setDataForView(int position) {
        }

    }

    /**
     * Section header row: the reverse toggle of the category rows, showing only the name block.
     */
    static class CategoryHeaderViewHolder extends CommonHolder {
        public CategoryHeaderViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.deskCategoryTitleLayout).setVisibility(View.GONE);
            itemView.findViewById(R.id.deskCategoryNameLayout).setVisibility(View.VISIBLE);
        }

        @Override
        public void setDataForView(int position) {
        }
    }

    /**
     * History row built from its own layout, so it does not share CommonHolder's lookups.
     */
    public class SearchHolder extends RecyclerView.ViewHolder {
        public TextView searchResultText;
        public TextView title;
        public ImageView suggestionIcon;

        public SearchHolder(View itemView) {
            super(itemView);
            searchResultText = (TextView) itemView.findViewById(R.id.deskhelpsearch);
            title = (TextView) itemView.findViewById(R.id.deskCategoryTitle);
            suggestionIcon = (ImageView) itemView.findViewById(R.id.deskSuggestionType);

        }

    }

    /**
     * Casts the inflated root directly, so the layout's root view must be a ProgressBar or a
     * ClassCastException is thrown.
     */
    static class LoadingMoreHolder extends RecyclerView.ViewHolder {
        ProgressBar progress;

        LoadingMoreHolder(View itemView) {
            super(itemView);
            progress = (ProgressBar) itemView;
        }
    }

    /**
     * Remembers which category a logo load was started for, so a late result can be checked
     * against the holder's current binding.
     */
    class DeskPicassoImageCallback implements Callback {

        CommonHolder holder;
        long categId;
        String title;

        DeskPicassoImageCallback(CommonHolder holder, String title, long categId) {
            this.holder = holder;
            this.title = title;
            this.categId = categId;
        }

        @Override
        public void onSuccess() {
            // A mismatch means the holder was recycled for another category while loading, so the
            // stale image is cleared. On a match the text icon is hidden but keeps its space in
            // the layout.
            if (holder.categId != categId) {
                holder.logoImageView.setImageDrawable(null);
            } else {
                holder.deskCircleIconView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onError(Exception e) {

        }
    }
}
