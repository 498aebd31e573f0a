/*
 * Each test hosts one fragment in a bare AppCompatActivity, idles the main looper so commits and
 * posted work run, then looks the fragment up by tag. Most tests use ActivityController.recreate()
 * for a configuration change within the same process; the move page instead saves state into a
 * bundle and builds a new activity from it, as after the process ends. The save test reads its
 * result back through LannoVoDBHandler under the entry's first constructor argument.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.listener.UpdateAndDeleteListener;
import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The authenticator's add sheet (AddAuthenticatorBottomSheetFragment), brand picker (BrandListDropdownDialogFragment)
 * and search screen (AuthenticatorSearchFragment): the sheet made without a listener saves, the search opens on its
 * list, and all three, recreated by the system with the screen, close rather than crash; so does the new folder's
 * move page (NewFolderMoveTpasFragment) that the system restores after the process was killed.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorSheetsRecreateTest {

    private static AuthenticatorExternal entry() {
        // A fresh entry each call; its first argument "10001" is the key the save test passes to
        // getAuthenticatorModifiedList.
        return new AuthenticatorExternal("10001", "JBSWY3DPEHPK3PXP", "Example", "ada@example.com", "Example", 6, 30, 1, null, 0);
    }

    @Test
    public void theSheetMadeWithoutAListenerSavesAndCloses() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // newInstance gets only the entry and no listener, so the done button has to save and
        // dismiss by itself.
        AddAuthenticatorBottomSheetFragment.Companion.newInstance(entry()).show(screen.getSupportFragmentManager(), "add");
        ShadowLooper.idleMainLooper();
        AddAuthenticatorBottomSheetFragment sheet =
                (AddAuthenticatorBottomSheetFragment) screen.getSupportFragmentManager().findFragmentByTag("add");
        sheet.requireView().findViewById(R.id.manual_enter_done).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("add"));
        // After done the sheet is gone and the first modified entry for "10001" has sync 3; get(0)
        // throws on an empty list, so the save must have stored a row.
        assertEquals(3, LannoVoDBHandler.INSTANCE.getAuthenticatorModifiedList("10001").get(0).getSync());
    }

    @Test
    public void theSheetRecreatedWithTheScreenCloses() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AddAuthenticatorBottomSheetFragment.Companion.newInstance(entry()).show(screen.get().getSupportFragmentManager(), "add");
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("add"));
        // recreate() destroys the activity and builds a new one in the same process; the old
        // reference is not used after this.
        AppCompatActivity again = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("add"));
    }

    @Test
    public void theBrandPickerRecreatedWithTheScreenCloses() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // An empty brand list and a callback that does nothing are enough, since only the
        // behaviour on recreation is checked.
        BrandListDropdownDialogFragment.Companion.newInstance(Collections.<String>emptyList(), (v, position, brand) -> { })
                .show(screen.get().getSupportFragmentManager(), "Brand List");
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("Brand List"));
        AppCompatActivity again = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("Brand List"));
    }

    /**
     * Builds a new search fragment with a listener that ignores both calls; each test gets its own
     * instance.
     */
    private static AuthenticatorSearchFragment search() {
        return AuthenticatorSearchFragment.Companion.newInstance(new UpdateAndDeleteListener() {
            public void onUpdateSelected(TPASecrets tpaSecrets) {}
            public void onDeleteSelected(TPASecrets tpaSecrets) {}
        });
    }

    @Test
    public void theSearchOpensOnItsList() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Added without a back stack entry; the commit runs during the idle that follows.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search(), "search").commit();
        ShadowLooper.idleMainLooper();
        // A set adapter on the list shows the search built its list when its view was created.
        assertNotNull(((RecyclerView) screen.findViewById(R.id.authenticator_list)).getAdapter());
    }

    @Test
    public void theSearchRecreatedWithTheScreenCloses() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, search(), "search").addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("search"));
        AppCompatActivity again = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("search"));
    }

    @Test
    public void theNewFolderMovePageRestoredAfterTheProcessEndsCloses() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).create();
        TPAGroup group = new TPAGroup("1", "-1");
        group.setGroupName("Work");
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NewFolderMoveTpasFragment.Companion.newInstance(group, skipped -> { }), "move")
                .addToBackStack(null).commit();
        // The transaction must run now, before saveInstanceState, or the page would not be in the
        // saved state.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // The process ends with the page open; the system restores the screen from its saved state.
        Bundle saved = new Bundle();
        screen.saveInstanceState(saved);
        // Built from the bundle, the new activity restores the page from saved state only; the
        // group and callback given to newInstance are not in the bundle, and the page must close
        // rather than crash.
        AppCompatActivity again = Robolectric.buildActivity(AppCompatActivity.class).setup(saved).get();
        ShadowLooper.idleMainLooper();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("move"));
    }
}
