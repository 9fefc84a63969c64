// Stand-in for UMeng share / third-party sign-in (com.umeng.socialize, not served): a plain stand-in, no platform is reachable, so every share or sign-in ends in onError.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
