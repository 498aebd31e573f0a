/*
 * Callback that receives each ActivityEvent together with the activity it concerns.
 */
package app.lifecycle;

import android.app.Activity;

public interface ActivityEventListener {
    void onEvent(ActivityEvent event, Activity activity);
}
