/*
 * Implements a WebSocket client over a raw TCP or TLS socket, with optional permessage-deflate
 * compression. The constructor parses a ws or wss URL into host, port and scheme. connect opens
 * the socket and stores its streams, and doHandshake then writes the HTTP upgrade request and
 * checks the reply through writeBytes and readByte, so connect must run first. start2 starts two
 * MessageThread instances, send queues outgoing text on sendQueue for them, and compress and
 * decompress share one Deflater and one Inflater across messages. close stops the threads, closes
 * the streams and clears shared references, running at most once.
 */
package app.websocket;


import app.paywall.Base64Encoder;
import app.paywall.ClientBase;

import android.util.Log;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

import app.errors.WebSocketException;
import app.ui3.TaskHandler;
import app.text.TagErrorFormatter;

public final class WebSocketClient extends ClientBase {
    /**
     * Shared TLS 1.2 context for all clients; it stays null if the static block fails to create or
     * initialise it.
     */
    public static final SSLContext sslContext;
    public long createdAt;
    public TaskHandler handler;
    public MessageThread readerThread;
    public HeartbeatThread keepAliveThread;
    public MessageThread writerThread;
    public final CharBuffer headerBuffer;
    public String cookie;
    public int readyState;
    public InputStream input;
    public OutputStream output;
    public boolean compressionEnabled;
    public final String host;
    public final Inflater inflater;
    public final Deflater deflater;
    public final SecureRandom random;
    public final boolean secure;
    public LinkedBlockingQueue sendQueue;
    public LinkedBlockingQueue receiveQueue;
    public boolean closed;
    public final URI uri;
    public final int port;

    static {
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLSv1.2");
            // Null arguments make JSSE use its default key managers, trust managers and random
            // source.
            context.init(null, null, null);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            Log.getStackTraceString(e);
        }
        sslContext = context;
    }

    public WebSocketClient(String url) throws WebSocketException {
        this.createdAt = System.currentTimeMillis();
        this.headerBuffer = CharBuffer.allocate(2048);
        this.cookie = null;
        this.readyState = 0;
        this.input = null;
        this.output = null;
        this.compressionEnabled = false;
        this.sendQueue = new LinkedBlockingQueue();
        this.receiveQueue = new LinkedBlockingQueue();
        this.random = new SecureRandom();
        this.closed = false;
        try {
            this.uri = new URI(url);
            if (!this.uri.getScheme().equals("ws") && !this.uri.getScheme().equals("wss")) {
                throw new WebSocketException("Invalid url");
            }
            this.secure = this.uri.getScheme().equals("wss");
            this.port = this.uri.getPort() != -1 ? this.uri.getPort() : this.secure ? 443 : 80;
            this.host = this.uri.getHost();
            // Both work on raw deflate data without zlib headers, as permessage-deflate uses. The
            // Deflater runs at maximum level 9.
            this.inflater = new Inflater(true);
            this.deflater = new Deflater(9, true);
        } catch (URISyntaxException e) {
            throw new WebSocketException("Invalid Url");
        } catch (Exception e) {
            throw new WebSocketException(TagErrorFormatter.appendMessage(e, new StringBuilder("Exception : ")));
        }
    }

    /**
     * The handler must already be set, because it is used before any socket is opened. An unusable
     * sslContext also ends up wrapped by the final catch clause.
     */
    public static void connect(WebSocketClient webSocketClient) throws WebSocketException {
        try {
            webSocketClient.handler.releaseTracker();
            Socket socket;
            if (webSocketClient.secure) {
                SSLSocket sslSocket = (SSLSocket) WebSocketClient.sslContext.getSocketFactory().createSocket(webSocketClient.host, webSocketClient.port);
                // A bare socket factory does not check the host name, so check it against the certificate here
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(webSocketClient.host, sslSocket.getSession())) {
                    sslSocket.close();
                    throw new SSLPeerUnverifiedException("Hostname not verified : " + webSocketClient.host);
                }
                socket = sslSocket;
            } else {
                socket = new Socket(webSocketClient.host, webSocketClient.port);
            }
            // These streams are the only channel readByte and writeBytes use, so doHandshake
            // depends on this step.
            webSocketClient.input = socket.getInputStream();
            webSocketClient.output = socket.getOutputStream();
        } catch (UnknownHostException e) {
            throw new WebSocketException("Invalid Host : " + e);
        } catch (IOException e) {
            throw new WebSocketException("IO Exception : " + e);
        } catch (SecurityException e) {
            throw new WebSocketException("Security Exception : " + e);
        } catch (Exception e) {
            throw new WebSocketException(TagErrorFormatter.appendMessage(e, new StringBuilder("Exception : ")));
        }
    }

    public static void doHandshake(WebSocketClient webSocketClient) throws WebSocketException {
        try {
            URI uri = webSocketClient.uri;
            CharBuffer charBuffer = webSocketClient.headerBuffer;
            // The buffer is cleared so a repeated handshake starts from an empty request; the
            // whole request must fit in its 2048 chars, or put throws and the final catch wraps
            // it.
            charBuffer.clear();
            String path = uri.getPath();
            if (path == null) {
                path = "/";
            } else {
                if (path.isEmpty()) {
                    path = "/";
                }
                if (uri.getQuery() != null) {
                    path = path + "?" + uri.getRawQuery();
                }
            }
            charBuffer.put("GET " + path + " HTTP/1.1\r\n");
            webSocketClient.writeHeader("Host", webSocketClient.host);
            webSocketClient.writeHeader("Upgrade", "websocket");
            webSocketClient.writeHeader("Connection", "Upgrade");
            webSocketClient.writeHeader("Sec-WebSocket-Version", "13");
            // The extension is only offered here; the reply check further down decides whether
            // compression stays enabled.
            if (webSocketClient.compressionEnabled) {
                webSocketClient.writeHeader("Sec-WebSocket-Extensions", "permessage-deflate");
            }
            // The key is 16 fresh random bytes from the client's SecureRandom, encoded with
            // Base64Encoder.
            byte[] keyBytes = new byte[16];
            webSocketClient.random.nextBytes(keyBytes);
            webSocketClient.writeHeader("Sec-WebSocket-Key", Base64Encoder.encode(keyBytes));
            // Extra headers come from the handler, and entries whose value is null or blank are
            // left out of the request.
            HashMap<String, String> headers = webSocketClient.handler.buildHeaders();
            Iterator<String> it = headers.keySet().iterator();
            while (it.hasNext()) {
                String name = it.next();
                String value = headers.get(name);
                if (value != null && !value.trim().isEmpty()) {
                    webSocketClient.writeHeader(name, value);
                }
            }
            // Any cookies gathered by addCookie are sent as a single Cookie header, so they must
            // be added before this call.
            if (webSocketClient.cookie != null) {
                webSocketClient.writeHeader("Cookie", webSocketClient.cookie);
            }
            charBuffer.put("\r\n");
            // The flip limits the buffer to the written text, so toString returns just the request
            // and no unused capacity.
            charBuffer.flip();
            webSocketClient.writeBytes(charBuffer.toString().getBytes("UTF-8"));
            // Read the response byte by byte, one CRLF-terminated header line at a time
            byte[] lineBytes = new byte[1024];
            int i = 0;
            ArrayList lines = new ArrayList();
            while (true) {
                lineBytes[i] = (byte) webSocketClient.readByte();
                int next = i + 1;
                // A line ends only on LF (10) directly after CR (13); a lone LF is stored as an
                // ordinary byte.
                if (lineBytes[i] == 10) {
                    int previous = next - 2;
                    if (lineBytes[previous] == 13) {
                        // The whole 1024-byte array is decoded, and the trim below removes both
                        // the CRLF and the zero bytes after it.
                        String line = new String(lineBytes, "UTF-8");
                        i = 0;
                        // An empty line marks the end of the response headers. The first stored
                        // line must be the status line.
                        if (line.trim().equals("")) {
                            if (lines.size() == 0) {
                                throw new WebSocketException("Insuffcient response header");
                            }
                            try {
                                // Characters 9 to 11 hold the status code: in "HTTP/1.1 101
                                // Switching Protocols" they are "101".
                                int statusCode = Integer.parseInt(((String) lines.remove(0)).substring(9, 12));
                                if (statusCode != 101) {
                                    throw new WebSocketException("Invalid status code : " + statusCode);
                                }
                            } catch (WebSocketException e) {
                                throw e;
                            } catch (Exception e) {
                                throw new WebSocketException("Invalid Status message in response");
                            }
                            try {
                                HashMap hashMap = new HashMap();
                                Iterator headerLines = lines.iterator();
                                while (headerLines.hasNext()) {
                                    // Header names are lower-cased for lookup. A line without ":
                                    // ", or a missing Upgrade or Connection header, throws a
                                    // runtime exception that the catch below turns into "Unable to
                                    // verify response header".
                                    String[] split = ((String) headerLines.next()).split(": ", 2);
                                    hashMap.put(split[0].toLowerCase(Locale.ROOT), split[1]);
                                }
                                String upgrade = (String) hashMap.get("upgrade");
                                if (!upgrade.toLowerCase().equalsIgnoreCase("websocket") || !((String) hashMap.get("connection")).equalsIgnoreCase("Upgrade")) {
                                    throw new WebSocketException("Headers on upgrade not found");
                                }
                                // Compression stays on only when it was requested and the server
                                // accepts "permessage-deflate", with or without parameters.
                                String extensions = (String) hashMap.get("sec-websocket-extensions");
                                webSocketClient.compressionEnabled = webSocketClient.compressionEnabled && extensions != null && extensions.trim().toLowerCase(Locale.ROOT).startsWith("permessage-deflate");
                                return;
                            } catch (WebSocketException e) {
                                throw e;
                            } catch (Exception e) {
                                throw new WebSocketException("Unable to verify response header : " + e.getMessage());
                            }
                        }
                        lines.add(line.trim());
                        // A fresh array keeps bytes of the previous line out of the next one,
                        // which is decoded in full.
                        lineBytes = new byte[1024];
                    } else {
                        i = next;
                    }
                } else {
                    i = next;
                }
                // Limits apply to each line (under 1020 bytes) and to the line count (at most 10
                // kept lines); going past either ends the handshake with an error.
                if (i >= 1020) {
                    throw new WebSocketException("Header too long : " + new String(lineBytes, "UTF-8"));
                }
                if (lines.size() > 10) {
                    throw new WebSocketException("Too many headers : " + lines.toString());
                }
            }
        } catch (WebSocketException e) {
            throw e;
        } catch (IOException e) {
            throw new WebSocketException("IOException : " + e.getMessage());
        } catch (Exception e) {
            throw new WebSocketException(TagErrorFormatter.appendMessage(e, new StringBuilder("Exception doHandshake : ")));
        }
    }

    /**
     * The same Inflater is reused for every message and never reset, so its history window carries
     * across messages. Output grows in 1024-byte chunks until inflate returns 0.
     */
    public static byte[] decompress(WebSocketClient webSocketClient, byte[] data) throws IOException, DataFormatException {
        // permessage-deflate strips the 00 00 FF FF tail of each message, so it is put back before inflating
        ByteBuffer buffer = ByteBuffer.allocate(data.length + 4);
        buffer.put(data);
        buffer.put(new byte[]{0, 0, -1, -1});
        byte[] padded = buffer.array();
        Inflater inflater = webSocketClient.inflater;
        inflater.setInput(padded);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(padded.length);
        byte[] chunk = new byte[1024];
        while (true) {
            int count = inflater.inflate(chunk, 0, 1024);
            if (count <= 0) {
                byteArrayOutputStream.close();
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(chunk, 0, count);
        }
    }

    /**
     * The Deflater is also shared and never reset. Flush mode 2 is SYNC_FLUSH, which pushes out
     * all pending output for this message without finishing the stream.
     */
    public static byte[] compress(WebSocketClient webSocketClient, byte[] data) throws IOException {
        Deflater deflater = webSocketClient.deflater;
        deflater.setInput(data);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(data.length);
        byte[] chunk = new byte[1024];
        while (true) {
            int count = deflater.deflate(chunk, 0, 1024, 2);
            // A return of 0 means the sync flush has written all pending output for this input.
            if (count <= 0) {
                byteArrayOutputStream.close();
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                // Drop the 00 00 FF FF tail left by the sync flush, as permessage-deflate requires
                ByteBuffer buffer = ByteBuffer.allocate(byteArray.length - 4);
                buffer.put(byteArray, 0, byteArray.length - 4);
                return buffer.array();
            }
            byteArrayOutputStream.write(chunk, 0, count);
        }
    }

    /**
     * Synchronising on the client and checking closed make a second call do nothing. Each step has
     * its own try, so a thread or stream that was never set, or that fails, does not stop the rest
     * of the cleanup.
     */
    public static void close(WebSocketClient webSocketClient) {
        synchronized (webSocketClient) {
            if (!webSocketClient.closed) {
                webSocketClient.closed = true;
                try {
                    webSocketClient.readerThread.interrupt();
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
                try {
                    webSocketClient.writerThread.interrupt();
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
                try {
                    // The writer's queue is drained after the interrupt, so queued messages are
                    // handled before the streams close.
                    webSocketClient.writerThread.drainQueue();
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
                try {
                    webSocketClient.keepAliveThread.interrupt();
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
                try {
                    webSocketClient.output.close();
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
                try {
                    webSocketClient.input.close();
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
                try {
                    try {
                        // readyState becomes -1 before the handler is told, so isOpen already
                        // returns false during disconnect.
                        webSocketClient.readyState = -1;
                        webSocketClient.handler.disconnect();
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                } finally {
                    // The queues and handler are cleared in finally, so this happens even if
                    // disconnect throws; later calls to send see closed first.
                    webSocketClient.sendQueue = null;
                    webSocketClient.receiveQueue = null;
                    webSocketClient.handler = null;
                    webSocketClient.readerThread = null;
                    webSocketClient.keepAliveThread = null;
                }
            }
        }
    }

    /**
     * Pairs are joined with "; ": addCookie("a", "1") then addCookie("b", "2") gives "a=1; b=2".
     */
    public final void addCookie(String name, String value) {
        if (this.cookie != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.cookie).append("; ").append(name).append("=");
            sb.append(value);
            this.cookie = sb.toString();
            return;
        }
        this.cookie = (name + "=" + value);
    }

    /**
     * Appends one "Name: value" CRLF line to the request being built in headerBuffer.
     */
    public final void writeHeader(String name, String value) {
        CharBuffer charBuffer = this.headerBuffer;
        charBuffer.put(name);
        charBuffer.put(": ");
        charBuffer.put(value);
        charBuffer.put("\r\n");
    }

    /**
     * Only the reader and writer threads are started here, and the handler, host and port must
     * already be valid. Nothing here opens the socket, so connect and doHandshake are needed
     * separately.
     */
    public final void start2() throws WebSocketException {
        if (this.handler == null) {
            throw new WebSocketException("WebSocket Handler not found");
        }
        if (this.host == null) {
            throw new WebSocketException(("Invalid host " + this.host));
        }
        int port = this.port;
        if (port < 0) {
            throw new WebSocketException(("Invalid port " + port));
        }
        this.readerThread = new MessageThread(this, 1);
        this.readerThread.start();
        this.writerThread = new MessageThread(this, 0);
        this.writerThread.start();
    }

    /**
     * The connection counts as open only when readyState is 2. The constructor sets it to 0, and
     * close sets it to -1.
     */
    public final boolean isOpen() {
        return this.readyState == 2;
    }

    /**
     * Reads one byte per call straight from the socket stream, blocking until it arrives. End of
     * stream becomes a "Stream Closed" error.
     */
    public final byte readByte() throws WebSocketException {
        byte[] buffer = new byte[1];
        try {
            if (this.input.read(buffer) != -1) {
                return buffer[0];
            }
            throw new WebSocketException("Stream Closed");
        } catch (IOException e) {
            throw new WebSocketException("IOException on read");
        } catch (WebSocketException e) {
            throw e;
        }
    }

    /**
     * Throws only when the client is already closed. Any failure while queueing, such as an
     * interrupt, returns false.
     */
    public final boolean send(String message) throws WebSocketException {
        if (this.closed) {
            throw new WebSocketException("WebSocket closed");
        }
        try {
            // The message is wrapped in a FrameWriter and placed on sendQueue for the writer
            // thread to handle.
            this.sendQueue.put(new FrameWriter(this, 1, message));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Each write is flushed at once, so the handshake request is fully sent before doHandshake
     * starts reading the reply.
     */
    public final void writeBytes(byte[] data) throws WebSocketException {
        try {
            this.output.write(data);
            this.output.flush();
        } catch (IOException e) {
            throw new WebSocketException("IOException on write");
        }
    }
}
