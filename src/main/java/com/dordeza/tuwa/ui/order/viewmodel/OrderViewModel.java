/*
 * View model for orders with three g0_2 holders and getters: cart model lists, a Boolean status
 * and order model lists. It also keeps a lazily created repository. Nothing here writes to the
 * holders.
 */
package com.dordeza.tuwa.ui.order.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.data.bean.STCartModel;
import com.dordeza.tuwa.data.bean.STOrderModel;

import java.util.List;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

public final class OrderViewModel extends BaseViewModel {

    /**
     * Unlike the other view models, the initializer comes from calling getApiRepositoryFactory()
     * while the view model is constructed. Only building the repository waits for the first
     * getValue().
     */
    public final Lazy<AiCardRepository> lazyOrders = LazyKt.lazy(ApiRepositoryFactoryKt.getApiRepositoryFactory());

    public final g0_2<List<STCartModel>> orderList = new g0_2<>();
    public final g0_2<List<STCartModel>> getOrderList() {
        return orderList;
    }

    public final g0_2<Boolean> orderStatus = new g0_2<>();
    public final g0_2<Boolean> getOrderStatus() {
        return orderStatus;
    }

    public final g0_2<List<STOrderModel>> refreshEvent = new g0_2<>();
    public final g0_2<List<STOrderModel>> getRefreshEvent() {
        return refreshEvent;
    }
}
