package com.dordeza.tuwa.ui.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MainStatusViewModel extends BaseViewModel {

    /**
     * Created on first access to this Lazy, not at construction.
     */
    public final Lazy lazyStatus = LazyKt.lazy(NotifyRepositoryFactory.INSTANCE);

    public final MutableLiveData statusEvent = new MutableLiveData();
    public final MutableLiveData getStatusEvent() {
        return statusEvent;
    }
}
