package app.auth2;

import androidx.lifecycle.S_2;
import androidx.lifecycle.q0_2;

/**
 * Starts with -1 so that no mode is selected before one is set.
 */
public final class SelectionViewModel extends q0_2 {

    public final S_2 selectedMode = new S_2(-1);
    /**
     * Empty until a description is assigned.
     */
    public String description = "";

}
