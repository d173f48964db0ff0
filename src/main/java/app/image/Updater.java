/*
 * Writes an option's encoded key and its value into a message digest.
 */
package app.image;

import java.security.MessageDigest;

public interface Updater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
