package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TemplateViewModel extends BaseViewModel {

    /**
     * Both lazies build their objects only on the first getValue(); just holding this view model
     * creates neither.
     */
    public final Lazy repository = LazyKt.lazy(DefaultStateFactory.INSTANCE);
    public final Lazy cache = LazyKt.lazy(NewAiCardRepositoryFactory.INSTANCE);

    //页面状态 loading
    public final g0_2 loadingState = new g0_2();
    //页面状态 empty
    public final g0_2 dataState = new g0_2();
    public final g0_2 errorState = new g0_2();
    // 模里卡模板列表事件
    public final g0_2 resultState = new g0_2();
}
