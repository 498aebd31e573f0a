/*
 * Two checks on the account list. The first commits the list fragment to a bare
 * AppCompatActivity's back stack, saves the activity's state and builds a fresh activity from that
 * bundle, expecting no fragment under the tag. The second stores two users, then binds one adapter
 * view holder to row 0 and again to row 1, and expects the holder's left and top margins to be
 * zero after the second bind.
 */
package com.zoho.accounts.lannovo.v2.ui.accountlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.listener.AccountListActionListener;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The account list, put on the activity's back stack as its host puts it, when the system restores the screen; and its
 * rows as the list reuses them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountListRecreateTest {

    @Test
    public void aRecreatedListWithoutItsHostLeavesTheBackStack() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).create();
        screen.get().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, AccountListFragment.Companion.newInstance(new AccountListActionListener() {
                    public void onItemClicked(ZohoUser zohoUser) {}
                    public void onQrOrTotpButtonClicked(ZohoUser zohoUser) {}
                    public void onOfflineOtpClicked(ZohoUser zohoUser) {}
                    public void onDestroyCalled() {}
                    public void onMakeAsSecondaryClicked(ZohoUser zohoUser) {}
                }), "AccountListFragment")
                .addToBackStack("AccountListFragment").commit();
        // executePendingTransactions runs the commit at once, so the fragment is in the manager
        // and on the back stack before the state is saved; without it the bundle could hold no
        // fragment and the check would pass for the wrong reason.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // The process ends with the list on the back stack; the system restores the screen from its saved state,
        // without the host's listener.
        Bundle saved = new Bundle();
        screen.saveInstanceState(saved);
        // A new activity built from the bundle, rather than recreate(), restores fragments only
        // from saved state; the anonymous listener handed to newInstance lives only in the first
        // activity.
        AppCompatActivity again = Robolectric.buildActivity(AppCompatActivity.class).setup(saved).get();
        // Idling the main looper lets any posted fragment work run before the lookup.
        ShadowLooper.idleMainLooper();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("AccountListFragment"));
    }

    @Test
    public void theFirstRowsHolderReusedForAnotherRowLosesItsMargins() {
        // Two stored users give the adapter a second row to bind at position 1.
        for (String zuid : new String[] {"30001", "30002"}) {
            ZohoUser user = new ZohoUser();
            user.zuid = zuid;
            user.firstName = "User " + zuid;
            LannoVoDbHelper.updateUser(user);
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        AccountListAdapter adapter = new AccountListAdapter(activity, new AccountListActionListener() {
            public void onItemClicked(ZohoUser zohoUser) {}
            public void onQrOrTotpButtonClicked(ZohoUser zohoUser) {}
            public void onOfflineOtpClicked(ZohoUser zohoUser) {}
            public void onDestroyCalled() {}
            public void onMakeAsSecondaryClicked(ZohoUser zohoUser) {}
        }, "30001", zohoUser -> {});
        // One holder bound first to row 0 and then to row 1 mimics RecyclerView recycling a row's
        // view; whatever binding row 0 set on it must be undone when it shows row 1.
        AccountListAdapter.AccountsViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        // Both margins read back as 0, so a holder once used for the first row carries no leftover
        // margins into another row.
        RecyclerView.LayoutParams margins = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        assertEquals(0, margins.leftMargin);
        assertEquals(0, margins.topMargin);
    }
}
