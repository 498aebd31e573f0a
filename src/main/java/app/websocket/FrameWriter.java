package app.websocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.errors.WebSocketException;

/**
 * One outgoing frame of a WebSocketClient: opcode (1 text, 8 close, 9 ping, 10 pong) and payload.
 * Client frames are always masked (RFC 6455 5.3); text frames are compressed when the server
 * accepted permessage-deflate. Only the client's writer thread writes frames.
 */
public final class FrameWriter {
    public final WebSocketClient client;
    public final int opcode;
    public final byte[] payload;

    public FrameWriter(WebSocketClient client, int opcode, String message) {
        this(client, opcode, message == null ? new byte[0] : message.getBytes(StandardCharsets.UTF_8));
    }

    public FrameWriter(WebSocketClient client, int opcode, byte[] payload) {
        this.client = client;
        this.opcode = opcode;
        this.payload = payload;
    }

    /**
     * Builds the frame and writes it to the client's socket in one write.
     */
    public void write() throws WebSocketException {
        WebSocketClient socket = this.client;
        byte[] data = this.payload;
        boolean compressed = this.opcode == 1 && socket.compressionEnabled && data.length > 0;
        try {
            if (compressed) {
                data = WebSocketClient.compress(socket, data);
            }
        } catch (IOException e) {
            throw new WebSocketException("IOException on compress");
        }
        ByteArrayOutputStream frame = new ByteArrayOutputStream(data.length + 14);
        // FIN, RSV1 for a compressed message, then the opcode
        frame.write(0x80 | (compressed ? 0x40 : 0) | (this.opcode & 0x0F));
        int length = data.length;
        if (length < 126) {
            frame.write(0x80 | length);
        } else if (length <= 0xFFFF) {
            frame.write(0x80 | 126);
            frame.write(length >>> 8);
            frame.write(length);
        } else {
            frame.write(0x80 | 127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                frame.write((int) (((long) length) >>> shift));
            }
        }
        byte[] mask = new byte[4];
        socket.random.nextBytes(mask);
        frame.write(mask, 0, 4);
        for (int i = 0; i < length; i++) {
            frame.write(data[i] ^ mask[i & 3]);
        }
        socket.writeBytes(frame.toByteArray());
    }
}
