/*
 * Builds a map for a MapView on first request and defers callers until it exists. getMapAsync runs
 * the ready callback at once if a map is present. Otherwise it queues the callback, merges any
 * saved instance state into one Bundle, initialises MapsSetup under a class-wide lock, asks
 * MapProvider for a MapDelegate, hands the wrapped map to the CallbackHandler and then applies and
 * clears queued actions. showErrorView fills the view with the availability error text and an
 * optional resolution button.
 */
package app.maps;

import remote.UnknownEnumException;

import app.util.MapProvider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

import availability.Availability;
import availability.AvailabilityHelper;
import availability.InitException;

import messages.DeviceDetails2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import app.account.CallbackHandler;

import ui.SecretSaveSource;

import delegate.MapDelegate;

import deferred.ContextHandle;
import deferred.MapReadyCallback;
import deferred.ResolutionClickListener;

public final class MapViewHolder {
   /**
    * Holds a clone of the first non-null saved Bundle, and later Bundles are merged into it with
    * putAll.
    */
   public Bundle savedState;
   public final MapView mapView;
   public final Context context;
   public final GoogleMapOptions mapOptions;
   public SecretSaveSource map;
   /**
    * Created lazily by getMapAsync when no map exists yet; each waiting callback is appended in
    * call order.
    */
   public LinkedList pendingCallbacks;
   public CallbackHandler lifecycleDelegate;
   /**
    * Built with this holder; getMapAsync installs it as lifecycleDelegate and passes it the newly
    * created map.
    */
   public final CallbackHandler lifecycleHelper = new CallbackHandler(this);
   /**
    * Actions waiting for a map; they are applied in insertion order after creation and then
    * cleared.
    */
   public final ArrayList pendingActions = new ArrayList();

   // Shows the availability error text and, when a resolution intent exists, a button that starts it.
   public static void showErrorView(MapView view) {
      Availability instance = AvailabilityHelper.instance;
      Context context = view.getContext();
      int errorCode = instance.getErrorCode(context, Availability.MIN_VERSION);
      String errorText = DeviceDetails2.getErrorText(context, errorCode);
      String buttonText = DeviceDetails2.getButtonText(context, errorCode);
      LinearLayout layout = new LinearLayout(view.getContext());
      // Orientation 1 is vertical, so the text sits above the optional button; -2 is WRAP_CONTENT
      // in both dimensions.
      layout.setOrientation(1);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
      layout.setLayoutParams(layoutParams);
      view.addView(layout);
      TextView textView = new TextView(view.getContext());
      android.widget.FrameLayout.LayoutParams textParams = new android.widget.FrameLayout.LayoutParams(-2, -2);
      textView.setLayoutParams(textParams);
      textView.setText(errorText);
      layout.addView(textView);
      Intent intent = instance.getErrorResolutionIntent(context, (String)null, errorCode);
      // The button is added only when getErrorResolutionIntent returns an intent; otherwise only
      // the text is shown.
      if (intent != null) {
         android.widget.Button button = new android.widget.Button(context);
         button.setId(16908313);
         android.widget.FrameLayout.LayoutParams buttonParams = new android.widget.FrameLayout.LayoutParams(-2, -2);
         button.setLayoutParams(buttonParams);
         button.setText(buttonText);
         layout.addView(button);
         button.setOnClickListener(new ResolutionClickListener(context, intent));
      }

   }

   public MapViewHolder(MapView mapView, Context context, GoogleMapOptions mapOptions) {
      this.mapView = mapView;
      this.context = context;
      this.mapOptions = mapOptions;
   }

   public final void getMapAsync(Bundle savedInstanceState, MapReadyCallback callback) {
      // With a map already present, the callback runs immediately and is not queued.
      if (this.map != null) {
         callback.onReady();
      } else {
         if (this.pendingCallbacks == null) {
            this.pendingCallbacks = new LinkedList();
         }

         this.pendingCallbacks.add(callback);
         // Cloning the first Bundle means later putAll merges do not change the caller's object;
         // keys in newer state overwrite older ones.
         if (savedInstanceState != null) {
            if (this.savedState == null) {
               this.savedState = (Bundle)savedInstanceState.clone();
            } else {
               this.savedState.putAll(savedInstanceState);
            }
         }

         // Installed before creation starts, so the handler is in place when completeWithResult is
         // called below.
         this.lifecycleDelegate = this.lifecycleHelper;
         Context context = this.context;
         if (this.map == null) {
            try {
               // Locks on MapsSetup.class so that concurrent calls run initialisation one at a
               // time.
               synchronized (MapsSetup.class) {
                  MapsSetup.initialize(context);
               }
               MapProvider provider = MapProvider.getInstance(context);
               ContextHandle contextHandle = new ContextHandle(context);
               MapDelegate delegate = provider.createDelegate(contextHandle, this.mapOptions);
               // With no delegate, the callback stays queued, no map is set, and a later call
               // tries creation again.
               if (delegate == null) {
                  return;
               }

               this.lifecycleDelegate.completeWithResult(new SecretSaveSource(this.mapView, delegate));

               ArrayList actions = this.pendingActions;
               Iterator<Data> iterator = actions.iterator();
               while(iterator.hasNext()) {
                  Data action = iterator.next();
                  SecretSaveSource currentMap = this.map;
                  currentMap.addBrowserInfo(action);
               }

               // Clearing the list keeps actions from being applied a second time.
               actions.clear();
            } catch (RemoteException e) {
               // RemoteException is checked, so it is rethrown inside the unchecked
               // UnknownEnumException.
               throw new UnknownEnumException(e);
            } catch (InitException e) {
               // Services are unavailable: the map stays uncreated.
               return;
            }
         }

      }
   }
}
