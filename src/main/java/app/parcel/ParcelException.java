/*
 * A runtime exception whose message appends the parcel's current position and total size, for
 * example "bad data Parcel: pos=8 size=64".
 */
package app.parcel;

import android.os.Parcel;

import text.BuilderSizes;

public final class ParcelException extends RuntimeException {
    public ParcelException(String message, Parcel parcel) {
        super(new StringBuilder(BuilderSizes.capacity(message, 41)).append(message).append(" Parcel: pos=")
                .append(parcel.dataPosition()).append(" size=").append(parcel.dataSize()).toString());
    }
}
