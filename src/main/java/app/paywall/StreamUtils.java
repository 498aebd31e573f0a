package app.paywall;

import android.view.DragEvent;
import app.version.VersionHolder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

public abstract class StreamUtils {

    // Copies data from an input stream to an output stream
    public static void copyStream(InputStream inputStream, ByteArrayOutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192]; // 8KB buffer for reading data
        int bytesRead = inputStream.read(buffer);
        // Reads until read returns -1; a zero-byte read just loops again.
        while (bytesRead >= 0) {
            outputStream.write(buffer, 0, bytesRead);
            bytesRead = inputStream.read(buffer); // Read the next chunk of data
        }
    }

    // Extracts the position from a VersionHolder (which contains a DragEvent object)
    public static final long dragEventPosition(VersionHolder versionHolder) {
        DragEvent dragEvent = (DragEvent) versionHolder.target;

        // Retrieve the x and y position from the DragEvent and combine them into a long
        float xPos = dragEvent.getX();
        float yPos = dragEvent.getY();

        // Convert the floats to raw ints and combine them into a single long value
        return (long) Float.floatToRawIntBits(xPos) << 32 | (Float.floatToRawIntBits(yPos) & 4294967295L);
    }

    // Reads all bytes from an input stream into a byte array
    public static final byte[] readStreamBytes(InputStream inputStream) throws IOException {
        // available() is only a sizing hint; the buffer grows as needed and never starts smaller
        // than 8192.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));

        // Copy the input stream to the byte array output stream
        copyStream(inputStream, byteArrayOutputStream);

        // Convert the output stream to a byte array and return it
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        return byteArray;
    }
}
