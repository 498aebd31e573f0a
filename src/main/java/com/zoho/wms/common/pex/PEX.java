/*
 * Keeps one websocket to the server and routes everything over it. init or reconnect builds the
 * connect address from the credentials, the session values and two system properties, then opens a
 * socket whose Listener reports back. process stamps each event with a fresh id, sends it, and
 * keeps it in pending with a timer until a reply, timeout or disconnect removes it. Incoming text
 * is parsed by HttpDataWraper and routed by its "eid". socket and connected are guarded by the
 * instance lock, so callbacks from a replaced socket are ignored.
 */
package com.zoho.wms.common.pex;

import com.zoho.wms.common.HttpDataWraper;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.credentials.OauthToken;
import com.zoho.wms.common.pex.credentials.PEXCredentials;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The PEX client: one websocket to the WMS server. Pushed messages go to the connection handler,
 * replies to sent events (matched by "eid") to the event's own handler.
 */
public class PEX {

	private static PEX instance;

	private final OkHttpClient client = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();

	/**
	 * Whichever of reply, timeout or disconnect removes an entry first is the one that reports to
	 * its handler, so each event completes at most once through them.
	 */
	private final Map<String, PEXEvent> pending = new ConcurrentHashMap<String, PEXEvent>();

	private final Map<String, TimerTask> timeouts = new ConcurrentHashMap<String, TimerTask>();

	/**
	 * incrementAndGet gives ids from 1 that are unique across threads.
	 */
	private final AtomicLong eventIds = new AtomicLong();

	/**
	 * A daemon timer, so pending timeouts do not keep the JVM running.
	 */
	private final Timer timer = new Timer(true);

	private PEXConnectionHandler handler;

	private PEXCredentials credentials;

	private String url;

	private HashMap<String, String> headers;

	/**
	 * sid and xa of the last open, kept so resume rejoins the same session.
	 */
	private String sid;

	private String xa;

	private WebSocket socket;

	/**
	 * Set true only by onOpen of the current socket; process refuses to send until then.
	 */
	private boolean connected = false;

	private boolean hold = false;

	private int eventTimeout = 60;

	private PEX() {
	}

	public static synchronized PEX getInstance() {
		if (instance == null) {
			instance = new PEX();
		}
		return instance;
	}

	public void setHandler(PEXConnectionHandler handler) {
		this.handler = handler;
	}

	/**
	 * Seconds an event waits for its reply before onTimeOut.
	 */
	public void setEventTimeout(int seconds) {
		this.eventTimeout = seconds;
	}

	public PEXCredentials getCredentials() {
		return credentials;
	}

	/**
	 * Only changes the credentials; the new token goes on the address at the next open.
	 */
	public void updateOauthToken(String token, long expiresin) {
		if (credentials instanceof OauthToken) {
			((OauthToken) credentials).update(token, expiresin);
		} else {
			credentials = new OauthToken(token, expiresin);
		}
	}

	/**
	 * Opens the connection to url; sid and xa, when given, resume an earlier session.
	 */
	public void init(String url, PEXCredentials credentials, HashMap<String, String> headers, String sid, String xa) throws WMSCommunicationException {
		this.url = url;
		this.credentials = credentials;
		this.headers = headers;
		hold = false;
		// Closing first makes the old socket's events fail and its handler hear onDisconnect
		// before the new socket exists.
		close();
		open(sid, xa);
	}

	public void reconnect(String sid, String xa) throws WMSCommunicationException {
		// url is needed to build the address, so init must have run first.
		if (url == null) {
			throw new WMSCommunicationException("Not initialised");
		}
		close();
		if (handler != null) {
			handler.onBeforeConnect();
		}
		open(sid, xa);
	}

	/**
	 * Sends the event; its handler hears onBeforeSend now and the reply, failure or timeout later.
	 */
	public void process(PEXEvent event) throws PEXException, WMSCommunicationException {
		WebSocket current;
		synchronized (this) {
			// socket and connected are read together under the lock; the send itself runs outside
			// it.
			current = connected ? socket : null;
		}
		if (current == null) {
			throw new WMSCommunicationException("No connection available");
		}
		final String id = String.valueOf(eventIds.incrementAndGet());
		event.setId(id);
		// Registered before sending, so a fast reply already finds the event.
		pending.put(id, event);
		PEXEventHandler eventHandler = event.getHandler();
		if (eventHandler != null) {
			eventHandler.onBeforeSend(event);
		}
		Hashtable<String, Object> data = event.getData();
		data.put("eid", id);
		// send returns false when OkHttp did not enqueue the message; the event is then dropped
		// and the caller gets the exception.
		if (!current.send(HttpDataWraper.getString(data))) {
			pending.remove(id);
			throw new WMSCommunicationException("Send failed");
		}
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				timeouts.remove(id);
				// Null here means a reply or disconnect already took the event, so a late timer
				// does nothing.
				PEXEvent timedOut = pending.remove(id);
				if (timedOut != null && timedOut.getHandler() != null) {
					timedOut.getHandler().onTimeOut(timedOut);
					timedOut.getHandler().onComplete(null, false);
				}
			}
		};
		timeouts.put(id, task);
		// Seconds to milliseconds in long arithmetic: 60 gives 60000.
		timer.schedule(task, eventTimeout * 1000L);
	}

	/**
	 * Closes the connection and keeps it closed until resume.
	 */
	public void hold() {
		hold = true;
		close();
	}

	public boolean isHold() {
		return hold;
	}

	public void resume() throws WMSCommunicationException {
		hold = false;
		reconnect(sid, xa);
	}

	public void shutDown() {
		hold = false;
		close();
	}

	private synchronized void open(String sid, String xa) {
		this.sid = sid;
		this.xa = xa;
		Hashtable<String, String> params = new Hashtable<String, String>();
		if (credentials != null) {
			params.putAll(credentials.getConnectParams());
		}
		if (sid != null) {
			params.put("sid", sid);
		}
		if (xa != null) {
			params.put("xa", xa);
		}
		// Each of these system properties is sent only when set.
		String prd = System.getProperty("pex.prd");
		if (prd != null) {
			params.put("prd", prd);
		}
		String config = System.getProperty("pex.config");
		if (config != null) {
			params.put("config", config);
		}
		StringBuilder address = new StringBuilder(url);
		// Without '?' in url and with only sid=s1, the address ends "?sid=s1"; with '?' already
		// present it ends "&sid=s1".
		char separator = url.indexOf('?') >= 0 ? '&' : '?';
		for (Map.Entry<String, String> param : params.entrySet()) {
			address.append(separator).append(encode(param.getKey())).append('=').append(encode(param.getValue()));
			separator = '&';
		}
		Request.Builder request = new Request.Builder().url(address.toString());
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				request.header(header.getKey(), header.getValue());
			}
		}
		connected = false;
		// connected stays false until this socket's onOpen.
		socket = client.newWebSocket(request.build(), new Listener());
	}

	/**
	 * Drops the current socket; its handler hears onDisconnect once and pending events fail.
	 */
	private void close() {
		WebSocket current;
		synchronized (this) {
			current = socket;
			// Clearing socket under the lock makes the Listener treat the old socket as stale, so
			// its later onClosed does not run disconnected a second time.
			socket = null;
			connected = false;
		}
		if (current != null) {
			// 1000 is the normal-closure code.
			current.close(1000, null);
			disconnected();
		}
	}

	private void disconnected() {
		// Iterates over a copy because entries are removed along the way; remove returns null for
		// one a reply or timer took meanwhile.
		for (String id : new ArrayList<String>(pending.keySet())) {
			PEXEvent event = pending.remove(id);
			TimerTask task = timeouts.remove(id);
			if (task != null) {
				task.cancel();
			}
			if (event != null && event.getHandler() != null) {
				event.getHandler().onFailure(new PEXError(event, 101, "No connection available"));
				event.getHandler().onComplete(null, false);
			}
		}
		if (handler != null) {
			handler.onDisconnect();
		}
	}

	private void received(Object data) {
		// A JSON array is a batch; each element is routed on its own. Text that parsed to neither
		// form is dropped.
		if (data instanceof ArrayList) {
			for (Object item : (ArrayList) data) {
				received(item);
			}
		} else if (data instanceof Hashtable) {
			Hashtable message = (Hashtable) data;
			Object eid = message.get("eid");
			if (eid != null) {
				// A numeric eid parses as a number, so String.valueOf turns 7 into "7" to match
				// the stored id.
				replied(String.valueOf(eid), message);
			} else if (handler != null) {
				handler.onMessage(message);
			}
		}
	}

	/**
	 * A reply: {"eid", "status" ("success" or not), "response", "code", "message"}.
	 */
	private void replied(String id, Hashtable message) {
		PEXEvent event = pending.remove(id);
		TimerTask task = timeouts.remove(id);
		if (task != null) {
			task.cancel();
		}
		// A reply after timeout or disconnect finds no event and is ignored, though its timer is
		// still canceled.
		if (event == null || event.getHandler() == null) {
			return;
		}
		PEXEventHandler eventHandler = event.getHandler();
		PEXResponse response = new PEXResponse(event, message.get("response"));
		if ("success".equals(message.get("status"))) {
			eventHandler.onSuccess(response);
			eventHandler.onComplete(response, true);
		} else {
			int code = 0;
			Object value = message.get("code");
			if (value != null) {
				try {
					// "403" gives 403; a missing or non-numeric code stays 0.
					code = Integer.parseInt(String.valueOf(value));
				} catch (NumberFormatException ignored) {
				}
			}
			Object text = message.get("message");
			eventHandler.onFailure(new PEXError(event, code, text != null ? String.valueOf(text) : null));
			eventHandler.onComplete(response, false);
		}
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Java guarantees UTF-8, so this fallback is not reached in practice.
			return value;
		}
	}

	/**
	 * Listens to one socket; once that socket is replaced or closed its events are ignored.
	 */
	private class Listener extends WebSocketListener {

		private boolean isCurrent(WebSocket webSocket) {
			synchronized (PEX.this) {
				return socket == webSocket;
			}
		}

		@Override
		public void onOpen(WebSocket webSocket, Response response) {
			synchronized (PEX.this) {
				// An open from a socket already replaced by close or open is ignored.
				if (socket != webSocket) {
					return;
				}
				connected = true;
			}
			if (handler != null) {
				handler.onConnect();
			}
		}

		@Override
		public void onMessage(WebSocket webSocket, String text) {
			if (isCurrent(webSocket)) {
				received(HttpDataWraper.getObject(text));
			}
		}

		@Override
		public void onClosing(WebSocket webSocket, int code, String reason) {
			// Answers the server's close frame with a normal closure; onClosed follows.
			webSocket.close(1000, null);
		}

		@Override
		public void onClosed(WebSocket webSocket, int code, String reason) {
			lost(webSocket);
		}

		@Override
		public void onFailure(WebSocket webSocket, Throwable t, Response response) {
			lost(webSocket);
		}

		/**
		 * Only the current socket clears the state and fails pending events.
		 */
		private void lost(WebSocket webSocket) {
			synchronized (PEX.this) {
				if (socket != webSocket) {
					return;
				}
				socket = null;
				connected = false;
			}
			disconnected();
		}
	}
}
