/*
 * Binds a LinearLayout root holding a search container, a SearchView and a RecyclerView, inflated
 * from R.layout.dialog_layout. It has the same view set and lookup order as
 * DialogGridLayoutBinding. Both inflate overloads funnel into bind, which throws on the first
 * child id it cannot resolve.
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

public final class DialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView dialogList;

    /**
     * Refers to the root view itself, the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final SearchView searchText;

    private DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dialogList,
            @NonNull LinearLayout layoutRoot, @NonNull LinearLayout searchLayout,
            @NonNull SearchView searchText) {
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
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses false so the call returns the inflated root rather than parent. Attachment happens
        // below.
        View root = inflater.inflate(R.layout.dialog_layout, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is recorded before its search, so a break leaves the failing id available to the
        // code after this block.
        missingId: {
            id = R.id.dialog_list;
            RecyclerView dialogList = ViewBindings.findChildViewById(rootView, id);
            if (dialogList == null) {
                break missingId;
            }

            // Obtained by casting the root, not by a lookup. It throws ClassCastException if the
            // layout's root is not a LinearLayout.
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

            return new DialogLayoutBinding((LinearLayout) rootView, dialogList, layoutRoot,
                    searchLayout, searchText);
        }
        // Maps the failed id to its resource name so the exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
