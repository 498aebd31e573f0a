/*
 * Drives shake-to-feedback end to end under Robolectric: the signed-in user opens the privacy
 * screen from the settings tab, toggles its switch three times, and simulated accelerometer
 * readings act as shakes. The shake helper sends three identical readings to the sensor manager's
 * registered listeners and returns the latest dialog shown. A shake that shows nothing therefore
 * hands back the previous dialog, which is how the switched-off case is checked. The listener
 * checked on each toggle is the ShakeDetector held by ShakeModule's shake manager. Each shake or
 * dialog action is followed by idling the main looper, so that work posted to the main thread has
 * run before the test asserts.
 */
package zennonix.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import app.settings.SecuritySettingsFragment;
import app.settings.SettingsClickListener;
import app.shake.ShakeModule;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.settings.PrivacyActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens;
import com.zoho.apptics.feedback.ui.SendFeedbackTest;
import com.zoho.apptics.feedback.ui.ZennonixFeedbackActivity;
import com.zoho.zennonix.AnalyticsDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/**
 * Shake to send feedback, switched on the privacy screen (settings tab → privacy): with the switch on, shaking the
 * device offers feedback and the feedback is sent; with it off, a shake does nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsDevice.class)
public class ShakeToFeedbackTest {
    @Rule
    public final SignedInUser user = new SignedInUser();

    @Test
    public void aShakeOffersFeedbackOnlyWhileTheSwitchIsOn() throws Exception {
        // The device has an accelerometer.
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // The shadow SensorManager reports no sensors until one is added, so without this
        // getDefaultSensor in shake would find no accelerometer.
        Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        SecuritySettingsFragment tab = SettingsScreens.settingsTab();
        // The settings tab's privacy action (no row of the tab carries it yet: the settings part joins it).
        new SettingsClickListener(tab, SettingsClickListener.PRIVACY).onClick(tab.requireView());
        PrivacyActivity privacy = (PrivacyActivity) SettingsScreens.next(tab.requireActivity());
        CompoundButton shakeSwitch = privacy.findViewById(R.id.syncSwitch);
        assertFalse("the app's start turns shake off", shakeSwitch.isChecked());

        shakeSwitch.performClick();
        // Read once the switch is on, so the same detector can be checked as unregistered after
        // the next click.
        ShakeDetector detector = ShakeModule.shakeManager.getValue().shakeDetector;
        assertTrue("the switch on listens to the accelerometer", Shadows.shadowOf(sensors).hasListener(detector));
        AlertDialog offer = shake(sensors);
        assertTrue("a shake offers feedback", offer != null && offer.isShowing());
        offer.cancel();
        ShadowLooper.idleMainLooper();

        shakeSwitch.performClick();
        assertFalse(Shadows.shadowOf(sensors).hasListener(detector));
        // No new dialog appears, so the cancelled offer is still the latest one and comes back
        // from shake.
        assertSame("with the switch off a shake does nothing", offer, shake(sensors));

        shakeSwitch.performClick();
        AlertDialog again = shake(sensors);
        // A different instance proves that switching back on makes shakes detected again.
        assertNotSame(offer, again);
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ZennonixFeedbackActivity feedback = (ZennonixFeedbackActivity) SettingsScreens.next(privacy);
        assertEquals("1", feedback.getIntent().getStringExtra("source"));
        assertEquals("Shaken, not stirred",
                SendFeedbackTest.send(feedback, "Shaken, not stirred").getJSONObject("feedinfo").getString("report"));
    }

    /** The user shakes the device: three jolts of 2 g, 0.6 s apart, as its accelerometer reports them. */
    private static AlertDialog shake(SensorManager sensors) throws InterruptedException {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < 3; i++) {
            // Each reading takes its timestamp from System.nanoTime(), so these sleeps put the
            // jolts 600 ms apart on the detector's clock; 19.6 on the y axis is about 2 g in m/s².
            Thread.sleep(600);
            Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0f, 19.6f, 0f}).setTimestamp(System.nanoTime()).build());
        }
        // Idling runs anything the detector posted to the main thread before the latest dialog is
        // read.
        ShadowLooper.idleMainLooper();
        // getLatestDialog keeps returning the last dialog even after it is cancelled, so callers
        // compare instances rather than expect null.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
