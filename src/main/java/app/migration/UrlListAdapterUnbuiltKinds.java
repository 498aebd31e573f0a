package app.migration;

import app.feedback.AccountListViewModel;
import app.feedback.BasicViewHolder;
import app.feedback.SimpleViewHolder;
import app.feedback.logs.LogEntry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zennonix.feedback.ui.IZAFeedbackDiagnosticsActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * The type of UrlListAdapter that no code in the app builds: type 2, the log list of
 * IZAFeedbackDiagnosticsActivity, the feedback SDK's other copy (the app's diagnostics screen is
 * com.zoho.apptics.feedback.ui.ZennonixFeedbackDiagnosticsActivity with its own LogsAdapter). It
 * stays out of the build (README).
 */
final class UrlListAdapterUnbuiltKinds {

    public final Object items;
    public final int type;

    public UrlListAdapterUnbuiltKinds(IZAFeedbackDiagnosticsActivity iZAFeedbackDiagnosticsActivity) {
        super();
        this.type = 2;
        this.items = iZAFeedbackDiagnosticsActivity;
    }

    public final int getItemCount() {
        switch (this.type) {
            default:
                Lazy listHolder = ((IZAFeedbackDiagnosticsActivity) this.items).a;
                AccountListViewModel accountListViewModel = (AccountListViewModel) listHolder.getValue();

                return accountListViewModel.accounts.size();
        }
    }

    public int getItemViewType(int i) {
        switch (this.type) {
            case 2:
                Lazy listHolder = ((IZAFeedbackDiagnosticsActivity) this.items).a;
                AccountListViewModel accountListViewModel = (AccountListViewModel) listHolder.getValue();

                // Entries not marked isSimple get view type 1 and a BasicViewHolder. Simple
                // entries get 0 and a SimpleViewHolder.
                if (!((LogEntry) accountListViewModel.accounts.get(i)).isSimple) {
                    return 1;
                }
                return 0;
        }
        return 0;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        switch (this.type) {
            default:
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                // A holder of neither class is left unbound.
                boolean z = viewHolder instanceof BasicViewHolder;
                Lazy listHolder = ((IZAFeedbackDiagnosticsActivity) this.items).a;
                if (z) {
                    BasicViewHolder basicViewHolder = (BasicViewHolder) viewHolder;
                    String message = ((LogEntry) ((AccountListViewModel) listHolder.getValue()).accounts.get(i)).message;
                    Intrinsics.checkNotNullParameter(message, "log");
                    ((TextView) basicViewHolder.view.findViewById(R.id.mainTextView)).setText(message);
                } else if (viewHolder instanceof SimpleViewHolder) {
                    SimpleViewHolder simpleViewHolder = (SimpleViewHolder) viewHolder;
                    String message2 = ((LogEntry) ((AccountListViewModel) listHolder.getValue()).accounts.get(i)).message;
                    Intrinsics.checkNotNullParameter(message2, "log");
                    ((TextView) simpleViewHolder.view.findViewById(R.id.mainTextView)).setText(message2);
                }
                break;
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder simpleViewHolder;

        switch (this.type) {
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Because this is the last case, the i == 0 path needs no break to leave the
                // switch.
                if (i == 0) {
                    View inflate5 = LayoutInflater.from((IZAFeedbackDiagnosticsActivity) this.items).inflate(2131559256, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(inflate5, "from(this@IZAFeedbackDia…ding_item, parent, false)");
                    simpleViewHolder = new SimpleViewHolder(inflate5);
                } else {
                    IZAFeedbackDiagnosticsActivity iZAFeedbackDiagnosticsActivity = (IZAFeedbackDiagnosticsActivity) this.items;
                    View inflate6 = LayoutInflater.from(iZAFeedbackDiagnosticsActivity).inflate(2131559257, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(inflate6, "from(this@IZAFeedbackDia…list_item, parent, false)");
                    simpleViewHolder = new BasicViewHolder(inflate6);
                    break;
                }
        }
        return simpleViewHolder;
    }
}

/*
 * More first-commit lines that were taken out of UrlListAdapter with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from.
 */
// UrlListAdapter.java, first-commit line 63
    public UrlListAdapter(IZAFeedbackDiagnosticsActivity iZAFeedbackDiagnosticsActivity) {
