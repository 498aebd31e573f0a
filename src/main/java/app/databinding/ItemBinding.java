/*
 * Abstract binding for the item layout: it holds seven views plus the current TPASecrets item,
 * leaves setItem to each layout variant's subclass, and inflates the layout through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.zoho.accounts.lannovo.R;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

public abstract class ItemBinding extends K2.i {
    public static final int UNSET;
    /**
     * Assigned by the subclass's setItem together with its dirty bit, and read when the bindings
     * run.
     */
    public TPASecrets item;
    public final AppCompatImageView icon;
    public final AppCompatTextView amount;
    public final AppCompatTextView subtitle;
    public final LinearLayout button;
    public final ProgressBar success;
    public final TextView statusText;
    public final AppCompatTextView caption;

    static {
        UNSET = 0;
    }

    public abstract void setItem(TPASecrets tPASecrets);

    public ItemBinding(View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, LinearLayout linearLayout, ProgressBar progressBar, TextView textView, AppCompatTextView appCompatTextView3) {
        super(null, view, 0);
        this.icon = appCompatImageView;
        this.amount = appCompatTextView;
        this.subtitle = appCompatTextView2;
        this.button = linearLayout;
        this.success = progressBar;
        this.statusText = textView;
        this.caption = appCompatTextView3;
    }

    /**
     * Inflates item_authenticator_external_custom_timer through the data-binding runtime, which
     * picks the subclass for the layout variant in use.
     */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate infers its return type from the target, so the result becomes an
        // ItemBinding without an explicit cast, and a binding of any other type would fail at this
        // call with a ClassCastException. With attachToParent true, the inflated view is also
        // added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_authenticator_external_custom_timer, parent, attachToParent);
    }
}
