/*
 * Declares the nine views of a search bar as final fields, each set once by the constructor, and
 * offers a static inflate that builds the binding for vault_fragment_view. The class holds
 * references only: it has no flags, variables or binding pass of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import com.zoho.accounts.lannovo.R;

public abstract class SearchBarBinding extends K2.i {
    /**
     * Fixed at zero by the static initializer below rather than at its declaration.
     */
    public static final int DEFAULT_FLAGS;

    public final ImageButton clearButton;
    public final ImageButton closeButton;
    public final LinearLayout searchContainer;
    public final AppCompatButton submitButton;
    public final AppCompatTextView hintText;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final AppCompatTextView errorText;
    public final AppCompatTextView counterText;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Each view argument is stored as passed, null included. The base constructor receives null,
     * the root view and 0.
     */
    public SearchBarBinding(View view,
            ImageButton clearButtonArg, ImageButton closeButtonArg, LinearLayout searchContainerArg,
            AppCompatButton submitButtonArg, AppCompatTextView hintTextArg,
            TextInputEditText inputFieldArg, TextInputLayout inputLayoutArg,
            AppCompatTextView errorTextArg, AppCompatTextView counterTextArg) {
        super(null, view, 0);
        this.clearButton = clearButtonArg;
        this.closeButton = closeButtonArg;
        this.searchContainer = searchContainerArg;
        this.submitButton = submitButtonArg;
        this.hintText = hintTextArg;
        this.inputField = inputFieldArg;
        this.inputLayout = inputLayoutArg;
        this.errorText = errorTextArg;
        this.counterText = counterTextArg;
    }

    /**
     * Inflates vault_fragment_view through the data-binding runtime, which picks the subclass for
     * the layout variant in use.
     */
    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate is generic, so its result is cast to SearchBarBinding on return,
        // and a layout bound to an unrelated binding class fails here with ClassCastException.
        // When attachToParent is true, the inflated root is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.vault_fragment_view, parent, attachToParent);
    }
}
