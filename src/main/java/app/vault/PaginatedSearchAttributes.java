/*
 * Parcelable search settings, so instances can pass through an Android Parcel. Only the online
 * flag and the page count have setters; every other value is read-only.
 */
package app.vault;

import android.os.Parcelable;

public interface PaginatedSearchAttributes extends Parcelable {
    int getPageCount();

    boolean getHasAttributeUnsupportedByApi();

    String getSearchString();

    boolean isOnline();

    boolean isNoPagination();

    boolean isSearch();

    void setOnline(boolean online);

    void setPageCount(int pageCount);
}
