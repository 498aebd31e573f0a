package B3;

import androidx.room.RoomOpenHelper;

/** Renamed name for Room's RoomOpenHelper.ValidationResult (message first, then whether valid). */
public class Z_2 extends RoomOpenHelper.ValidationResult {
    public Z_2(String expectedFoundMsg, boolean isValid) {
        super(isValid, expectedFoundMsg);
    }
}
