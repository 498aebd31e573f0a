/*
 * Abstract data-binding holder for the activity_score_summary layout. A subclass locates and casts
 * fifteen views plus one included-layout binding, and the constructor stores each in a public
 * final field. A mutable viewModel field carries the user model. The static inflate method lets
 * DataBindingUtil pick the concrete binding, so callers hold only this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.zoho.accounts.lannovo.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

public abstract class ProfileHeaderBase extends K2.i {
    /**
     * Set to zero in the static block below.
     */
    public static final int DEFAULT_FLAG;
    public final AppCompatImageView avatarView;
    public final AppCompatButton editButton;
    public final AppCompatTextView nameView;
    public final AppCompatButton shareButton;
    public final AppCompatImageView coverView;
    public final AppCompatImageView badgeView;
    public final ShapeableImageView photoView;
    /**
     * Included-layout binding, stored the same way as the views.
     */
    public final MultiLayoutBinding menuRef;
    public final AppCompatTextView emailView;
    public final AppCompatTextView phoneView;
    public final AppCompatTextView addressView;
    public final AppCompatTextView companyView;
    public final AppCompatTextView titleLabelView;
    public final AppCompatTextView noteView;
    public final AppCompatTextView tagView;
    public final AppCompatTextView dateView;
    /**
     * Not final and not set by the constructor, so it is null until something assigns it.
     */
    public ZohoUser viewModel;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Stores the arguments as given, with no null checks; the subclass's call must follow this
     * order.
     */
    public ProfileHeaderBase(View view, AppCompatImageView avatarView, AppCompatButton editButton, AppCompatTextView nameView, AppCompatButton shareButton, AppCompatImageView coverView, AppCompatImageView badgeView, ShapeableImageView photoView, MultiLayoutBinding menuRef, AppCompatTextView emailView, AppCompatTextView phoneView, AppCompatTextView addressView, AppCompatTextView companyView, AppCompatTextView titleLabelView, AppCompatTextView noteView, AppCompatTextView tagView, AppCompatTextView dateView) {
        super(null, view, 0);
        this.avatarView = avatarView;
        this.editButton = editButton;
        this.nameView = nameView;
        this.shareButton = shareButton;
        this.coverView = coverView;
        this.badgeView = badgeView;
        this.photoView = photoView;
        this.menuRef = menuRef;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.addressView = addressView;
        this.companyView = companyView;
        this.titleLabelView = titleLabelView;
        this.noteView = noteView;
        this.tagView = tagView;
        this.dateView = dateView;
    }

    /**
     * Inflates activity_score_summary through the data-binding runtime, which picks the subclass for the
     * layout variant in use.
     */
    public static ProfileHeaderBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent pass straight through: with true, the new root is added to
        // parent; with false, parent only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_score_summary, parent, attachToParent);
    }
}
