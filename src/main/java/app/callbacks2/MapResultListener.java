/*
 * Delivers results as a raw HashMap, or an error message String through onError.
 */
package app.callbacks2;

import java.util.HashMap;

public interface MapResultListener {
    public void onResultMap(HashMap resultMap);
    public void onError(String message);
}
