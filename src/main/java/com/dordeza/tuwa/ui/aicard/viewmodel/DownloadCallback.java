/*
 * Turns a storage download's callbacks into a value on the view model's resultState: the file path
 * fixed at construction on success, null on error; progress is only logged.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel;

import com.dordeza.tuwa.basic.utils.log.LogUtil;
import com.dordeza.tuwa.basic.utils.storage.IS3StorageCallback;

public final class DownloadCallback implements IS3StorageCallback {
    public final String filePath;
    public final BaseCardViewModel viewModel;

    public DownloadCallback(BaseCardViewModel viewModel, String filePath) {
        this.viewModel = viewModel;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess() {
        LogUtil.d("下载电子书成功", new Object[0]);
        viewModel.resultState.k(filePath);

    }

    @Override
    public void onProgressChanged(int code, long percent, long count) {
        LogUtil.d(percent);
    }

    @Override
    public void onError(Exception e) {
        LogUtil.d("下载电子书失败", new Object[0]);
        LogUtil.d(e);
        // Null is the failure signal, so observers of resultState must check for it before opening
        // the file.
        viewModel.resultState.k(null);
    }
}
