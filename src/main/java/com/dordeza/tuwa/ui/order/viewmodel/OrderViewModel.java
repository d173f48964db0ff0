package com.dordeza.tuwa.ui.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OrderViewModel extends BaseViewModel {

    /**
     * The repository is created on first access to this Lazy.
     */
    public final Lazy lazyOrders = LazyKt.lazy(ApiRepositoryFactory.INSTANCE);

    public final MutableLiveData orderList = new MutableLiveData();
    /**
     * Returns the mutable instance itself, so callers can also write to it. The other getters here
     * do the same.
     */
    public final MutableLiveData getOrderList() {
        return orderList;
    }

    public final MutableLiveData orderStatus = new MutableLiveData();
    public final MutableLiveData getOrderStatus() {
        return orderStatus;
    }

    public final MutableLiveData refreshEvent = new MutableLiveData();
    public final MutableLiveData getRefreshEvent() {
        return refreshEvent;
    }
}
