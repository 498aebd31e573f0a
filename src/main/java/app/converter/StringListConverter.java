package app.converter;

import java.util.List;

/**
 * The Room type converter of ZennonixJwtInfo.mappedUserIds: the ids are stored as one
 * comma-joined string, which the JWT query reads back by splitting on commas. A null list is
 * stored as NULL.
 */
public final class StringListConverter {
    public static String fromList(List<String> list) {
        if (list == null) {
            return null;
        }
        return String.join(",", list);
    }
}
