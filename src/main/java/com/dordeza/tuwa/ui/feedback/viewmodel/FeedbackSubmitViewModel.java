package com.dordeza.tuwa.ui.feedback.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedbackSubmitViewModel extends BaseViewModel {

    /**
     * Built on first access to this Lazy rather than at construction.
     */
    public final Lazy defaultLazy = LazyKt.lazy(FeedbackRepoProvider.INSTANCE);

    public final MutableLiveData pending = new MutableLiveData();
    /**
     * Returns the mutable instance itself, so observers can also write to it.
     */
    public final MutableLiveData getPendingLive() {
        return pending;
    }

    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData getErrorMessageLive() {
        return errorMessage;
    }
}
