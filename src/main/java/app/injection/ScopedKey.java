/*
 * Pairs a dependency key with a primary flag. Equal keys with different flags make different
 * ScopedKeys.
 */
package app.injection;

public final class ScopedKey {
    public final DependencyKey key;
    public final boolean primary;

    public ScopedKey(DependencyKey key, boolean primary) {
        this.key = key;
        this.primary = primary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ScopedKey) {
            ScopedKey another = (ScopedKey) obj;
            return another.key.equals(this.key) && another.primary == this.primary;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the key's hash with 1000003, then XORs in the flag's hash: 1231 for true, 1237 for
        // false.
        return Boolean.valueOf(this.primary).hashCode() ^ (Integer.hashCode(this.key.hashCode() ^ 1000003) * 1000003);
    }
}
