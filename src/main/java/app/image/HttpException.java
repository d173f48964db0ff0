/*
 * An IOException that carries an HTTP status code and appends it to the message; constructors
 * given no code store -1, the UNKNOWN value.
 */
package app.image;

import java.io.IOException;

public final class HttpException extends IOException {
    public static final int UNKNOWN = -1;
    private static final long serialVersionUID = 1;
    private final int statusCode;

    public HttpException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    @Deprecated
    public HttpException(String message) {
        this(message, -1);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpException(String message, int statusCode, Throwable cause) {
        // The message always ends with the code, for example "Http request failed, status code:
        // 404".
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }
}
