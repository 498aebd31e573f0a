package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import databinding.ActivityBindingInflater;

/**
 * Base for the account form: input fields, step boxes, titles and divider lines, all looked up
 * once by the subclass.
 */
public abstract class AbstractFormBinding extends ActivityBindingInflater {
    public static final int NOT_SET = 0;
    public final ImageView boxOne;
    public final ImageView boxThree;
    public final ImageView boxTwo;
    public final ImageView cancelButton;
    public final RelativeLayout effectOverlay;
    public final AppCompatEditText etAccountId;
    public final AppCompatEditText etAccountName;
    public final AppCompatTextView etAccountNameTop;
    public final AppCompatEditText etAccountSecret;
    public final AppCompatEditText etAccountUser;
    public final ImageView iconImage;
    public final View layerOne;
    public final LinearLayout layerThree;
    public final LinearLayout layerTwo;
    public final View lineBottom;
    public final View lineDelete;
    public final View lineOTP;
    public final View lineOne;
    public final View lineSecret;
    public final View lineTwo;
    public final AppCompatImageView logoImage;
    public final ScrollView scrollBody;
    public final AppCompatTextView titleOne;
    public final AppCompatTextView titleThree;
    public final AppCompatTextView titleTwo;

    /**
     * The long parameter list must be matched in exact order by the subclass; several neighbours
     * share a type, so a swap compiles but binds the wrong view.
     */
    public AbstractFormBinding(View root, AppCompatEditText etAccountId2, ScrollView scrollBody, LinearLayout layerTwo2, LinearLayout layerThree2, AppCompatImageView logoImage2, RelativeLayout effectOverlay2, View layerOne2, ImageView boxOne2, ImageView cancelButton2, ImageView boxThree2, View lineTwo2, ImageView boxTwo2, View lineOne2, ImageView iconImage2, AppCompatEditText etAccountSecret2, AppCompatEditText etAccountName2, AppCompatEditText etAccountUser2, View lineOTP2, View lineSecret2, AppCompatTextView titleOne2, AppCompatTextView titleTwo2, View lineDelete2, View lineBottom2, AppCompatTextView titleThree2, AppCompatTextView etAccountNameTop2) {
        super(null, root, 0);
        // Field assignment follows parameter order, not the alphabetical field list above.
        this.etAccountId = etAccountId2;
        this.scrollBody = scrollBody;
        this.layerTwo = layerTwo2;
        this.layerThree = layerThree2;
        this.logoImage = logoImage2;
        this.effectOverlay = effectOverlay2;
        this.layerOne = layerOne2;
        this.boxOne = boxOne2;
        this.cancelButton = cancelButton2;
        this.boxThree = boxThree2;
        this.lineTwo = lineTwo2;
        this.boxTwo = boxTwo2;
        this.lineOne = lineOne2;
        this.iconImage = iconImage2;
        this.etAccountSecret = etAccountSecret2;
        this.etAccountName = etAccountName2;
        this.etAccountUser = etAccountUser2;
        this.lineOTP = lineOTP2;
        this.lineSecret = lineSecret2;
        this.titleOne = titleOne2;
        this.titleTwo = titleTwo2;
        this.lineDelete = lineDelete2;
        this.lineBottom = lineBottom2;
        this.titleThree = titleThree2;
        this.etAccountNameTop = etAccountNameTop2;
    }
}
