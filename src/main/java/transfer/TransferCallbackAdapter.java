/*
 * Adapts the S3 TransferUtility listener to the app's IS3StorageCallback for one transfer:
 * progress and errors pass straight through, and completion becomes onSuccess.
 */
package transfer;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.dordeza.tuwa.basic.utils.storage.IS3StorageCallback;

/**
 * Passes one S3 transfer's events to an IS3StorageCallback: progress as it comes, onSuccess once
 * the transfer completes, onError for the SDK's error. type (0 a download, 1 an upload) only
 * names the caller's side: both end the same way.
 */
public final class TransferCallbackAdapter implements TransferListener {
    private final IS3StorageCallback callback;

    public TransferCallbackAdapter(IS3StorageCallback callback, int type) {
        this.callback = callback;
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        // Only COMPLETED is passed on; other states, such as IN_PROGRESS, PAUSED or CANCELED, send
        // nothing to the callback.
        if (state == TransferState.COMPLETED) {
            callback.onSuccess();
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        callback.onProgressChanged(id, bytesCurrent, bytesTotal);
    }

    @Override
    public void onError(int id, Exception ex) {
        callback.onError(ex);
    }
}
