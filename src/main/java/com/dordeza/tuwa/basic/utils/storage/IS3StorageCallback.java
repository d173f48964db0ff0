/*
 * Receives a transfer's byte progress, then its success or failure.
 */
package com.dordeza.tuwa.basic.utils.storage;

public interface IS3StorageCallback {
    void onProgressChanged(int id, long bytesCurrent, long bytesTotal);

    void onSuccess();

    void onError(Exception ex);
}
