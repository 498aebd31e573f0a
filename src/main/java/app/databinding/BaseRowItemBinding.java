/*
 * Keeps, for subclass bindings, one final reference to each shared view, set once by the
 * constructor from the arguments the subclass passes in. No view is looked up here, so which view
 * ends up in which field depends only on the order in which callers pass the arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;


/**
 * Base for dialog_fragement_push_verify's bindings (the phone layout and its sw600dp variants):
 * the two buttons, the texts and the scroll view they share. The scroll view is null where the
 * variant has none.
 */
public abstract class BaseRowItemBinding extends ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ScrollView scrollView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final View contentView;
    public final AppCompatTextView detailText;
    public final AppCompatTextView messageText;
    public final AppCompatTextView headerText;
    public final AppCompatTextView footerText;

    /**
     * The arguments are positional and several share a type (two buttons, six text views), so
     * swapping two of them still compiles but binds the wrong views. None is checked for null
     * here.
     */
    public BaseRowItemBinding(View root, AppCompatButton primaryButton, AppCompatButton secondaryButton,
                              ScrollView scrollView, AppCompatTextView subtitleText, AppCompatTextView titleText,
                              View contentView, AppCompatTextView detailText, AppCompatTextView messageText,
                              AppCompatTextView headerText, AppCompatTextView footerText) {
        // With no binding component and zero local fields, the base tracks no observable variables
        // and only holds the views.
        super(null, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.contentView = contentView;
        this.detailText = detailText;
        this.messageText = messageText;
        this.headerText = headerText;
        this.footerText = footerText;
    }
}
