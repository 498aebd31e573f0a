/*
 * Binder interface for the service that adds nothing to IInterface.
 */
package app.verification2;

import android.os.IInterface;

public interface ServiceApi extends IInterface {
}
