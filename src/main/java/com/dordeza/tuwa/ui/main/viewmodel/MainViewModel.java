package com.dordeza.tuwa.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MainViewModel extends BaseViewModel {

    /**
     * The repository is built on first access to this Lazy, not when the view model is created.
     */
    public final Lazy lazyList = LazyKt.lazy(HomeRepositoryFactory.INSTANCE);

    public final MutableLiveData bannerEvent = new MutableLiveData();
    public final MutableLiveData getBannerEvent() {
        return bannerEvent;
    }

    public final MutableLiveData tabEvent = new MutableLiveData();
    public final MutableLiveData getTabEvent() {
        return tabEvent;
    }
}
