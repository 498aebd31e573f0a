/*
 * Supplies account rows for a spinner-style picker on the barcode reader screen. getView builds
 * the collapsed row and getDropDownView builds each row of the open list, both from the same
 * layout. Each row shows name, email, an avatar loaded later by a posted AvatarLoadRunnable, and a
 * tick on the account whose zuid matches the view model's selectedZuid. Whether the collapsed row
 * also shows a location-code line is fixed once in the constructor by a blocking database query,
 * so the adapter must be built after the database exists and on a thread where blocking is
 * acceptable.
 */
package app.scanner.ui;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.util.DbUtil;
import app.settings.ShapeOutlineProvider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.DatabaseQueries;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.database.UserDao;
import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AccountListAdapter extends ArrayAdapter<ZohoUser> {
    /**
     * The same list handed to ArrayAdapter; both view methods index it directly by position.
     */
    public final List<ZohoUser> items;
    /**
     * Read once at construction; later database changes are not seen by this adapter.
     */
    public final boolean showTime;
    public final ScannerViewModel viewModel;

    public AccountListAdapter(BarcodeReaderActivity barcodeReaderActivity, List<ZohoUser> list, ScannerViewModel scannerViewModel) {
        super(barcodeReaderActivity, R.layout.item_dropdown_account, list);
        Intrinsics.checkNotNullParameter(scannerViewModel, "scannerViewModel");
        this.items = list;
        this.viewModel = scannerViewModel;
        AppDatabase appDatabase = LannoVoDbHelper.database;
        // Throws if the database has not been created yet, so the adapter cannot be built before
        // it.
        Intrinsics.checkNotNull(appDatabase);
        UserDao userDao = appDatabase.userDao();
        DatabaseQueries query = new DatabaseQueries(12);
        // Runs the query synchronously on the calling thread and unboxes its result as a Boolean.
        this.showTime = (Boolean) DbUtil.performBlocking(userDao.db, true, false, query);
        setDropDownViewResource(R.layout.item_dropdown_account);
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view2 = view;
        // A recycled row is reused as is; every field below is rewritten so nothing from its
        // previous position remains.
        if (view2 == null) {
            view2 = LayoutInflater.from(getContext()).inflate(R.layout.item_dropdown_account, viewGroup, false);
        }
        ZohoUser zohoUser = this.items.get(i);
        ((AppCompatTextView) view2.findViewById(R.id.tv_name)).setText(zohoUser.displayName);
        ((AppCompatTextView) view2.findViewById(R.id.tv_email)).setText(zohoUser.emailId);
        ShapeableImageView shapeableImageView = (ShapeableImageView) view2.findViewById(R.id.iv_avatar);
        // AvatarLoadRunnable installs its own outline provider on this same view when it runs,
        // replacing this one.
        shapeableImageView.setOutlineProvider(new ShapeOutlineProvider(5));
        shapeableImageView.setClipToOutline(true);
        // Posting defers the avatar work to the view's message queue, so it runs after this method
        // has returned the row.
        shapeableImageView.post(new AvatarLoadRunnable(shapeableImageView, zohoUser, 1));
        // areEqual handles a null selectedZuid. Both branches set visibility so that a recycled
        // row never keeps a tick from another account.
        if (Intrinsics.areEqual(zohoUser.zuid, this.viewModel.selectedZuid)) {
            ((AppCompatImageView) view2.findViewById(R.id.ic_tick)).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatImageView) view2.findViewById(R.id.ic_tick)).setVisibility(View.GONE);
        }
        return view2;
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view2 = view;
        if (view2 == null) {
            view2 = LayoutInflater.from(getContext()).inflate(R.layout.item_dropdown_account, viewGroup, false);
        }
        ZohoUser zohoUser = this.items.get(i);
        ((AppCompatTextView) view2.findViewById(R.id.tv_name)).setText(zohoUser.displayName);
        ((AppCompatTextView) view2.findViewById(R.id.tv_email)).setText(zohoUser.emailId);
        AppCompatTextView appCompatTextView = (AppCompatTextView) view2.findViewById(R.id.tv_active_time);
        // With showTime false the text view is set to GONE and its old text is left as it was,
        // since it is never shown.
        if (this.showTime) {
            appCompatTextView.setVisibility(View.VISIBLE);
            Context context = appCompatTextView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            appCompatTextView.setText(zohoUser.getLocationCode(context));
        } else {
            appCompatTextView.setVisibility(View.GONE);
        }
        ShapeableImageView shapeableImageView = (ShapeableImageView) view2.findViewById(R.id.iv_avatar);
        shapeableImageView.setOutlineProvider(new ShapeOutlineProvider(6));
        shapeableImageView.setClipToOutline(true);
        // Passes id 0 here and 1 in the drop-down; AvatarLoadRunnable runs the same steps for both
        // ids.
        shapeableImageView.post(new AvatarLoadRunnable(shapeableImageView, zohoUser, 0));
        if (Intrinsics.areEqual(zohoUser.zuid, this.viewModel.selectedZuid)) {
            ((AppCompatImageView) view2.findViewById(R.id.ic_tick)).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatImageView) view2.findViewById(R.id.ic_tick)).setVisibility(View.GONE);
        }
        return view2;
    }
}
