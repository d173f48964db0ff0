package com.dordeza.tuwa.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MainBannerViewModel extends BaseViewModel {

    /**
     * Created on first access to this Lazy, not at construction.
     */
    public final Lazy lazyListing = LazyKt.lazy(ProductRepositoryFactory.INSTANCE);

    public final MutableLiveData listEvent = new MutableLiveData();
    public final MutableLiveData getListEvent() {
        return listEvent;
    }
}
