/*
 * On class load, builds a request from ParcelWriter.createRequest and a ThemeAdapter around
 * ExecutorSpec(2), then passes both to the b method of the a field of j0_2.c.
 */
package camera;

import providers.CameraProvider;

import executors.ExecutorSpec;

import app.maps.ThemeAdapter;

import app.paywall.ParcelWriter;

import requests.CameraRequest;

import androidx.camera.core.impl.j0_2;

public abstract class CameraInitializer {

    static {
        j0_2 holder = j0_2.c;
        CameraRequest createRequest = ParcelWriter.createRequest();
        ExecutorSpec databaseInitSpec = new ExecutorSpec(2);
        // Throws NullPointerException before registration if j0_2.c is null.
        holder.getClass();
        ThemeAdapter adapter = new ThemeAdapter(databaseInitSpec);
        holder.a.b(createRequest, adapter);
    }

    /**
     * The initializer above does not assign this field.
     */
    public static volatile CameraProvider instance;
}
