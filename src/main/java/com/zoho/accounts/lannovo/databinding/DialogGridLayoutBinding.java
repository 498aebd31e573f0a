/*
 * Binds the search-and-list dialog built from R.layout.dialog_grid_layout: a LinearLayout root
 * with a search container, a SearchView and a RecyclerView. Both inflate paths end in bind, which
 * resolves each child by id and throws a NullPointerException naming the first one that is absent.
 * layoutRoot and getRoot refer to the same view.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class DialogGridLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView dialogList;

    /**
     * The root itself, not a child; it is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final SearchView searchText;

    private DialogGridLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView dialogList, @NonNull LinearLayout layoutRoot,
            @NonNull LinearLayout searchLayout, @NonNull SearchView searchText) {
        this.rootView = rootView;
        this.dialogList = dialogList;
        this.layoutRoot = layoutRoot;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view equal to the inflated root. parent only supplies
        // the layout params.
        View root = inflater.inflate(R.layout.dialog_grid_layout, parent, false);
        // When this is true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGridLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // After a break, id still holds the id of the lookup that returned null.
        missingId: {
            id = R.id.dialog_list;
            RecyclerView dialogList = ViewBindings.findChildViewById(rootView, id);
            if (dialogList == null) {
                break missingId;
            }

            // A cast of the root, not a lookup, so it cannot break out of the block. A root that
            // is not a LinearLayout throws ClassCastException here instead.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.search_layout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.searchText;
            SearchView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            return new DialogGridLayoutBinding((LinearLayout) rootView, dialogList, layoutRoot,
                    searchLayout, searchText);
        }
        // Resource name of the missing id, used in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
