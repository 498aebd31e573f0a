package B3;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;

/** Renamed name for Room's RoomOpenHelper; the constructor hands on to it. */
public class c0_2 extends RoomOpenHelper {
    public c0_2(DatabaseConfiguration configuration, b0_2 delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }
}
