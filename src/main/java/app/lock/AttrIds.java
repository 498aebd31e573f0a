/*
 * Holds four public int arrays of theme attribute ids, with two, four, five and one entries, built
 * once when the class loads and with no logic of their own.
 */
package app.lock;

/**
 * Arrays of theme attribute ids.
 */
public abstract class AttrIds {
    public static final int[] attrIdsPrimary = {
            2130968794, 2130968795
    };

    public static final int[] attrIdsSecondary = {
            2130968724, 2130968725,
            2130968830, 2130969254
    };

    public static final int[] attrIdsTertiary = {
            2130969021, 2130969022,
            2130969023, 2130969024,
            2130969025
    };

    public static final int[] attrIdsQuaternary = {
            2130969243
    };
}
