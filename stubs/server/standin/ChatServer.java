/*
 * Keeps every visitor, chat and message only in this object's maps, so all of them are gone once
 * stop() shuts the server down. HTTP calls other than /pconnect need only an x-appkey header,
 * whose value is never checked. A socket request for any uri other than addvisitor.mls or
 * sendmessage.mls gets a failure reply with code 404.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The live chat server (SalesIQ) on 127.0.0.1, on okhttp's MockWebServer: its HTTP calls (the app key's details, the
 * article departments and articles) and the messenger's websocket (`/pconnect`), on which the visitor's SDK sends its
 * requests (`type: request`, answered by `eid`) and gets its pushes. It keeps the visitors, their chats and every
 * message; {@link #operatorReply} is an operator answering in a chat, relayed to the visitor's socket.
 * The SDK reaches it through the system properties `salesiqserver` (HTTP) and `wmsserver` (websocket).
 */
public final class ChatServer {
    public static final String SCREEN = "lannovo";
    /** The calls the server got, "METHOD path" for HTTP and "WS uri" for socket requests, in order. */
    public final List<String> calls = new ArrayList<>();

    private final MockWebServer server = new MockWebServer();
    private final Map<String, WebSocket> sockets = new HashMap<>();
    private final Map<String, JSONObject> chats = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> messages = new HashMap<>();
    private final Map<String, String> departments = new LinkedHashMap<>();
    private final List<JSONObject> articles = new ArrayList<>();
    private int nextId = 1;

    public ChatServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        departments.put("101", "Authenticator");
        addArticle("101", "7", "Setting up", "Add an account to the authenticator",
                "<p>Tap + and scan the QR code the website shows.</p>");
        addArticle("101", "7", "Setting up", "Move the authenticator to a new phone",
                "<p>Turn on sync, then sign in on the new phone.</p>");
    }

    /** Points the SDK at this server (HTTP and websocket). */
    public ChatServer use() {
        String base = server.url("/").toString().replaceAll("/$", "");
        System.setProperty("salesiqserver", base);
        System.setProperty("wmsserver", base.replaceFirst("^http", "ws"));
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** A department of the portal, its name as the server sends it (HTML-escaped). */
    public synchronized void addDepartment(String deptId, String name) {
        departments.put(deptId, name);
    }

    /** An article as the portal's knowledge base keeps it. */
    public synchronized void addArticle(String deptId, String categoryId, String category, String title, String content) {
        JSONObject article = new JSONObject();
        long now = System.currentTimeMillis();
        put(article, "id", String.valueOf(5000 + articles.size()));
        put(article, "department_id", deptId);
        put(article, "canned_category_id", categoryId);
        put(article, "canned_category_name", category);
        put(article, "message", title);
        put(article, "created_time", now);
        put(article, "modified_time", now);
        JSONObject info = new JSONObject();
        put(info, "content", content);
        put(info, "modifiedtime", now);
        put(article, "article_info", info);
        articles.add(article);
    }

    /** The chats the server keeps, by chat id (each with "question", "visitorid", "status"). */
    public synchronized Map<String, JSONObject> chats() {
        return new LinkedHashMap<>(chats);
    }

    /** The messages of a chat, in order, as the server keeps them (each with "sender", "msg"). */
    public synchronized List<JSONObject> messages(String chid) {
        return new ArrayList<>(messages.getOrDefault(chid, new ArrayList<>()));
    }

    /**
     * An operator answers in a chat: the chat is now with the operator, the message is kept and pushed to the
     * visitor's socket. Returns the push as Firebase would deliver it to the app when the visitor is not connected.
     */
    public synchronized Map<String, String> operatorReply(String chid, String operator, String text) {
        JSONObject chat = chats.get(chid);
        if (chat == null) {
            throw new IllegalArgumentException("No chat " + chid);
        }
        long time = System.currentTimeMillis();
        JSONObject message = new JSONObject();
        put(message, "type", "message");
        put(message, "chid", chid);
        put(message, "sender", "op" + Math.abs(operator.hashCode()));
        put(message, "dname", operator);
        put(message, "msg", text);
        put(message, "msgid", String.valueOf(time) + nextId++);
        put(message, "time", time);
        messages.get(chid).add(message);
        put(chat, "status", 5);
        put(chat, "attender", operator);
        WebSocket socket = sockets.get(chat.optString("visitorid"));
        if (socket != null) {
            JSONObject state = copy(chat);
            put(state, "type", "chat");
            push(socket, state);
            push(socket, message);
        }
        Map<String, String> data = new HashMap<>();
        data.put("groupid", chid);
        data.put("timeuuid", message.optString("msgid"));
        data.put("message", text);
        data.put("sender", message.optString("sender"));
        data.put("dname", operator);
        return data;
    }

    private static void push(WebSocket socket, JSONObject message) {
        JSONObject frame = new JSONObject();
        put(frame, "mtype", 2);
        put(frame, "msg", message);
        socket.send(frame.toString());
    }

    private synchronized MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        calls.add(request.getMethod() + " " + path);
        if (path.equals("/pconnect")) {
            return new MockResponse().withWebSocketUpgrade(new Visitor(url.queryParameter("visitorid")));
        }
        if (request.getHeader("x-appkey") == null) {
            return new MockResponse().setResponseCode(401);
        }
        if (path.equals("/appkeydetails.sdk")) {
            String visitor = url.queryParameter("visitorid");
            JSONObject details = new JSONObject();
            put(details, "screenname", SCREEN);
            put(details, "annonid", visitor != null ? visitor : "v" + (100000 + nextId++));
            JSONObject embed = new JSONObject();
            put(embed, "embedname", "Lannovo support");
            put(embed, "status", true);
            JSONArray depts = new JSONArray();
            for (Map.Entry<String, String> dept : departments.entrySet()) {
                JSONObject item = new JSONObject();
                put(item, "ID", dept.getKey());
                put(item, "NAME", dept.getValue());
                put(item, "STATUS", true);
                depts.put(item);
            }
            put(embed, "departmentlist", depts);
            put(details, "embed", embed);
            return json(details);
        }
        if (path.equals("/" + SCREEN + "/articledepartments.ls")) {
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String> dept : departments.entrySet()) {
                JSONObject item = new JSONObject();
                put(item, "department_id", dept.getKey());
                put(item, "department_name", dept.getValue());
                int count = 0;
                for (JSONObject article : articles) {
                    count += dept.getKey().equals(article.optString("department_id")) ? 1 : 0;
                }
                put(item, "count", count);
                list.put(item);
            }
            JSONObject body = new JSONObject();
            put(body, "data", list);
            return json(body);
        }
        if (path.equals("/" + SCREEN + "/articles.ls")) {
            String dept = url.queryParameter("deptid");
            JSONArray list = new JSONArray();
            for (JSONObject article : articles) {
                if (dept == null || dept.equals(article.optString("department_id"))) {
                    list.put(article);
                }
            }
            JSONObject body = new JSONObject();
            put(body, "object", "list");
            put(body, "data", list);
            put(body, "sync_time", System.currentTimeMillis());
            put(body, "crc_value", String.valueOf(list.toString().hashCode()));
            return json(body);
        }
        return new MockResponse().setResponseCode(404);
    }

    /** A request the SDK sent on its socket; returns the response, or null for an unknown request. */
    private synchronized JSONObject request(String visitorId, String uri, JSONObject params) {
        calls.add("WS " + uri);
        if (uri.equals(SCREEN + "/addvisitor.mls")) {
            String chid = "c" + (700 + nextId++);
            JSONObject chat = new JSONObject();
            put(chat, "chid", chid);
            put(chat, "visitorid", params.optString("visitorid", visitorId));
            put(chat, "question", params.optString("question"));
            put(chat, "status", 2);
            chats.put(chid, chat);
            List<JSONObject> list = new ArrayList<>();
            JSONObject question = new JSONObject();
            put(question, "sender", chat.optString("visitorid"));
            put(question, "dname", params.optString("dname"));
            put(question, "msg", params.optString("question"));
            put(question, "msgid", params.optString("msgid"));
            list.add(question);
            messages.put(chid, list);
            return chat;
        }
        if (uri.equals(SCREEN + "/sendmessage.mls") && messages.containsKey(params.optString("chid"))) {
            JSONObject message = new JSONObject();
            put(message, "sender", params.optString("sender"));
            put(message, "dname", params.optString("dname"));
            put(message, "msg", params.optString("msg"));
            put(message, "msgid", params.optString("msgid"));
            messages.get(params.optString("chid")).add(message);
            return message;
        }
        return null;
    }

    /** One visitor's socket: the session handshake on open, then requests answered by their "eid". */
    private final class Visitor extends WebSocketListener {
        private final String visitorId;

        Visitor(String visitorId) {
            this.visitorId = visitorId;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (ChatServer.this) {
                sockets.put(visitorId, webSocket);
            }
            JSONObject session = new JSONObject();
            put(session, "uname", visitorId);
            put(session, "sid", "s" + System.nanoTime());
            JSONObject frame = new JSONObject();
            put(frame, "mtype", 0);
            put(frame, "msg", session);
            webSocket.send(frame.toString());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                JSONObject event = new JSONObject(text);
                if (!"request".equals(event.optString("type"))) {
                    return;
                }
                JSONObject params = event.optJSONObject("params");
                JSONObject response = request(visitorId, event.optString("uri"), params != null ? params : new JSONObject());
                JSONObject reply = new JSONObject();
                put(reply, "eid", event.opt("eid"));
                put(reply, "status", response != null ? "success" : "failure");
                if (response != null) {
                    put(reply, "response", response);
                } else {
                    put(reply, "code", 404);
                }
                webSocket.send(reply.toString());
            } catch (JSONException e) {
                webSocket.close(1003, "Not JSON");
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            synchronized (ChatServer.this) {
                sockets.remove(visitorId, webSocket);
            }
        }
    }

    private static JSONObject copy(JSONObject json) {
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static MockResponse json(JSONObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body.toString());
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
