/*
 * Binds one attachment row. The view fields are found once through mapBindings, and the attachment
 * variable is copied into the thumbnail, name and size views whenever a rebind runs after it is
 * set. setAttachment or invalidateAll set dirty bit 0x1 and ask the data-binding runtime to
 * rebind. executeBindings takes and clears the flags under the lock, then writes the views. The
 * close icon is only exposed here and left for other code to handle.
 */
package com.zoho.apptics.feedback.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.apptics.feedback.R;
import com.zoho.apptics.feedback.data.AppticsFeedbackAttachment;

/**
 * Data binding of za_attachment_item, one row of the feedback screen's attachments: the bound
 * attachment's thumbnail, name and size, and the remove icon.
 */
public class ZaAttachmentItemBinding extends ViewDataBinding {
    /**
     * Here an id takes slot 0 as well, so the array has 5 slots, and the constructor does not
     * clear the root's tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.attachment_list_item_layout, 0);
        sViewsWithIds.put(R.id.attachment_thumbnail, 1);
        sViewsWithIds.put(R.id.attachment_name, 2);
        sViewsWithIds.put(R.id.attachment_size, 3);
        sViewsWithIds.put(R.id.close_icon, 4);
    }

    @Nullable
    public final LinearLayout attachmentListItemLayout;
    public final ImageView attachmentThumbnail;
    public final TextView attachmentName;
    public final TextView attachmentSize;
    public final ImageView closeIcon;

    protected AppticsFeedbackAttachment mAttachment;
    /**
     * All bits are set at the start; only bit 0x1, the attachment, is ever tested.
     */
    private long mDirtyFlags = -1L;

    public ZaAttachmentItemBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ZaAttachmentItemBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.attachmentListItemLayout = (LinearLayout) bindings[0];
        this.attachmentThumbnail = (ImageView) bindings[1];
        this.attachmentName = (TextView) bindings[2];
        this.attachmentSize = (TextView) bindings[3];
        this.closeIcon = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ZaAttachmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.za_attachment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Goes through the public constructor, so the fields come from mapBindings on the new
        // root.
        return new ZaAttachmentItemBinding(root);
    }

    public AppticsFeedbackAttachment getAttachment() {
        return mAttachment;
    }

    public void setAttachment(@Nullable AppticsFeedbackAttachment attachment) {
        this.mAttachment = attachment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is ignored. Null or an AppticsFeedbackAttachment is stored and true is
        // returned; any other type returns false.
        if (variable == null || variable instanceof AppticsFeedbackAttachment) {
            setAttachment((AppticsFeedbackAttachment) variable);
            return true;
        }
        return false;
    }

    /**
     * Shows the bound attachment; with none bound, the row is left as it is.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared in one locked step, so a setAttachment that arrives during
        // the view updates marks a fresh rebind instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AppticsFeedbackAttachment attachment = mAttachment;
        // Example: after setAttachment(a) the flags are 0x1, so a's thumbnail, name and size (such
        // as "12 KB") are shown; a later pass with flags 0 writes nothing.
        if ((dirtyFlags & 0x1L) != 0 && attachment != null) {
            attachmentThumbnail.setImageBitmap(attachment.getThumbnail());
            attachmentName.setText(attachment.getName());
            attachmentSize.setText(attachment.getSize());
        }
    }
}
