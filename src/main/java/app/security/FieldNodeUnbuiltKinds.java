package app.security;

/*
 * First-commit lines that were taken out of FieldNode with nothing in their place (kinds 58, 59, 60, 61, 62,
 * 232, 233, 234, 235, 236, 237, 238, 239, 240, 241, 242, 243, 244, 245, 246, 247, 248, 249, 250, 251 and 252
 * among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// FieldNode.java, first-commit lines 26-27
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
// FieldNode.java, first-commit lines 29-32
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
// FieldNode.java, first-commit lines 34-36
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.crypto.tink.shaded.protobuf.W_2;
// FieldNode.java, first-commit lines 41-44
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
// FieldNode.java, first-commit line 46
import java.util.Iterator;
// FieldNode.java, first-commit lines 48-49
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;
// FieldNode.java, first-commit lines 54-69
import animation.PathKeyframeAnimation;
import barcode.DecodeException;
import barcode.FormatException;
import bits.BitArray;
import checks.Preconditions;
import codec.DefaultTextEncoder;
import codec.TextEncoder;
import compat.Api33Impl;
import compat.Api34Impl;
import compat.ViewListener;
import delivery.Priority;
import encoders.FallbackEncoder;
import expanded.DecodedChar;
import expanded.DecodedDigits;
import expanded.DecodedInfo;
import expanded.EncodingMode;
// FieldNode.java, first-commit lines 71-90
import header.ImageHeaderReader;
import image.ImageDataReader;
import image.PooledInputStream;
import keyframes.AnimatablePath;
import layout.FoldEventBatch;
import lists.ScreenIdList;
import masks.Mask;
import nullsafety.NullChecks;
import pool.BufferPool;
import pooling.SimplePool;
import pools.ObjectFactory;
import pools.Poolable;
import pools.Resetter;
import records.RecordEntry;
import records.RecordPayload;
import serial.Encoder;
import serial.EncodingException;
import serial.ObjectEncoder;
import storage.DatabaseRoot;
import support.StateHolder;
// FieldNode.java, first-commit lines 119-128
    /** Reads {@code count} bits starting at {@code position} as a big-endian unsigned value. */
    public static int readBits(int position, int count, BitArray bits) {
        int value = 0;
        for (int offset = 0; offset < count; offset++) {
            if (bits.get(position + offset)) {
                value |= 1 << ((count - offset) - 1);
            }
        }
        return value;
    }
// FieldNode.java, first-commit line 140
    @Override
// FieldNode.java, first-commit lines 144-327
    /**
     * Chains segments until one ends where it started. A digit left over from one segment is
     * passed as text into the next, so it lands ahead of that segment's characters.
     */
    public String decodeAll(int position, StringBuilder sb) throws FormatException, DecodeException {
        String remaining = null;
        while (true) {
            DecodedInfo info = decodeSegment(position, remaining);
            // A null from the parser adds nothing, but the loop still moves on to the next
            // segment.
            String parsed = FieldParser.parse(info.text);
            if (parsed != null) {
                sb.append(parsed);
            }
            remaining = info.hasRemaining ? String.valueOf(info.remainingValue) : null;
            int newPosition = info.newPosition;
            // Stopping only when the position does not move is what ends the loop, including when
            // the bits run out.
            if (position == newPosition) {
                return sb.toString();
            }
            position = newPosition;
        }
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        // Rewinds first, so decoding always starts at the beginning of the descriptor even after a
        // header reader has used it.
        return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.tertiary).rewindAndGet().getFileDescriptor(), null, options);
    }

    /**
     * The primary map holds the per-class object encoders. The lookup uses the exact runtime
     * class, so a subclass with no entry of its own fails with EncodingException.
     */
    public void encodeObject(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        Object sentinel = StreamEncoderContext.sentinel;
        HashMap map = (HashMap) this.secondary;
        HashMap map2 = (HashMap) this.primary;
        FallbackEncoder fallbackEncoder = (FallbackEncoder) this.tertiary;
        StreamEncoderContext context = new StreamEncoderContext(byteArrayOutputStream, map2, map, fallbackEncoder);
        // A null object writes nothing and does not raise an error.
        if (obj == null) {
            return;
        }
        Encoder encoder = (ObjectEncoder) map2.get(obj.getClass());
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(obj.getClass()));
        }
        encoder.encode(obj, context);
    }

    /**
     * Uses the factory when the pool returns null. A Poolable is marked as not released so its
     * state verifier treats it as live again.
     */
    public Object acquirePooled() {
        Object pooled = ((SimplePool) this.tertiary).acquire();
        if (pooled == null) {
            pooled = ((ObjectFactory) this.primary).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                pooled.getClass().toString();
            }
        }
        if (pooled instanceof Poolable) {
            ((Poolable) pooled).getStateVerifier().released = false;
        }
        return pooled;
    }

    @Override
    public int getOrientation() throws IOException {
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.tertiary;
        BufferPool pool = (BufferPool) this.primary;
        ArrayList arrayList = (ArrayList) this.secondary;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderReader reader = (ImageHeaderReader) arrayList.get(i);
            PooledInputStream stream = null;
            int orientation;
            try {
                stream = new PooledInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                orientation = reader.readOrientation(stream, pool);
            } catch (Throwable th) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
                rewinder.rewindAndGet();
                throw th;
            }
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            rewinder.rewindAndGet();
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.tertiary;
        BufferPool pool = (BufferPool) this.primary;
        ArrayList arrayList = (ArrayList) this.secondary;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderReader reader = (ImageHeaderReader) arrayList.get(i);
            PooledInputStream stream = null;
            ImageHeaderParser.ImageType type;
            try {
                stream = new PooledInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                type = reader.readType(stream);
            } catch (Throwable th) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
                rewinder.rewindAndGet();
                throw th;
            }
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            rewinder.rewindAndGet();
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public RecordEntry buildEntity() {
        if (!"".isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(""));
        }
        return new RecordEntry((String) this.primary, (Long) this.secondary, (RecordPayload) this.tertiary);
    }

    /**
     * Collects the name of every missing field before failing. With both missing, the message is
     * "Missing required properties: backendName priority". The byte array is not required and may
     * be null.
     */
    public BackendContext buildRecord() {
        String str = ((String) this.primary) == null ? " backendName" : "";
        if (((Priority) this.tertiary) == null) {
            str = str.concat(" priority");
        }
        if (str.isEmpty()) {
            return new BackendContext((String) this.primary, (byte[]) this.secondary, (Priority) this.tertiary);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Matches the five-bit run 0,0,1,0,0 starting at i. Near the end the run is cut short, so if
     * only "001" remains it still matches. At least one bit must remain.
     */
    public boolean isValidRun(int i) {
        BitArray bits = (BitArray) this.primary;
        if (i + 1 <= bits.size) {
            for (int i2 = 0; i2 < 5 && i + i2 < bits.size; i2++) {
                if (i2 == 2) {
                    if (!bits.get(i + 2)) {
                        return false;
                    }
                } else if (bits.get(i + i2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
// FieldNode.java, first-commit lines 356-791
    /**
     * The per-activity map is read and updated under the lock. A batch equal to the last one
     * stored for the same activity is dropped, so listeners only see changes. The map holds
     * activities weakly.
     */
    public void dispatchActivityState(Activity activity, FoldEventBatch foldEventBatch) {
        NullChecks.checkNotNullParameter(activity, "activity");
        ReentrantLock reentrantLock = (ReentrantLock) this.secondary;
        reentrantLock.lock();
        WeakHashMap weakHashMap = (WeakHashMap) this.tertiary;
        try {
            if (foldEventBatch.equals((FoldEventBatch) weakHashMap.get(activity))) {
                return;
            }
            weakHashMap.put(activity, foldEventBatch);
        } finally {
            reentrantLock.unlock();
        }
        // Listeners run after the lock is released, so a callback that re-enters this method
        // cannot deadlock on it.
        Iterator iterator = ((LayoutTracker) ((MultiTypeHolder) this.primary).payload).listeners.iterator();
        NullChecks.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            LayoutListener listener = (LayoutListener) iterator.next();
            if (!listener.activity.equals(activity)) {
                continue;
            }
            // lastValue is updated before the callback runs, so the callback sees the new value if
            // it reads it.
            listener.lastValue = foldEventBatch;
            listener.callback.accept(foldEventBatch);
        }
    }

    /** Decodes characters from {@code position} until the current encoding mode can no longer continue. */
    public DecodedInfo decodeSegment(int position, String remaining) throws FormatException {
        StringBuilder sb = (StringBuilder) this.tertiary;
        sb.setLength(0);
        if (remaining != null) {
            sb.append(remaining);
        }
        StateHolder current = (StateHolder) this.secondary;
        current.position = position;
        int startPosition;
        UtilityHolder result;
        boolean finished;
        int endPosition;
        do {
            startPosition = current.position;
            EncodingMode mode = (EncodingMode) current.state;
            EncodingMode alpha = EncodingMode.ALPHA;
            BitArray bits = (BitArray) this.primary;
            // In alpha mode a character is present when the 5-bit value is in 5..15 or the 6-bit
            // value is in 16..62. The value must fit within bits.size.
            if (mode == alpha) {
                while (true) {
                    int pos = current.position;
                    alphaChar: {
                        if (pos + 5 <= bits.size) {
                            int fiveBits = readBits(pos, 5, bits);
                            if (fiveBits < 5 || fiveBits >= 16) {
                                if (pos + 6 > bits.size) {
                                    break alphaChar;
                                }
                                int sixBits = readBits(pos, 6, bits);
                                if (sixBits < 16 || sixBits >= 63) {
                                    break alphaChar;
                                }
                            }
                            int charPos = current.position;
                            int value = readBits(charPos, 5, bits);
                            DecodedChar decoded;
                            // A 5-bit value of 15 ends the segment as finished, and it is not
                            // appended.
                            if (value == 15) {
                                decoded = new DecodedChar('$', charPos + 5);
                            } else if (value >= 5 && value < 15) {
                                // Values 5..14 map to chars 48..57. For example, 5 + 43 = 48.
                                decoded = new DecodedChar((char) (value + 43), charPos + 5);
                            } else {
                                int sixValue = readBits(charPos, 6, bits);
                                if (sixValue >= 32 && sixValue < 58) {
                                    // Six-bit values 32..57 map to chars 65..90. For example, 32 +
                                    // 33 = 65.
                                    decoded = new DecodedChar((char) (sixValue + 33), charPos + 6);
                                } else {
                                    int code;
                                    switch (sixValue) {
                                        case 58:
                                            code = 42;
                                            break;
                                        case 59:
                                            code = 44;
                                            break;
                                        case 60:
                                            code = 45;
                                            break;
                                        case 61:
                                            code = 46;
                                            break;
                                        case 62:
                                            code = 47;
                                            break;
                                        default:
                                            // The range check above keeps this branch from being
                                            // reached.
                                            throw new IllegalStateException(W_2.h(sixValue,
                                                    "Decoding invalid alphanumeric value: "));
                                    }
                                    decoded = new DecodedChar((char) code, charPos + 6);
                                }
                            }
                            int newPosition = current.position = decoded.newPosition;
                            char ch = decoded.value;
                            if (ch == '$') {
                                DecodedInfo info = new DecodedInfo(newPosition, sb.toString());
                                result = new UtilityHolder(info, true, 11);
                                break;
                            }
                            sb.append(ch);
                            continue;
                        }
                    }
                    // When no character fits, three zero bits switch to numeric and skip those
                    // bits. The 0,0,1,0,0 run switches to ISO/IEC 646 and skips five bits, but
                    // never past bits.size. Otherwise nothing moves, which ends the outer loop.
                    int scanPos = current.position;
                    int limit = scanPos + 3;
                    alphaSwitch: {
                        if (limit <= bits.size) {
                            while (true) {
                                if (scanPos >= limit) {
                                    current.position += 3;
                                    current.state = EncodingMode.NUMERIC;
                                    break alphaSwitch;
                                }
                                if (bits.get(scanPos)) {
                                    break;
                                }
                                scanPos++;
                            }
                        }
                        if (isValidRun(current.position)) {
                            int runPos = current.position;
                            int size = bits.size;
                            if (runPos + 5 < size) {
                                current.position = runPos + 5;
                            } else {
                                current.position = size;
                            }
                            current.state = EncodingMode.ISO_IEC_646;
                        }
                    }
                    result = new UtilityHolder(11);
                    break;
                }
                finished = result.flag;
            } else if (mode == EncodingMode.ISO_IEC_646) {
                while (true) {
                    int pos = current.position;
                    isoChar: {
                        // In ISO/IEC 646 mode a character is a 5-bit value in 5..15, a 7-bit value
                        // in 64..115, or an 8-bit value in 232..252.
                        if (pos + 5 <= bits.size) {
                            int fiveBits = readBits(pos, 5, bits);
                            if (fiveBits < 5 || fiveBits >= 16) {
                                if (pos + 7 > bits.size) {
                                    break isoChar;
                                }
                                int sevenBits = readBits(pos, 7, bits);
                                if (sevenBits < 64 || sevenBits >= 116) {
                                    if (pos + 8 > bits.size) {
                                        break isoChar;
                                    }
                                    int eightBits = readBits(pos, 8, bits);
                                    if (eightBits < 232 || eightBits >= 253) {
                                        break isoChar;
                                    }
                                }
                            }
                            int charPos = current.position;
                            int value = readBits(charPos, 5, bits);
                            DecodedChar decoded;
                            if (value == 15) {
                                decoded = new DecodedChar('$', charPos + 5);
                            } else if (value >= 5 && value < 15) {
                                decoded = new DecodedChar((char) (value + 43), charPos + 5);
                            } else {
                                int sevenValue = readBits(charPos, 7, bits);
                                if (sevenValue >= 64 && sevenValue < 90) {
                                    // For example, 7-bit 64 gives char 65 and 7-bit 90 gives char
                                    // 97.
                                    decoded = new DecodedChar((char) (sevenValue + 1), charPos + 7);
                                } else if (sevenValue >= 90 && sevenValue < 116) {
                                    decoded = new DecodedChar((char) (sevenValue + 7), charPos + 7);
                                } else {
                                    int code;
                                    switch (readBits(charPos, 8, bits)) {
                                        case 232:
                                            code = 33;
                                            break;
                                        case 233:
                                            code = 34;
                                            break;
                                        case 234:
                                            code = 37;
                                            break;
                                        case 235:
                                            code = 38;
                                            break;
                                        case 236:
                                            code = 39;
                                            break;
                                        case 237:
                                            code = 40;
                                            break;
                                        case 238:
                                            code = 41;
                                            break;
                                        case 239:
                                            code = 42;
                                            break;
                                        case 240:
                                            code = 43;
                                            break;
                                        case 241:
                                            code = 44;
                                            break;
                                        case 242:
                                            code = 45;
                                            break;
                                        case 243:
                                            code = 46;
                                            break;
                                        case 244:
                                            code = 47;
                                            break;
                                        case 245:
                                            code = 58;
                                            break;
                                        case 246:
                                            code = 59;
                                            break;
                                        case 247:
                                            code = 60;
                                            break;
                                        case 248:
                                            code = 61;
                                            break;
                                        case 249:
                                            code = 62;
                                            break;
                                        case 250:
                                            code = 63;
                                            break;
                                        case 251:
                                            code = 95;
                                            break;
                                        case 252:
                                            code = 32;
                                            break;
                                        default:
                                            // The range check above means only 232..252 reach this
                                            // switch.
                                            throw FormatException.getInstance();
                                    }
                                    decoded = new DecodedChar((char) code, charPos + 8);
                                }
                            }
                            int newPosition = current.position = decoded.newPosition;
                            char ch = decoded.value;
                            if (ch == '$') {
                                DecodedInfo info = new DecodedInfo(newPosition, sb.toString());
                                result = new UtilityHolder(info, true, 11);
                                break;
                            }
                            sb.append(ch);
                            continue;
                        }
                    }
                    // Same latches as alpha mode, except the five-bit run switches back to alpha.
                    int scanPos = current.position;
                    int limit = scanPos + 3;
                    isoSwitch: {
                        if (limit <= bits.size) {
                            while (true) {
                                if (scanPos >= limit) {
                                    current.position += 3;
                                    current.state = EncodingMode.NUMERIC;
                                    break isoSwitch;
                                }
                                if (bits.get(scanPos)) {
                                    break;
                                }
                                scanPos++;
                            }
                        }
                        if (isValidRun(current.position)) {
                            int runPos = current.position;
                            int size = bits.size;
                            if (runPos + 5 < size) {
                                current.position = runPos + 5;
                            } else {
                                current.position = size;
                            }
                            current.state = EncodingMode.ALPHA;
                        }
                    }
                    result = new UtilityHolder(11);
                    break;
                }
                finished = result.flag;
            } else {
                // Numeric mode reads pairs of digits from 7 bits. Near the end it reads a single
                // digit from 4 bits.
                while (true) {
                    int pos = current.position;
                    int size = bits.size;
                    boolean numericPossible;
                    numericCheck: {
                        // With 7 or more bits left, a pair is possible unless the first three bits
                        // are zero. In that case the fourth bit decides it. With fewer bits, four
                        // bits are enough.
                        if (pos + 7 <= size) {
                            int scanPos = pos;
                            while (true) {
                                int checkEnd = pos + 3;
                                if (scanPos >= checkEnd) {
                                    numericPossible = bits.get(checkEnd);
                                    break numericCheck;
                                }
                                if (bits.get(scanPos)) {
                                    break;
                                }
                                scanPos++;
                            }
                            numericPossible = true;
                        } else {
                            numericPossible = pos + 4 <= size;
                        }
                    }
                    if (numericPossible) {
                        int numPos = current.position;
                        int end = numPos + 7;
                        DecodedDigits digits;
                        // With fewer than 7 bits left, the 4-bit value v gives digit v - 1
                        // followed by a terminator. Zero gives two terminators. Either way the
                        // position jumps to bits.size.
                        if (end > bits.size) {
                            int value = readBits(numPos, 4, bits);
                            if (value == 0) {
                                digits = new DecodedDigits(bits.size, 10, 10);
                            } else {
                                digits = new DecodedDigits(bits.size, value - 1, 10);
                            }
                        } else {
                            // For example, 7-bit 45 gives 37, which is digits 3 and 4. The largest
                            // value, 127, gives 10 and 9, so the first digit can be the
                            // terminator.
                            int value = readBits(numPos, 7, bits) - 8;
                            digits = new DecodedDigits(end, value / 11, value % 11);
                        }
                        int newPosition = digits.newPosition;
                        current.position = newPosition;
                        int first = digits.firstDigit;
                        boolean firstIsTerminator = first == 10;
                        int second = digits.secondDigit;
                        // A leading 10 finishes the segment. A real second digit is not appended
                        // here; it is carried as the remaining value and prepended to the next
                        // segment.
                        if (firstIsTerminator) {
                            DecodedInfo info = second == 10
                                    ? new DecodedInfo(newPosition, sb.toString())
                                    : new DecodedInfo(sb.toString(), newPosition, second);
                            result = new UtilityHolder(info, true, 11);
                        } else {
                            sb.append(first);
                            // A trailing 10 finishes the segment after the first digit has been
                            // appended.
                            if (second != 10) {
                                sb.append(second);
                                continue;
                            }
                            DecodedInfo info = new DecodedInfo(current.position, sb.toString());
                            result = new UtilityHolder(info, true, 11);
                        }
                    } else {
                        // When no pair is possible, up to four zero bits (fewer at the end) switch
                        // to alpha and advance four. A set bit leaves the position unchanged.
                        int numPos = current.position;
                        if (numPos + 1 <= bits.size) {
                            int offset = 0;
                            while (true) {
                                if (offset < 4) {
                                    int bitPos = offset + numPos;
                                    if (bitPos < bits.size) {
                                        if (bits.get(bitPos)) {
                                            break;
                                        }
                                        offset++;
                                        continue;
                                    }
                                }
                                current.state = EncodingMode.ALPHA;
                                current.position += 4;
                                break;
                            }
                        }
                        result = new UtilityHolder(11);
                    }
                    finished = result.flag;
                    break;
                }
            }
            endPosition = current.position;
        } while ((startPosition != endPosition || finished) && !finished);
        DecodedInfo last = (DecodedInfo) result.target;
        // A carried digit from the last step is kept so decodeAll can feed it into the next
        // segment.
        if (last != null && last.hasRemaining) {
            return new DecodedInfo(sb.toString(), endPosition, last.remainingValue);
        }
        return new DecodedInfo(endPosition, sb.toString());
    }

    /**
     * The object is marked released before reset, so a later use of it can be caught by the state
     * verifier. The pool's release result is returned to the caller.
     */
    public boolean offerItem(Object obj) {
        if (obj instanceof Poolable) {
            ((Poolable) obj).getStateVerifier().released = true;
        }
        ((Resetter) this.secondary).reset(obj);
        return ((SimplePool) this.tertiary).release(obj);
    }
// FieldNode.java, first-commit lines 890-961
    public void setBackendName(String str) {
        if (str == null) {
            throw new NullPointerException("Null backendName");
        }
        this.primary = str;
    }

    /**
     * Any dispatch still pending is run now, so the earlier event is delivered before the new one.
     * The new dispatch goes to the front of the handler queue and is remembered for the next call.
     */
    public void observe(androidx.lifecycle.v_2 event) {
        androidx.lifecycle.p0_2 pending = (androidx.lifecycle.p0_2) this.tertiary;
        if (pending != null) {
            pending.run();
        }
        androidx.lifecycle.p0_2 dispatch = new androidx.lifecycle.p0_2((androidx.lifecycle.G_2) this.primary, event);
        this.tertiary = dispatch;
        ((Handler) this.secondary).postAtFrontOfQueue(dispatch);
    }

    /**
     * The lock and the weak map exist for dispatchActivityState.
     */
    public FieldNode(MultiTypeHolder multiTypeHolder) {
        this.kind = 11;
        this.primary = multiTypeHolder;
        this.secondary = new ReentrantLock();
        this.tertiary = new WeakHashMap<>();
    }

    public FieldNode(ViewListener viewListener, View view) {
        this.kind = 15;
        int i = Build.VERSION.SDK_INT;
        // The primary is null below API 33, so code using it must handle that.
        this.primary = i >= 34 ? new Api34Impl() : i >= 33 ? new Api33Impl() : null;
        this.secondary = viewListener;
        this.tertiary = view;
    }

    /**
     * The descriptor is wrapped in a rewinder so every header reader and decode can start at the
     * beginning.
     */
    public FieldNode(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, BufferPool bufferPool) {
        this.kind = 14;
        Preconditions.checkNotNull(bufferPool, "Argument must not be null");
        this.primary = bufferPool;
        Preconditions.checkNotNull(arrayList, "Argument must not be null");
        this.secondary = arrayList;
        this.tertiary = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    /**
     * Decoding starts in numeric mode at bit 0. The builder is shared across decodeSegment calls.
     */
    public FieldNode(BitArray bits) {
        this.kind = 16;
        StateHolder state = new StateHolder(18, false);
        state.position = 0;
        state.state = EncodingMode.NUMERIC;
        this.secondary = state;
        this.tertiary = new StringBuilder();
        this.primary = bits;
    }

    public FieldNode(SimplePool simplePool, ObjectFactory objectFactory, Resetter resetter) {
        this.kind = 2;
        this.tertiary = simplePool;
        this.primary = objectFactory;
        this.secondary = resetter;
    }
// FieldNode.java, first-commit lines 971-995
    }

    /**
     * The primary and secondary lists line up with the masks by index: entry i of each comes from
     * mask i.
     */
    public FieldNode(List list) {
        this.kind = 8;
        this.tertiary = list;
        this.primary = new ArrayList<>(list.size());
        this.secondary = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            AnimatablePath path = ((Mask) list.get(i)).shapePath;
            ((ArrayList) this.primary).add(new PathKeyframeAnimation((List) path.keyframes));
            AnimatableValue value = ((Mask) list.get(i)).animatableValue;
            ((ArrayList) this.secondary).add(value.createAnimation());
        }
    }

    public FieldNode(androidx.lifecycle.H_2 owner) {
        this.kind = 9;
        this.primary = new androidx.lifecycle.G_2(owner, true);
        // A Handler with no Looper argument binds to the calling thread's Looper. That thread must
        // have one, or the constructor throws.
        this.secondary = new Handler();
