/*
 * Bridges one PEX socket connection to the app's handler objects. connect() lazily obtains the PEX
 * singleton, installs the inner connection handler, builds the server URI and calls init. Incoming
 * events reach onMessage, which switches on the numeric mtype and forwards the unpacked fields to
 * the connection, message or contacts handler, or to chat handlers registered per conversation
 * type. Static fields hold the connection status, the session values and the retry state; callers,
 * PEX callbacks and a Timer thread all read and write them. An unforced disconnect schedules
 * reconnect attempts with growing delays, while hold, setNoReconnect, disconnect and mtype -5 stop
 * them. The ConnectionHandler must be registered before connect, because connect and the callbacks
 * use it without a null check.
 */
package com.zoho.messenger.comm;

import com.zoho.messenger.api.BaseChatAPI;
import com.zoho.messenger.api.config.WmsConfig;
import com.zoho.messenger.api.constants.MType;
import com.zoho.messenger.api.constants.UserStatus;
import com.zoho.messenger.api.handler.BotHandler;
import com.zoho.messenger.api.handler.ChannelHandler;
import com.zoho.messenger.api.handler.ChatHandler;
import com.zoho.messenger.api.handler.ChatInterface;
import com.zoho.messenger.api.handler.CollaborationHandler;
import com.zoho.messenger.api.handler.ConnectionHandler;
import com.zoho.messenger.api.handler.ContactsHandler;
import com.zoho.messenger.api.handler.CustomChatHandler;
import com.zoho.messenger.api.handler.EntityChatHandler;
import com.zoho.messenger.api.handler.MessageHandler;
import com.zoho.messenger.api.handler.PresenceGroupHandler;
import com.zoho.messenger.api.handler.ServiceChatHandler;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEX;
import com.zoho.wms.common.pex.PEXConnectionHandler;
import com.zoho.wms.common.pex.PEXEvent;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.credentials.OauthToken;
import com.zoho.wms.common.pex.credentials.PEXCredentials;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every member is static, so the process has a single connection, one handler registry and one
 * retry timer; only the lazy PEX setup in connect runs under a lock.
 */
public class WMSPEXAdapter {

    /**
     * connect sets CONNECTING before init; onConnect and mtype -3 or -4 set CONNECTED; an unforced
     * disconnect that reaches chandler leaves RECONNECTED; everything else ends in DISCONNECTED.
     */
    static enum Status {
        CONNECTING, DISCONNECTED, RECONNECTED, CONNECTED
    }

    /**
     * Null until the first connect; hold, resume, disconnect, process and updateOauthToken
     * dereference it directly.
     */
    private static PEX pex;

    /**
     * Starting at DISCONNECTED lets the first connect call run the full init path.
     */
    private static Status status = Status.DISCONNECTED;

    /**
     * When true, onDisconnect reports a forced disconnect and schedules no retry; connect and
     * resume set it back to false.
     */
    private static boolean isforcedisconnect = false;

    /**
     * Index into rectime for the next retry delay; the retry task never raises it above 4, so it
     * stays within the five-entry list.
     */
    public static int recvar = 0;

    /**
     * True while a retry chain is running, so a second disconnect callback does not start a
     * parallel chain.
     */
    public static boolean isreconnect = false;

    /**
     * Once cancelled, a Timer cannot take new tasks, so schedule creates a fresh one each time
     * instead of reusing this one.
     */
    private static Timer timer;

    /**
     * Set from the mtype 0 message; passed to pex.reconnect and pex.init so the server can resume
     * the same session.
     */
    private static String sid = null;

    /**
     * Taken from the same message as sid and cleared together with it.
     */
    private static String xa = null;

    /**
     * Used by connect and by most callbacks without a null check, so it must be registered first.
     */
    private static ConnectionHandler chandler;

    /**
     * Guards only the lazy creation of pex and timer in connect.
     */
    private static Object conLock = new Object();

    /**
     * Retry delays in milliseconds, indexed by recvar: 5 s, 15 s, 30 s, 60 s, then 900000 ms for
     * every later attempt.
     */
    public static List<Long> rectime = Arrays.asList(5000L, 15000L, 30000L, 60000L, 900000L);

    /**
     * Base address that connect rewrites with the data-centre prefix and base domain, unless the
     * wmsserver system property replaces it.
     */
    private static String wmsserver = "wss://mms.zoho.com";

    private static MessageHandler mhandler;

    private static ContactsHandler conthandler;

    /**
     * Maps a numeric conversation type to its handlers; onMessage looks lists up with
     * Integer.valueOf of the message's ctype string, so a handler only receives events whose ctype
     * parses to its registered number.
     */
    private static HashMap<Integer, ArrayList<ChatInterface>> wmshandler = new HashMap<>();

    /**
     * Millisecond time when the last connect or reconnect attempt started; an mtype 0 message
     * resets it to 0.
     */
    private static Long contime = 0L;

    /**
     * Set by mtype -11 and cleared by the next onDisconnect, so exactly one disconnect skips the
     * chandler callback.
     */
    private static boolean serverdisconnect = false;


    /**
     * Adds the handler to the list for the type's numeric key; a null type or handler is ignored.
     */
    public static void registerHandler(BaseChatAPI.handlerType type, ChatHandler handler) {
        if (type != null && handler != null) {
            ArrayList<ChatInterface> handlers = null;
            if (wmshandler.containsKey(type.getNumericType())) {
                handlers = wmshandler.get(type.getNumericType());
            } else {
                handlers = new ArrayList<>();
            }
            // contains uses equals, so registering the same handler twice leaves one entry and it
            // receives each event only once.
            if(!handlers.contains(handler)) {
                handlers.add(handler);
                // The put only matters the first time, when the list is new; later calls store the
                // same list object again.
                wmshandler.put(type.getNumericType(), handlers);
            }
        }
    }

    /**
     * Takes Object, so any handler kind can be removed; an unknown type or an unregistered handler
     * changes nothing.
     */
    public static void unregisterHandler(BaseChatAPI.handlerType type, Object handler) {
        if (type != null) {
            ArrayList<ChatInterface> handlers = null;
            if (wmshandler.containsKey(type.getNumericType())) {
                handlers = wmshandler.get(type.getNumericType());
            }
            if (handlers != null) {
                handlers.remove(handler);
                // Dropping the empty list makes the lookup in onMessage return null, so dispatch
                // for that type is skipped.
                if(handlers.isEmpty()){
                    wmshandler.remove(type.getNumericType());
                }
            }
        }
    }

    /**
     * Same registry logic as the ChatHandler overload; the parameter type only selects which
     * overload callers reach.
     */
    public static void registerHandler(BaseChatAPI.handlerType type, EntityChatHandler handler) {
        if (type != null && handler != null) {
            ArrayList<ChatInterface> handlers = null;
            if (wmshandler.containsKey(type.getNumericType())) {
                handlers = wmshandler.get(type.getNumericType());
            } else {
                handlers = new ArrayList<>();
            }
            if(!handlers.contains(handler)) {
                handlers.add(handler);
                wmshandler.put(type.getNumericType(), handlers);
            }

        }
    }

    /**
     * Bot handlers share the registry keyed by type, so a bot and a chat handler on the same type
     * both receive the events.
     */
    public static void registerHandler(BaseChatAPI.handlerType type, BotHandler handler) {
        if (type != null && handler != null) {
            ArrayList<ChatInterface> handlers = null;
            if (wmshandler.containsKey(type.getNumericType())) {
                handlers = wmshandler.get(type.getNumericType());
            } else {
                handlers = new ArrayList<>();
            }
            if(!handlers.contains(handler)) {
                handlers.add(handler);
                wmshandler.put(type.getNumericType(), handlers);
            }

        }
    }

    /**
     * Identical body; duplicates are rejected per type, not across types.
     */
    public static void registerHandler(BaseChatAPI.handlerType type, CollaborationHandler handler) {
        if (type != null && handler != null) {
            ArrayList<ChatInterface> handlers = null;
            if (wmshandler.containsKey(type.getNumericType())) {
                handlers = wmshandler.get(type.getNumericType());
            } else {
                handlers = new ArrayList<>();
            }
            if(!handlers.contains(handler)) {
                handlers.add(handler);
                wmshandler.put(type.getNumericType(), handlers);
            }

        }
    }

    /**
     * Identical body, with the handler stored under the type's numeric key.
     */
    public static void registerHandler(BaseChatAPI.handlerType type, CustomChatHandler handler) {
        if (type != null && handler != null) {
            ArrayList<ChatInterface> handlers = null;
            if (wmshandler.containsKey(type.getNumericType())) {
                handlers = wmshandler.get(type.getNumericType());
            } else {
                handlers = new ArrayList<>();
            }
            if(!handlers.contains(handler)) {
                handlers.add(handler);
                wmshandler.put(type.getNumericType(), handlers);
            }

        }
    }

    /**
     * Identical body, with the handler stored under the type's numeric key.
     */
    public static void registerHandler(BaseChatAPI.handlerType type, PresenceGroupHandler handler) {
        if (type != null && handler != null) {
            ArrayList<ChatInterface> handlers = null;
            if (wmshandler.containsKey(type.getNumericType())) {
                handlers = wmshandler.get(type.getNumericType());
            } else {
                handlers = new ArrayList<>();
            }
            if(!handlers.contains(handler)) {
                handlers.add(handler);
                wmshandler.put(type.getNumericType(), handlers);
            }

        }
    }

    /**
     * Identical body, with the handler stored under the type's numeric key.
     */
    public static void registerHandler(BaseChatAPI.handlerType type, ServiceChatHandler handler) {
        if (type != null && handler != null) {
            ArrayList<ChatInterface> handlers = null;
            if (wmshandler.containsKey(type.getNumericType())) {
                handlers = wmshandler.get(type.getNumericType());
            } else {
                handlers = new ArrayList<>();
            }
            if(!handlers.contains(handler)) {
                handlers.add(handler);
                wmshandler.put(type.getNumericType(), handlers);
            }

        }
    }

    /**
     * Identical body, with the handler stored under the type's numeric key.
     */
    public static void registerHandler(BaseChatAPI.handlerType type, ChannelHandler handler) {
        if (type != null && handler != null) {
            ArrayList<ChatInterface> handlers = null;
            if (wmshandler.containsKey(type.getNumericType())) {
                handlers = wmshandler.get(type.getNumericType());
            } else {
                handlers = new ArrayList<>();
            }
            if(!handlers.contains(handler)) {
                handlers.add(handler);
                wmshandler.put(type.getNumericType(), handlers);
            }

        }
    }

    /**
     * Keeps one connection handler; a second call replaces the first rather than adding to it.
     */
    public static void registerHandler(ConnectionHandler chandler) {
        WMSPEXAdapter.chandler = chandler;
    }

    /**
     * Receives custom, cross-product, ACS and all unmatched message types; each use checks it for
     * null.
     */
    public static void registerMessageHandler(MessageHandler mhandler) {
        WMSPEXAdapter.mhandler = mhandler;
    }

    /**
     * Receives contact invites, status changes and contact-list updates; each use checks it for
     * null.
     */
    public static void registerContactsHandler(ContactsHandler conthandler) {
        WMSPEXAdapter.conthandler = conthandler;
    }

    /**
     * Sends an event only while CONNECTED; otherwise it throws error 101 so callers can queue or
     * retry.
     */
    public static void process(PEXEvent event) throws PEXException, WMSCommunicationException {
        if (status != Status.CONNECTED) {
            throw new PEXException(101, "No connection available");
        }
        try {
            pex.process(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isConnected() {
        return status == Status.CONNECTED;
    }

    /**
     * Pauses the connection and stops any retry chain; the pause itself is sent only while
     * CONNECTED.
     */
    public static void hold() {
        // Marking the disconnect as forced first means a disconnect callback arriving during the
        // hold reports forced and schedules nothing.
        setNoReconnect();
        if (status == Status.CONNECTED) {
            try {
                pex.hold();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false on any exception, including the NullPointerException when connect has not
     * created pex yet.
     */
    public static boolean isHold() {
        try {
            return pex.isHold();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Resumes a held connection unless it is fully DISCONNECTED; any exception from pex is
     * swallowed.
     */
    public static void resume() {
        try {
            if (status != Status.DISCONNECTED) {
                // Clearing the forced flag lets later unforced disconnects schedule retries again.
                isforcedisconnect = false;
                pex.resume();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * After this, the next connect or reconnect passes null sid and xa, so no earlier session is
     * resumed.
     */
    public static void clearSid() {
        sid = null;
        xa = null;
        System.clearProperty("sid");
        System.clearProperty("xa");
        System.clearProperty("insid");
    }

    /**
     * Stops retries and shuts PEX down; status is set before shutDown so isConnected and process
     * report false right away.
     */
    public static void disconnect() {
        // The forced flag must be set before shutDown so the resulting onDisconnect neither
        // schedules retries nor reports an unforced drop.
        setNoReconnect();
        try {
            status = Status.DISCONNECTED;
            pex.shutDown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the pending retry and resets the delay index, so a later retry chain starts again at
     * 5 s.
     */
    public static void setNoReconnect() {
        isforcedisconnect = true;
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        recvar = 0;
    }

    /**
     * Receives PEX lifecycle callbacks and incoming messages, and translates them into status
     * changes and handler calls.
     */
    private static class WMSPEXConnectionHandler implements PEXConnectionHandler {

        @Override
        public void onBeforeConnect() {
            // Forwards without a null check, so chandler must be registered before PEX connects.
            chandler.onBeforeconnect();
        }

        @Override
        public void onConnect() {
            // A successful connect ends any retry chain: the flag, the pending timer task and the
            // delay index are all reset.
            status = Status.CONNECTED;
            isreconnect = false;
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            recvar = 0;
            chandler.onOpen();

        }

        @Override
        public void onDisconnect() {
            // Status drops first so process and isConnected stop sending at once, before any
            // callback runs.
            status = Status.DISCONNECTED;
            // A pending OAuth refresh task is unscheduled on every disconnect, forced or not.
            PEXCredentials pexcreds = pex.getCredentials();
            if (pexcreds != null && pexcreds instanceof OauthToken) {
                ((OauthToken) pexcreds).unscheduleTask();
            }
            // When mtype -11 preceded this disconnect, chandler hears nothing, but the retry logic
            // below still runs.
            if (chandler != null && !serverdisconnect) {
                // A forced disconnect also clears the token instance, so the next connect needs
                // credentials again.
                if (isforcedisconnect) {
                    if (pexcreds != null && pexcreds instanceof OauthToken) {
                        ((OauthToken) pexcreds).clearInstance();
                    }
                    chandler.onDisconnect(true);
                } else {
                    chandler.onDisconnect(false);
                    // RECONNECTED tells a later connect call to reset the retry state and run init
                    // again instead of waiting.
                    status = Status.RECONNECTED;
                }
            }
            // The server flag applies to one disconnect only.
            serverdisconnect = false;
            try {
                // Retries start only when no chain is running, the disconnect was not forced and
                // the connection is not held.
                if (!isreconnect && !isforcedisconnect && !pex.isHold()) {
                    isreconnect = true;
                    schedule();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Retries the connection with a growing delay until connected
        public void schedule() {
            // Cancelling first keeps a single pending retry even if schedule is reached twice.
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            timer = new Timer();
            // The delay is read when scheduling: with recvar at 0, 1, 2, 3 and 4 the waits are
            // 5000, 15000, 30000, 60000 and then 900000 ms for every later attempt.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Reconnect is attempted before the delay index advances, so the first attempt
                    // uses the 5 s slot.
                    startReconnect();
                    if (recvar < 4) {
                        recvar++;
                    }
                    // The status is checked right after the attempt; if it is not CONNECTED yet,
                    // another attempt is queued, and onConnect or mtype -3 or -4 cancels it once
                    // the connection comes up.
                    if (status != Status.CONNECTED && !isforcedisconnect && !isHold()) {
                        schedule();
                    }
                }
            }, rectime.get(recvar));
        }

        @Override
        public void onMessage(Hashtable message) {
            try {
                // mtype is read through toString, so a number or a numeric string both parse.
                int mtype = Integer.valueOf(message.get("mtype").toString());

                // Hold the connection while the app is in background
                try {
                    // The message below is still dispatched after the hold; only the connection
                    // and the retries are paused.
                    if (chandler != null && chandler.isAppinBackground()) {
                        setNoReconnect();
                        hold();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // mtype 0 carries the session values; they are cached for reconnects and handed to
                // chandler.onConnect.
                if (mtype == 0) {

                    // A nonzero contime is cleared here.
                    if (contime != 0) {
                        contime = 0L;
                    }

                    // details only gets the optional keys that are present, so handlers can test
                    // containsKey instead of checking for null values.
                    Hashtable<String, String> details = new Hashtable<String, String>();
                    if (chandler != null) {
                        Hashtable msg = (Hashtable) message.get("msg");

                        String uname = (String) msg.get("uname");
                        String orgid = (String) msg.get("orgid");
                        String rsid = (String) msg.get("rsid");

                        String deprecatedstatus = (String) msg.get("deprecated");
                        if (deprecatedstatus != null) {
                            details.put("deprecated", deprecatedstatus);
                        }
                        String nname = (String) msg.get("nname");
                        if (nname != null) {
                            details.put("nname", nname);
                        }
                        // xa is overwritten even when the key is absent, which makes it null, and
                        // sid below works the same way.
                        xa = (String) msg.get("xa");
                        String emailid = (String) msg.get("emailid");
                        if (emailid != null) {
                            details.put("emailid", emailid);
                        }
                        sid = (String) msg.get("sid");
                        String t = (String) msg.get("t");
                        if (t != null) {
                            details.put("t", t);
                        }
                        String ttl = (String) msg.get("ttl");
                        if (ttl != null) {
                            details.put("ttl", ttl);
                        }
                        // Nothing is reported when chandler is null, but the cached sid and xa are
                        // only updated inside this block.
                        chandler.onConnect(uname, orgid, rsid, sid, xa, details);
                    }
                } else if (mtype == -3) {
                    // Same reset as onConnect, then chandler.onReconnect; a resumed session brings
                    // the retry chain to an end.
                    status = Status.CONNECTED;
                    isreconnect = false;
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                    }
                    recvar = 0;
                    chandler.onReconnect();
                } else if (mtype == -4) {
                    // Same reset, then chandler.onNetworkUp instead of onReconnect.
                    status = Status.CONNECTED;
                    isreconnect = false;
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                    }
                    recvar = 0;
                    chandler.onNetworkUp();
                } else if (mtype == MType.WM_CONTACTS_MSG.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    // The status string picks the contact callback; a missing status throws and
                    // the message is dropped by the outer catch.
                    String values = (String) msg.get("status");
                    String me = (String) msg.get("zuid");
                    String uname = (String) msg.get("uname");
                    String mail = (String) msg.get("email");
                    String name = (String) msg.get("dname");
                    String mailow = (String) msg.get("st");
                    String usercode = (String) msg.get("scode");
                    String userphrase = (String) msg.get("smsg");
                    if (conthandler != null) {
                        // Statuses -1, 10, -4, -3 and -5 map to invite, accept, delete, add and
                        // remove; any other value goes to mhandler, and only when conthandler is
                        // set.
                        if (values.equals("-1")) {
                            conthandler.onInvite(me, uname, name, mail, mailow, usercode, userphrase);
                        } else if (values.equals("10")) {
                            conthandler.onAccept(me, uname, name, mail, mailow, usercode, userphrase);
                        } else if (values.equals("-4")) {
                            conthandler.onDelete(me, uname, name, mail, mailow, usercode, userphrase);
                        } else if (values.equals("-3")) {
                            conthandler.onAdd(me, uname, name, mail, mailow, usercode, userphrase);
                        } else if (values.equals("-5")) {
                            conthandler.onRemove(me, uname, name, mail, mailow, usercode, userphrase);
                        } else if (mhandler != null) {
                            mhandler.onMessage(mtype, msg);
                        }
                    }
                } else if (mtype == MType.WM_STATUS_CHANGE.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    // This local status hides the static field inside this branch.
                    String status = (String) msg.get("s");
                    // The limit of 5 keeps any colons after the fourth one inside the last part:
                    // "a:b:c:d" gives four parts and a null time, while "a:b:c:d:e:f" gives time
                    // "e:f". Fewer than four parts throw, and the message is dropped.
                    String stat[] = status.split(":", 5);
                    String name = (String) msg.get("dname");
                    String mail = stat[0];
                    String usercode = stat[1];
                    String userphrase = stat[3];
                    String time = stat.length == 5 ? stat[4] : null;
                    if (conthandler != null) {
                        // The first part is passed as both of the first two arguments; the part at
                        // index 2 is never read.
                        conthandler.onStatusChange(mail, mail, name, userphrase, usercode, time);
                    }
                } else if (mtype == MType.WM_CUSTOM_MSG.getNumericType()) {
                    Object msg = message.get("msg");
                    if (mhandler != null) {
                        mhandler.onCustomMessage(msg);
                    }
                } else if (mtype == MType.WM_CROSSPRD_MSG.getNumericType()) {
                    String prd = (String) message.get("prd");
                    Object msg = message.get("msg");
                    if (mhandler != null) {
                        // The top-level prd string is wrapped in a WmsService so the handler knows
                        // which product sent the message.
                        mhandler.onCrossProductMessage(new WmsService(prd), msg);
                    }
                } else if (mtype == MType.WM_JOIN.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    // ctype selects the handler list; the conversation id and fields come from the
                    // same msg table.
                    String type = (String) msg.get("ctype");
                    String cid = (String) msg.get("chid");
                    // The local title holds the customgroup value, which reaches handlers only
                    // through details; the title argument comes from the title key.
                    String title = (String) msg.get("customgroup");
                    String custitle = (String) msg.get("title");
                    String join = (String) msg.get("history");
                    String pcount = (String) msg.get("pcount");
                    String blockpnsinterval = (String) msg.get("blockpnsinterval");
                    ArrayList users = (ArrayList) msg.get("users");
                    String rcount = (String) msg.get("addinfo");
                    Hashtable<String, Object> details = new Hashtable<String, Object>();
                    Object context = msg.get("context");
                    if (context != null) {
                        details.put("context", context);
                    }
                    if (title != null) {
                        details.put("customgroup", title);
                    }
                    // A ctype that is not a number throws here, and the join event is dropped.
                    ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(type));
                    if (handlers != null) {
                        for (ChatInterface ci : handlers) {
                            ci.onJoin(cid, custitle, join, users, blockpnsinterval, rcount, pcount, details);
                        }
                    }
                } else if (mtype == MType.WM_TXT_MSG.getNumericType()) {
                    Hashtable<String, Object> details = new Hashtable<String, Object>();
                    Hashtable msg = (Hashtable) message.get("msg");
                    String type = (String) msg.get("ctype");
                    boolean fmessage = false;
                    // nc is parsed as a boolean string, so any value other than "true", ignoring
                    // case, gives false.
                    if (msg.containsKey("nc")) {
                        fmessage = Boolean.parseBoolean((String) msg.get("nc"));
                    }
                    ArrayList<Hashtable> messages = new ArrayList<Hashtable>();
                    if (msg.containsKey("msglist")) {
                        // A batch arrives as msglist; without one, the msg table itself is treated
                        // as the only element.
                        messages = (ArrayList) msg.get("msglist");
                    } else {
                        messages.add(msg);
                    }
                    // details is rebuilt for each element, so entries such as lmsgtime or h from
                    // earlier elements do not carry over to later ones that lack them.
                    for (Hashtable element : messages) {
                        String cid = (String) element.get("chid");
                        String mail = (String) element.get("sender");
                        String name = (String) element.get("dname");
                        Object message1 = element.get("msg");
                        Object meta = element.get("meta");
                        String mid = (String) element.get("msgid");
                        String muid = (String) element.get("msguid");
                        String meltext = (String) element.get("m");
                        String hash = (String) element.get("h");
                        String join = (String) element.get("history");
                        // String.valueOf turns a missing time into the text "null", not a null
                        // reference.
                        String time = String.valueOf(element.get("time"));
                        int emtype = mtype;
                        if (element.containsKey("mtype")) {
                            // A per-element mtype overrides the outer one, which lets a text batch
                            // also carry attachment notifications; the overridden value applies to
                            // that element only.
                            emtype = Integer.valueOf((String) element.get("mtype"));
                        }
                        details = new Hashtable<String, Object>();
                        Object lmsgtime = element.get("lmsgtime");
                        if (lmsgtime != null) {
                            details.put("lmsgtime", lmsgtime);
                        }
                        if (hash != null) {
                            details.put("h", hash);
                        }
                        if (element.containsKey("temp_info")) {
                            details.put("temp_info", element.get("temp_info"));
                        }

                        String addInfo = (String) element.get("addinfo");
                        // The lookup uses the outer ctype, so every element of a batch goes to the
                        // same handler list.
                        ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(type));
                        if (handlers != null) {
                            // An element whose mtype is neither text nor attachment is skipped
                            // without any callback.
                            if (emtype == MType.WM_TXT_MSG.getNumericType()) {
                                for (ChatInterface ci : handlers) {
                                    ci.onMessage(cid, mail, name, join, message1, mid, muid, time, fmessage, addInfo, meta, meltext, details);
                                }
                            } else if (emtype == MType.WM_NFY_ATTACH.getNumericType()) {
                                String mod = (String) element.get("mod");
                                for (ChatInterface ci : handlers) {
                                    // addInfo and meltext take the rcount and meta positions of
                                    // onAttachment.
                                    ci.onAttachment(cid, mail, name, message1, mid, muid, join, mod, fmessage, time, addInfo, meltext, details);
                                }
                            }
                        }
                    }
                } else if (mtype == MType.WM_NFY_USERSTATUS.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    String cid = (String) msg.get("chid");
                    String mail = (String) msg.get("uname");
                    String name = (String) msg.get("dname");
                    String pcode = (String) msg.get("scode");
                    String saddtext = (String) msg.get("smsg");
                    String status = (String) msg.get("status");
                    String type = (String) msg.get("ctype");
                    ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(type));
                    if (handlers != null) {
                        for (ChatInterface ci : handlers) {
                            // Status "1" calls onMemberIn and "0" calls onMemberOut; any other
                            // value reaches no handler. A new UserStatus is built for each
                            // handler.
                            if (status.equals("1")) {
                                ci.onMemberIn(cid, mail, name, new UserStatus(pcode, saddtext));
                            } else if (status.equals("0")) {
                                ci.onMemberOut(cid, mail, name, new UserStatus(pcode, saddtext));
                            }
                        }
                    }
                } else if (mtype == MType.WM_NFY_MEMBERADD.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    String cid = (String) msg.get("chid");
                    String time = (String) msg.get("time");
                    Hashtable opruser = (Hashtable) msg.get("opruser");
                    String pcount = (String) msg.get("pcount");
                    // The operator id defaults to uname and is replaced by zuid when that key
                    // exists; a missing opruser throws and drops the message.
                    String mail = ((String) opruser.get("uname"));
                    if (opruser.containsKey("zuid")) {
                        mail = ((String) opruser.get("zuid"));
                    }
                    String name = (String) opruser.get("nname");
                    ArrayList users = (ArrayList) msg.get("users");
                    String type = (String) msg.get("ctype");
                    ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(type));
                    if (handlers != null) {
                        for (ChatInterface ci : handlers) {
                            // users and pcount come straight from msg, without conversion.
                            ci.onMembersAdded(cid, mail, name, users, pcount, time);
                        }
                    }
                } else if (mtype == MType.WM_NFY_MEMBERDELETE.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    String cid = (String) msg.get("chid");
                    String time = (String) msg.get("time");
                    Hashtable opruser = (Hashtable) msg.get("opruser");
                    String pcount = (String) msg.get("pcount");
                    // Same operator rule as member-add: zuid wins over uname.
                    String mail = ((String) opruser.get("uname"));
                    if (opruser.containsKey("zuid")) {
                        mail = ((String) opruser.get("zuid"));
                    }
                    String name = (String) opruser.get("nname");
                    ArrayList users = (ArrayList) msg.get("users");
                    String type = (String) msg.get("ctype");
                    ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(type));
                    if (handlers != null) {
                        for (ChatInterface ci : handlers) {
                            ci.onMembersDeleted(cid, mail, name, users, pcount, time);
                        }
                    }
                } else if (mtype == MType.WM_NFY_ATTACH.getNumericType()) {
                    // This inner catch ends the batch at the first bad element, after printing,
                    // without reaching the outer catch.
                    try {
                        // details is created once for the batch, so lmsgtime or h from an earlier
                        // element remain for later elements that lack them, unlike the text
                        // branch.
                        Hashtable<String, Object> details = new Hashtable<String, Object>();
                        Hashtable msg = (Hashtable) message.get("msg");
                        String type = (String) msg.get("ctype");
                        boolean fmessage = false;
                        if (msg.containsKey("nc")) {
                            fmessage = Boolean.parseBoolean((String) msg.get("nc"));
                        }
                        ArrayList<Hashtable> messages = new ArrayList<Hashtable>();
                        if (msg.containsKey("msglist")) {
                            messages = (ArrayList) msg.get("msglist");
                        } else {
                            messages.add(msg);
                        }
                        for (Hashtable element : messages) {
                            String cid = (String) element.get("chid");
                            String mail = (String) element.get("sender");
                            String time = String.valueOf(element.get("time"));
                            String mod = (String) element.get("mod");
                            // Here meta is the m string and is passed in the meta position of
                            // onAttachment.
                            String meta = (String) element.get("m");
                            String hash = (String) element.get("h");
                            String join = (String) element.get("history");
                            String mid = (String) element.get("msgid");
                            String muid = (String) element.get("msguid");
                            Object lmsgtime = element.get("lmsgtime");
                            if (lmsgtime != null) {
                                details.put("lmsgtime", lmsgtime);
                            }
                            if (hash != null) {
                                details.put("h", hash);
                            }
                            String rcount = (String) element.get("addinfo");
                            String name = (String) element.get("dname");
                            Object message1 = element.get("msg");
                            ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(type));
                            if (handlers != null) {
                                for (ChatInterface ci : handlers) {
                                    ci.onAttachment(cid, mail, name, message1, mid, muid, join, mod, fmessage, time, rcount, meta, details);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mtype == MType.WM_NFY_INVITE.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    String cid = (String) msg.get("chid");
                    String mail = (String) msg.get("zuid");
                    String name = (String) msg.get("nname");
                    String type = (String) msg.get("ctype");
                    ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(type));
                    if (handlers != null) {
                        for (ChatInterface ci : handlers) {
                            // The id comes from zuid and the name from nname of the top-level msg,
                            // with no opruser table.
                            ci.onInvite(cid, mail, name);
                        }
                    }
                } else if (mtype == MType.WM_NFY_REMOVE.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    String cid = (String) msg.get("chid");
                    String mail = (String) msg.get("zuid");
                    String name = (String) msg.get("nname");
                    String type = (String) msg.get("ctype");
                    ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(type));
                    if (handlers != null) {
                        for (ChatInterface ci : handlers) {
                            // Same field layout as invite, delivered through onRemove.
                            ci.onRemove(cid, mail, name);
                        }
                    }
                } else if (mtype == MType.WM_NFY_INFOMSG.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    String cid = (String) msg.get("chid");
                    // Mode, title, access and opruser sit in a nested msg table, while ctype,
                    // addinfo and time come from the outer one.
                    Hashtable data = (Hashtable) msg.get("msg");
                    String nci = (String) data.get("mode");

                    String title = (String) data.get("title");

                    String pos = (String) data.get("access");
                    Hashtable opruser = (Hashtable) data.get("opruser");
                    String mail = (String) opruser.get("zuid");
                    String name = (String) opruser.get("nname");
                    String type = (String) msg.get("ctype");
                    String meta = (String) msg.get("addinfo");
                    String time = (String) msg.get("time");
                    Object addinfo = data.get("userslist");
                    ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(type));
                    if (handlers != null) {
                        for (ChatInterface ci : handlers) {
                            // When the mode contains CALLNOTIFICATION, the nested table's own msg
                            // value is the payload; otherwise userslist is passed.
                            if (nci != null && nci.contains("CALLNOTIFICATION"))
                                ci.onInfoMessage(cid, nci, pos, title, mail, name, data.get("msg"), time, meta);
                            else
                                ci.onInfoMessage(cid, nci, pos, title, mail, name, addinfo, time, meta);
                        }
                    }
                } else if (mtype == MType.WM_NFY_TYPING.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    String constring = (String) msg.get("oc");
                    // oc is split into at most four colon parts: for "u:3:c" the user is "u", the
                    // ctype is "3" and the chat id is "c". Anything after a third colon stays in
                    // the unused fourth part.
                    String constr[] = constring.split(":", 4);
                    String mail = constr[0];
                    String type = constr[1];
                    String cid = constr[2];
                    ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(type));
                    if (handlers != null) {
                        for (ChatInterface ci : handlers) {
                            ci.onTyping(mail, cid);
                        }
                    }
                } else if (mtype == MType.WM_NFY_IDLE.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    String constring = (String) msg.get("oc");
                    // Same oc layout as typing, delivered through onIdle.
                    String constr[] = constring.split(":", 4);
                    String mail = constr[0];
                    String type = constr[1];
                    String cid = constr[2];
                    ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(type));
                    if (handlers != null) {
                        for (ChatInterface ci : handlers) {
                            ci.onIdle(mail, cid);
                        }
                    }
                } else if (mtype == MType.WM_NFY_TXTENTRD.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    String constring = (String) msg.get("oc");
                    // Same oc layout as typing, delivered through onTextEntered.
                    String constr[] = constring.split(":", 4);
                    String mail = constr[0];
                    String type = constr[1];
                    String cid = constr[2];
                    ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(type));
                    if (handlers != null) {
                        for (ChatInterface ci : handlers) {
                            ci.onTextEntered(mail, cid);
                        }
                    }
                } else if (mtype == MType.WM_NFY_TITLECHANGE.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    String constring = (String) msg.get("oc");
                    // Same oc layout; the title is read from the nested msg table and the time
                    // from the outer one.
                    String constr[] = constring.split(":", 4);
                    String mail = constr[0];
                    String type = constr[1];
                    String cid = constr[2];
                    Hashtable data = (Hashtable) msg.get("msg");
                    String title = (String) data.get("title");
                    String time = (String) msg.get("time");
                    ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(type));
                    if (handlers != null) {
                        for (ChatInterface ci : handlers) {
                            ci.onTitleChange(mail, cid, title, time);
                        }
                    }
                } else if (mtype == MType.WM_CONTACTS_UPDATE.getNumericType() || mtype == MType.WM_CONTACTS_DETAILS.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    String count = null;
                    // count sits in a top-level meta table, not in msg, and String.valueOf turns a
                    // numeric count into its text.
                    if (message.containsKey("meta")) {
                        Hashtable meta = (Hashtable) message.get("meta");
                        if (meta.containsKey("count")) {
                            count = String.valueOf(meta.get("count"));
                        }
                    }
                    if (conthandler != null) {
                        // An update calls onReinit with the count; a details message calls
                        // onUpdate and drops the count.
                        if (mtype == MType.WM_CONTACTS_UPDATE.getNumericType()) {
                            conthandler.onReinit(msg, count);
                        } else {
                            conthandler.onUpdate(msg);
                        }
                    }
                } else if (mtype == MType.ZOHO_MSG.getNumericType()) {
                    // Upper-case keys are read from msg and the product code from the top level,
                    // then forwarded in one call.
                    Hashtable msg = (Hashtable) message.get("msg");
                    String prd = (String) message.get("prd");
                    Object oberta = msg.get("MSG");
                    String surl = (String) msg.get("URL");
                    String urlstring = (String) msg.get("URLSTRING");
                    String category = (String) msg.get("CATEGORY");
                    String sender = (String) msg.get("SENDER");
                    Object odata = msg.get("ATTACHMENTS");
                    String params = (String) msg.get("PARAMS");
                    String mid = (String) msg.get("ID");
                    String dname = (String) msg.get("DNAME");
                    String orgs = (String) msg.get("ORGS");
                    String groups = (String) msg.get("GROUPS");
                    if (mhandler != null) {
                        mhandler.onZohoMessage(new WmsService(prd), oberta, surl, urlstring, category, sender, odata, params, mid, dname, orgs, groups);
                    }
                } else if (mtype == MType.WM_ACS_MSG.getNumericType()) {
                    Hashtable msg = (Hashtable) message.get("msg");
                    String type = (String) msg.get("type");
                    Object data = msg.get("data");
                    if (mhandler != null) {
                        // The type and data are passed through unchanged.
                        mhandler.onACSMessage(type, data);
                    }
                } else if (mtype == -1) {
                    try {
                        // mtype -1 reconnects with null sid and xa, so a new session starts,
                        // unlike startReconnect, which resumes the cached one; nothing happens
                        // while held.
                        if (!pex.isHold()) {
                            pex.reconnect(null, null);
                        }
                    } catch (WMSCommunicationException e) {
                        e.printStackTrace();
                    }
                } else if (mtype == -11) {
                    // Only sets the flag that makes the next onDisconnect skip the chandler
                    // callback.
                    serverdisconnect = true;
                } else if (mtype == -5) {
                    // Stops retries as setNoReconnect does, so a later disconnect is treated as
                    // forced, then forwards the message to mhandler.
                    isforcedisconnect = true;
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                    }
                    recvar = 0;
                    Object msg = message.get("msg");
                    if (mhandler != null) {
                        mhandler.onMessage(mtype, msg);
                    }
                } else {
                    // Every unmatched type goes to mhandler together with its raw msg value.
                    Object msg = message.get("msg");
                    if (mhandler != null) {
                        mhandler.onMessage(mtype, msg);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the Timer thread; it records the attempt time and resumes with the cached sid and
     * xa.
     */
    private static void startReconnect() {
        try {
            contime = System.currentTimeMillis();
            pex.reconnect(sid, xa);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires an earlier connect, since pex is dereferenced directly.
     */
    public static void updateOauthToken(String token, long expiresin) {
        pex.updateOauthToken(token, expiresin);
    }

    /**
     * Does nothing while held. Otherwise it acts on status: CONNECTING only clears the forced
     * flag, RECONNECTED resets the retry state and falls through to the DISCONNECTED path,
     * DISCONNECTED runs init, and CONNECTED does nothing.
     */
    public static void connect(PEXCredentials pexcreds, WmsService wmsService, WmsConfig wmsConfig)
            throws PEXException {
        // The lock ensures concurrent first calls install exactly one connection handler on the
        // PEX singleton.
        synchronized (conLock) {
            if (pex == null) {
                pex = PEX.getInstance();
                pex.setHandler(new WMSPEXConnectionHandler());
            }
            if (timer == null) {
                timer = new Timer();
            }
        }
        // Checked after pex exists, so a held connection is left alone instead of being
        // initialized again.
        if (isHold()) {
            return;
        }
        if (status == Status.CONNECTING) {
            isforcedisconnect = false;
        }
        // The status is reset to DISCONNECTED so the block below runs init at once, and the
        // pending retry timer is cancelled.
        if (status == Status.RECONNECTED) {
            isreconnect = false;
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            recvar = 0;
            status = Status.DISCONNECTED;
        }
        if (status == Status.DISCONNECTED) {
            status = Status.CONNECTING;
            isreconnect = false;
            isforcedisconnect = false;
            // Starts from the default base each time, so rewrites never pile up across calls.
            String wmsuri = wmsserver;
            // Apply the data centre prefix and base domain to the server address
            try {
                URI uri = new URI(wmsuri);
                String proto = uri.getScheme();
                String dom = uri.getHost();
                // chandler supplies the prefix and base domain; it must be registered, because
                // only URISyntaxException is caught here.
                String dclpfx = chandler.getDCLPFX();
                String dclbd = chandler.getDCLBD();
                if (dclpfx != null) {
                    // The prefix goes in front of the host and the address is rebuilt from scheme
                    // and host only, so any port or path in the base is dropped.
                    wmsuri = proto + "://" + dclpfx + dom;
                }
                if (dclbd != null) {
                    // The base domain replaces everything after the dot that starts the fixed
                    // marker; if the marker is missing, the address is kept.
                    int indx = wmsuri.indexOf(".zoho");
                    if (indx >= 0) {
                        String suffix = wmsuri.substring(indx + 1);
                        wmsuri = wmsuri.replace(suffix, dclbd);
                    }
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            // The product code and the config are handed to PEX through system properties before
            // init.
            System.setProperty("pex.prd", wmsService.getPrd());
            System.setProperty("pex.config", String.valueOf(wmsConfig.getConfig()));
            HashMap<String, String> httpHeaders = new HashMap<String, String>();
            httpHeaders.put("Accept-Language", Locale.getDefault().getLanguage());
            // The user agent comes from the useragent system property, with a fixed fallback.
            httpHeaders.put("User-Agent", System.getProperty("useragent","AND"));
            // A wmsserver system property replaces the computed address completely, prefix and
            // domain included.
            wmsuri = System.getProperty("wmsserver", wmsuri);
            pex.setEventTimeout(60);
            try {
                contime = System.currentTimeMillis();
                chandler.onBeforeconnect();
                // The connect path is appended to the chosen address, and the cached sid and xa
                // let PEX resume a session; after clearSid both are null.
                pex.init(wmsuri + "/pconnect", pexcreds, httpHeaders, sid, xa);
            } catch (Exception e) {
                // An init failure is printed only, and status stays CONNECTING.
                e.printStackTrace();
            }
        }
    }
}
