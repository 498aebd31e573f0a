package app.phone;

import static org.junit.Assert.assertEquals;

import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryFromHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.login.ApiClientFactory;
import standin.AccountsServer;
import standin.RecoveryPart;

@RunWith(RobolectricTestRunner.class)
public class PassphraseTest {
    private AccountsServer server;
    private final RecoveryPart recovery = new RecoveryPart();

    @Before
    public void signIn() throws Exception {
        server = new AccountsServer().add(recovery);
        SignedIn.signIn(server, "10001", "ada@example.com", "Ada");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void createChangeAndResetThePassphrase() throws Exception {
        RecoveryActivity recoveryScreen = RecoveryFromHub.open();
        System.out.println("MODULES " + zennonix.ZennonixCore.getModules() + " enabled " + zennonix.ZennonixCore.getEnabled());
        try { System.out.println("CTX " + com.zoho.zennonix.core.di.ZennonixCoreGraph.INSTANCE.getAppContext()); } catch (Throwable t) { System.out.println("CTX " + t); }
        recoveryScreen.binding.cancelButton.performClick();
        ShadowLooper.idleMainLooper();
        System.out.println(AppStart.describe(recoveryScreen));
        PassphraseDialogFragment dialog = (PassphraseDialogFragment) recoveryScreen.getSupportFragmentManager().findFragmentByTag("");
        ((android.widget.TextView) dialog.binding.imageView).setText("Correct-Horse-9");
        ((android.widget.TextView) dialog.binding.subtitleText).setText("Correct-Horse-9");
        ((android.widget.CheckBox) dialog.binding.iconView).performClick();
        ((android.view.View) dialog.binding.actionText).performClick();
        RecoveryFromHub.waitFor(() -> !dialog.isAdded());
        System.out.println(recovery.passphrase("10001"));
        System.out.println(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println(AppStart.describe(recoveryScreen));
        System.out.println(zennonix.feedback.FeedbackBuffer.logs);
    }
}
