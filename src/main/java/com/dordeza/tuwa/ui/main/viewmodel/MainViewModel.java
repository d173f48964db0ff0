/*
 * View model for the main screen with two g0_2 holders and their getters. bannerEvent carries
 * STHomeBannerModel lists and tabEvent carries STMyDeviceModel lists. The repository is built by
 * HomeRepositoryFactory on the first access to lazyList and reused after that. Neither holder is
 * written in this class.
 */
package com.dordeza.tuwa.ui.main.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.data.bean.STHomeBannerModel;
import com.dordeza.tuwa.data.bean.STMyDeviceModel;

import java.util.List;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

public final class MainViewModel extends BaseViewModel {

    public final Lazy<AiCardRepository> lazyList = LazyKt.lazy(HomeRepositoryFactory.INSTANCE);

    public final g0_2<List<STHomeBannerModel>> bannerEvent = new g0_2<>();
    public final g0_2<List<STHomeBannerModel>> getBannerEvent() {
        return bannerEvent;
    }

    public final g0_2<List<STMyDeviceModel>> tabEvent = new g0_2<>();
    public final g0_2<List<STMyDeviceModel>> getTabEvent() {
        return tabEvent;
    }
}
