// Stand-in for PictureSelector's com.luck.picture.lib.config.SelectMimeType (PictureSelector is not
// served by the registry): which kind of media the picker offers.
package com.luck.picture.lib.config;

public final class SelectMimeType {

    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** The MIME filter the system picker is opened with. */
    public static String toMimeFilter(int mimeType) {
        return "image/*";
    }
}
