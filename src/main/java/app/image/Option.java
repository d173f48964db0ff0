/*
 * A named option with a default value and an updater that writes it into a cache-key digest.
 * Identity is by key alone, so two options with the same key but different defaults compare equal
 * and hash alike.
 */
package app.image;

import android.text.TextUtils;

import common.DefaultUpdater;
import util.StringFormatter;

public final class Option {
    public static final DefaultUpdater EMPTY_UPDATER = new DefaultUpdater();
    /**
     * The encoded key is filled lazily by Options when it updates a digest; volatile makes the
     * cached array visible across threads.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final Object value;
    public final Updater updater;

    public Option(String key, Object value, Updater updater) {
        // TextUtils.isEmpty rejects both a null key and an empty one.
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.value = value;
            this.updater = updater;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    public static Option of(Object value, String key) {
        return new Option(key, value, EMPTY_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concat(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
