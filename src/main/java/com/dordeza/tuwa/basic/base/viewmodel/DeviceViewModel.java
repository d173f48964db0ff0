package com.dordeza.tuwa.basic.base.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.data.bean.STBabyModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

/**
 * Holds the device-related LiveData fields and starts the baby list request.
 */
public final class DeviceViewModel extends BaseViewModel {

    /**
     * Each repository is created only on first access to its Lazy, not when the view model is
     * built.
     */
    public final Lazy<AiCardRepository> lazyFirst = LazyKt.lazy(BabyRepositoryProviderKt.getBabyRepositoryProvider());

    public final Lazy<AiCardRepository> lazySecond = LazyKt.lazy(AuthRepositoryProviderKt.getAuthRepositoryProvider());

    public g0_2<List<STBabyModel>> babyList = new g0_2<>();

    public g0_2 deviceData = new g0_2();

    public g0_2 deviceStateData = new g0_2();

    /** Set true by the pay description screen; the order screen then shows its order list. */
    public final g0_2<Boolean> showSecondTab = new g0_2<>();

    public final void loadBabyList() {
        // Runs the load block, with an error block that clears the baby list.
        launch((scope, continuation) -> LoadBabyListBlockKt.loadBabyList(this, continuation),
                (error, continuation) -> ClearBabyListOnErrorKt.clearBabyListOnError(this, error, continuation),
                null, true);
    }
}
