/*
 * Keeps one header row of a RecyclerView: the binding's root becomes the item view, and the
 * binding and a click wrapper, which must be non-null, stay on the holder for later binding.
 */
package app.tpa;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractListBinding;

import kotlin.jvm.internal.Intrinsics;

import app.model.TaggedWrapper;

public final class AuthHeaderHolder extends RecyclerView.ViewHolder {
    public final TaggedWrapper authClickListener;
    public final AbstractListBinding fragment;

    public AuthHeaderHolder(AbstractListBinding abstractListBinding, TaggedWrapper taggedWrapper) {
        super(abstractListBinding.getRoot());
        Intrinsics.checkNotNullParameter(taggedWrapper, "authClickListener");
        this.fragment = abstractListBinding;
        this.authClickListener = taggedWrapper;
    }
}
