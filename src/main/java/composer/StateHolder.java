package composer;

import androidx.compose.runtime.MutableState;

/** The shrunk build's name of the Compose runtime's MutableState (StateFactory makes them). */
public interface StateHolder extends MutableState {
}
