/*
 * Interface extending Android's IInterface, with no members of its own.
 */
package app.paywall;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
