package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel;
import com.dordeza.tuwa.data.bean.STAICardSrcPressModel;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 卡片来源
 */
public final class CardSourceViewModel extends BaseViewModel {

    public final Lazy repository = LazyKt.lazy(BookRepositoryFactory.INSTANCE);
    // 出版社事件
    public final g0_2 pressState = new g0_2();
    // 分类事件
    public final g0_2 categoryState = new g0_2();

    //列表事件
    public final g0_2 dataState = new g0_2();

    public final g0_2 errorState = new g0_2();

    /**
     * Current press, category and index choices; all start null until assigned from outside.
     */
    public STAICardSrcPressModel selectedPress;

    public STAICardSrcCategoryModel selectedCategory;

    /**
     * Boxed, so it can stay null; unboxing it before assignment throws NullPointerException.
     */
    public Integer selectedIndex;

}
