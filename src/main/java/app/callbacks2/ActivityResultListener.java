/*
 * Receives an OAuthAction with an Intent, either with a message from activity results or from new
 * intents.
 */
package app.callbacks2;

import android.content.Intent;

import app.oauth.OAuthAction;

public interface ActivityResultListener {
    public void onActivityResult2(OAuthAction action, String message, Intent intent);
    public void onNewIntent2(OAuthAction action, Intent intent);
}
