package com.dordeza.tuwa.basic.base.viewmodel;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Single shared owner. Each getViewModelStore call returns a new, empty ViewModelStore, so view
 * models are not kept between calls.
 */
public final class ViewModelStoreProvider implements ViewModelStoreOwner {

    public static final ViewModelStoreProvider instance = new ViewModelStoreProvider();

    @Override
    public final ViewModelStore getViewModelStore() {
        return new ViewModelStore();
    }
}
