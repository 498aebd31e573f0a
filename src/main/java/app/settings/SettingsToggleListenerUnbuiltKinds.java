package app.settings;

/*
 * First-commit lines that were taken out of SettingsToggleListener with nothing in their place (kind 6 among
 * them, with the members and imports that went with them). No build needs them: they stand here unchanged, in
 * their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// SettingsToggleListener.java, first-commit line 24
import app.res.ThreadLocalHolder;
// SettingsToggleListener.java, first-commit line 40
import com.google.android.material.chip.Chip;
// SettingsToggleListener.java, first-commit lines 331-339
            case 6:
                {
                    // Forwards the event to the Chip's own listener, if one is set.
                    CompoundButton.OnCheckedChangeListener listener = ((Chip) target).M;
                    if (listener != null) {
                        listener.onCheckedChanged(button, isChecked);
                    }
                    return;
                }
// SettingsToggleListener.java, first-commit line 426
                        ThreadLocal threadLocal = ThreadLocalHolder.value;
