/*
 * Shows styled Material Snackbar messages anchored to a given view. Every public entry point goes
 * through makeSnackBar, which applies the SDK's colors for action text, message text and
 * background. The result is then shown as is, given a dismiss action or a caller-supplied action
 * first, or, in createSnackBar, returned unshown. Overloads taking a @StringRes ID resolve the
 * text through the view's resources, and those without a length use LENGTH_LONG.
 */
package com.zoho.searchsdk.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;

public class StatusBarUtils {
    /**
     * Re-exports Snackbar's duration constants; the length parameters below accept these values.
     */
    public static final int LENGTH_LONG = Snackbar.LENGTH_LONG;
    public static final int LENGTH_SHORT = Snackbar.LENGTH_SHORT;
    public static final int LENGTH_INDEFINITE = Snackbar.LENGTH_INDEFINITE;


    public static void displayStatus(View view, @StringRes final int message) {
        displayStatus(view,view.getResources().getText(message));
    }

    public static void displayStatus(View view, final CharSequence message) {
        displayStatus(view, message, LENGTH_LONG);
    }

    public static void displayStatus(View view, @StringRes final int message, final int length) {
        displayStatus(view, view.getResources().getText(message), length);
    }

    public static void displayStatus(View view, final CharSequence message, final int length) {
        makeSnackBar(view, message, length).show();
    }

    public static void displayStatusWithDismiss(View view, final CharSequence message) {
        displayStatusWithDismiss(view, message, LENGTH_LONG);
    }

    public static void displayStatusWithDismiss(View view, final CharSequence message, final int length) {
        final Snackbar snackbar = makeSnackBar(view,message, length);
        // The action label comes from the SDK application context rather than the view; the
        // listener captures the final snackbar, so tapping the action hides this same bar.
        snackbar.setAction(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_snackbar_dismiss),
        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                    }
                });

        snackbar.show();
    }

    /**
     * Same as the CharSequence version except the text is looked up from the view's resources;
     * there is no resource-ID overload without a length, so a length must be passed.
     */
    public static void displayStatusWithDismiss(View view, @StringRes final int message, final int length) {
        final Snackbar snackbar = makeSnackBar(view,view.getResources().getText(message), length);

        snackbar.setAction(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_snackbar_dismiss),
        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                    }
                });

        snackbar.show();
    }

    public static void displayStatusWithAction(View view, final CharSequence message, CharSequence actionTitle,
                                               View.OnClickListener clickListener) {
        displayStatusWithAction(view, message, actionTitle, clickListener, LENGTH_LONG);
    }

    public static void displayStatusWithAction(View view, final CharSequence message, CharSequence actionTitle,
                                               View.OnClickListener clickListener, int length) {
        Snackbar snackbar = makeSnackBar(view, message, length);
        // The action is attached before show, so it is present when the bar appears.
        snackbar.setAction(actionTitle, clickListener);
        snackbar.show();
    }

    /**
     * Returns the bar styled but not shown; the caller must call show itself and may add an action
     * first.
     */
    public static Snackbar createSnackBar(View view, final CharSequence message) {
        return makeSnackBar(view,message,LENGTH_LONG);
    }

    /**
     * All three colors are read from the SDK application context's resources, not from the passed
     * view.
     */
    private static Snackbar makeSnackBar(final View view, final CharSequence message, final int length) {
        final Snackbar snackbar =Snackbar.make(view,message,length);

        snackbar.setActionTextColor(ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_snackBar_action_text_color));

        final View sbView = snackbar.getView();
        // The message TextView is found inside the bar's view by the Material library's
        // snackbar_text ID so its color can be set.
        final TextView textview = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textview.setTextColor(ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_snackBar_message_text_color));
        sbView.setBackgroundColor(ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_snackBar_background_color));

        return snackbar;
    }


}
