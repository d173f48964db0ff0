/*
 * Routes the outcome of a storage transfer to one of four consumers chosen by the type code. Types
 * 0 and 1 report book uploads to two custom-book activities: each hides the loading HUD, then
 * either continues the save or shows a failure dialog. Type 2 posts an image upload's result to a
 * FeedbackViewModel. Any other type is treated as a firmware download: the archive is unzipped and
 * a pencil-case upgrade is started. target and extra are cast per type, so constructor arguments
 * must match the type given.
 */
package com.dordeza.tuwa.ui.aicard.activity;

import com.dordeza.tuwa.basic.base.activity.BaseVmActivity;
import com.dordeza.tuwa.basic.starotble.UpgraderHolder;
import com.dordeza.tuwa.basic.utils.FileUtil;
import com.dordeza.tuwa.basic.utils.ZipUtil;
import com.dordeza.tuwa.basic.utils.hud.STHUD;
import com.dordeza.tuwa.basic.utils.log.LogUtil;
import com.dordeza.tuwa.basic.utils.storage.IS3StorageCallback;
import com.dordeza.tuwa.basic.utils.storage.STAWSS3Util;
import com.dordeza.tuwa.basic.utils.storage.STStorageUtil;
import com.dordeza.tuwa.data.bean.AfterSaleImgBean;
import com.dordeza.tuwa.ui.feedback.viewmodel.FeedbackViewModel;
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseUpgradeActivity;
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseUpgradeClickListener;
import com.dordeza.tuwa.ui.pencilcase.viewmodel.FirmwareViewModel;

import app.callbacks.PartitionInfo;

import upgrade.Logger;

import logging.AppLogger;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class TransferCallback implements IS3StorageCallback {
    /**
     * Picks the branch in every callback: 0, 1 and 2 are uploads, anything else takes the firmware
     * download path.
     */
    public final int type;
    /**
     * Type 0: STAICardCustomBookSaveWordAct; type 1: STAICardCustomEBookUploadAct; type 2:
     * FeedbackViewModel; otherwise the downloaded archive File.
     */
    public final Object target;
    /**
     * Uploaded location handed on at success; for the download type, the folder under which the
     * firmware is extracted.
     */
    public final String basePath;
    /**
     * Types 0 and 1: the STStorageUtil whose uploads are cancelled on error; type 2: a String
     * given to the image bean; otherwise the PencilcaseUpgradeActivity.
     */
    public final Object extra;

    public TransferCallback(Object target, String basePath, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.basePath = basePath;
        this.extra = extra;
    }

    @Override
    public final void onError(Exception e) {
        int type = this.type;
        Object target = this.target;
        Object extra = this.extra;
        switch (type) {
            case 0:
                STHUD unit = STHUD.INSTANCE;
                // After hiding the HUD, every pending upload on the storage util is cancelled so
                // no related upload keeps running once this one has failed.
                unit.hideLoading();
                ((STStorageUtil) extra).cancelAllWithType(STAWSS3Util.TYPE_UPLOAD);
                LogUtil.i("资源上传失败");
                Exception exception = e;
                if (exception != null) {
                    LogUtil.e(exception.toString());
                }
                ((STAICardCustomBookSaveWordAct) target).showSaveFailDialog();
                return;
            case 1:
                STHUD unit2 = STHUD.INSTANCE;
                unit2.hideLoading();
                ((STStorageUtil) extra).cancelAllWithType(STAWSS3Util.TYPE_UPLOAD);
                LogUtil.i("txt资源上传失败");
                Exception exception2 = e;
                if (exception2 != null) {
                    LogUtil.e(exception2.toString());
                }
                ((STAICardCustomEBookUploadAct) target).showImportFailedDialog();
                return;
            case 2:
                // No HUD or cancel here; failure reaches observers as a null on uploadStatus,
                // where success posts an AfterSaleImgBean.
                LogUtil.i("图片上传失败");
                Exception exception3 = e;
                if (exception3 != null) {
                    LogUtil.e(exception3.toString());
                }
                ((FeedbackViewModel) target).uploadStatus.postValue(null);
                return;
            default:
                // Any type outside 0 to 2 lands here, so a failure is always reported as a
                // firmware download failure and marks the check failed.
                AppLogger.error("下载失败:" + e);
                BaseVmActivity activity = (PencilcaseUpgradeActivity) extra;
                ((FirmwareViewModel) activity.getViewModel()).markCheckFailed();
                return;
        }
    }

    @Override
    public final void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        int type = this.type;
        switch (type) {
            case 0:
                // Fraction complete, e.g. 512 of 2048 bytes logs 0.25; float division means a zero
                // bytesTotal logs NaN or Infinity instead of throwing.
                LogUtil.i("词书资源上传进度：" + (((float) bytesCurrent) / ((float) bytesTotal)));
                return;
            case 1:
                LogUtil.i("txt资源上传进度：" + (((float) bytesCurrent) / ((float) bytesTotal)));
                return;
            case 2:
                LogUtil.i("图片上传进度：" + (((float) bytesCurrent) / ((float) bytesTotal)));
                return;
            default:
                LogUtil.d("下载进度：bytesCurrent = " + bytesCurrent + "，bytesTotal = " + bytesTotal, new Object[0]);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        int type = this.type;
        Object extra = this.extra;
        String basePath = this.basePath;
        Object target = this.target;
        switch (type) {
            case 0:
                STHUD unit = STHUD.INSTANCE;
                unit.hideLoading();
                LogUtil.i("资源上传成功");
                STAICardCustomBookSaveWordAct saveWordAct = (STAICardCustomBookSaveWordAct) target;
                // The path is stored on the activity before saveBook is called, so it is already
                // set when the save runs.
                saveWordAct.setDownloadPath(basePath);
                saveWordAct.saveBook();
                return;
            case 1:
                STHUD unit2 = STHUD.INSTANCE;
                unit2.hideLoading();
                LogUtil.i("资源上传成功");
                STAICardCustomEBookUploadAct uploadAct = (STAICardCustomEBookUploadAct) target;
                uploadAct.setDownloadPath(basePath);
                uploadAct.saveBookToServer();
                return;
            case 2:
                LogUtil.i("图片上传成功");
                ((FeedbackViewModel) target).uploadStatus.postValue(new AfterSaleImgBean(this.basePath, (String) extra, false));
                return;
            default:
                try {
                    // lets the compiler accept the IOException handler below
                    if (false) {
                        throw (IOException) null;
                    }
                    // Extraction root under basePath, e.g. "/x" gives "/x/firmware", with the
                    // manifest then expected at "/x/firmware/ota/Update.xml".
                    String path = basePath + "/firmware";
                    AppLogger.info("下载成功path = " + ((File) target).getPath() + ", unzipPath = " + path);

                    FileUtil fileUtil = FileUtil.INSTANCE;
                    // Deleting and recreating the folder before unzipping keeps files from an
                    // earlier extraction out of this one.
                    fileUtil.deleteDirectory(new File(path));
                    fileUtil.createFolder(path);

                    ZipUtil.INSTANCE.unzip(((File) target).getPath(), path);

                    String otaPath = path + "/ota";
                    String updateXmlPath = path + "/ota/Update.xml";

                    Logger result = FirmwareViewModel.Companion.parsePartitionXml(updateXmlPath);

                    // A null parse or an empty partition list stops here with the check marked
                    // failed; partitionInfo is read only once result is known to be non-null.
                    if (result == null || ((List<?>) ((PartitionInfo) result.partitionInfo).partitions).isEmpty()) {
                        AppLogger.error("xml解析失败");
                        ((FirmwareViewModel) ((PencilcaseUpgradeActivity) extra).getViewModel()).markCheckFailed();
                        return;
                    }
                    // Points the upgrade at the extracted ota folder; startUpgrade then gets two
                    // separate listener instances wrapping the same activity.
                    result.path = otaPath;
                    UpgraderHolder.upgrader.startUpgrade(result, new PencilcaseUpgradeClickListener((PencilcaseUpgradeActivity) extra), new PencilcaseUpgradeClickListener((PencilcaseUpgradeActivity) extra));
                } catch (IOException e) {
                    // An IOException from the block above is logged by message and marks the
                    // firmware check failed, the same outcome as a failed parse.
                    AppLogger.error(String.valueOf(e.getMessage()));
                    BaseVmActivity activity = (PencilcaseUpgradeActivity) extra;
                    ((FirmwareViewModel) activity.getViewModel()).markCheckFailed();
                }
                return;
        }
    }

    /**
     * Builds the firmware download callback with type fixed at 3, so every callback takes the
     * default branch with the file as target and the activity as extra.
     */
    public TransferCallback(String basePath, File file, PencilcaseUpgradeActivity activity) {
        this.type = 3;
        this.basePath = basePath;
        this.target = file;
        this.extra = activity;
    }
}
