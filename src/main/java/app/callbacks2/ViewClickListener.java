/*
 * Click callback receiving a Device together with an anchor View.
 */
package app.callbacks2;

import android.view.View;

import com.zoho.accounts.lannovo.v2.model.Device;

public interface ViewClickListener {
    void onClick(Device gadgetDevice, View anchorView);
}
