package com.dordeza.tuwa.basic.utils.storage;

import android.content.Context;

import java.io.File;

/**
 * Forwards every call to the STAWSS3Util singleton, using the context captured when this instance
 * was created.
 */
public class STStorageUtil {

    private Context context;

    public static STStorageUtil s3Utils;

    public STStorageUtil(Context context) {
        this.context = context;
    }

    /**
     * Keeps only the first caller's context. Contexts passed on later calls are ignored.
     */
    public static STStorageUtil getInstances(Context context) {
        if (s3Utils == null) {
            synchronized (STStorageUtil.class) {
                if (s3Utils == null) {
                    s3Utils = new STStorageUtil(context);
                }
            }
        }
        return s3Utils;
    }

    public void cancelAllWithType(int type) {
        STAWSS3Util.getInstances(context).cancelAllWithType(type);
    }

    /**
     * The singleton is looked up again on every call, so the next call after clearS3 builds a
     * fresh STAWSS3Util.
     */
    public void clearS3() {
        STAWSS3Util.getInstances(context).clearS3();
    }

    /**
     * 从服务器下载
     * @param bucketName s3 的 bucket 名称
     * @param key The key of the object in the specified bucket.
     *            实体名称
     * @param file The file the downloaded data is written to.
     * @param callback 回调
     */
    public void downloadInServer(String bucketName, String key, File file,
                                 IS3StorageCallback callback) {
        STAWSS3Util.getInstances(context).downloadEntity(bucketName, key, file, callback);
    }

    /**
     * 上传到服务器
     * @param bucketName s3 的 bucket 名称
     * @param key The key in the specified bucket by which to store the new object.
     *            实体名称
     * @param file The file containing the data to be uploaded.
     * @param callback 回调
     */
    public void uploadInServer(String bucketName, String key, File file, IS3StorageCallback callback) {
        STAWSS3Util.getInstances(context).uploadEntity(bucketName, key, file, callback);
    }

    /**
     * Hears how one upload ends: with the stored object's address (bucket/key) or with the
     * failure's message.
     */
    public interface ICallback {
        void onSuccess(String url);

        void onError(String msg);
    }

    /**
     * 上传到服务器，结果交给 ICallback
     */
    public void uploadInServer(String bucketName, String key, File file, ICallback callback) {
        uploadInServer(bucketName, key, file, new IS3StorageCallback() {
            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                System.out.println("uploadInServer key = " + key + "， 进度：" + bytesCurrent + "/" + bytesTotal);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(bucketName + "/" + key);
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex == null ? null : ex.getMessage());
            }
        });
    }
}
