/*
 * Sends one request through the api object using the authority, scope, message type and extras. It
 * then completes a callback, either with a result read back from the extras bundle or with the
 * IOException the request threw.
 */
package app.messaging;

import android.os.Bundle;

import androidx.appcompat.widget.h4_2;

import java.io.IOException;
import java.util.Objects;

import tasks.CompletionCallback;

public final class RequestRunnable implements Runnable {
    public final h4_2 api;
    public final String authority;
    public final String scope;
    public final String messageType;
    public final Bundle extras;
    public final CompletionCallback callback;

    public RequestRunnable(h4_2 api, String authority, String scope, String messageType, Bundle extras, CompletionCallback callback) {
        this.api = api;
        this.authority = authority;
        this.scope = scope;
        this.messageType = messageType;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String authority = this.authority;
        String scope = this.scope;
        String messageType = this.messageType;
        Bundle bundle = this.extras;
        CompletionCallback callback = this.callback;
        h4_2 api = this.api;
        Objects.requireNonNull(api);
        try {
            api.e(authority, scope, messageType, bundle);
            // The result is read only after e returns normally, from the same bundle that was
            // passed to e; a thrown IOException skips this line entirely.
            callback.setResult(((ResultSource) api.c).fromBundle(bundle));
        } catch (IOException e) {
            // Only IOException is caught here; any other exception propagates out of run without
            // touching the callback.
            callback.task.setException(e);
        }
    }
}
