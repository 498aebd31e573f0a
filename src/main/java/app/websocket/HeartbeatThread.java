package app.websocket;

/**
 * Keeps an open WebSocketClient alive: queues a ping frame every INTERVAL ms until interrupted or
 * until the client closes.
 */
public final class HeartbeatThread extends Thread {
    static final long INTERVAL = 30000L;
    public final WebSocketClient client;

    public HeartbeatThread(WebSocketClient client) {
        super("ws-heartbeat");
        this.client = client;
        setDaemon(true);
    }

    @Override
    public void run() {
        WebSocketClient socket = this.client;
        try {
            while (!isInterrupted() && !socket.closed) {
                Thread.sleep(INTERVAL);
                java.util.concurrent.LinkedBlockingQueue queue = socket.sendQueue;
                if (queue == null || !socket.isOpen()) {
                    return;
                }
                queue.put(new FrameWriter(socket, 9, new byte[0]));
            }
        } catch (InterruptedException e) {
            // closed
        }
    }
}
