/*
 * Abstract base that declares FocusChangeHandler and ClickListener with no body for subclasses.
 */
package camera.base;

import app.security.ClickListener;

import app.tpa.FocusChangeHandler;

public abstract class AbstractCameraOption implements FocusChangeHandler, ClickListener {
}
