/*
 * Defines the fixed set of symbol sizes and, for each one, its dimensions, region size,
 * error-correction layout and a total codeword count derived from that layout. The static SYMBOLS
 * table constructs 48 entries when the class loads: ids 1 to 24 are square and ids 25 to 48 are
 * wider than tall. Each constructor call stores the given values, then walks the ECBlocks' block
 * groups and adds count × (dataCodewords + ecCodewordsPerBlock) per group into dataCapacity. All
 * fields are final and set once in the constructor, and toString reduces an entry to its id.
 */
package encoding2;

import ecc.BlockGroup;

import encoding.ECBlocks;

/**
 * Describes one symbol size: its dimensions, its data regions and its error-correction blocks.
 */
public final class SymbolInfo
{
    /**
     * A collection of valid SymbolInfo objects.
     * Rectangular symbols are listed after square symbols.
     */
    public static final SymbolInfo[] SYMBOLS =
            {
                    new SymbolInfo(1, 10, 10, 8, 8,
                            new ECBlocks(5,
                                    new BlockGroup(1, 3, 7)
                            )
                    ),
                    new SymbolInfo(2, 12, 12, 10, 10,
                            new ECBlocks(7,
                                    new BlockGroup(1, 5, 7)
                            )
                    ),
                    new SymbolInfo(3, 14, 14, 12, 12,
                            new ECBlocks(10,
                                    new BlockGroup(1, 8, 7)
                            )
                    ),
                    new SymbolInfo(4, 16, 16, 14, 14,
                            new ECBlocks(12,
                                    new BlockGroup(1, 12, 7)
                            )
                    ),
                    new SymbolInfo(5, 18, 18, 16, 16,
                            new ECBlocks(14,
                                    new BlockGroup(1, 18, 7)
                            )
                    ),
                    new SymbolInfo(6, 20, 20, 18, 18,
                            new ECBlocks(18,
                                    new BlockGroup(1, 22, 7)
                            )
                    ),
                    new SymbolInfo(7, 22, 22, 20, 20,
                            new ECBlocks(20,
                                    new BlockGroup(1, 30, 7)
                            )
                    ),
                    new SymbolInfo(8, 24, 24, 22, 22,
                            new ECBlocks(24,
                                    new BlockGroup(1, 36, 7)
                            )
                    ),
                    new SymbolInfo(9, 26, 26, 24, 24,
                            new ECBlocks(28,
                                    new BlockGroup(1, 44, 7)
                            )
                    ),

                    new SymbolInfo(10, 32, 32, 14, 14,
                            new ECBlocks(36,
                                    new BlockGroup(1, 62, 7)
                            )
                    ),
                    new SymbolInfo(11, 36, 36, 16, 16,
                            new ECBlocks(42,
                                    new BlockGroup(1, 86, 7)
                            )
                    ),
                    new SymbolInfo(12, 40, 40, 18, 18,
                            new ECBlocks(48,
                                    new BlockGroup(1, 114, 7)
                            )
                    ),
                    new SymbolInfo(13, 44, 44, 20, 20,
                            new ECBlocks(56,
                                    new BlockGroup(1, 144, 7)
                            )
                    ),
                    new SymbolInfo(14, 48, 48, 22, 22,
                            new ECBlocks(68,
                                    new BlockGroup(1, 174, 7)
                            )
                    ),
                    new SymbolInfo(15, 52, 52, 24, 24,
                            new ECBlocks(42,
                                    new BlockGroup(2, 102, 7)
                            )
                    ),
                    new SymbolInfo(16, 64, 64, 14, 14,
                            new ECBlocks(56,
                                    new BlockGroup(2, 140, 7)
                            )
                    ),
                    new SymbolInfo(17, 72, 72, 16, 16,
                            new ECBlocks(36,
                                    new BlockGroup(4, 92, 7)
                            )
                    ),
                    new SymbolInfo(18, 80, 80, 18, 18,
                            new ECBlocks(48,
                                    new BlockGroup(4, 114, 7)
                            )
                    ),
                    new SymbolInfo(19, 88, 88, 20, 20,
                            new ECBlocks(56,
                                    new BlockGroup(4, 144, 7)
                            )
                    ),
                    new SymbolInfo(20, 96, 96, 22, 22,
                            new ECBlocks(68,
                                    new BlockGroup(4, 174, 7)
                            )
                    ),
                    new SymbolInfo(21, 104, 104, 24, 24,
                            new ECBlocks(56,
                                    new BlockGroup(6, 136, 7)
                            )
                    ),

                    new SymbolInfo(22, 120, 120, 18, 18,
                            new ECBlocks(68,
                                    new BlockGroup(6, 175, 7)
                            )
                    ),
                    new SymbolInfo(23, 132, 132, 20, 20,
                            new ECBlocks(62,
                                    new BlockGroup(8, 163, 7)
                            )
                    ),
                    new SymbolInfo(24, 144, 144, 22, 22,
                            new ECBlocks(62,
                                    new BlockGroup(8, 156, 7),
                                    new BlockGroup(2, 155, 7)
                            )
                    ),

                    new SymbolInfo(25, 8, 18, 6, 16,
                            new ECBlocks(7,
                                    new BlockGroup(1, 5, 7)
                            )
                    ),
                    new SymbolInfo(26,  8, 32, 6, 14,
                            new ECBlocks(11,
                                    new BlockGroup(1, 10, 7)
                            )
                    ),

                    new SymbolInfo(27, 12,  26, 10, 24,
                            new ECBlocks(14,
                                    new BlockGroup(1, 16, 7)
                            )
                    ),
                    new SymbolInfo(28, 12,  36, 10, 16,
                            new ECBlocks(18,
                                    new BlockGroup(1, 22, 7)
                            )
                    ),

                    new SymbolInfo(29, 16,  36, 14, 16,
                            new ECBlocks(24,
                                    new BlockGroup(1, 32, 7)
                            )
                    ),
                    new SymbolInfo(30, 16,  48, 14, 22,
                            new ECBlocks(28,
                                    new BlockGroup(1, 49, 7)
                            )
                    ),


                    new SymbolInfo(31, 8, 48, 6, 22,
                            new ECBlocks(15,
                                    new BlockGroup(1, 18, 7)
                            )
                    ),
                    new SymbolInfo(32, 8, 64, 6, 14,
                            new ECBlocks(18,
                                    new BlockGroup(1, 24, 7)
                            )
                    ),
                    new SymbolInfo(33, 8, 80, 6, 18,
                            new ECBlocks(22,
                                    new BlockGroup(1, 32, 7)
                            )
                    ),
                    new SymbolInfo(34, 8, 96, 6, 22,
                            new ECBlocks(28,
                                    new BlockGroup(1, 38, 7)
                            )
                    ),
                    new SymbolInfo(35, 8, 120, 6, 18,
                            new ECBlocks(32,
                                    new BlockGroup(1, 49, 7)
                            )
                    ),
                    new SymbolInfo(36, 8, 144, 6, 22,
                            new ECBlocks(36,
                                    new BlockGroup(1, 63, 7)
                            )
                    ),
                    new SymbolInfo(37, 12, 64, 10, 14,
                            new ECBlocks(27,
                                    new BlockGroup(1, 43, 7)
                            )
                    ),
                    new SymbolInfo(38, 12, 88, 10, 20,
                            new ECBlocks(36,
                                    new BlockGroup(1, 64, 7)
                            )
                    ),
                    new SymbolInfo(39, 16, 64, 14, 14,
                            new ECBlocks(36,
                                    new BlockGroup(1, 62, 7)
                            )
                    ),
                    new SymbolInfo(40, 20, 36, 18, 16,
                            new ECBlocks(28,
                                    new BlockGroup(1, 44, 7)
                            )
                    ),
                    new SymbolInfo(41, 20, 44, 18, 20,
                            new ECBlocks(34,
                                    new BlockGroup(1, 56, 7)
                            )
                    ),
                    new SymbolInfo(42, 20, 64, 18, 14,
                            new ECBlocks(42,
                                    new BlockGroup(1, 84, 7)
                            )
                    ),
                    new SymbolInfo(43, 22, 48, 20, 22,
                            new ECBlocks(38,
                                    new BlockGroup(1, 72, 7)
                            )
                    ),
                    new SymbolInfo(44, 24, 48, 22, 22,
                            new ECBlocks(41,
                                    new BlockGroup(1, 80, 7)
                            )
                    ),
                    new SymbolInfo(45, 24, 64, 22, 14,
                            new ECBlocks(46,
                                    new BlockGroup(1, 108, 7)
                            )
                    ),
                    new SymbolInfo(46, 26, 40, 24, 18,
                            new ECBlocks(38,
                                    new BlockGroup(1, 70, 7)
                            )
                    ),
                    new SymbolInfo(47, 26, 48, 24, 22,
                            new ECBlocks(42,
                                    new BlockGroup(1, 90, 7)
                            )
                    ),
                    new SymbolInfo(48, 26, 64, 24, 14,
                            new ECBlocks(50,
                                    new BlockGroup(1, 118, 7)
                            )
                    ),


            };

    /**
     * Equals the entry's position in SYMBOLS plus one, from 1 to 48, so SYMBOLS[symbolId - 1]
     * finds the entry again; toString prints only this number. The class defines no equals, so two
     * entries compare by identity.
     */
    public final int symbolId;
    /**
     * Square entries have rows equal to columns, growing from 10 to 144 over ids 1 to 24. In every
     * rectangular entry (ids 25 to 48) rows is smaller than columns, with rows between 8 and 26
     * and columns between 18 and 144.
     */
    public final int rows;
    public final int columns;

    /**
     * In every table entry, rows is a whole multiple of regionRows + 2 and columns is a whole
     * multiple of regionColumns + 2. For id 16, 64 / (14 + 2) = 4 both ways. For id 26, rows give
     * 8 / (6 + 2) = 1 and columns give 32 / (14 + 2) = 2. Nothing in the constructor checks this.
     */
    public final int regionRows;
    public final int regionColumns;

    /**
     * Computed rather than passed in: it is the sum over all block groups of count ×
     * (dataCodewords + ecCodewordsPerBlock), so it counts error-correction codewords together with
     * data codewords.
     */
    public final int dataCapacity;

    /**
     * Holds the same ECBlocks object that was passed in. Id 24 is the only table entry with two
     * block groups; every other entry has one.
     */
    public final ECBlocks blocks;

    /**
     * Assigns the plain fields first and derives dataCapacity last. A null arr throws
     * NullPointerException at the first read of its fields, so no instance is produced.
     */
    public SymbolInfo(
                       int symbolId,
                       int rows,
                       int columns,
                       int regionRows,
                       int regionColumns,
                       final ECBlocks arr //error correction codewords
                       )
    {
        // Stored as given with no range checks, so zero or negative sizes are accepted.
        this.symbolId = symbolId;
        this.rows = rows;
        this.columns = columns;
        this.regionRows = regionRows;
        this.regionColumns = regionColumns;
        this.blocks = arr;

        //wyliczanie dataCapacity

        int total = 0;
        // One per-block error-correction count is read once and added to every group's data
        // codewords.
        final int ersCount = arr.ecCodewordsPerBlock;
        // The cast throws ClassCastException if groups holds some other array type. A null groups
        // array fails in the loop, and an empty one leaves dataCapacity at 0.
        BlockGroup[] ecBlockGroups = (BlockGroup[]) arr.groups;

        for(BlockGroup blockGroup : ecBlockGroups)
        {
            // Worked example: with ersCount 7 and groups (count 2, dataCodewords 10) and (count 1,
            // dataCodewords 12), total is 2 × 17 + 1 × 19 = 53. The sums use plain int arithmetic
            // with no overflow check.
            total += blockGroup.count * (blockGroup.dataCodewords + ersCount);
        }

        this.dataCapacity = total;
    }


    @Override
    public final String toString()
    {
        // Returns only the id, for example "16" for the 64 × 64 entry, so printed entries do not
        // show their dimensions.
        return String.valueOf(this.symbolId);
    }
}
