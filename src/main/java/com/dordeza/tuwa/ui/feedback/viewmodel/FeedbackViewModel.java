/*
 * View model for after-sale feedback. It exposes a Boolean g0_2 holder and an AfterSaleImgBean
 * g0_2 holder through getters. It keeps a repository created lazily by AfterSaleRepoProvider and
 * an adapter reference. Nothing here writes to the holders or sets the adapter.
 */
package com.dordeza.tuwa.ui.feedback.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.data.bean.AfterSaleImgBean;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;
import com.dordeza.tuwa.ui.feedback.adapter.AfterSaleImgAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

public final class FeedbackViewModel extends BaseViewModel {

    /**
     * Public and mutable, unlike the final fields, and not assigned in this class, so it is null
     * until other code sets it.
     */
    public AfterSaleImgAdapter adapter;

    /**
     * The repository is built on the first getValue() and reused afterwards under Kotlin's default
     * synchronized lazy.
     */
    public final Lazy<AiCardRepository> tagsLazy = LazyKt.lazy(AfterSaleRepoProvider.INSTANCE);

    public final g0_2<Boolean> submitResult = new g0_2<>();
    public final g0_2<Boolean> getSubmitResultLive() {
        return submitResult;
    }

    public final g0_2<AfterSaleImgBean> uploadStatus = new g0_2<>();
    public final g0_2<AfterSaleImgBean> getUploadStatusLive() {
        return uploadStatus;
    }
}
