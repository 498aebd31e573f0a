package app.auth.flow;

import app.callbacks2.ResponseCallback;

/**
 * Who hears the answer to a push-status update that ReverseSignInCallback2 sends in its
 * MapResultListener role (approve or deny of an IamNotification): the update's success or its
 * failure message, through ResponseHandler's reply.
 */
public interface FolderContentAdapter extends ResponseCallback {
}
