/*
 * Callback fired when the page script reports that rendering has finished.
 */
package com.zoho.searchsdk.maildetails.view;

public interface OnDetailsLoadedListener {
  void onFinishedRendering();
}
