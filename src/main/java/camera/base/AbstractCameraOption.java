package camera.base;

import ui.click.ClickListener;

import ui.focus.FocusChangeHandler;

/**
 * Abstract base uniting focus-change and click handling for subclasses.
 */
public abstract class AbstractCameraOption implements FocusChangeHandler, ClickListener {
}
