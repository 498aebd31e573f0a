package app.ui3;

import kotlin.jvm.internal.Intrinsics;

import app.settings.PickerAdapter;

import L6.f5_2;

import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AccountSessionHelper;

import android.graphics.Region;
import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.bumptech.glide.load.data.DataRewinder;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.callbacks2.ResultListener;
import app.analytics.AnalyticsEventLogger;
import app.config.ConnectionConfig;
import app.connection.ConnectionState;
import app.connection.SessionConnection;
import app.phone.CountryListDialog;
import app.errors.WebSocketException;
import app.json.ClickHandler;
import app.security.ClickListener;
import app.model2.Country;
import app.model.UserAccount;
import app.websocket.MessageThread;
import app.websocket.WebSocketClient;
import app.vault.SecretSaveSource;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import app.search.QueryTextListener;

import n4.s_2;

import org.json.JSONArray;
import org.json.JSONObject;

import s4.f_2;
import s4.h_2;

import t.K_2;

import app.registration.d_2;

import app.dispatch5.n_2;

import y5.i;
import y5.k_2;

/**
 * One class serves many callback roles; kind and the constructor decide what target holds, and
 * each method casts target to the type its role expects.
 */
public final class TaskHandler implements QueryTextListener, E.c_2, DataRewinder, k_2, ResultListener, z3.c_2 {
    public final int kind;
    public final Object target;

    public TaskHandler(Object binding, int kind) {
        this.kind = kind;
        this.target = binding;
    }

    /**
     * Kind 2 keeps seven conditions built from the trackers; filterAndCheck walks this list.
     */
    public TaskHandler(u4.j trackers) {
        kind = 2;
        Intrinsics.checkNotNullParameter(trackers, "trackers");
        target = f5_2.h(new d_2[]{new t4.a_2(trackers.a, 0), new t4.a_2(trackers.b), new t4.a_2(trackers.d, 4), new t4.a_2(trackers.c, 2), new t4.a_2(trackers.c, 3), new t4.f_2(trackers.c), new t4.e_2(trackers.c)});
    }

    public TaskHandler(AccountSessionHelper handler, LandingPageActivity tpaListActivity) {
        kind = 10;
        this.target = tpaListActivity;
    }

    @Override
    public void cleanup() {
    }

    /**
     * Returns true only when no condition matches the request; any matches are first passed to the
     * logging call.
     */
    public boolean filterAndCheck(n_2 request) {
        List<d_2> list = (List) this.target;

        ArrayList list2 = new ArrayList();

        for (Object element : list) {
            d_2 condition = (d_2) element;
            condition.getClass();

            boolean matches = condition.b(request)
                    && condition.c(condition.a.a());

            if (matches) {
                list2.add(element);
            }
        }

        if (!list2.isEmpty()) {
            s_2 logger = s_2.a();
            int level = h_2.a;

            kotlin.collections.CollectionsKt.joinToString(
                    list2,
                    ", ",
                    "",
                    "",
                    -1,
                    "...",
                    f_2.a
            );

            logger.getClass();
        }

        return list2.isEmpty();
    }

    public HashMap buildHeaders() {
        FrameThread tracker = (FrameThread) this.target;
        ((SessionConnection) tracker.listener.connection)
                .config
                .getClass();

        HashMap base = new HashMap();

        HashMap headers = new HashMap();

        tracker.secretSource.getClass();

        // The user agent comes from the "useragent" system property, so it is null when that
        // property is unset.
        headers.put("User-Agent", System.getProperty("useragent"));
        headers.put("Accept-Language", Locale.getDefault().getLanguage());

        headers.putAll(base);

        return headers;
    }

    public void disconnect() {
        FrameThread thread = (FrameThread) this.target;

        // State 0 marks the thread as stopped; restart() sets it back to 1.
        thread.state = 0;

        ClickListener clickListener = thread.listener;
        clickListener.getClass();

        ConnectionState state = ConnectionState.DISCONNECTED;

        SessionConnection connection = (SessionConnection) clickListener.connection;
        connection.state = state;

        FrameThread frameThread = connection.owner;
        SecretSaveSource logHelper = frameThread.secretSource;

        // A disconnect that nobody asked for, while a config exists and the connection is not
        // stopped, is reported as RECONNECTED and not DISCONNECTED.
        if (connection.config != null && !connection.disconnectRequested && !connection.stopped) {
            connection.state = ConnectionState.RECONNECTED;
        }

        connection.disconnectRequested = false;

        boolean isClientDisconnected = false;

        // A reconnect starts only when none is already running, the connection is not stopped, and
        // the client is missing or closed. Setting reconnecting first keeps a second disconnect
        // from starting another.
        try {
            if (!connection.reconnecting && !connection.stopped) {
                WebSocketClient wsClient = frameThread.client;
                isClientDisconnected = wsClient != null
                        ? !wsClient.isOpen()
                        : true;
            }

            if (isClientDisconnected) {
                connection.reconnecting = true;
                clickListener.reconnect();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        // After the message thread is interrupted, messages still queued are drained and handled
        // here, so none are lost before the thread reference is cleared.
        try {
            Thread currentThread = thread.messageThread;

            if (currentThread != null) {
                currentThread.interrupt();

                MessageThread messageThread =
                        thread.messageThread;

                FrameThread parent =
                        (FrameThread) messageThread.owner;

                if (parent.messageQueue.size() > 0) {
                    ArrayList<Hashtable> pending = new ArrayList<>();
                    parent.messageQueue.drainTo(pending);

                    for (Hashtable msg : pending) {
                        messageThread.handleResponse(msg);
                    }
                }

                thread.messageThread = null;
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    public void releaseTracker() {
        FrameThread tracker = (FrameThread) this.target;

        SessionConnection connection =
                (SessionConnection) tracker.listener.connection;

        ConnectionConfig config = connection.config;
    }

    public void processMessages(String message) {
        FrameThread thread = (FrameThread) this.target;

        try {
            // A bare "_" frame is dropped before any parsing.
            if (message != null && message.equalsIgnoreCase("_")) {
                thread.getClass();
                return;
            }
            Logger logger = ClickHandler.logger;
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return;
        }

        String payload = message;
        Object parsed = payload;

        // Text that starts with neither "{" nor "[" stays a String. The ArrayList cast below then
        // fails, and the whole message is only logged. A JSON parse error sets parsed to null,
        // with the same result.
        try {
            if (payload.startsWith("{")) {
                JSONObject json = new JSONObject(payload);
                parsed = ClickHandler.parseObject(json);
            } else if (payload.startsWith("[")) {
                JSONArray array = new JSONArray(payload);
                parsed = ClickHandler.parseArray(array);
            }
        } catch (Exception e) {
            parsed = null;
        }

        try {
            for (Object item : (ArrayList) parsed) {
                Hashtable map = (Hashtable) item;

                // handle sequence
                if (map.containsKey("seq")) {
                    try {
                        int seq = Integer.valueOf("" + map.get("seq")).intValue();

                        Hashtable ack = new Hashtable();
                        ack.put("s", String.valueOf(seq));

                        String ackPayload = ClickHandler.toJsonString(ack);

                        thread.client.send(ackPayload);
                    } catch (WebSocketException e) {
                        Log.getStackTraceString(e);
                    }
                }

                try {
                    String eid = (String) map.get("eid");

                    // Only messages without an "eid" are routed by mtype: -3 goes to the control
                    // handler and -4 to the status handler. Every message is queued afterwards
                    // whatever its type.
                    if (eid == null) {
                        int type = Integer.valueOf(
                                map.get("mtype").toString()
                        ).intValue();

                        if (type == -3) {
                            thread.listener.handleControlMessage(map);
                        } else if (type == -4) {
                            thread.listener.handleStatusMessage(map);
                        }
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }

                try {
                    thread.messageQueue.put(map);
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    public void restart() {
        System.currentTimeMillis();

        FrameThread thread = (FrameThread) this.target;
        thread.getClass();

        // State 1 marks the thread as running. Reconnect bookkeeping is reset before a new message
        // thread starts.
        thread.state = 1;

        ClickListener listener = thread.listener;
        SessionConnection connection = (SessionConnection) listener.connection;

        connection.reconnecting = false;

        // Cancelling the pending reconnect timer stops a stale retry from firing after the
        // connection is back.
        Timer timer = connection.reconnectTimer;
        if (timer != null) {
            timer.cancel();
            connection.reconnectTimer.purge();
        }

        connection.retryCount = 0;
        connection.config.getClass();

        if (connection.config != null) {
            System.currentTimeMillis();
            connection.callback.getClass();
        }

        thread.messageThread = new MessageThread(thread, 2);
        thread.messageThread.start();
    }

    @Override
    public void filterCountries(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");

        PickerAdapter adapter = ((CountryListDialog) target).adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }

        List<Country> allCountries = (List<Country>) adapter.selectedValue;
        ArrayList filtered = new ArrayList();

        // A country matches when the query appears in its ISO code, dialing code or display name.
        // Each check runs only if the earlier ones failed. Case is ignored through Locale.ROOT
        // upper-casing, which does not depend on the device locale.
        for (Country country : allCountries) {
            String isoCode = country.getIso2Code();
            Locale locale = Locale.ROOT;

            String iso = isoCode.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(iso, "toUpperCase(...)");

            String query = newText.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(query, "toUpperCase(...)");

            boolean matchesIso =
                    Be.k_2.v(iso, query, false);

            boolean matchesDialCode =
                    !matchesIso && Be.k_2.v(
                            String.valueOf(country.getDialingCode()),
                            newText,
                            false
                    );

            boolean matchesName;

            if (!matchesIso && !matchesDialCode) {
                String name = country.getDisplayName();
                Intrinsics.checkNotNull(name);

                String nameUpper = name.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(nameUpper, "toUpperCase(...)");

                String queryUpper = newText.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(queryUpper, "toUpperCase(...)");

                matchesName =
                        Be.k_2.v(nameUpper, queryUpper, false);
            } else {
                matchesName = true;
            }

            // matchesName is also set true when an earlier check matched, so this test equals
            // matchesName alone.
            if (matchesIso || matchesDialCode || matchesName) {
                filtered.add(country);
            }
        }

        // An empty query keeps the filtered list as the adapter's full selectedValue list, as long
        // as Be.k_2.v treats an empty query as contained.
        adapter.items = filtered;
        adapter.notifyDataSetChanged();
    }

    @Override 
    public void onQuerySubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
    }

    @Override
    public String toString() {
        switch (kind) {
            case 9:
                return super.toString() + "{fragment=" + (i) target + "}";
            default:
                return super.toString();
        }
    }

    public TaskHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                target = (SmallDisplaySizeQuirk) w.a_2.a.d(SmallDisplaySizeQuirk.class);
                return;
            default:
                target = new Region();
                return;
        }
    }

    @Override
    public void w(Throwable t) {
        // Runs under the session lock. Only states with ordinals 3, 5 or 6 are torn down, and a
        // cancellation never tears down the session.
        synchronized (((K_2) target).a) {
            K_2 cameraHandoff = (K_2) target;
            cameraHandoff.d.q();

            int ordinal = cameraHandoff.i_2.ordinal();
            if ((ordinal == 3 || ordinal == 5 || ordinal == 6) && !(t instanceof CancellationException)) {
                Objects.toString(cameraHandoff.i_2);
                C.f_2.k("CaptureSession");

                cameraHandoff.d();
            }
        }
    }

    @Override
    public void onResult(UserAccount firstUser) {
        // Analytics failures are reported as non-fatal and do not stop the account switch below.
        try {
            CopyOnWriteArrayList listeners =
                    AnalyticsEventLogger.listeners;

            AnalyticsEventLogger.trackEventAndGroup(
                    "ACCOUNTS_SWITCHED-ACCOUNT_CHOOSER",
                    null
            );

            AnalyticsLogger.shared.logEventProtocol(
                    "ACCOUNTS_SWITCHED-ACCOUNT_CHOOSER"
            );
        } catch (Exception e) {
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(e, null);

            AnalyticsLogger logger = AnalyticsLogger.shared;
            e.printStackTrace();

            AnalyticsLogger.sendEvent(
                    logger,
                    null,
                    null,
                    "kotlin.Unit",
                    e.getMessage(),
                    3
            );
        }

        // Cached TPA data is cleared before the switch so the landing page does not show data from
        // the previous account.
        LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
        LannoVoDbHelper.clearCachedTpaData();

        AccountSessionHelper.switchUserAndOpenLanding(
                firstUser,
                (LandingPageActivity) target
        );
    }

    @Override 
    public void d(Object object) {
        Void result = (Void) object;
    }

    @Override
    public void a(int resultCode, Serializable data) {
        // Result codes 6 to 8 come with a Throwable as data. Every code is still passed to the
        // receiver.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Throwable throwable = (Throwable) data;
        }

        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override 
    public Object rewindAndGet() {
        ByteBuffer buffer = (ByteBuffer) this.target;

        ((Buffer) buffer).position(0);

        return buffer;
    }
}
