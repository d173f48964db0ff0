/*
 * Declares four g0_2 fields and a dispatcher built lazily by StudyRepositoryFactoryLambda.INSTANCE
 * on first getValue(); the class has no methods of its own to fill them.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImageListViewModel extends BaseViewModel{

    public final Lazy dispatcher = LazyKt.lazy(StudyRepositoryFactoryLambda.INSTANCE);

    //页面状态 loading
    public final g0_2 loadingState = new g0_2();
    //页面状态 empty
    public final g0_2 dataState = new g0_2();

    public final g0_2 errorState = new g0_2();
    //根据 类型 获取对应卡片 事件
    public final g0_2 resultState = new g0_2();
}
