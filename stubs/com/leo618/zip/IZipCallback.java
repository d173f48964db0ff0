// Stand-in for the IZipCallback interface of the leo618 zip library (com.leo618:zip, not served):
// what ZipManager reports, on the main thread.
package com.leo618.zip;

public interface IZipCallback {

    void onStart();

    void onProgress(int percentDone);

    void onFinish(boolean success);
}
