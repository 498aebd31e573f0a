package app.paywall;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.text.PackedRange;
import app.text.RangeEncoder;
import java.security.MessageDigest;
import kotlin.jvm.functions.Function2;

public abstract class HashUtils {
    /**
     * Stores the composite key hash on the node being emitted, as Compose's Updater.set does: the
     * hash is remembered under key and the setter applied with value. Callers check first that the
     * composer is inserting or that the remembered hash differs.
     */
    public static void updateCompositeKeyHash(int key, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(key));
        composer.apply(Integer.valueOf(value), setter);
    }

    // A group's id unique across users: the user's zuid with the server group id appended.
    public static String buildUniqueId(String zuid, String groupId) {
        return zuid + groupId;
    }

    public static String sha256Hex(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(str.getBytes("UTF-8"));
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : digest) {
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    stringBuffer.append('0');
                }
                stringBuffer.append(hexString);
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Shifts or trims the range j so that it stays consistent after the range j2 has been deleted.
    public static final long adjustSelection(long j, long j2) {
        int start = PackedRange.start(j);
        int end = PackedRange.end(j);
        if ((PackedRange.start(j2) < PackedRange.end(j)) & (PackedRange.start(j) < PackedRange.end(j2))) {
            if ((PackedRange.start(j2) <= PackedRange.start(j)) & (PackedRange.end(j) <= PackedRange.end(j2))) {
                start = PackedRange.start(j2);
                end = start;
            } else if ((PackedRange.start(j) <= PackedRange.start(j2)) & (PackedRange.end(j2) <= PackedRange.end(j))) {
                end -= PackedRange.length(j2);
            } else {
                int deletedStart = PackedRange.start(j2);
                if (start >= PackedRange.end(j2) || deletedStart > start) {
                    end = PackedRange.start(j2);
                } else {
                    start = PackedRange.start(j2);
                    end -= PackedRange.length(j2);
                }
            }
        } else if (end > PackedRange.start(j2)) {
            start -= PackedRange.length(j2);
            end -= PackedRange.length(j2);
        }
        return RangeEncoder.encode(start, end);
    }

    // A new transaction on the given fragment manager (the second argument is the same manager).
    public static FragmentTransaction newTransaction(FragmentManager fragmentManager, FragmentManager manager) {
        return fragmentManager.beginTransaction();
    }

    /**
     * Compose's node update for the composite key hash as the compiler emits it (Updater.set):
     * the hash is remembered, then value is applied to the node through block.
     */
    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), block);
    }
}
