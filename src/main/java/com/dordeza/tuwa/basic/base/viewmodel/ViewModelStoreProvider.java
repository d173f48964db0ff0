package com.dordeza.tuwa.basic.base.viewmodel;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Single shared owner. Every call returns the same ViewModelStore, so view models taken from it
 * are shared app-wide.
 */
public final class ViewModelStoreProvider implements ViewModelStoreOwner {

    public static final ViewModelStoreProvider instance = new ViewModelStoreProvider();

    private final ViewModelStore store = new ViewModelStore();

    @Override
    public final ViewModelStore getViewModelStore() {
        return store;
    }
}
