/*
 * Base RecyclerView adapter that adds an infinite-scroll loading footer and an optional trailing
 * FAB spacer row to a subclass's own rows. A scroll listener on a LinearLayoutManager decides when
 * the user is near the end, sets the loading flag, inserts the footer and calls
 * OnLoadMoreListener; the owner then calls setLoadMoreFinished or setHasLoadMoreData(false) to
 * clear the flag and remove the footer. Subclasses supply the normal rows and must report
 * LOAD_MORE_VIEW_ITEM and FAB_SPACE_ITEM from getItemViewType at the positions matching
 * isLoading() and hasFab().
 */
package com.zoho.deskportalsdk.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.R;

public abstract class DeskLoadmoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LOAD_MORE_VIEW_ITEM = 102;
    public static final int FAB_SPACE_ITEM = 103;
    private boolean mLoading = false;
    private boolean mHasLoadMoreData = true;
    /**
     * Number of rows left beyond the visible window at which the next page is requested.
     */
    private int mLoadMoreThreshold = 5;
    private boolean hasFab = false;
    private LinearLayoutManager mLinearLayoutManager = null;
    protected RecyclerView mRecyclerView = null;
    private OnLoadMoreListener mOnLoadMoreListener = null;

    /**
     * Last item count read from the layout manager; it is also read later by the posted footer
     * insert and by the finish methods.
     */
    private int totalItemCount = 0, visibleItemCount, firstVisibleItem;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            totalItemCount = mLinearLayoutManager.getItemCount();
            visibleItemCount = mLinearLayoutManager.getChildCount();
            firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
            // Triggers when the unseen rows fall within the threshold: total 20, visible 6, first
            // 10 and threshold 5 give 14 <= 15, so a load starts. The loading flag is set first so
            // further scroll events cannot start a second load.
            if (mHasLoadMoreData && !mLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + mLoadMoreThreshold)) {
                mLoading = true;
                // The insert is posted because RecyclerView rejects adapter changes made inside a
                // scroll callback; the footer goes at index totalItemCount, just past the old last
                // row.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemInserted(totalItemCount);
                    }
                });
                if (mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        }
    };

    /**
     * Only a LinearLayoutManager or a subclass gets the scroll listener; with any other manager
     * loading never starts and setLoadMoreFinished does nothing.
     */
    public DeskLoadmoreAdapter(RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        mRecyclerView = recyclerView;
        mOnLoadMoreListener = onLoadMoreListener;

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FAB_SPACE_ITEM) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.layout_adapter_fab_space, parent, false);
            return new FABSpaceHolder(view);
        } else if (viewType == LOAD_MORE_VIEW_ITEM) {
            return onCreateFooterViewHolder(parent, viewType);
        } else {
            return onCreateNormalItemViewHolder(parent, viewType);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == LOAD_MORE_VIEW_ITEM) {
            onBindFooterView(holder, position);
        } else if (getItemViewType(position) != FAB_SPACE_ITEM) {
            onBindNormalItemView(holder, position);
        }
    }

    public abstract RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindNormalItemView(RecyclerView.ViewHolder holder, int position);

    private RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.desk_loading, parent, false);
        return new LoadingMoreHolder(view);
    }

    private void onBindFooterView(RecyclerView.ViewHolder holder, int position) {

    }

    public void setLoadMoreThreshold(int threshold) {
        mLoadMoreThreshold = threshold;
    }

    /**
     * Treats the footer as the last row and removes it at count minus one, with the count read
     * from the layout manager.
     */
    public void setLoadMoreFinished() {
        if (mLoading && mLinearLayoutManager != null) {
            totalItemCount = mLinearLayoutManager.getItemCount();
            mLoading = false;
            notifyItemRemoved(totalItemCount - 1);
        }
    }

    /**
     * Turning data off while loading also removes the footer; in every case the loading flag ends
     * false.
     */
    public void setHasLoadMoreData(boolean hasData) {
        mHasLoadMoreData = hasData;
        if (!hasData && mLoading) {
            if (mLinearLayoutManager != null) {
                totalItemCount = mLinearLayoutManager.getItemCount();
            }
            mLoading = false;
            notifyItemRemoved(totalItemCount - 1);
        }
        mLoading = false;
    }

    protected boolean isLoading() {
        return mLoading;
    }

    public void setLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public boolean hasLoadMoreData() {
        return mHasLoadMoreData;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    static class LoadingMoreHolder extends RecyclerView.ViewHolder {
        ProgressBar progress;

        LoadingMoreHolder(View itemView) {
            super(itemView);
            // The desk_loading layout's root view must itself be a ProgressBar, or this cast
            // throws.
            progress = (ProgressBar) itemView;
        }
    }

    static class FABSpaceHolder extends RecyclerView.ViewHolder {

        FABSpaceHolder(View itemView) {
            super(itemView);
        }
    }

    public boolean hasFab() {
        return hasFab;
    }

    /**
     * Changes the row count without a notify; the adapter must be refreshed for the spacer to
     * appear or go.
     */
    public void hasFab(boolean hasFab) {
        this.hasFab = hasFab;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }
}
