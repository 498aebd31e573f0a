package com.zoho.searchsdk.listeners;

/**
 * Told when a list has been scrolled to its end and the next page should be loaded.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
