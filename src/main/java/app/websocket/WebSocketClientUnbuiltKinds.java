package app.websocket;

/*
 * First-commit lines that were taken out of WebSocketClient with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// WebSocketClient.java, first-commit line 3
import app.core.HashCombiner;
// WebSocketClient.java, first-commit line 10
import com.google.crypto.tink.shaded.protobuf.W_2;
// WebSocketClient.java, first-commit line 38
import lannovo.schema.HashUtils;
