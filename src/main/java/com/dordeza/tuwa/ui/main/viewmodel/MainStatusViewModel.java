/*
 * View model that exposes one g0_2 holder of STMessageModel lists through getStatusEvent. Its
 * repository comes lazily from NotifyRepositoryFactory, built on the first getValue(). No code
 * here writes to the holder.
 */
package com.dordeza.tuwa.ui.main.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.data.bean.STMessageModel;

import java.util.List;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

public final class MainStatusViewModel extends BaseViewModel {

    public final Lazy<AiCardRepository> lazyStatus = LazyKt.lazy(NotifyRepositoryFactory.INSTANCE);

    public final g0_2<List<STMessageModel>> statusEvent = new g0_2<>();
    public final g0_2<List<STMessageModel>> getStatusEvent() {
        return statusEvent;
    }
}
