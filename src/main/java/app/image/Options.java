/*
 * A map from options to values that serves as a cache key. get falls back to an option's default
 * when no entry exists, equality and hashing delegate to the map, and updateDiskCacheKey feeds
 * every entry into a digest through that option's own updater.
 */
package app.image;

import java.security.MessageDigest;

import cache.HashCachingMap;
import collection.IndexedMap;

public final class Options implements Key {
    public final HashCachingMap values = new HashCachingMap();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public final Object get(Option option) {
        IndexedMap map = this.values;
        // containsKey is checked first, so an entry stored explicitly as null returns null rather
        // than the option's default.
        return map.containsKey(option) ? map.getOrDefault(option, null) : option.value;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            IndexedMap map = this.values;
            // Entries are walked by index in the map's stored order, and each entry's key and
            // value are read at the same index.
            if (i < map.size) {
                Option option = (Option) map.keyAt(i);
                Object value = this.values.valueAt(i);
                Updater updater = option.updater;
                // The key is encoded once and cached on the Option; if two threads race here, both
                // produce equal arrays from the same string and charset.
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key.CHARSET);
                }
                updater.update(option.keyBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
