/*
 * Gives the add-authenticator form one typed handle that callers reach through inflate. The
 * data-binding runtime picks the subclass, which maps the inflated layout's views and hands them
 * to the single constructor. The constructor stores each view as a final public field. The class
 * binds no variables and runs no binding logic, so any behaviour of the inputs, labels and clear
 * buttons lives in the code that reads these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.zoho.accounts.lannovo.R;
import androidx.databinding.ViewDataBinding;


/**
 * Base for the add-authenticator form (dialog_fragement_add_authenticator): the name, email,
 * secret and period inputs, the algorithm, digits, folder and title labels, the clickable rows and
 * their clear buttons, all looked up once by the subclass for the layout variant in use.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {
    public static final int NOT_SET = 0;
    public final AppCompatEditText accountName;
    public final AppCompatEditText email;
    public final AppCompatEditText secretCode;
    public final AppCompatEditText inputTwo;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final View divider;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final View dividerFive;
    public final View dividerSix;
    public final View dividerSeven;
    public final ImageView clearAccountName;
    public final ImageView clearEmail;
    public final ImageView clearSecretCode;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final LinearLayout rightPanel;
    public final RelativeLayout summaryPanel;
    public final AppCompatImageView avatarImage;
    public final LinearLayout advancedOptionsLayout;

    /**
     * The argument order is the contract with the subclass: each view must sit in its field's
     * position. Several share a type (four text inputs, four labels, seven dividers, five image
     * views), so a swapped pair would still compile but bind the wrong view.
     */
    public AbstractFormBinding(View root, AppCompatEditText accountName, AppCompatEditText email, AppCompatEditText secretCode, AppCompatEditText inputTwo, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour, View divider, View dividerTwo, View dividerThree, View dividerFour, View dividerFive, View dividerSix, View dividerSeven, ImageView clearAccountName, ImageView clearEmail, ImageView clearSecretCode, ImageView iconFour, ImageView iconFive, LinearLayout rightPanel, RelativeLayout summaryPanel, AppCompatImageView avatarImage, LinearLayout advancedOptionsLayout) {
        // No binding component and zero observed fields: the form watches no observable values, so
        // the base never receives field-change callbacks for it.
        super(null, root, 0);
        this.accountName = accountName;
        this.email = email;
        this.secretCode = secretCode;
        this.inputTwo = inputTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.divider = divider;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
        this.clearAccountName = clearAccountName;
        this.clearEmail = clearEmail;
        this.clearSecretCode = clearSecretCode;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.rightPanel = rightPanel;
        this.summaryPanel = summaryPanel;
        this.avatarImage = avatarImage;
        this.advancedOptionsLayout = advancedOptionsLayout;
    }

    /**
     * Inflates dialog_fragement_add_authenticator through the data-binding runtime, which picks the
     * subclass for the layout variant in use.
     */
    public static AbstractFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to this type. The parent only lends layout params unless
        // attachToParent is true, in which case the inflated view is also added to it.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragement_add_authenticator, parent, attachToParent);
    }
}
