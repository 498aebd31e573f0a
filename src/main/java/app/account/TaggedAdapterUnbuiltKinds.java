/*
 * An adapter that keeps an int tag and an untyped target, where each method casts the target to
 * the one type it works on. A method can therefore only be called on an instance whose constructor
 * stored that type; a wrong type fails with ClassCastException. The constructors choose the target
 * from the tag or from the argument type. The integer constructor's default branch builds the
 * error-correction object that the Data Matrix decoder calls. The decoder works in three stages:
 * it walks the module grid into raw codewords, regroups them into blocks and corrects each block,
 * then parses the corrected data bytes mode by mode into text.
 */
package app.account;

/*
 * First-commit lines that were taken out of TaggedAdapter with nothing in their place (kinds 0, 1, 23, 19 and
 * 20 among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// TaggedAdapter.java, first-commit lines 13-14
import app.security.CacheSyncBlock;
import app.security.KeysetWrapper;
// TaggedAdapter.java, first-commit line 24
import app.sync.SvgDecoder;
// TaggedAdapter.java, first-commit line 31
import app.tpa.DynamicRangeHelper;
// TaggedAdapter.java, first-commit line 35
import app.tasks.ListenerBase;
// TaggedAdapter.java, first-commit lines 95-96
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.core.impl.L_2;
// TaggedAdapter.java, first-commit line 99
import androidx.work.impl.WorkDatabase;
// TaggedAdapter.java, first-commit lines 101-102
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.crypto.tink.shaded.protobuf.W_2;
// TaggedAdapter.java, first-commit line 112
import android.content.ContentResolver;
// TaggedAdapter.java, first-commit lines 115-120
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.os.Build;
// TaggedAdapter.java, first-commit lines 122-123
import android.os.Handler;
import android.view.ViewGroup;
// TaggedAdapter.java, first-commit lines 126-135
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
// TaggedAdapter.java, first-commit lines 137-139
import java.util.Objects;

import javax.crypto.NoSuchPaddingException;
// TaggedAdapter.java, first-commit lines 167-181
    public synchronized void recycle(PoolEntry poolEntry) {
        // Clearing key and value before the entry goes back into the deque keeps a pooled entry
        // from holding on to its last key and value. The method is synchronized because ArrayDeque
        // has no locking of its own. The deque comes from the integer constructor's tag 19 branch.
        poolEntry.key = null;
        poolEntry.value = null;
        ((ArrayDeque) this.target).offer(poolEntry);
    }

    /**
     * Returns the same value as getCollapsedSizeValue below; both read the collapsed size of the
     * button held as target.
     */
    @Override
    public int getCollapsedSize2() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    /**
     * Duplicate of getCollapsedSize2; keep the two in step if either one changes.
     */
    @Override
    public int getCollapsedSizeValue() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }
// TaggedAdapter.java, first-commit lines 226-229
    @Override
    public int getCollapsedPadding2() {
        // Returns the button's collapsed padding, the same value that getCollapsedPaddingValue
        // returns.
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }
// TaggedAdapter.java, first-commit lines 254-290
    @Override
    public Object tryProviders(String str, ArrayList arrayList) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Providers are tried in list order and the first cipher obtained is returned at once. An
        // exception from any single provider is swallowed so that the next one can be tried. An
        // empty list goes straight to the fallback below.
        for (Provider provider : (ArrayList<Provider>) arrayList) {
            try {
                return ((CipherProvider) this.target).getCipher(str, provider);
            } catch (Exception unused) {
            }
        }
        // Reached only when no provider produced a cipher. This call passes a null provider and,
        // unlike the loop, lets its exceptions reach the caller.
        return createWithoutProvider(str);
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // Width and height both use the collapsed size, so the params are always square; a
        // collapsed size of 56 gives 56 by 56.
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        return new ViewGroup.LayoutParams(extendedFloatingActionButton.getCollapsedSize(), extendedFloatingActionButton.getCollapsedSize());
    }

    @Override
    public long skipBytes(long count) throws IOException {
        // A negative count skips nothing and returns 0 without touching the stream.
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        // InputStream.skip may skip fewer bytes than asked, so the loop repeats until the count is
        // used up or the stream ends.
        while (remaining > 0) {
            long skip = ((InputStream) this.target).skip(remaining);
            if (skip > 0) {
                remaining -= skip;
            } else {
                // skip() made no progress; consume one byte to detect the end of the stream
                if (((InputStream) this.target).read() == -1) {
                    // The end of the stream was reached, so the method stops and reports only the
                    // bytes skipped so far.
                    break;
                }
                remaining--;
            }
        }
        // The result is the number of bytes actually skipped. Asking for 10 with 6 bytes left ends
        // with remaining at 4 and returns 6.
        return count - remaining;
    }
// TaggedAdapter.java, first-commit line 297
    @Override
// TaggedAdapter.java, first-commit lines 307-328
    @Override
    public int getCollapsedPaddingValue() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public DeviceDetails2 buildLoader(SecretDraftSource secretDraftSource) {
        // The tag selects the loader. Tag 0 wraps the AssetManager target together with this
        // adapter. Tag 1 pairs the Resources target with a loader taken from the source. Every
        // other tag returns a PolicyIdentityAction built around this adapter.
        switch (this.tag) {
            case 0:
                return new ServerError(0, (AssetManager) this.target, this);
            case 1:
                // Asks the source for its loader from Uri to AssetFileDescriptor, which
                // ServerError then combines with the Resources target.
                DeviceDetails2 loader = secretDraftSource.getLoader(Uri.class, AssetFileDescriptor.class);
                return new ServerError((Resources) this.target, loader);
            default:
                return new PolicyIdentityAction(this);
        }
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Java evaluates the left operand first, so the first byte read becomes the high byte.
        // Bytes 0x12 then 0x34 give 0x1234, which is 4660. If either read hits the end of the
        // stream, readByte throws EndOfStreamException.
        return (readByte() << 8) | readByte();
    }
// TaggedAdapter.java, first-commit line 404
    @Override
// TaggedAdapter.java, first-commit lines 414-439
    @Override
    public com.bumptech.glide.load.data.e_2 buildAssetFetcher(AssetManager assetManager, String str) {
        // Builds a fetcher from the given asset manager and path alone; this adapter's target
        // plays no part.
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 1);
    }

    @Override
    public int readFully(byte[] buffer, int length) throws IOException {
        // offset counts the bytes stored so far and is also the index where the next read writes.
        int offset = 0;
        int read = 0;
        // Reads repeat until length bytes are in or read returns -1. Each call asks only for the
        // bytes still missing, so the buffer never overruns length.
        while (offset < length && (read = ((InputStream) this.target).read(buffer, offset, length - offset)) != -1) {
            offset += read;
        }
        // A short read comes back as a smaller count: length 10 with 4 bytes before the end
        // returns 4. With length 0 the loop never runs, read stays 0, and 0 is returned.
        if (offset != 0 || read != -1) {
            return offset;
        }
        // Thrown only when the stream ended before any byte was stored.
        throw new EndOfStreamException();
    }

    @Override
    public short readByte() throws IOException {
        // InputStream.read returns 0..255 or -1, so the short keeps the unsigned value; a 0xFF
        // byte comes back as 255.
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }
// TaggedAdapter.java, first-commit lines 446-1011
    /**
     * Reads the codewords of a Data Matrix symbol, corrects errors block by block and decodes the encoded segments.
     */
    public DecodeResult decode(BitMatrix bitMatrix) throws ChecksumException, FormatException {
        // The wrapper built from the matrix supplies three objects. holder is the symbol info,
        // payload is the module matrix read for placement, and extra is the matrix tested for
        // positions already taken. Module reads go through readModule and readModuleBits.
        KeysetWrapper keysetWrapper = new KeysetWrapper(bitMatrix);
        SymbolInfo symbolInfo = (SymbolInfo) keysetWrapper.holder;
        int dataCapacity = symbolInfo.dataCapacity;
        // One byte per codeword. The placement loop must fill exactly dataCapacity entries, or the
        // count check after the loop rejects the symbol.
        byte[] codewords = new byte[dataCapacity];
        BitMatrix mappingMatrix = (BitMatrix) keysetWrapper.payload;
        int numRows = mappingMatrix.height;
        int numColumns = mappingMatrix.width;
        // Placement starts at row 4, column 0 and moves along diagonals. The four corner branches
        // catch codewords that wrap around the grid edges, and each flag lets its corner be read
        // at most once.
        int row = 4;
        int column = 0;
        int resultOffset = 0;
        boolean corner1Read = false;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        do {
            // The first corner is taken when the sweep reaches row numRows at column 0. Its eight
            // bits come from three modules of the last row and four of the last column plus one of
            // the first row, most significant bit first. Stepping row by -2 and column by +2 then
            // resumes the diagonal.
            if (row == numRows && column == 0 && !corner1Read) {
                int lastRow = numRows - 1;
                int lastColumn = numColumns - 1;
                int bits = keysetWrapper.readModule(lastRow, 0, numRows, numColumns) ? 1 : 0;
                bits = (bits << 1) | (keysetWrapper.readModule(lastRow, 1, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(lastRow, 2, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(1, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(2, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(3, lastColumn, numRows, numColumns) ? 1 : 0);
                codewords[resultOffset] = (byte) bits;
                row -= 2;
                column += 2;
                resultOffset++;
                corner1Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 3) != 0 && !corner2Read) {
                int lastColumn = numColumns - 1;
                int bits = keysetWrapper.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
                bits = (bits << 1) | (keysetWrapper.readModule(numRows - 2, 0, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, numColumns - 4, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, numColumns - 3, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(1, lastColumn, numRows, numColumns) ? 1 : 0);
                codewords[resultOffset] = (byte) bits;
                row -= 2;
                column += 2;
                resultOffset++;
                corner2Read = true;
            } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !corner3Read) {
                int lastRow = numRows - 1;
                int lastColumn = numColumns - 1;
                int bits = keysetWrapper.readModule(lastRow, 0, numRows, numColumns) ? 1 : 0;
                bits = (bits << 1) | (keysetWrapper.readModule(lastRow, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, numColumns - 3, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(1, numColumns - 3, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(1, numColumns - 2, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(1, lastColumn, numRows, numColumns) ? 1 : 0);
                codewords[resultOffset] = (byte) bits;
                row -= 2;
                column += 2;
                resultOffset++;
                corner3Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 7) == 4 && !corner4Read) {
                int lastColumn = numColumns - 1;
                int bits = keysetWrapper.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
                bits = (bits << 1) | (keysetWrapper.readModule(numRows - 2, 0, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(1, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(2, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(3, lastColumn, numRows, numColumns) ? 1 : 0);
                codewords[resultOffset] = (byte) bits;
                row -= 2;
                column += 2;
                resultOffset++;
                corner4Read = true;
            } else {
                // sweep up and to the right, then down and to the left
                BitMatrix readMapping;
                // Upward-right sweep. Each position inside the grid that is not yet marked in the
                // extra matrix yields one codeword. The loop stops when the next step would pass
                // row 0 or the last column.
                while (true) {
                    readMapping = (BitMatrix) keysetWrapper.extra;
                    if (row < numRows && column >= 0 && !readMapping.isSet(column, row)) {
                        codewords[resultOffset] = (byte) keysetWrapper.readModuleBits(row, column, numRows, numColumns);
                        resultOffset++;
                    }
                    int nextRow = row - 2;
                    int nextColumn = column + 2;
                    if (nextRow < 0 || nextColumn >= numColumns) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                // One row up and five columns right sets the start of the downward-left sweep.
                row--;
                column += 5;
                while (true) {
                    // Mirror of the upward sweep. It stops when the next step would pass the last
                    // row or column 0.
                    if (row >= 0 && column < numColumns && !readMapping.isSet(column, row)) {
                        codewords[resultOffset] = (byte) keysetWrapper.readModuleBits(row, column, numRows, numColumns);
                        resultOffset++;
                    }
                    int nextRow = row + 2;
                    int nextColumn = column - 2;
                    if (nextRow >= numRows || nextColumn < 0) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                // Five rows down and one column left starts the next upward sweep. The outer loop
                // ends only when row and column are both past the grid.
                row += 5;
                column--;
            }
        } while (row < numRows || column < numColumns);
        // A grid that yields more or fewer codewords than the symbol's capacity is rejected as a
        // format error.
        if (resultOffset != symbolInfo.dataCapacity) {
            throw FormatException.getInstance();
        }
        ErrorCorrectionSpec errorCorrectionSpec = symbolInfo.blocks;
        BlockGroup[] blockGroupArr = (BlockGroup[]) errorCorrectionSpec.groups;
        // The total block count is the sum over all groups. Each block in a group gets
        // codewordsPerBlock data bytes plus the ecCodewordsPerBlock shared by the whole spec.
        int totalBlocks = 0;
        for (BlockGroup blockGroup : blockGroupArr) {
            totalBlocks += blockGroup.count;
        }
        DataBlock[] dataBlockArr = new DataBlock[totalBlocks];
        int blockCount = 0;
        for (BlockGroup blockGroup2 : blockGroupArr) {
            int index = 0;
            while (index < blockGroup2.count) {
                int codewordsPerBlock = blockGroup2.codewordsPerBlock;
                dataBlockArr[blockCount] = new DataBlock(new byte[errorCorrectionSpec.ecCodewordsPerBlock + codewordsPerBlock], codewordsPerBlock);
                index++;
                blockCount++;
            }
        }
        // interleave the codewords back into their blocks
        int length = dataBlockArr[0].codewords.length;
        // Block 0 sets the layout: its data length is longerBlocksTotal. Every position below
        // longerBlocksTotal-1 is filled round-robin across the blocks. Example: two blocks with 5
        // data and 7 error correction codewords (length 12). Positions 0..3 take 8 codewords,
        // position 4 takes 2, and positions 5..11 take 14, giving 24 in total.
        int ecCodewords = errorCorrectionSpec.ecCodewordsPerBlock;
        int longerBlocksTotal = length - ecCodewords;
        int shorterBlocksTotal = longerBlocksTotal - 1;
        int rawOffset = 0;
        for (int position = 0; position < shorterBlocksTotal; position++) {
            for (int blockIndex = 0; blockIndex < blockCount; blockIndex++) {
                dataBlockArr[blockIndex].codewords[position] = codewords[rawOffset];
                rawOffset++;
            }
        }
        // When symbolId is 24, only the first 8 blocks receive a codeword at position
        // shorterBlocksTotal. For every other symbol, all blocks receive one.
        boolean specialVersion = symbolInfo.symbolId == 24;
        int longerBlocks = specialVersion ? 8 : blockCount;
        for (int blockIndex = 0; blockIndex < longerBlocks; blockIndex++) {
            dataBlockArr[blockIndex].codewords[shorterBlocksTotal] = codewords[rawOffset];
            rawOffset++;
        }
        // Error correction positions are also filled round-robin. For symbolId 24 the order starts
        // at block 8 and wraps around. Blocks past index 7 write one slot earlier because they
        // received no codeword at shorterBlocksTotal.
        int length2 = dataBlockArr[0].codewords.length;
        for (int position = longerBlocksTotal; position < length2; position++) {
            for (int index = 0; index < blockCount; index++) {
                int blockIndex = specialVersion ? (index + 8) % blockCount : index;
                dataBlockArr[blockIndex].codewords[(specialVersion && blockIndex > 7) ? position - 1 : position] = codewords[rawOffset];
                rawOffset++;
            }
        }
        // Every raw codeword must land in exactly one block; a different total means the block
        // layout disagrees with the capacity.
        if (rawOffset != dataCapacity) {
            throw new IllegalArgumentException();
        }
        // resultBytes holds only the data codewords of all blocks; error correction codewords are
        // used for correction and then dropped.
        int totalDataCodewords = 0;
        for (int blockIndex = 0; blockIndex < totalBlocks; blockIndex++) {
            totalDataCodewords += dataBlockArr[blockIndex].numDataCodewords;
        }
        byte[] resultBytes = new byte[totalDataCodewords];
        int errorsCorrected = 0;
        for (int blockIndex = 0; blockIndex < totalBlocks; blockIndex++) {
            DataBlock dataBlock = dataBlockArr[blockIndex];
            byte[] blockCodewords = dataBlock.codewords;
            int numDataCodewords = dataBlock.numDataCodewords;
            int length3 = blockCodewords.length;
            int[] codewordInts = new int[length3];
            for (int index = 0; index < length3; index++) {
                // Masking with 255 turns each signed byte into 0..255, so byte -1 becomes 255.
                codewordInts[index] = blockCodewords[index] & 255;
            }
            try {
                // The second argument is the block's number of error correction codewords. The
                // target is the AccountActionHandler made by the integer constructor's default
                // branch. The data part of codewordInts is then copied back into the block.
                int corrected = ((AccountActionHandler) this.target).correctErrors(codewordInts, blockCodewords.length - numDataCodewords);
                for (int index = 0; index < numDataCodewords; index++) {
                    blockCodewords[index] = (byte) codewordInts[index];
                }
                errorsCorrected += corrected;
                for (int index = 0; index < numDataCodewords; index++) {
                    // Data codewords are deinterleaved: codeword index of block blockIndex goes to
                    // index*totalBlocks+blockIndex. With 2 blocks, block 1's codeword 3 lands at
                    // 7.
                    resultBytes[(index * totalBlocks) + blockIndex] = blockCodewords[index];
                }
            } catch (ReedSolomonException unused) {
                // One uncorrectable block fails the whole decode as a checksum error.
                throw ChecksumException.getInstance();
            }
        }
        // The text stage reads the corrected bytes as a bit stream. Text goes to the SvgDecoder
        // and raw byte segments go to arrayList. Parsing starts in ASCII mode and returns to ASCII
        // after each other segment.
        BitStream bitStream = new BitStream(resultBytes);
        SvgDecoder svgDecoder = new SvgDecoder(100);
        // num and num2 are the text positions 0 and 1, which are checked against the recorded FNC1
        // positions when the modifier is chosen.
        Integer num = 0;
        StringBuilder sb = new StringBuilder(0);
        Integer num2 = 1;
        ArrayList arrayList = new ArrayList(1);
        EncodeMode mode = EncodeMode.ASCII_ENCODE;
        // Holds the text length at each FNC1 seen, in any mode, for the modifier choice at the
        // end.
        HashSet fnc1Positions = new HashSet();
        boolean isEciEncoded = false;
        do {
            if (mode == EncodeMode.ASCII_ENCODE) {
                boolean upperShift = false;
                ascii:
                while (true) {
                    int value = bitStream.readBits(8);
                    // Codeword 0 is never valid in ASCII mode.
                    if (value == 0) {
                        throw FormatException.getInstance();
                    }
                    // Values 1..128 are one character: the value minus 1, plus 128 after an upper
                    // shift, so 66 gives 'A'. One such character ends the inner loop. The outer
                    // loop then re-enters ASCII with the upper shift cleared.
                    if (value <= 128) {
                        if (upperShift) {
                            value += 128;
                        }
                        value--;
                        svgDecoder.appendChar((char) value);
                        mode = EncodeMode.ASCII_ENCODE;
                        break;
                    }
                    // 129 is padding. PAD mode ends the outer loop, so any codewords after it are
                    // ignored.
                    if (value == 129) {
                        mode = EncodeMode.PAD_ENCODE;
                        break;
                    }
                    if (value <= 229) {
                        // two-digit pair
                        value -= 130;
                        // Values 130..229 stand for the digit pairs 00..99, and a leading zero is
                        // added below 10. For example, 135 becomes 5 and is written as "05".
                        if (value < 10) {
                            svgDecoder.appendChar('0');
                        }
                        String digits = String.valueOf(value);
                        ((StringBuilder) svgDecoder.text).append(digits);
                    } else {
                        switch (value) {
                            case 230:
                                mode = EncodeMode.C40_ENCODE;
                                break ascii;
                            case 231:
                                mode = EncodeMode.BASE256_ENCODE;
                                break ascii;
                            case 232:
                                // FNC1 is recorded at the current text length and written as the
                                // character 0x1D.
                                fnc1Positions.add(svgDecoder.toString().length());
                                svgDecoder.appendChar('\u001d');
                                break;
                            // 233 and 234 are accepted and add nothing to the output.
                            case 233:
                            case 234:
                                break;
                            case 235:
                                // An upper shift affects only the next character codeword of value
                                // 128 or less.
                                upperShift = true;
                                break;
                            case 236:
                                ((StringBuilder) svgDecoder.text).append("");
                                sb.insert(0, "");
                                break;
                            case 237:
                                ((StringBuilder) svgDecoder.text).append("");
                                sb.insert(0, "");
                                break;
                            case 238:
                                mode = EncodeMode.ANSIX12_ENCODE;
                                break ascii;
                            case 239:
                                mode = EncodeMode.TEXT_ENCODE;
                                break ascii;
                            case 240:
                                mode = EncodeMode.EDIFACT_ENCODE;
                                break ascii;
                            case 241:
                                mode = EncodeMode.ECI_ENCODE;
                                break ascii;
                            default:
                                // Any value not handled above fails, except 254 when it is the
                                // last codeword in the stream.
                                if (value != 254 || bitStream.available() != 0) {
                                    throw FormatException.getInstance();
                                }
                                break;
                        }
                    }
                    // Once no bits remain, the ASCII loop ends and the outer do-while stops as
                    // well.
                    if (bitStream.available() <= 0) {
                        mode = EncodeMode.ASCII_ENCODE;
                        break;
                    }
                }
            } else {
                switch (mode) {
                    case C40_ENCODE: {
                        int[] values = new int[3];
                        boolean upperShift = false;
                        int shift = 0;
                        do {
                            // Exactly 8 bits left is a single codeword, which cannot form a pair,
                            // so the segment ends; 254 also ends it.
                            if (bitStream.available() == 8) {
                                break;
                            }
                            int firstByte = bitStream.readBits(8);
                            if (firstByte == 254) {
                                break;
                            }
                            // Each pair of codewords is unpacked into three values, which are
                            // handled in order with the shift and upper-shift state carried
                            // between them.
                            EncodeTables.unpack(firstByte, bitStream.readBits(8), values);
                            for (int index = 0; index < 3; index++) {
                                int value = values[index];
                                // With no shift active, values 0..2 select shift set 1..3 for the
                                // next value. Values 3..39 map through c40Values, and 40 or more
                                // fails.
                                if (shift == 0) {
                                    if (value < 3) {
                                        shift = value + 1;
                                    } else {
                                        if (value >= 40) {
                                            throw FormatException.getInstance();
                                        }
                                        int ch = EncodeTables.c40Values[value];
                                        if (upperShift) {
                                            svgDecoder.appendChar((char) (ch + 128));
                                            upperShift = false;
                                        } else {
                                            svgDecoder.appendChar((char) ch);
                                        }
                                    }
                                } else if (shift == 1) {
                                    // Shift set 1 emits the value itself as the character code,
                                    // plus 128 after an upper shift.
                                    if (upperShift) {
                                        svgDecoder.appendChar((char) (value + 128));
                                        upperShift = false;
                                    } else {
                                        svgDecoder.appendChar((char) value);
                                    }
                                    shift = 0;
                                } else if (shift == 2) {
                                    // Shift set 2: values below 27 map through c40ShiftValues, 27
                                    // is FNC1, and 30 sets the upper shift for the next character.
                                    // Any other value fails.
                                    if (value < 27) {
                                        int ch = EncodeTables.c40ShiftValues[value];
                                        if (upperShift) {
                                            svgDecoder.appendChar((char) (ch + 128));
                                            upperShift = false;
                                        } else {
                                            svgDecoder.appendChar((char) ch);
                                        }
                                    } else if (value == 27) {
                                        fnc1Positions.add(svgDecoder.toString().length());
                                        svgDecoder.appendChar('\u001d');
                                    } else if (value == 30) {
                                        upperShift = true;
                                    } else {
                                        throw FormatException.getInstance();
                                    }
                                    shift = 0;
                                } else if (shift == 3) {
                                    // Shift set 3 adds 96, or 224 after an upper shift, so value 1
                                    // gives 97, 'a'.
                                    if (upperShift) {
                                        svgDecoder.appendChar((char) (value + 224));
                                        upperShift = false;
                                    } else {
                                        svgDecoder.appendChar((char) (value + 96));
                                    }
                                    shift = 0;
                                } else {
                                    throw FormatException.getInstance();
                                }
                            }
                        } while (bitStream.available() > 0);
                        break;
                    }
                    case TEXT_ENCODE: {
                        int[] values = new int[3];
                        boolean upperShift = false;
                        int shift = 0;
                        // Same pairing and shift handling as C40 but with the text tables. Here
                        // shift set 3 maps through textShift3Values and rejects values of 32 or
                        // more.
                        while (bitStream.available() != 8) {
                            int firstByte = bitStream.readBits(8);
                            if (firstByte == 254) {
                                break;
                            }
                            EncodeTables.unpack(firstByte, bitStream.readBits(8), values);
                            for (int index = 0; index < 3; index++) {
                                int value = values[index];
                                if (shift == 0) {
                                    if (value < 3) {
                                        shift = value + 1;
                                    } else {
                                        if (value >= 40) {
                                            throw FormatException.getInstance();
                                        }
                                        int ch = EncodeTables.textValues[value];
                                        if (upperShift) {
                                            svgDecoder.appendChar((char) (ch + 128));
                                            upperShift = false;
                                        } else {
                                            svgDecoder.appendChar((char) ch);
                                        }
                                    }
                                } else if (shift == 1) {
                                    if (!upperShift) {
                                        svgDecoder.appendChar((char) value);
                                    } else {
                                        svgDecoder.appendChar((char) (value + 128));
                                        upperShift = false;
                                    }
                                    shift = 0;
                                } else if (shift == 2) {
                                    if (value < 27) {
                                        int ch = EncodeTables.textShiftValues[value];
                                        if (!upperShift) {
                                            svgDecoder.appendChar((char) ch);
                                        } else {
                                            svgDecoder.appendChar((char) (ch + 128));
                                            upperShift = false;
                                        }
                                    } else if (value == 27) {
                                        fnc1Positions.add(svgDecoder.toString().length());
                                        svgDecoder.appendChar('\u001d');
                                    } else if (value == 30) {
                                        upperShift = true;
                                    } else {
                                        throw FormatException.getInstance();
                                    }
                                    shift = 0;
                                } else if (shift == 3) {
                                    if (value >= 32) {
                                        throw FormatException.getInstance();
                                    }
                                    int ch = EncodeTables.textShift3Values[value];
                                    if (!upperShift) {
                                        svgDecoder.appendChar((char) ch);
                                    } else {
                                        svgDecoder.appendChar((char) (ch + 128));
                                        upperShift = false;
                                    }
                                    shift = 0;
                                } else {
                                    throw FormatException.getInstance();
                                }
                            }
                            if (bitStream.available() <= 0) {
                                break;
                            }
                        }
                        break;
                    }
                    case ANSIX12_ENCODE: {
                        int[] values = new int[3];
                        do {
                            if (bitStream.available() == 8) {
                                break;
                            }
                            int firstByte = bitStream.readBits(8);
                            if (firstByte == 254) {
                                break;
                            }
                            EncodeTables.unpack(firstByte, bitStream.readBits(8), values);
                            for (int index = 0; index < 3; index++) {
                                int value = values[index];
                                // Value mapping: 0 is CR, 1 is '*', 2 is '>', and 3 is a space.
                                // Values 4..13 add 44 to give the digits (4+44 = 48, '0'). Values
                                // 14..39 add 51 to give 'A'..'Z' (14+51 = 65). Anything from 40 up
                                // fails.
                                if (value == 0) {
                                    svgDecoder.appendChar('\r');
                                } else if (value == 1) {
                                    svgDecoder.appendChar('*');
                                } else if (value == 2) {
                                    svgDecoder.appendChar('>');
                                } else if (value == 3) {
                                    svgDecoder.appendChar(' ');
                                } else if (value < 14) {
                                    svgDecoder.appendChar((char) (value + 44));
                                } else if (value < 40) {
                                    svgDecoder.appendChar((char) (value + 51));
                                } else {
                                    throw FormatException.getInstance();
                                }
                            }
                        } while (bitStream.available() > 0);
                        break;
                    }
                    case EDIFACT_ENCODE:
                        edifact:
                        while (bitStream.available() > 16) {
                            for (int index = 0; index < 4; index++) {
                                int value = bitStream.readBits(6);
                                if (value == 31) {
                                    // unlatch: skip the rest of the current byte
                                    int bitsLeft = 8 - bitStream.bitOffset;
                                    if (bitsLeft != 8) {
                                        bitStream.readBits(bitsLeft);
                                    }
                                    break edifact;
                                }
                                // Values with bit 0x20 clear get 0x40 added, so 1 becomes 0x41,
                                // 'A', while 0x21 stays '!'.
                                if ((value & 0x20) == 0) {
                                    value |= 0x40;
                                }
                                svgDecoder.appendChar((char) value);
                            }
                            if (bitStream.available() <= 0) {
                                break;
                            }
                        }
                        break;
                    case BASE256_ENCODE: {
                        // codewordPosition is the byte offset before the length codeword. Each
                        // codeword is unrandomized with its own offset plus one, so position
                        // tracks that running value.
                        int codewordPosition = bitStream.byteOffset;
                        int firstByte = bitStream.readBits(8);
                        int position = codewordPosition + 2;
                        int count = EncodeTables.unrandomize(firstByte, codewordPosition + 1);
                        // A decoded length of 0 means the rest of the stream, available/8 bytes. A
                        // length of 250 or more uses a second codeword: 251 followed by 10 gives
                        // (251-249)*250+10 = 510.
                        if (count == 0) {
                            count = bitStream.available() / 8;
                        } else if (count >= 250) {
                            count -= 249;
                            int secondByte = bitStream.readBits(8);
                            codewordPosition += 3;
                            count = count * 250 + EncodeTables.unrandomize(secondByte, position);
                            position = codewordPosition;
                        }
                        if (count < 0) {
                            throw FormatException.getInstance();
                        }
                        byte[] segmentBytes = new byte[count];
                        int index = 0;
                        while (index < count) {
                            // Fewer than 8 bits before count bytes have been read makes the
                            // segment a format error.
                            if (bitStream.available() < 8) {
                                throw FormatException.getInstance();
                            }
                            segmentBytes[index] = (byte) EncodeTables.unrandomize(bitStream.readBits(8), position);
                            index++;
                            position++;
                        }
                        // The bytes are kept as a byte segment and also appended as ISO-8859-1
                        // text, one character per byte.
                        arrayList.add(segmentBytes);
                        Charset charset = StandardCharsets.ISO_8859_1;
                        String segment = new String(segmentBytes, charset);
                        ((StringBuilder) svgDecoder.text).append(segment);
                        break;
                    }
                    case ECI_ENCODE: {
                        if (bitStream.available() < 8) {
                            throw FormatException.getInstance();
                        }
                        int value = bitStream.readBits(8);
                        // Values up to 127 set the character set ECI to the value minus 1. Larger
                        // values only set the flag.
                        if (value <= 127) {
                            svgDecoder.setCharacterSetEci(value - 1);
                        }
                        isEciEncoded = true;
                        break;
                    }
                    default:
                        throw FormatException.getInstance();
                }
                // After any non-ASCII segment, decoding resumes in ASCII mode.
                mode = EncodeMode.ASCII_ENCODE;
            }
        } while (mode != EncodeMode.PAD_ENCODE && bitStream.available() > 0);
        // Any text in sb goes into the decoder's secondary buffer after pending bytes are flushed.
        if (sb.length() > 0) {
            svgDecoder.flushDecodedBytes();
            ((StringBuilder) svgDecoder.secondary).append(sb);
        }
        int modifier;
        // The modifier depends on where FNC1 appeared. FNC1 at position 0 or 4 gives 2. Otherwise,
        // FNC1 at 1 or 5 gives 3. Otherwise the result is 1. When an ECI segment was seen, the
        // same three cases give 5, 6 and 4.
        if (isEciEncoded) {
            modifier = !fnc1Positions.contains(num) && !fnc1Positions.contains(4)
                    ? (!fnc1Positions.contains(num2) && !fnc1Positions.contains(5) ? 4 : 6)
                    : 5;
        } else {
            modifier = !fnc1Positions.contains(num) && !fnc1Positions.contains(4)
                    ? (!fnc1Positions.contains(num2) && !fnc1Positions.contains(5) ? 1 : 3)
                    : 2;
        }
        String text = svgDecoder.toString();
        // An empty segment list is passed on as null.
        ArrayList byteSegments = arrayList.isEmpty() ? null : arrayList;
        DecodeResult decodeResult = new DecodeResult(resultBytes, text, byteSegments, null, -1, -1, modifier);
        // The total of the corrected counts returned by correctErrors for every block.
        decodeResult.errorsCorrected = errorsCorrected;
        return decodeResult;
    }

    @Override
    public String toString() {
        // Tag 23 appends its fragment target; every other tag uses the default text.
        switch (this.tag) {
            case 23:
                return super.toString() + "{fragment=" + ((HostFragment) this.target) + '}';
            default:
                return super.toString();
        }
    }
// TaggedAdapter.java, first-commit lines 1033-1070
    @Override
    public Object createWithoutProvider(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Passes a null provider; tryProviders calls this as its fallback after every provider has
        // failed.
        return ((CipherProvider) this.target).getCipher(str, null);
    }

    @Override
    public void dispose(Throwable th) {
        SecretQueryCallable secretQueryCallable = (SecretQueryCallable) this.target;
        // Pending listeners are called under the callable's lock. The list is then nulled, so a
        // second dispose does not call them again.
        synchronized (secretQueryCallable.lock) {
            List list = secretQueryCallable.pending;
            if (list != null) {
                for (L_2 listener : (List<L_2>) list) {
                    listener.b();
                }
                secretQueryCallable.pending = null;
            }
        }
        // The worker is stopped after the lock is released.
        secretQueryCallable.worker.stop();
        CacheSyncBlock cacheSyncBlock = secretQueryCallable.cacheBlock;
        // Callables that come before this one in the cache block's snapshot are drained and
        // stopped the same way. The loop breaks on reaching this one, so later entries are left
        // alone. If this callable is absent from the snapshot, every entry is handled.
        for (SecretQueryCallable secretQueryCallable2 : (ArrayList<SecretQueryCallable>) cacheSyncBlock.snapshot()) {
            if (secretQueryCallable2 == secretQueryCallable) {
                break;
            }
            synchronized (secretQueryCallable2.lock) {
                List list2 = secretQueryCallable2.pending;
                if (list2 != null) {
                    for (L_2 listener : (List<L_2>) list2) {
                        listener.b();
                    }
                    secretQueryCallable2.pending = null;
                }
            }
            secretQueryCallable2.worker.stop();
        }
        // Finally this callable is removed from the entry set while holding the block's monitor.
        synchronized (cacheSyncBlock.monitor) {
            ((LinkedHashSet) cacheSyncBlock.entries).remove(secretQueryCallable);
        }
    }
// TaggedAdapter.java, first-commit lines 1080-1083
    @Override
    public com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri) {
        // Pairs the ContentResolver target with the given uri.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }
// TaggedAdapter.java, first-commit lines 1090-1119
    public TaggedAdapter(WorkDatabase workDatabase) {
        // Tag 21; the null check throws before any target is stored.
        this.tag = 21;
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    public TaggedAdapter(int tag) {
        this.tag = tag;
        // Tag 19 makes the empty deque that recycle fills, and tag 20 looks up the quirk from the
        // registry. Every other tag gets an AccountActionHandler over the 256-element field, which
        // decode casts its target to.
        switch (tag) {
            case 19:
                char[] chars = CharUtil.CHARS;
                this.target = new ArrayDeque(0);
                return;
            case 20:
                this.target = (ExtraSupportedSurfaceCombinationsQuirk) QuirkRegistry.INSTANCE.getQuirk(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            default:
                this.target = new AccountActionHandler(GaloisField.field256);
                return;
        }
    }

    public TaggedAdapter(CameraDevice cameraDevice, Handler handler) {
        this.tag = 17;
        // From API 28 on, the device is null-checked and wrapped in the API 28 compat class. Below
        // that, the base compat class gets the device plus the handler wrapped in a
        // DynamicRangeHelper.
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new CameraDeviceCompatApi28(Objects.requireNonNull(cameraDevice), null);
        } else {
            this.target = new CameraDeviceCompatBase(cameraDevice, new DynamicRangeHelper(handler, 7));
        }
    }
