/*
 * Wraps one shared TransferUtility, obtained from an AWSS3Util, to start S3 downloads and uploads
 * and to cancel them by type. getInstances creates the single instance lazily and, on each call,
 * reapplies the configured storage address to the underlying S3 client. Each transfer gets a
 * TransferCallbackAdapter that forwards its events to the caller's IS3StorageCallback. Uploads are
 * stored with the PublicRead canned ACL.
 */
package com.dordeza.tuwa.basic.utils.storage;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;

import transfer.TransferCallbackAdapter;

public class STAWSS3Util {

    /**
     * These are the codes cancelAllWithType accepts; any other value cancels nothing.
     */
    public static int TYPE_DOWNLOAD = 1;
    public static int TYPE_UPLOAD = 2;
    public static int TYPE_ALL = 0;

    public static STAWSS3Util s3Utils;

    private TransferUtility transferUtility;
    private AWSS3Util util;

    public STAWSS3Util(Context context) {
        util = new AWSS3Util();
        transferUtility = util.getTransferUtility(context);
    }

    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from each building one.
     */
    public static STAWSS3Util getInstances(Context context) {
        if (s3Utils == null) {
            synchronized (STAWSS3Util.class) {
                if (s3Utils == null) {
                    s3Utils = new STAWSS3Util(context);
                }
            }
        }
        // The transfers go to the storage address set now.
        s3Utils.util.getS3Client(context);
        return s3Utils;
    }

    public void cancelAllWithType(int type) {
        if (transferUtility != null) {
            if (type == TYPE_ALL) {
                transferUtility.cancelAllWithType(TransferType.ANY);
            } else if (type == TYPE_DOWNLOAD) {
                transferUtility.cancelAllWithType(TransferType.DOWNLOAD);
            } else if (type == TYPE_UPLOAD) {
                transferUtility.cancelAllWithType(TransferType.UPLOAD);
            }

        }
    }

    /**
     * Only downloads are cancelled; queued uploads keep running. Afterwards this instance has no
     * transferUtility, so callers must get a new one from getInstances before starting transfers.
     */
    public void clearS3() {
        if (transferUtility != null) {
            cancelAllWithType(TYPE_DOWNLOAD);
        }
        if (util != null) {
            util = null;
            transferUtility = null;
        }
        if (s3Utils != null) {
            s3Utils = null;
        }
    }

    public void downloadEntity(String bucketName, String key, File file, IS3StorageCallback callback) {
        System.out.println("downloadEntity bucket:" + bucketName +
                "， key = " + key + "， file = " + file.getAbsolutePath());
        // 0：下载任务的监听
        TransferListener listener = new TransferCallbackAdapter(callback, 0);
        transferUtility.download(bucketName, key, file).setTransferListener(listener);
    }

    public void uploadEntity(String bucketName, String key, File file, IS3StorageCallback callback) {
        // 1：上传任务的监听
        TransferListener listener = new TransferCallbackAdapter(callback, 1);
        transferUtility.upload(bucketName, key, file, CannedAccessControlList.PublicRead).setTransferListener(listener);
    }

}
