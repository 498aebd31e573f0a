package com.zoho.accounts.lannovo.host;

import app.login.ApiClientFactory;

import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.UncheckedIOException;

import standin.AccountsServer;

/**
 * A test's user and the accounts stand-in with the parts it serves: the user signs in through the walkthrough
 * ({@link SignedIn}) before the test, or when the test says so once it has put the server's state in place; the
 * stand-in stops after the test.
 */
public final class SignedInUser extends ExternalResource {
    public static final String ZUID = "10001";

    public final AccountsServer server;
    private boolean signInFirst = true;
    private boolean returning;

    public SignedInUser(AccountsServer.Part... parts) {
        try {
            server = new AccountsServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (AccountsServer.Part part : parts) {
            server.add(part);
        }
    }

    /** A user who finished the app's setup earlier: the launch sync says so; what the sign-in started is cleared. */
    public SignedInUser returning() {
        server.completeSetup(ZUID);
        returning = true;
        return this;
    }

    /** The test signs the user in itself ({@link #signIn()}). */
    public SignedInUser later() {
        signInFirst = false;
        return this;
    }

    /** Signs the user in; returns the walkthrough it ran from. */
    public WalkthroughActivity signIn() throws Exception {
        WalkthroughActivity walkthrough = SignedIn.signIn(server, ZUID, "ada@example.com", "Ada");
        if (returning) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        return walkthrough;
    }

    @Override
    protected void before() throws Throwable {
        if (signInFirst) {
            signIn();
        }
    }

    @Override
    protected void after() {
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY);
        server.stop();
    }
}
