package com.dordeza.tuwa.ui.feedback.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;
import com.dordeza.tuwa.ui.feedback.adapter.AfterSaleImgAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedbackViewModel extends BaseViewModel {

    /**
     * Not set here; it stays null until assigned from outside.
     */
    public AfterSaleImgAdapter adapter;

    /**
     * The repository is built on first access to this Lazy, not when the view model is.
     */
    public final Lazy repositoryLazy = LazyKt.lazy(FeedbackRepoFactory.INSTANCE);

    public final MutableLiveData submitResult = new MutableLiveData();
    public final MutableLiveData getSubmitResultLive() {
        return submitResult;
    }

    public final MutableLiveData uploadStatus = new MutableLiveData();
    public final MutableLiveData getUploadStatusLive() {
        return uploadStatus;
    }
}
