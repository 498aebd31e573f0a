package app.oauth;

/** Kinds of MultiModeBroadcastReceiver that no code in the app builds: a vault SDK receiver's reset (VaultRequestHandler has no reset()). They stay
 * out of the build (README). */
final class MultiModeBroadcastReceiverUnbuiltKinds {
    Object invoke(int kind) {
        switch (kind) {
            case 5:
                ((VaultRequestHandler) this.target).reset();
                return;
        } // end of switch
        return null;
    }
}

/*
 * More first-commit lines that were taken out of MultiModeBroadcastReceiver with nothing in their place (kinds
 * 2, 3 and 6 among them, with the members and imports that went with them). No build needs them: they stand
 * here unchanged, in their order, each under the first-commit line range it came from.
 */
// MultiModeBroadcastReceiver.java, first-commit lines 3-5
import Ca.i0_2;

import N8.t_2;
// MultiModeBroadcastReceiver.java, first-commit line 13
import android.content.IntentFilter;
// MultiModeBroadcastReceiver.java, first-commit line 15
import android.util.Log;
// MultiModeBroadcastReceiver.java, first-commit line 30
import app.auth.flow.EventLogger;
// MultiModeBroadcastReceiver.java, first-commit line 37
import app.compat.ParcelableCompat;
// MultiModeBroadcastReceiver.java, first-commit line 48
import app.text.TextConcat;
// MultiModeBroadcastReceiver.java, first-commit lines 52-54
import com.google.android.play.core.install.zza;
import com.google.crypto.tink.shaded.protobuf.W_2;
import com.google.firebase.messaging.FirebaseMessaging;
// MultiModeBroadcastReceiver.java, first-commit lines 61-62
import java.util.HashSet;
import java.util.Iterator;
// MultiModeBroadcastReceiver.java, first-commit lines 78-92
    /**
     * Mode 3 with no target yet; the task is set into target after construction and
     * registerConnectivityReceiver needs it.
     */
    public MultiModeBroadcastReceiver() {
        super();
        this.mode = 3;
    }

    // Waits for a connectivity change so a pending messaging task can be re-enqueued.
    public void registerConnectivityReceiver() {
        Log.isLoggable("FirebaseMessaging", 3);
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((t_2) this.target).g.b.registerReceiver(this, filter);
    }
// MultiModeBroadcastReceiver.java, first-commit lines 145-202
            case 2: {
                K7.d_2 registry = (K7.d_2) this.target;
                registry.getClass();
                // Updates whose package name is not this app's are only logged and never reach the
                // listeners.
                if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    registry.a.a("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
                    return;
                }
                registry.a.a("List of extras in received intent:");
                // getExtras() is dereferenced without a null check, so an intent carrying no
                // extras throws here.
                Iterator<String> it = intent.getExtras().keySet().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    i0_2 keyLogger = registry.a;
                    keyLogger.a("Key: %s; value: %s", next, intent.getExtras().get(next));
                }
                i0_2 logger = registry.a;
                logger.a("List of extras in received intent needed by fromUpdateIntent:");
                // Missing extras read as 0, so an absent status or error code is logged as 0.
                logger.a("Key: %s; value: %s", "install.status", Integer.valueOf(intent.getIntExtra("install.status", 0)));
                logger.a("Key: %s; value: %s", "error.code", Integer.valueOf(intent.getIntExtra("error.code", 0)));
                Object[] objArr = new Object[1];
                int intExtra = intent.getIntExtra("install.status", 0);
                long longExtra = intent.getLongExtra("bytes.downloaded", 0L);
                long longExtra2 = intent.getLongExtra("total.bytes.to.download", 0L);
                int intExtra2 = intent.getIntExtra("error.code", 0);
                String stringExtra = intent.getStringExtra("package.name");
                zza installState = new zza(intExtra, longExtra, longExtra2, intExtra2, stringExtra);
                objArr[0] = installState;
                registry.a.a("ListenerRegistryBroadcastReceiver.onReceive: %s", objArr);
                synchronized (registry) {
                    // Listeners are iterated over a copy of the set, so a listener may register or
                    // unregister during the callback without a concurrent-modification failure.
                    for (Iterator listenerIterator = new HashSet<>(registry.d).iterator(); listenerIterator.hasNext();) {
                        ub.k_2 listener = (ub.k_2) listenerIterator.next();
                        listener.a(installState);
                    }
                }
                return;
            }
            case 3: {
                t_2 task = (t_2) this.target;
                // A null target means the task was already handed off; later connectivity
                // broadcasts then do nothing.
                if (task != null && task.a()) {
                    Log.isLoggable("FirebaseMessaging", 3);
                    t_2 task2 = (t_2) this.target;
                    task2.g.getClass();
                    // The re-enqueue happens before unregistering, and target is cleared last, so
                    // the receiver fires at most once per registration.
                    FirebaseMessaging.b(task2, 0L);
                    ((t_2) this.target).g.b.unregisterReceiver(this);
                    this.target = null;
                }
                return;
            }
// MultiModeBroadcastReceiver.java, first-commit lines 438-532
                return;
            }
            case 5:
                ((VaultRequestHandler) this.target).reset();
                return;
            case 6: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                u4.a_2 tracker = (u4.a_2) this.target;
                // The tracker's own kind picks the action set: 0 power and charging, 1 battery
                // level, otherwise storage.
                switch (tracker.g) {
                    case 0: {
                        String action = intent.getAction();
                        if (action == null) {
                            break;
                        }
                        n4.s_2 logger = n4.s_2.a();
                        int trackerTag = u4.b_2.a;
                        logger.getClass();
                        switch (action) {
                            // Both disconnect and discharging report false; both charging actions
                            // report true.
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                tracker.b(Boolean.FALSE);
                                break;
                            case "android.os.action.DISCHARGING":
                                tracker.b(Boolean.FALSE);
                                break;
                            case "android.os.action.CHARGING":
                                tracker.b(Boolean.TRUE);
                                break;
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                tracker.b(Boolean.TRUE);
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 1: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        n4.s_2 logger = n4.s_2.a();
                        int trackerTag = u4.c_2.a;
                        intent.getAction();
                        logger.getClass();
                        String action = intent.getAction();
                        if (action != null) {
                            int hashCode = action.hashCode();
                            // The hash selects the candidate and equals confirms it; unknown
                            // actions leave the state unchanged.
                            if (hashCode != -1980154005) {
                                if (hashCode != 490310653
                                        || !action.equals("android.intent.action.BATTERY_LOW")) {
                                    break;
                                }
                                tracker.b(Boolean.FALSE);
                                break;
                            }
                            if (!action.equals("android.intent.action.BATTERY_OKAY")) {
                                break;
                            }
                            tracker.b(Boolean.TRUE);
                        }
                        break;
                    }
                    default: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        n4.s_2 logger = n4.s_2.a();
                        int trackerTag = u4.i.a;
                        intent.getAction();
                        logger.getClass();
                        String action = intent.getAction();
                        if (action != null) {
                            int hashCode = action.hashCode();
                            if (hashCode != -1181163412) {
                                if (hashCode != -730838620
                                        || !action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                    break;
                                }
                                tracker.b(Boolean.TRUE);
                                break;
                            }
                            if (!action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                break;
                            }
                            tracker.b(Boolean.FALSE);
                        }
                        break;
                    }
                }
