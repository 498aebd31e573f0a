/*
 * Hosts the new-ticket form. onCreate sets a toolbar with an up arrow and places a
 * DeskNewTicketFragment in new_ticket_container, while touch events and permission results are
 * relayed to keep that form working.
 */
package com.zoho.deskportalsdk.android.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.fragment.DeskNewTicketFragment;

public class DeskNewTicketArchActivity extends DeskBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desk_new_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.desktickettoolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        DeskNewTicketFragment deskNewTicketFragment = new DeskNewTicketFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, and the instance built above goes unused.
        if (savedInstanceState == null)
            fragmentTransaction.replace(R.id.new_ticket_container, deskNewTicketFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow acts as back, but the method still returns the superclass result rather
            // than true.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, an EditText holding focus loses it before the event is dispatched
        // normally, so tapping elsewhere ends editing.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && (v instanceof EditText)) {
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Permission results are forwarded to the hosted fragment only when the container holds a
        // DeskNewTicketFragment.
        if (fragmentManager.findFragmentById(R.id.new_ticket_container) != null && fragmentManager.findFragmentById(R.id.new_ticket_container) instanceof DeskNewTicketFragment)
            ((DeskNewTicketFragment) fragmentManager.findFragmentById(R.id.new_ticket_container)).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
