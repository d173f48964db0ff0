package com.dordeza.tuwa.basic.base.viewmodel;

import androidx.lifecycle.g0_2;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the device-related LiveData fields and starts the baby list request.
 */
public final class DeviceViewModel extends BaseViewModel {

    /**
     * Each repository is created only on first access to its Lazy, not when the view model is
     * built.
     */
    public final Lazy lazyFirst = LazyKt.lazy(BabyRepositoryProvider.INSTANCE);

    public final Lazy lazySecond = LazyKt.lazy(AuthRepositoryProvider.INSTANCE);

    public g0_2 firstLiveData = new g0_2();

    public g0_2 secondLiveData = new g0_2();

    public final g0_2 thirdLiveData = new g0_2();

    public final void launchRequest() {
        // Runs the load block, with an error block named for clearing the baby list. The false and
        // 12 arguments pass straight through to launch$default.
        BaseViewModel.launch$default(this, new LoadBabyListBlock(this, null), new ClearBabyListOnError(this, null), false, 12);
    }
}
