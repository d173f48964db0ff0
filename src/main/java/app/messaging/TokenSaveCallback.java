/*
 * When a value arrives, stores it as JSON together with the app version and the current time in
 * shared preferences. The key is built from the app id, the authorized entity and the scope. The
 * write happens while holding the shared store's monitor, so concurrent saves through this path
 * run one at a time. It then returns an already completed task that holds this.token and the
 * received value.
 */
package app.messaging;

import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.PendingTask;
import tasks.SuccessContinuation;
import webview.bridge.DataHolder;

public final class TokenSaveCallback implements SuccessContinuation {
    public final FirebaseInstanceId instanceId;
    public final String authorizedEntity;
    public final String scope;
    public final String token;

    public TokenSaveCallback(FirebaseInstanceId instanceId, String authorizedEntity, String scope, String token) {
        this.instanceId = instanceId;
        this.authorizedEntity = authorizedEntity;
        this.scope = scope;
        this.token = token;
    }

    @Override
    public final PendingTask then(Object obj) {
        FirebaseInstanceId firebaseInstanceId = this.instanceId;
        String entity = this.authorizedEntity;
        String scope = this.scope;
        String token = this.token;
        // The incoming value is what gets saved under "token" in the JSON; the constructor's token
        // field only goes into the returned result.
        String instanceId = (String) obj;
        DataHolder store = FirebaseInstanceId.j;
        String appId = firebaseInstanceId.n();
        String appVersion = firebaseInstanceId.c.f();
        // The timestamp and the preference write both happen inside this lock, so saves keep the
        // order in which they acquire it.
        synchronized (store) {
            long now = System.currentTimeMillis();
            int refreshInterval = TokenRecord.REFRESH_INTERVAL;
            String encoded;
            try {
                JSONObject json = new JSONObject();
                json.put("token", instanceId);
                json.put("appVersion", appVersion);
                json.put("timestamp", now);
                encoded = json.toString();
            } catch (JSONException e) {
                new StringBuilder(String.valueOf(e).length() + 24);
                // If building the JSON fails, encoded is null and the preference write below is
                // skipped, but a result is still returned.
                encoded = null;
            }
            if (encoded != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) store.preferences).edit();
                editor.putString(DataHolder.buildKey(appId, entity, scope), encoded);
                // commit writes synchronously, and its boolean result is not checked.
                editor.commit();
            }
        }
        CameraTask result = new CameraTask(token, instanceId);
        // The task is completed before it is returned, so continuations chained on it can run
        // without waiting.
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }
}
