package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CardListViewModel extends BaseViewModel {

    /**
     * The factory builds this only on the first getValue(); no member of this class triggers that.
     */
    public final Lazy repository = LazyKt.lazy(RepositoryFactoryLambda.INSTANCE);

    //页面状态 loading
    public final g0_2 loadingState = new g0_2();

    //页面状态 empty
    public final g0_2 dataState = new g0_2();

    public final g0_2 errorState = new g0_2();
}
