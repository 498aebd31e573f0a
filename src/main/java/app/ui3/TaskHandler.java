/*
 * Serves several callers through one class, and each method's role depends on what target holds: a
 * FrameThread for the socket methods, a CountryListDialog for the search callbacks, and a
 * LandingPageActivity for the account-chooser result. The socket methods change shared state on
 * the FrameThread and its SessionConnection. disconnect marks the link down, may start a
 * reconnect, and flushes queued messages through the old MessageThread before dropping it. restart
 * resets the retry state and starts a fresh MessageThread. processMessages parses each incoming
 * frame, acknowledges sequenced items, dispatches control and status types, and queues every item.
 */
package app.ui3;

import kotlin.jvm.internal.Intrinsics;

import app.settings.PickerAdapter;

import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AccountSessionHelper;

import android.util.Log;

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
import app.connection.ConnectionListener;
import app.model2.Country;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.websocket.MessageThread;
import app.websocket.WebSocketClient;
import java.util.logging.Level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import app.search.QueryTextListener;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.StringsKt;


public final class TaskHandler implements QueryTextListener, ResultListener {
    /**
     * Caller-supplied tag; the account-chooser constructor sets it to 10.
     */
    public final int kind;
    /**
     * Each method casts this to the type its role expects, so calling a method meant for another
     * role fails with ClassCastException.
     */
    public final Object target;

    public TaskHandler(Object binding, int kind) {
        this.kind = kind;
        this.target = binding;
    }

    /**
     * Builds the account-chooser role; only the activity is kept as target, and onResult passes it
     * to the user switch.
     */
    public TaskHandler(AccountSessionHelper handler, LandingPageActivity tpaListActivity) {
        kind = 10;
        this.target = tpaListActivity;
    }

    public HashMap buildHeaders() {
        FrameThread tracker = (FrameThread) this.target;
        ((SessionConnection) tracker.listener.connection)
                .config
                .getClass();

        HashMap base = new HashMap();
        base.putAll(tracker.requestHeaders);

        HashMap headers = new HashMap();

        tracker.logger.getClass();

        // HashMap accepts null values, so if the useragent system property is missing it is stored
        // as a null entry.
        headers.put("User-Agent", System.getProperty("useragent"));
        headers.put("Accept-Language", Locale.getDefault().getLanguage());

        // The request headers are laid over the defaults last, so a header with the same key wins:
        // if requestHeaders holds Accept-Language fr, the result carries fr, not the device
        // language.
        headers.putAll(base);

        return headers;
    }

    public void disconnect() {
        FrameThread thread = (FrameThread) this.target;

        // State 0 here and 1 in restart mark the thread down and up.
        thread.state = 0;

        ConnectionListener clickListener = thread.listener;
        clickListener.getClass();

        ConnectionState state = ConnectionState.DISCONNECTED;

        SessionConnection connection = (SessionConnection) clickListener.connection;
        connection.state = state;

        FrameThread frameThread = connection.socketClient;
        Logger logHelper = frameThread.logger;

        // If a config is present and no explicit disconnect or stop applies, the state moves on to
        // RECONNECTED. The request flag is then cleared, so it affects only this one drop.
        if (connection.config != null && !connection.disconnectRequested && !connection.stopped) {
            connection.state = ConnectionState.RECONNECTED;
        }

        connection.disconnectRequested = false;

        boolean isClientDisconnected = false;

        try {
            // A reconnect starts only when none is already under way, the connection is not
            // stopped, and the client is missing or closed. reconnecting is set before
            // reconnect(), so a second disconnect during that attempt does not start another.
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
            // The flag is rolled back only if this call set it, so a failed reconnect leaves the
            // next disconnect free to try again.
            if (isClientDisconnected) {
                connection.reconnecting = false;
            }
            Log.e("TaskHandler", "Reconnect failed", e);
        }

        try {
            Thread currentThread = thread.messageThread;

            if (currentThread != null) {
                // The old MessageThread is interrupted. Anything still queued on its owning
                // FrameThread is then drained and handled here, in order, so messages received
                // before the drop reach handleResponse.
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

                // Clearing this lets restart install a fresh MessageThread, and a repeat
                // disconnect skips this block.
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
            // A frame equal to "_", ignoring case, ends processing before any parsing,
            // acknowledgement or queuing.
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

        // Text starting with { or [ is parsed into maps and lists. Any other text stays a String,
        // and a parse failure yields null.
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
            // The loop needs an ArrayList of Hashtable. A raw String, or null from the step above,
            // throws at the cast into the outer catch, so nothing is acknowledged or queued for
            // that frame.
            for (Object item : (ArrayList) parsed) {
                Hashtable map = (Hashtable) item;

                // handle sequence
                if (map.containsKey("seq")) {
                    // The seq value is read through its string form, so 42 and "42" both give an
                    // ack map holding s = "42". Only WebSocketException is caught here; a
                    // non-numeric seq throws NumberFormatException to the outer catch, and the
                    // frame's remaining items are skipped.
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

                    // Only items without an eid are checked for a message type: -3 goes to
                    // handleControlMessage, -4 to handleStatusMessage, and other types are not
                    // dispatched. A missing mtype throws here and is caught without skipping the
                    // queuing step.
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

                // Every item is queued after the steps above, whether or not it was acknowledged
                // or dispatched; this is the queue that disconnect drains into handleResponse.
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

        thread.state = 1;

        ConnectionListener listener = thread.listener;
        SessionConnection connection = (SessionConnection) listener.connection;

        // Undoes what disconnect set: the reconnect guard, the pending timer and the retry count
        // are reset before the state becomes CONNECTED.
        connection.reconnecting = false;

        Timer timer = connection.timer;
        if (timer != null) {
            // cancel stops further runs, and purge removes the cancelled tasks from the timer's
            // queue.
            timer.cancel();
            connection.timer.purge();
        }

        connection.retryCount = 0;
        connection.state = ConnectionState.CONNECTED;
        if (connection.config != null) {
            connection.config.getClass();
            System.currentTimeMillis();
            connection.callback.getClass();
        }

        // A new MessageThread is created each time, because disconnect interrupts and clears the
        // old one and a Java Thread cannot be started twice.
        thread.messageThread = new MessageThread(thread, 2);
        thread.messageThread.start();
    }

    @Override
    public void filterCountries(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");

        // If the adapter has not been set, access fails with UninitializedPropertyAccessException
        // naming listAdapter.
        PickerAdapter adapter = ((CountryListDialog) target).adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }

        // Filtering always starts from the full list in selectedValue and writes to items, so
        // deleting characters widens the result again rather than narrowing an already filtered
        // list.
        List<Country> allCountries = (List<Country>) adapter.selectedValue;
        ArrayList filtered = new ArrayList();

        for (Country country : allCountries) {
            String isoCode = country.getISO2_CODE();
            Locale locale = Locale.ROOT;

            // The ISO code and name are compared upper-cased with Locale.ROOT, so case is ignored
            // without locale-specific rules. The dialling code is matched against the raw text.
            String iso = isoCode.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(iso, "toUpperCase(...)");

            String query = newText.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(query, "toUpperCase(...)");

            // The tests short-circuit: the dialling code is checked only when the ISO code fails,
            // and the name only when both fail, so matchesName is true whenever an earlier test
            // matched. The query "in" becomes "IN" and matches by ISO code, while "91" matches by
            // dialling code.
            boolean matchesIso =
                    StringsKt.contains(iso, query, false);

            boolean matchesDialCode =
                    !matchesIso && StringsKt.contains(
                            String.valueOf(country.getDIALING_CODE()),
                            newText,
                            false
                    );

            boolean matchesName;

            if (!matchesIso && !matchesDialCode) {
                String name = country.getDISPLAY_NAME();
                Intrinsics.checkNotNull(name);

                String nameUpper = name.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(nameUpper, "toUpperCase(...)");

                String queryUpper = newText.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(queryUpper, "toUpperCase(...)");

                matchesName =
                        StringsKt.contains(nameUpper, queryUpper, false);
            } else {
                matchesName = true;
            }

            if (matchesIso || matchesDialCode || matchesName) {
                filtered.add(country);
            }
        }

        // An empty query keeps the filtered list as the adapter's full selectedValue list, as long
        // as StringsKt.contains treats an empty query as contained.
        adapter.items = filtered;
        adapter.notifyDataSetChanged();
    }

    @Override 
    public void onQuerySubmit(String query) {
        // Submitting a query only checks it for null; the list changes only through
        // filterCountries.
        Intrinsics.checkNotNullParameter(query, "query");
    }

    @Override
    public void onResult(ZohoUser firstUser) {
        // Analytics failures are reported as non-fatals and through AnalyticsLogger.sendEvent,
        // then swallowed, so the account switch below still runs.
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

        LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
        // The database is reloaded before switchUserAndOpenLanding receives firstUser and the
        // activity held as target.
        LannoVoDbHelper.reloadDatabase();

        AccountSessionHelper.switchUserAndOpenLanding(
                firstUser,
                (LandingPageActivity) target
        );
    }
}
