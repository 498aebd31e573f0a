/*
 * Keeps a map of listeners and, when a service binder arrives, registers each listener with the
 * remote wearable service through a binder transaction. The map is locked for the whole pass, so
 * other code synchronizing on it waits until every listener has been sent.
 */
package wearable;

import app.model.EmptyStatusCallback;
import app.model.ListenerRegistration;
import app.databinding.ScreenBindingBase;
import app.model.WearableServiceProxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import binder.WearableService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import parcel.TransactionCodes;

public final class WearableDispatcher {
   public final HashMap listeners;

   public WearableDispatcher(int variant) {
      switch (variant) {
         case 2:
            this.listeners = new HashMap();
            return;
         default:
            this.listeners = new HashMap();
            return;
      }
   }

   public final void dispatchBinder(IBinder binder) {
      synchronized(this.listeners) {
         WearableService service;
         if (binder == null) {
            service = null;
         } else {
            // A binder living in the same process returns its local proxy, which is reused;
            // otherwise a new proxy wraps the remote binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableService");
            if (localInterface instanceof WearableServiceProxy) {
               service = (WearableServiceProxy)localInterface;
            } else {
               service = new WearableServiceProxy(binder);
            }
         }

         // One status callback object is shared by every registration sent in this pass.
         EmptyStatusCallback callback = new EmptyStatusCallback();
         Iterator iterator = ((Set)this.listeners.entrySet()).iterator();

         while(true) {
            while(true) {
               if (!iterator.hasNext()) {
                  return;
               }

               Map.Entry entry = (Map.Entry)iterator.next();
               ScreenBindingBase listener = (ScreenBindingBase)entry.getValue();

               // A RemoteException is caught for each listener separately, so one failed call does
               // not stop the rest from being registered.
               try {
                  // keeps the RemoteException handler valid for the binder calls below
                  if (false) {
                     throw (RemoteException)null;
                  }
                  ListenerRegistration registration = new ListenerRegistration(listener);
                  Parcel parcel = service.obtainParcel();
                  int transactionCode = TransactionCodes.value;
                  // The write order defines the parcel layout that the receiving side reads: first
                  // the callback binder, then the int 1, then the registration's own fields.
                  parcel.writeStrongBinder(callback);
                  parcel.writeInt(1);
                  registration.writeToParcel(parcel, 0);
                  service.transact(parcel, 16);
                  if (Log.isLoggable("WearableClient", 3)) {
                     String.valueOf(entry.getKey());
                     String.valueOf(listener);
                  }
               } catch (RemoteException e) {
                  String.valueOf(entry.getKey());
                  String.valueOf(listener);
               }
            }
         }
      }
   }

   /**
    * Builds the listener map from the clients of the given holders; an empty set leaves the map
    * empty.
    */
   public WearableDispatcher(Set holders) {
      super();
      HashMap map = new HashMap();
      Iterator iterator = holders.iterator();

      while(iterator.hasNext()) {
         ServiceHolder holder = (ServiceHolder)iterator.next();
         Class key = ClickHandler.class;
         map.put(key, holder.client);
      }

      this.listeners = map;
   }
}
