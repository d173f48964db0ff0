/*
 * View model that exposes two g0_2 holders through getters and lazily creates a repository. One
 * holder carries Boolean values and the other carries lists of STFeedbackReplyModel. Nothing in
 * the class writes to either holder.
 */
package com.dordeza.tuwa.ui.feedback.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.data.bean.STFeedbackReplyModel;

import java.util.List;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

public final class FeedbackSubmitViewModel extends BaseViewModel {

    /**
     * Kotlin's default lazy is synchronized, so FeedbackRepoProvider builds the repository on the
     * first getValue() and later calls reuse that one instance.
     */
    public final Lazy<AiCardRepository> defaultLazy = LazyKt.lazy(FeedbackRepoProvider.INSTANCE);

    public final g0_2<Boolean> pending = new g0_2<>();
    public final g0_2<Boolean> getPendingLive() {
        return pending;
    }

    public final g0_2<List<STFeedbackReplyModel>> errorMessage = new g0_2<>();
    public final g0_2<List<STFeedbackReplyModel>> getErrorMessageLive() {
        return errorMessage;
    }
}
