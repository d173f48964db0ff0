// Stand-in for PictureSelector's com.luck.picture.lib.interfaces.OnResultCallbackListener
// (PictureSelector is not served by the registry): gets the picked items, or hears that the user
// picked nothing.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
