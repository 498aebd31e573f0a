package app.callbacks2;

import android.view.View;

import app.model2.Device;

/**
 * Click callback carrying both the device and the view that was tapped.
 */
public interface ViewClickListener {
    void onClick(Device gadgetDevice, View anchorView);
}
