package app.verification;

/**
 * Told when a verification step is done, so the host can go on to the signed-in user's screen.
 */
public interface VerificationCallback {
    void navigateIfSignedIn();
}
