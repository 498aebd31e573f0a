/*
 * Read-only view of one decoded barcode: its decoded values, its format and type codes, its
 * position in the image, and related scan options and metadata.
 */
package barcode;

import android.graphics.Point;
import android.graphics.Rect;

import scan.ScanMetadata;
import scan.ScanOptions;

public interface BarcodeResult {
    ScanOptions getDetails();

    ScanMetadata getExtra();

    int getFormat();

    String getText();

    String getRawValue();

    int getType();

    Point[] getCornerPoints();

    Rect getBounds();
}
