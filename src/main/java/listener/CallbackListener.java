package listener;

/**
 * Told once a sign-in activity result or new intent has been handled (MultiHandler's
 * onActivityResult2 and onNewIntent2 call it last).
 */
public interface CallbackListener {
    void onComplete();
}
