/*
 * Serves two RecyclerView lists from one class; the type set at construction decides how the
 * untyped list is read. Type 0 shows TotpItem entries as title and subtitle rows, using one of
 * three layouts chosen for each item by its viewType. Type 1 shows each string in a text-field row
 * with two icon buttons, and both buttons get a DispatchingClickListener that carries the string.
 * The adapter keeps the caller's list, so later changes to that list show up in counts and
 * binding.
 */
package app.migration;

import app.databinding.ListSearchBinding;
import app.feedback.AccountListViewModel;
import app.feedback.BasicViewHolder;
import app.feedback.SimpleViewHolder;
import app.model2.TotpItem;
import app.notification.ViewUtilsKt;
import app.secretview.SecretViewKt;
import app.vault.fields.FileFieldViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.zoho.accounts.lannovo.v2.ui.vault.base.TextInputLayoutWithMultipleDrawables;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class UrlListAdapter extends RecyclerView.Adapter {

    public final Object items;
    public final int type;

    /**
     * Type 1 stores the list without a null check; any other type rejects a null list with
     * NullPointerException naming accountList.
     */
    public UrlListAdapter(ArrayList arrayList, int i) {
        super();
        this.type = i;
        switch (i) {
            case 1:
                this.items = arrayList;
                break;
            default:
                Intrinsics.checkNotNullParameter(arrayList, "accountList");
                this.items = arrayList;
                break;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            default:
                // Only types 0 and 1 are built (the diagnostics log list, type 2, is out of the
                // build).
                throw new IllegalStateException("UrlListAdapter type " + this.type);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        switch (this.type) {
            case 0:
                // Type 0 items carry their own view type, which onCreateViewHolder maps to a
                // layout. Type 1 falls back to the default of 0 and uses a single row layout.
                return ((TotpItem) ((ArrayList) this.items).get(i)).viewType;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        switch (this.type) {
            case 0:
                TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
                // All three type 0 layouts bind the same way, because each one is wrapped in a
                // TitleViewHolder.
                Intrinsics.checkNotNullParameter(titleViewHolder, "holder");
                TotpItem totpItem = (TotpItem) ((ArrayList) this.items).get(i);
                titleViewHolder.title.setText(totpItem.title);
                titleViewHolder.subtitle.setText(totpItem.subtitle);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                FileFieldViewHolder fileFieldViewHolder = (FileFieldViewHolder) viewHolder;
                Object obj = ((ArrayList) this.items).get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                final String str = (String) obj;
                ListSearchBinding listSearchBinding = fileFieldViewHolder.binding;
                Object obj2 = listSearchBinding.rootView;
                final Context context = ((LinearLayout) obj2).getContext();
                // The casts show which binding field holds which view: emptyView is the text
                // field, and searchView and listView are the two icons. Their click listeners
                // (kinds 9 and 10) both receive this row's string, the first together with the
                // row's context and the second with the holder.
                final TextInputEditText textInputEditText = (TextInputEditText) listSearchBinding.emptyView;
                textInputEditText.setText(str);
                ViewUtilsKt.setEditable(textInputEditText, false);

                ((AppCompatImageView) listSearchBinding.searchView).setOnClickListener(new DispatchingClickListener(9, str, context));
                ((ImageView) listSearchBinding.listView).setOnClickListener(new DispatchingClickListener(10, fileFieldViewHolder, str));
                break;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder simpleViewHolder;

        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // View types 0 and 1 get their own layouts and any other value falls to the third;
                // for example, a TotpItem with viewType 2 or 7 uses the last layout.
                if (i == 0) {
                    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131559436, viewGroup, false);
                    Intrinsics.checkNotNull(inflate);
                    simpleViewHolder = new TitleViewHolder(inflate);
                } else if (i == 1) {
                    View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131559438, viewGroup, false);
                    Intrinsics.checkNotNull(inflate2);
                    simpleViewHolder = new TitleViewHolder(inflate2);
                } else {
                    View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131559437, viewGroup, false);
                    Intrinsics.checkNotNull(inflate3);
                    simpleViewHolder = new TitleViewHolder(inflate3);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Context context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                LayoutInflater layoutInflater = SecretViewKt.getLayoutInflater(context);
                View inflate4 = layoutInflater.inflate(2131559926, viewGroup, false);
                // i2 tracks the id being looked up, so the exception names the first child not
                // found. For example, if clearBtn is present but searchLayout is not, the message
                // ends with searchLayout's resource name.
                int i2 = R.id.clearBtn;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate4, R.id.clearBtn);
                if (appCompatImageView != null) {
                    i2 = R.id.searchLayout;
                    TextInputLayoutWithMultipleDrawables textInputLayoutWithMultipleDrawables = (TextInputLayoutWithMultipleDrawables) ViewBindings.findChildViewById(inflate4, R.id.searchLayout);
                    if (textInputLayoutWithMultipleDrawables != null) {
                        i2 = R.id.searchView;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate4, R.id.searchView);
                        if (textInputEditText != null) {
                            i2 = R.id.virtualKbd;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate4, R.id.virtualKbd);
                            if (imageView2 != null) {
                                // The root view is cast to LinearLayout, so the inflated layout's
                                // root must be one.
                                LinearLayout linearLayout = (LinearLayout) inflate4;
                                ListSearchBinding listSearchBinding = new ListSearchBinding(linearLayout, appCompatImageView, textInputEditText, imageView2);

                                simpleViewHolder = new FileFieldViewHolder(listSearchBinding);
                                break;
                            }
                        }
                    }
                }
                // This is reached only when a lookup returned null, because a full match breaks
                // out of the switch above.
                String strConcat = "Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i2));
                throw new NullPointerException(strConcat);
            default:
                // Only types 0 and 1 are built (the diagnostics log list, type 2, is out of the
                // build).
                throw new IllegalStateException("UrlListAdapter type " + this.type);
        }
        return simpleViewHolder;
    }


}
