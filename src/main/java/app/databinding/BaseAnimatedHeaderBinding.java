/*
 * Holds the views of one layout as public final fields (twelve views plus one included binding),
 * set once by a subclass constructor so that callers reach them without lookups. The constructor
 * only stores what it is given. inflate passes layout inflation to DataBindingUtil, which builds
 * the concrete subclass. viewModel is the only mutable field, and nothing here reads or watches
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.zoho.accounts.lannovo.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import androidx.databinding.ViewDataBinding;

public abstract class BaseAnimatedHeaderBinding extends ViewDataBinding {
    public BaseAnimatedHeaderBinding(View root,
                                     AppCompatImageView animLayoutImage,
                                     AppCompatTextView animLayoutTitle,
                                     AppCompatButton animLayoutActionBtn,
                                     LottieAnimationView animLayoutAnimationView,
                                     AppCompatImageView animLayoutFirstImage,
                                     AppCompatImageView animLayoutSecondImage,
                                     ShapeableImageView lottieRoundedImageView,
                                     MultiLayoutBinding bindingDeleg,
                                     LinearLayout animLayoutHeaderLay,
                                     AppCompatTextView animLayoutFirstMsg,
                                     AppCompatTextView animLayoutSecondMsg,
                                     AppCompatTextView animLayoutThirdMsg,
                                     AppCompatTextView animLayoutTime) {
        // Passes a null binding component and a local field count of zero, so no observable fields
        // are registered for change tracking.
        super(null, root, 0);
        this.animLayoutImage = animLayoutImage;
        this.animLayoutTitle = animLayoutTitle;
        this.animLayoutActionBtn = animLayoutActionBtn;
        this.animLayoutAnimationView = animLayoutAnimationView;
        this.animLayoutFirstImage = animLayoutFirstImage;
        this.animLayoutSecondImage = animLayoutSecondImage;
        this.lottieRoundedImageView = lottieRoundedImageView;
        // Stored as given, null included, so callers should check bindingDeleg before using the
        // included layout.
        this.bindingDeleg = bindingDeleg;
        this.animLayoutHeaderLay = animLayoutHeaderLay;
        this.animLayoutFirstMsg = animLayoutFirstMsg;
        this.animLayoutSecondMsg = animLayoutSecondMsg;
        this.animLayoutThirdMsg = animLayoutThirdMsg;
        this.animLayoutTime = animLayoutTime;
    }

    public final AppCompatImageView animLayoutImage;
    public final AppCompatTextView animLayoutTitle;
    public final AppCompatButton animLayoutActionBtn;
    public final LottieAnimationView animLayoutAnimationView;
    public final AppCompatImageView animLayoutFirstImage;
    public final AppCompatImageView animLayoutSecondImage;
    public final ShapeableImageView lottieRoundedImageView;
    public final MultiLayoutBinding bindingDeleg;
    public final LinearLayout animLayoutHeaderLay;
    public final AppCompatTextView animLayoutFirstMsg;
    public final AppCompatTextView animLayoutSecondMsg;
    public final AppCompatTextView animLayoutThirdMsg;
    public final AppCompatTextView animLayoutTime;
    /**
     * Neither final nor set by the constructor, so it stays null until a caller assigns it, and
     * assigning it does not trigger a rebind in this class.
     */
    public ZohoUser viewModel;

    /**
     * Zero, and nothing in this class reads it.
     */
    public static final int DEFAULT_ID = 0;

    /**
     * Inflates activity_user_score through the data-binding runtime, which picks the subclass for the
     * layout variant in use.
     */
    public static BaseAnimatedHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic return is cast to this type, so a layout whose binding class is not a
        // subclass throws ClassCastException. With attachToParent true the root is added to
        // parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_score, parent, attachToParent);
    }
}
