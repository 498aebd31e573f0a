package app.paywall;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.PerspectiveTransform;
import builders.ScreenIdList;
import collections.CollectionsKt;
import app.sorting.SortKeyComparator;
import dbinfo.ForeignKey;
import dbinfo.IndexInfo;
import detection.DetectionException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import sqlite.DbConnection;
import sqlite.DbStatement;

public abstract class SqlMetadataUtils {
    /**
     * The caller supplies a statement that is already prepared; it is read to the end but not
     * closed here. Each row's id and seq are narrowed from long to int.
     */
    public static final List readForeignKeys(final DbStatement statement) {
        final int idColumn = CursorUtil.columnIndex(statement, "id");
        final int seqColumn = CursorUtil.columnIndex(statement, "seq");
        final int fromColumn = CursorUtil.columnIndex(statement, "from");
        final int toColumn = CursorUtil.columnIndex(statement, "to");
        final ScreenIdList list = CollectionOverflowThrower.createScreenIdList();
        while (statement.next()) {
            list.add(new ForeignKey(statement.getString(fromColumn), (int)statement.getLong(idColumn), (int)statement.getLong(seqColumn), statement.getString(toColumn)));
        }
        return CollectionsKt.toList(CollectionOverflowThrower.checkedCopy(list));
    }

    public static final IndexInfo readIndexInfo(final DbConnection dbConnection, final String str, final boolean unique) throws Exception {
        final DbStatement query = dbConnection.query("PRAGMA index_xinfo(`" + str + "`)");
        readColumns: {
            IndexInfo indexInfo;
            try {
                final int seqnoColumn = CursorUtil.columnIndex(query, "seqno");
                final int cidColumn = CursorUtil.columnIndex(query, "cid");
                final int nameColumn = CursorUtil.columnIndex(query, "name");
                final int descColumn = CursorUtil.columnIndex(query, "desc");
                // If any of the four columns reports -1, control jumps out of the block to the
                // close-and-return-null path.
                if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                    break readColumns;
                }
                // Both maps are keyed by seqno, so the names and the orders stay paired column by
                // column through the sorts below.
                final LinkedHashMap<Integer, String> m = new LinkedHashMap<Integer, String>();
                final LinkedHashMap<Integer, String> m2 = new LinkedHashMap<Integer, String>();
                while (query.next()) {
                    // Negative column ids are not table columns
                    if ((int)query.getLong(cidColumn) < 0) {
                        continue;
                    }
                    final int seq = (int)query.getLong(seqnoColumn);
                    final String name = query.getString(nameColumn);
                    String value;
                    // A positive desc value marks a descending column; 0 gives ASC.
                    if (query.getLong(descColumn) > 0L) {
                        value = "DESC";
                    }
                    else {
                        value = "ASC";
                    }
                    // A repeated seqno would overwrite the earlier entry in both maps together.
                    m.put(seq, name);
                    m2.put(seq, value);
                }
                final Iterable sortedNames = CollectionsKt.sortedWith((Iterable)m.entrySet(), new SortKeyComparator(1));
                // collectionSizeOrDefault sizes the list from the iterable, falling back to 10
                // when its size is not known.
                final ArrayList<String> names = new ArrayList<String>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedNames, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>)sortedNames) {
                    names.add((String)entry.getValue());
                }
                final List columns = CollectionsKt.unmodifiable(names);
                final Iterable sortedOrders = CollectionsKt.sortedWith((Iterable)m2.entrySet(), new SortKeyComparator(2));
                final ArrayList<String> orders = new ArrayList<String>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedOrders, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>)sortedOrders) {
                    orders.add((String)entry.getValue());
                }
                final List columnOrders = CollectionsKt.unmodifiable(orders);
                indexInfo = new IndexInfo(str, unique, columns, columnOrders);
            }
            catch (Throwable ex) {
                try {
                    // The finally block hands the statement and the caught exception to
                    // closeFinally, so the statement is closed before the failure leaves the
                    // method.
                    throw ex;
                }
                finally {
                    CloseableUtils.closeFinally(query, ex);
                }
            }
            query.close();
            return indexInfo;
        }
        query.close();
        return null;
    }

    public static BitMatrix warpPerspective(final BitMatrix bitMatrix, final int dimensionX, final int dimensionY, final PerspectiveTransform perspectiveTransform) throws DetectionException {
        // Non-positive sizes raise DetectionException before anything is allocated.
        if (dimensionX <= 0 || dimensionY <= 0) {
            throw DetectionException.getInstance();
        }
        final BitMatrix bitMatrix2 = new BitMatrix(dimensionX, dimensionY);
        // One row of interleaved x,y pairs, refilled for every output row.
        final float[] points = new float[dimensionX * 2];
        for (int i = 0; i < dimensionY; ++i) {
            final float rowY = i + 0.5f;
            for (int j = 0; j < points.length; j += 2) {
                // Samples at cell centres: pair j/2 gets x = j/2 + 0.5, so j = 4 gives 2.5.
                points[j] = j / 2 + 0.5f;
                points[j + 1] = rowY;
            }
            // Map the sample points through the perspective transform
            for (int j = 0; j < points.length - 1; j += 2) {
                final float x = points[j];
                final float y = points[j + 1];
                // Projective mapping: each point becomes ((a11 x + a21 y + a31) / d, (a12 x + a22
                // y + a32) / d) with d = a13 x + a23 y + a33.
                final float denominator = perspectiveTransform.a23 * y + perspectiveTransform.a13 * x + perspectiveTransform.a33;
                points[j] = (perspectiveTransform.a21 * y + perspectiveTransform.a11 * x + perspectiveTransform.a31) / denominator;
                points[j + 1] = (perspectiveTransform.a22 * y + perspectiveTransform.a12 * x + perspectiveTransform.a32) / denominator;
            }
            final int width = bitMatrix.width;
            final int height = bitMatrix.height;
            // Pull points lying just outside the image back onto its edge, scanning from the start
            boolean nudged = true;
            // The int cast truncates toward zero, so x = -1.3 becomes -1 and is moved to 0, while
            // x = -0.5 becomes 0 and is left alone. A point one step outside is clamped to 0 or
            // the last index, and one farther out throws. The scan stops at the first point that
            // needed no change.
            for (int k = 0; k < points.length - 1; k += 2) {
                if (!nudged) {
                    break;
                }
                final int pointX = (int)points[k];
                final int pointY = (int)points[k + 1];
                if (pointX < -1 || pointX > width || pointY < -1 || pointY > height) {
                    throw DetectionException.getInstance();
                }
                nudged = false;
                if (pointX == -1) {
                    points[k] = 0.0f;
                    nudged = true;
                }
                else if (pointX == width) {
                    points[k] = (float)(width - 1);
                    nudged = true;
                }
                if (pointY == -1) {
                    points[k + 1] = 0.0f;
                    nudged = true;
                }
                else if (pointY == height) {
                    points[k + 1] = (float)(height - 1);
                    nudged = true;
                }
            }
            // Same check scanning from the end
            boolean nudgedBack = true;
            // Applies the same rule from the last point backwards, so both ends of the row are
            // clamped.
            for (int l = points.length - 2; l >= 0; l -= 2) {
                if (!nudgedBack) {
                    break;
                }
                final int pointX = (int)points[l];
                final int pointY = (int)points[l + 1];
                if (pointX < -1 || pointX > width || pointY < -1 || pointY > height) {
                    throw DetectionException.getInstance();
                }
                nudgedBack = false;
                if (pointX == -1) {
                    points[l] = 0.0f;
                    nudgedBack = true;
                }
                else if (pointX == width) {
                    points[l] = (float)(width - 1);
                    nudgedBack = true;
                }
                if (pointY == -1) {
                    points[l + 1] = 0.0f;
                    nudgedBack = true;
                }
                else if (pointY == height) {
                    points[l + 1] = (float)(height - 1);
                    nudgedBack = true;
                }
            }
            // Copies the source bit at each mapped point into column x/2 of row i. A read that
            // fails with ArrayIndexOutOfBoundsException is reported as DetectionException.
            for (int x = 0; x < points.length; x += 2) {
                try {
                    if (bitMatrix.get((int)points[x], (int)points[x + 1])) {
                        bitMatrix2.set(x / 2, i);
                    }
                }
                catch (ArrayIndexOutOfBoundsException ex) {
                    throw DetectionException.getInstance();
                }
            }
        }
        return bitMatrix2;
    }
}
