/*
 * View model that exposes one g0_2 holder of STTuwaCategoryModel lists through getListEvent. Its
 * repository is built by ProductRepositoryFactory on the first getValue() and then reused. Nothing
 * in the class writes to the holder.
 */
package com.dordeza.tuwa.ui.main.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.data.bean.STTuwaCategoryModel;

import java.util.List;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

public final class MainBannerViewModel extends BaseViewModel {

    public final Lazy<AiCardRepository> lazyListing = LazyKt.lazy(ProductRepositoryFactory.INSTANCE);

    public final g0_2<List<STTuwaCategoryModel>> listEvent = new g0_2<>();
    public final g0_2<List<STTuwaCategoryModel>> getListEvent() {
        return listEvent;
    }
}
