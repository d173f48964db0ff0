/*
 * Builds and caches the Amazon S3 pieces used for file transfers: a Cognito credentials provider,
 * an S3 client signed by it, and a TransferUtility that drives that client against a default
 * bucket. Each getter creates its object once per AWSS3Util instance and then reuses it.
 * getTransferUtility pulls in getS3Client, which pulls in getCredProvider, so asking for the
 * transfer utility builds the whole chain. getS3Client also reapplies the storage address on every
 * call. Two helpers sit beside this: one copies a content Uri into a private file, the other turns
 * a transfer's state into display values.
 */
package com.dordeza.tuwa.basic.utils.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.UUID;

public class AWSS3Util {
    /**
     * Despite the s prefix these are instance fields, so each cache lives only as long as this
     * AWSS3Util object.
     */
    private CognitoCachingCredentialsProvider sCredProvider;
    private AmazonS3Client sS3Client;
    private TransferUtility sTransferUtility;

    public final static String AWS_COGNITO_POOL_ID = "cn-north-1:YOUR_IDENTITY_POOL_ID";
    public final static String AWS_COGNITO_POOL_REGION = "cn-north-1";
    public final static String AWS_BUCKET_NAME = "files.example";
    public final static String AWS_BUCKET_REGION = "cn-north-1";



    /**
     * Built from the application context, so the cached provider does not keep whichever Activity
     * or Service first asked for it.
     */
    private CognitoCachingCredentialsProvider getCredProvider(Context context) {
        if (sCredProvider == null) {
            sCredProvider = new CognitoCachingCredentialsProvider(
                    context.getApplicationContext(),
                    AWS_COGNITO_POOL_ID, // 亚马逊cognito身份池id
                    Regions.fromName(AWS_COGNITO_POOL_REGION));
        }
        return sCredProvider;
    }

    /**
     * Copies the stream behind a content Uri into a new file in the app-private SampleImagesDir
     * directory and returns that file. The file is named by a random UUID, so repeated copies of
     * the same Uri never overwrite each other, and nothing here deletes it.
     */
    public File copyContentUriToFile(final Context context, final Uri uri)
            throws IOException {
        final ContentResolver resolver = context.getContentResolver();
        final InputStream in = resolver.openInputStream(uri);
        // Both streams close in finally blocks, so a failed read or write still releases them
        // before the IOException reaches the caller.
        try {
            final File directory = context.getDir("SampleImagesDir",
                    Context.MODE_PRIVATE);
            final File file = new File(directory, UUID.randomUUID().toString());
            file.createNewFile();
            final FileOutputStream fos = new FileOutputStream(file);
            try {
                final byte[] buffer = new byte[2046];

                int read = 0;
                while ((read = in.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }
                fos.flush();
            } finally {
                fos.close();
            }
            return file;
        } finally {
            in.close();
        }
    }

    /**
     * Progress is a whole percent truncated by the int cast; for example, 512 of 2048 bytes gives
     * 25 and "25%". With a total of 0 and nothing transferred, the double division is NaN, which
     * casts to 0.
     */
    public void fillMap(final Map<String, Object> map,
                        final TransferObserver observer, final boolean isChecked) {
        int progress = (int) ((double) observer.getBytesTransferred() * 100 / observer
                .getBytesTotal());
        map.put("id", observer.getId());
        map.put("checked", isChecked);
        map.put("fileName", observer.getAbsoluteFilePath());
        map.put("progress", progress);
        map.put("bytes",
                getBytesString(observer.getBytesTransferred()) + "/"
                        + getBytesString(observer.getBytesTotal()));
        map.put("state", observer.getState());
        map.put("percentage", progress + "%");
    }

    /**
     * Divides by 1024 per step and stops at the first unit where the value is below 512. For
     * example, 1,048,576 bytes gives 1024 at KB, which is too big, then "1.00 MB"; 100 bytes gives
     * "0.10 KB". Values of 512 TB or more fall through to an empty string, and the decimal format
     * follows the default locale.
     */
    public String getBytesString(final long bytes) {
        final String[] quantifiers = new String[]{"KB", "MB", "GB", "TB"};
        double speedNum = bytes;
        for (int i = 0; i < quantifiers.length; i++) {
            speedNum /= 1024;
            if (speedNum < 512) {
                return String.format("%.2f", speedNum) + " " + quantifiers[i];
            }
        }
        return "";
    }

    public AmazonS3Client getS3Client(Context context) {
        if (sS3Client == null) {
            sS3Client = new AmazonS3Client(
                    getCredProvider(context.getApplicationContext()));
            sS3Client.setRegion(Region.getRegion(Regions
                    .fromName(AWS_BUCKET_REGION)));
        }
        // The storage address is a setting (tuwa.storage.url, else the backend's tuwa.base.url), read
        // again on each call; when it is set it wins over the bucket region's address, with bucket
        // names in the path.
        String endpoint = System.getProperty("tuwa.storage.url", System.getProperty("tuwa.base.url"));
        if (endpoint != null) {
            sS3Client.setEndpoint(endpoint);
            sS3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return sS3Client;
    }

    /**
     * The client handed to the builder is the cached sS3Client, which later getS3Client calls keep
     * reconfiguring with the current storage address.
     */
    public TransferUtility getTransferUtility(Context context) {
        if (sTransferUtility == null) {
            sTransferUtility = TransferUtility.builder()
                    .context(context.getApplicationContext())
                    .s3Client(getS3Client(context.getApplicationContext()))
                    .defaultBucket(AWS_BUCKET_NAME).build();
        }
        return sTransferUtility;
    }
}
