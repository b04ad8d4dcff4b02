// Stand-in for PictureSelector 2.x (entity.LocalMedia), which no registry serves: one chosen file with its paths
// (compressed and cropped copies are the file itself here) and MIME type.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Holds one chosen file. Unlike the library's class, this stub has no setter for androidQToPath,
 * so getAndroidQToPath always returns null.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String realPath;
    private String androidQToPath;
    private String compressPath;
    private String cutPath;
    private String mimeType;
    private boolean compressed;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
