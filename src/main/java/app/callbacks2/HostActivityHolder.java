package app.callbacks2;

/**
 * The passwordless mode dialog's host: the screen that takes the chosen mode (EditModeActivity,
 * which ModeOptionClickListener casts it back to).
 */
public interface HostActivityHolder {
}
