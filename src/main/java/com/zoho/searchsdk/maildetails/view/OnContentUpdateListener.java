/*
 * Callback fired when the page bridge reports that content was set.
 */
package com.zoho.searchsdk.maildetails.view;

public interface OnContentUpdateListener {
  void onContentUpdated();
}
