/*
 * Collects a list of strings, a title, a preselected index and three click listeners, then on show
 * builds a single-choice dialog with apply and cancel buttons through ZOSDialogBuilder. The
 * constructors and setters only store values; a new builder is made from the current values on
 * each show call, so changes made between calls appear in the next dialog.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zoho.searchsdk.R;

import java.util.List;

public class SingleSelectionDialog {
    private AlertDialog.Builder builder;
    private List<String> stringList;
    private DialogInterface.OnClickListener itemClickListener;
    private DialogInterface.OnClickListener applyClickListener;
    private DialogInterface.OnClickListener cancelClickListener;
    Context context;
    private String title;
    private int selectedPosition;

    public SingleSelectionDialog(List<String> stringList, Context context) {
        this.stringList = stringList;
        this.context = context;
        // The short constructor leaves the item and apply listeners null, the title null and
        // selectedPosition 0, and makes Cancel simply cancel the dialog.
        this.cancelClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
    }


    public SingleSelectionDialog(List<String> stringList, DialogInterface.OnClickListener itemClickListener, DialogInterface.OnClickListener applyClickListener, DialogInterface.OnClickListener cancelClickListener, String title, int selectedPosition, Context context) {
        this.stringList = stringList;
        this.itemClickListener = itemClickListener;
        this.applyClickListener = applyClickListener;
        this.cancelClickListener = cancelClickListener;
        this.title = title;
        this.selectedPosition = selectedPosition;
        this.context = context;
    }

    public List<String> getStringList() {
        return stringList;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }

    public DialogInterface.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(DialogInterface.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public DialogInterface.OnClickListener getApplyClickListener() {
        return applyClickListener;
    }

    public void setApplyClickListener(DialogInterface.OnClickListener applyClickListener) {
        this.applyClickListener = applyClickListener;
    }

    public DialogInterface.OnClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    public void setCancelClickListener(DialogInterface.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle(int title) {
        // The resource id is resolved to text right away through the stored context.
        this.title = context.getString(title);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private void setBuilder(Context context, String title, int selectedPosition, List<String> stringList, DialogInterface.OnClickListener itemClickListener, DialogInterface.OnClickListener applyClickListener, DialogInterface.OnClickListener cancelClickListener) {
        builder = new ZOSDialogBuilder(context);
        builder.setTitle(title);
        // The list is copied into an array, so the dialog shows the strings as they are at this
        // moment.
        String[] items = stringList.toArray(new String[stringList.size()]);
        // selectedPosition is the entry checked when the dialog opens; itemClickListener receives
        // the tapped index.
        builder.setSingleChoiceItems(items, selectedPosition, itemClickListener);
        // Apply uses the SDK's own label, Cancel the platform's standard string.
        builder.setPositiveButton(R.string.searchsdk_filter_apply_button, applyClickListener);
        builder.setNegativeButton(android.R.string.cancel, cancelClickListener);
    }

    public void show() {
        // A null list shows nothing; an empty list still builds a dialog with only the title and
        // buttons.
        if (stringList != null) {
            setBuilder(context, title, selectedPosition, stringList, itemClickListener, applyClickListener, cancelClickListener);
            builder.create().show();
        }
    }
}
