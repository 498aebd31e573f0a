/*
 * Four type constants, each carrying the text label that getDataType returns.
 */
package engagement;

public enum StatsDataType {
    NUMBER("Number"),
    BOOLEAN("Boolean"),
    STRING("String"),
    OTHER("other");

    private final String dataType;

    StatsDataType(String str) {
        this.dataType = str;
    }

    public final String getDataType() {
        return this.dataType;
    }
}
