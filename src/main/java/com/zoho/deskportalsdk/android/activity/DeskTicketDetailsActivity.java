/*
 * Hosts a ticket-details fragment in a FrameLayout built in code. The fragment gets a
 * DeskTicketResponse that holds only the ticket id. A notification id from the intent is cleared
 * when the screen opens. The container id is saved so a recreated activity gives the container the
 * same id, which lets the fragment manager put the restored fragment back into it.
 */
package com.zoho.deskportalsdk.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.zoho.deskportalsdk.android.fragment.DeskTicketDetailsFragment;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.util.NotificationUtil;

/**
 * Shows one ticket (the "ticketId" extra) on its own, as ZohoDeskPortalSDK.openTicketDetails and
 * a ticket's notification open it; a notification's id ("notifId") is cleared.
 */
public class DeskTicketDetailsActivity extends DeskBaseActivity {

    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id must stay the same across a recreate; a freshly generated id would leave the
        // restored fragment without its container.
        containerId = savedInstanceState == null
                ? View.generateViewId() : savedInstanceState.getInt("containerId", View.generateViewId());
        container.setId(containerId);
        setContentView(container);

        // -1 means the screen was not opened from a notification.
        int notificationId = getIntent().getIntExtra("notifId", -1);
        if (notificationId != -1) {
            NotificationUtil.getInstance(getApplicationContext()).clearNotification(notificationId);
        }
        // This runs only on first creation. After a recreate the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            DeskTicketResponse ticket = new DeskTicketResponse();
            ticket.setId(getIntent().getStringExtra("ticketId"));
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), DeskTicketDetailsFragment.newInstance(ticket))
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("containerId", containerId);
    }
}
