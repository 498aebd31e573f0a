package handlers;

import app.callbacks2.IamTokenListener;

/**
 * Told how a token save for a stored user went (UserTokenAction): the token on success, the
 * sign-in SDK's error code on failure.
 */
public interface TokenResultHandler extends IamTokenListener {
}
