// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (PictureSelector is not
// served by the registry): one picked item, as the system picker's content URI and a copy of it in
// the app's cache that can be read as a plain file.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String realPath;
    private final String mimeType;

    public LocalMedia(String path, String realPath, String mimeType) {
        this.path = path;
        this.realPath = realPath;
        this.mimeType = mimeType;
    }

    /** The content URI the picker gave. */
    public String getPath() {
        return path;
    }

    /** The file the item was copied to, or null when it could not be copied. */
    public String getRealPath() {
        return realPath;
    }

    /** The file copy when there is one, else the content URI. */
    public String getAvailablePath() {
        return realPath != null ? realPath : path;
    }

    public String getMimeType() {
        return mimeType;
    }
}
