// Stand-in for the NetEase IM SDK (nimlib) thumbnail parameters.
package com.netease.nimlib.sdk.nos.model;

public class NosThumbParam {
    public enum ThumbType {
        Internal, Crop, External
    }
}
