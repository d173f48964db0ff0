/*
 * A single-method listener whose data is untyped, so the receiver must check or cast it.
 */
package callback

/**
 * Hears the result of a QR scan started from a screen (the ActivityResult, or null).
 */
interface ResultCallback {
    fun onQrScanResult(data: Any?)
}
