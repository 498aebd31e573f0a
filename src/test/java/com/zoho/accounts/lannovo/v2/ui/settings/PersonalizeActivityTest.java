/*
 * Walks one signed-in user through the settings tab's personalise screen, the default home tab,
 * the language list, About and sign-out, each step building on the state the one before left.
 * Theme and language are changed through AppCompatDelegate, and AppCompat recreates the open
 * activities. So a lifecycle callback collects every activity created from then on, and the test
 * takes the live PersonalizeActivity from that list. The two static helpers, composeRoot and
 * click, find the Compose host under a view and tap a semantics node by its text; SecurityRowsTest
 * reuses them.
 */
package com.zoho.accounts.lannovo.v2.ui.settings;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.settingsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.prefs.PrefsHelper;
import app.settings.SecuritySettingsFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;

import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.SignedInUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import kotlin.jvm.functions.Function0;

import standin.SettingsPart;

/** Settings tab → personalise (theme, language), About, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizeActivityTest {
    @Rule
    public final SignedInUser user = new SignedInUser(new SettingsPart()).returning();

    /**
     * Depth-first search from view for the first view that is a ViewRootForTest, the Compose host
     * whose semantics owner the tests read; it returns null when no view in the tree is one.
     */
    static androidx.compose.ui.platform.ViewRootForTest composeRoot(android.view.View view) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            return (androidx.compose.ui.platform.ViewRootForTest) view;
        }
        // The instanceof test sits in the loop condition, so a view with no children skips the
        // loop and the method falls through to null.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            androidx.compose.ui.platform.ViewRootForTest found = composeRoot(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the Compose row whose texts include text (the language list's rows are clickable). */
    static void click(SemanticsNode node, String text) {
        // getOrElseNullable yields null when the node lacks the property, so nodes without text or
        // without a click action are passed over without throwing.
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        AccessibilityAction<Function0<Boolean>> onClick =
                node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        // texts.toString() joins the node's text list into one string, so a substring of any of
        // its entries matches; a row whose text list prints as [Bangla] matches "Bangla".
        if (texts != null && onClick != null && texts.toString().contains(text)) {
            onClick.getAction().invoke();
            return;
        }
        // The loop goes on after a child matches, so every matching node in the tree is tapped;
        // only a matched node's own children are skipped.
        for (SemanticsNode child : node.getChildren()) {
            click(child, text);
        }
    }

    @Test
    public void switchesThemeAndLanguageShowsAboutAndSignsOut() throws Exception {
        // Personalise: the dark theme, then the app's language from the language list.
        SecuritySettingsFragment tab = settingsTab();
        tab.binding.listRowThree.performClick();
        PersonalizeActivity personalize = (PersonalizeActivity) next(tab.requireActivity());
        // Filled by the callback below with each activity created from here on, including those
        // AppCompat recreates after the language change.
        List<Activity> recreated = new java.util.ArrayList<>();
        personalize.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, android.os.Bundle saved) { recreated.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        personalize.findViewById(R.id.theme_dark_layout).performClick();
        // The dark theme becomes the default night mode and is kept in the preferences as 2 under
        // app_theme.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(2, PrefsHelper.getPrefs(personalize).getInt("app_theme", 0));
        // The default home tab: the authenticator; the app started again from the launcher opens the hub on it.
        personalize.findViewById(R.id.set_authenticator_layout).performClick();
        // The stored user's default home screen becomes 6 once the authenticator row is tapped.
        assertEquals(6, LannoVoDbHelper.findUserByZuid("10001").defaultHomeScreen);
        Activity started = AppStart.launch("").get();
        // Follows Next.screen through the activities the launch starts until the hub appears.
        while (started != null && !(started instanceof com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity)) {
            started = com.zoho.accounts.lannovo.host.Next.screen();
        }
        // The hub gets the stored default, 6, as its set_Default extra, and AppStart.describe
        // shows that it opened TpaFragment.
        assertEquals(6, started.getIntent().getIntExtra("set_Default", 0));
        assertTrue(AppStart.describe(started).contains("TpaFragment"));
        personalize.findViewById(R.id.action_layout).performClick();
        Activity languages = next(personalize);
        // The language list is Compose: the root semantics node of its decor view's Compose host
        // is searched, and the row reading Bangla is tapped, which sets the application locales to
        // bn.
        click(composeRoot(languages.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode(), "Bangla");
        assertEquals("bn", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        // AppCompat recreated the app's screens (in the dark theme, in the language): the personalise screen, again,
        // shows the theme chosen.
        assertTrue(personalize.isDestroyed());
        // The old instance is destroyed, so the live one is the PersonalizeActivity in the
        // recreated list that is not destroyed.
        personalize = (PersonalizeActivity) recreated.stream().filter(a -> a instanceof PersonalizeActivity && !a.isDestroyed())
                .findFirst().get();
        assertEquals(android.content.res.Configuration.UI_MODE_NIGHT_YES,
                personalize.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(android.view.View.VISIBLE, personalize.findViewById(R.id.theme_dark_check).getVisibility());

        // About, from the settings tab of the hub opened again.
        tab = settingsTab();
        // The tab is fetched again, and its activity is kept as hub, because About and the
        // walkthrough are both started from it.
        Activity hub = tab.requireActivity();
        tab.binding.listRowTen.performClick();
        AboutActivity about = (AboutActivity) next(hub);
        assertTrue(AppStart.describe(about).contains("1.0"));

        // Sign out: the confirmation removes the account and the walkthrough opens.
        tab.binding.listRowSix.performClick();
        // This is the confirmation's positive button; idling the main looper lets the sign-out run
        // before the user row is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_2131362408).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(LannoVoDbHelper.findUserByZuid("10001"));
        // Once signed out, the next activity the hub started is the walkthrough.
        assertEquals(WalkthroughActivity.class.getName(),
                Shadows.shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
