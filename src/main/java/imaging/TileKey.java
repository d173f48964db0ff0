/*
 * Key that identifies a tile by row, column and level. Equality and hashing both use all three
 * fields, so it can index hash-based collections.
 */
package imaging;

public final class TileKey {
    public int row;
    public int column;
    public int level;

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return result;
        }
        // Requires the exact same class, so null or any other type compares unequal.
        if (o == null || TileKey.class != o.getClass()) {
            return false;
        }
        TileKey tileKey = (TileKey) o;
        if (this.row != tileKey.row) {
            return false;
        }
        if (this.column != tileKey.column) {
            return false;
        }
        if (this.level != tileKey.level) {
            return false;
        }
        result = true;
        return result;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: row 1, column 2, level 3 gives (1*31+2)*31+3 = 1026.
        return (this.row * 31 + this.column) * 31 + this.level;
    }
}
