package app.db.query;

/*
 * First-commit lines that were taken out of DbQuery with nothing in their place (kind 1 among them, with the
 * members and imports that went with them). No build needs them: they stand here unchanged, in their order,
 * each under the first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// DbQuery.java, first-commit line 4
import L6.Z4_2;
// DbQuery.java, first-commit line 6
import account.GroupEntity;
// DbQuery.java, first-commit lines 19-22
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
// DbQuery.java, first-commit lines 57-95
            }
            case 1: {
                ByteInput handshakes = (ByteInput) o;
                Intrinsics.checkNotNullParameter(handshakes, "handshakes");
                MessageDigest digestInstance;
                try {
                    // arg must name an algorithm the platform's MessageDigest supports. Otherwise
                    // the NoSuchAlgorithmException propagates unchecked even though invoke
                    // declares no checked exceptions.
                    digestInstance = MessageDigest.getInstance(arg);
                } catch (NoSuchAlgorithmException e) {
                    throw rethrowUnchecked(e);
                }
                Intrinsics.checkNotNull(digestInstance);
                // The buffer is borrowed for this digest only and is handed back in the finally
                // block, so it must not escape this case.
                ByteBuffer buf = (ByteBuffer) io.ktor.network.util.a_2.a.D();
                try {
                    // Feeds the whole input through the digest one buffer-full at a time until the
                    // input is exhausted. An already exhausted input yields the digest of zero
                    // bytes.
                    while (!handshakes.isExhausted()) {
                        int remaining = buf.remaining();
                        ByteInputs.readInto(handshakes, buf);
                        if (remaining - buf.remaining() == -1) {
                            break;
                        }
                        ((Buffer) buf).flip();
                        digestInstance.update(buf);
                        ((Buffer) buf).clear();
                    }
                    // The digest is computed only after every chunk has been fed, and calling
                    // digest also resets the instance.
                    return digestInstance.digest();
                } finally {
                    // Runs on success and on any exception, so the borrowed buffer is always
                    // returned.
                    io.ktor.network.util.a_2.a.H0(buf);
                }
// DbQuery.java, first-commit lines 693-699
    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so any checked exception escapes without being
        // wrapped. The RuntimeException return type exists only so callers can write throw, and
        // this method never actually returns.
        throw (T) thrown;
    }
