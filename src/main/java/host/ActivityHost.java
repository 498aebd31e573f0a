package host;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity: the screens that host fragments, dialogs and sign-in flows
 * (BaseBiometricActivity and the activities built on it, the web view and custom tab screens,
 * the profile crop screen) extend it, and the flows that need such a screen take it as their
 * host.
 */
public class ActivityHost extends AppCompatActivity {
}
