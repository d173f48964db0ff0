package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BaseCardViewModel extends BaseViewModel {

    public final Lazy repository = LazyKt.lazy(RepositoryFactory.INSTANCE);

    //页面状态 loading
    public final g0_2 loadingState = new g0_2();

    //页面状态 empty
    public final g0_2 dataState = new g0_2();

    public final g0_2 errorState;

    /**
     * DownloadCallback writes into this a file path on success, or null on error.
     */
    public final g0_2 resultState;

    /**
     * errorState and resultState are final, so this constructor must assign each exactly once.
     */
    public BaseCardViewModel() {
        // state holder that is created but never kept
        new g0_2();
        errorState = new g0_2();
        resultState = new g0_2();
    }

}
