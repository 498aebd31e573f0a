/*
 * Keeps one process-wide instance that loads an auth adapter by class name and forwards token
 * requests to it, passing along the stored context. Call getInstance, then initialize, before
 * requesting tokens.
 */
package com.zoho.searchsdk.imageviewer;

import android.content.Context;
import android.util.Log;

import com.zoho.searchsdk.imageviewer.auth.ImageSDKTokenFetchCallback;
import com.zoho.searchsdk.imageviewer.auth.ImageViewerAuthAdapter;

public class ImageViewerSDK {

    private static ImageViewerSDK imageViewerSDK = null;
    private Context appContext=null;
    private ImageViewerAuthAdapter imageViewerAuthAdapter=null;

    private ImageViewerSDK(Context applicationContext){
        this.appContext=applicationContext;
    }

    public static ImageViewerSDK getInstance(Context appContext) {
        // The first context passed is kept; later calls return the existing instance and ignore
        // their argument.
        if(imageViewerSDK==null) {
           imageViewerSDK=new ImageViewerSDK(appContext);
        }
        return imageViewerSDK;
    }

    public void initialize(String authProvider){
        try {
            // A null or empty name leaves any earlier adapter in place.
            if (authProvider != null && !authProvider.isEmpty()) {
                // The class needs a public no-argument constructor and must implement
                // ImageViewerAuthAdapter; otherwise the exception is logged and the adapter stays
                // unchanged.
                Class<?> clazz = Class.forName(authProvider);
                Object object = clazz.newInstance();
                imageViewerAuthAdapter=(ImageViewerAuthAdapter)object;
            }
        }
        catch (Exception ex){
            Log.e("No","Exception while creating instance of Auth Provider",ex);
        }
    }

    public String getToken(){
       // Requires initialize to have set an adapter first.
       return imageViewerAuthAdapter.getToken(appContext);
    }

    public void getTokenWithCallback(ImageSDKTokenFetchCallback callback){
        imageViewerAuthAdapter.getTokenWithCallback(appContext,callback);
    }

    private void setAppContext(Context context) {
        this.appContext = context;
    }
}
