// Stands in for Amazon Cognito's sign-in (com.amazonaws.auth.CognitoCachingCredentialsProvider of
// aws-android-sdk-core), which needs the cloud identity pool. Here storage is the stand-in server
// (stubs/backend), which asks for no signature: the S3 client gets anonymous credentials, so it
// sends its requests unsigned. Only what basic/utils/storage/AWSS3Util calls.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider implements AWSCredentialsProvider {
    private AWSCredentials credentials;

    /** The identity pool and its region are not used: no cloud sign-in takes place. */
    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
    }

    /** The cached credentials, made on first use. */
    @Override
    public synchronized AWSCredentials getCredentials() {
        if (credentials == null) {
            refresh();
        }
        return credentials;
    }

    @Override
    public synchronized void refresh() {
        // Unlike the real provider, which fetches temporary session credentials from Amazon
        // Cognito over the network, refresh here makes no call and cannot fail.
        credentials = new AnonymousAWSCredentials();
    }
}
