/*
 * Gives the OSS client the fixed federation token passed in at construction. getFederationToken
 * returns that same object every time and never fetches a new one.
 */
package com.evvitix.android.utils.colors;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

public class TokenCredentialProvider extends OSSFederationCredentialProvider {

    private OSSFederationToken token;

    public TokenCredentialProvider(OSSFederationToken token) {
        this.token = token;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        return token;
    }
}
