// Stand-in for PictureSelector's entry com.luck.picture.lib.basic.PictureSelector (PictureSelector
// is not served by the registry): starts a pick from the system's own picker.
package com.luck.picture.lib.basic;

import androidx.activity.ComponentActivity;

public final class PictureSelector {

    private final ComponentActivity activity;

    private PictureSelector(ComponentActivity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(ComponentActivity activity) {
        return new PictureSelector(activity);
    }

    /** A pick from the gallery of this kind of media (SelectMimeType). */
    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(activity, selectMimeType);
    }
}
