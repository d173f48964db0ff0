/*
 * Backs a card detail screen with nine g0_2 fields and starts repository work through launch(),
 * pairing each work lambda with an error lambda built on this view model. removeItem, submitCard
 * and updateItem take the card from store.AICardSession.currentAICard at call time, whereas
 * loadStudyTimeLength is handed its card. The one-line methods at the bottom add no behaviour:
 * they only forward to removeItem, updateItem or submitCard.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;
import com.dordeza.tuwa.data.bean.STMyAICardModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

public final class CardDetailViewModel extends BaseViewModel {

    /**
     * Built by DeviceRepositoryFactory.INSTANCE on the first getValue() call, not when the view
     * model is created.
     */
    public final Lazy repository = LazyKt.lazy(DeviceRepositoryFactory.INSTANCE);

    //页面状态 loading
    public final g0_2 loadingState = new g0_2();

    //页面状态 empty
    public final g0_2 dataState = new g0_2();

    public final g0_2 errorState = new g0_2();

    // 卡片对象
    public final g0_2 resultState = new g0_2();

    public final g0_2 saveState = new g0_2();

    public final g0_2 deleteState = new g0_2();

    public final g0_2 shareState = new g0_2();

    public final g0_2 exportState = new g0_2();

    public final g0_2 refreshState = new g0_2();

    /**
     * The first call builds the repository through the lazy, and later calls return that same
     * instance, cast to AiCardRepository.
     */
    public final AiCardRepository getRepository() {
        return (AiCardRepository) repository.getValue();
    }

    /**
     * With no current card the call returns without launching, so no field is written and
     * observers get no reply.
     */
    public void removeItem(int value) {
        STMyAICardModel target = store.AICardSession.currentAICard;
        if (target != null) {
            // value passes through unchanged; getArithmeticReport and loadReportSummary both reach
            // this same request.
            launch(new FetchArithmeticReport(this, target, value),
                    new ClearStudyTimeOnErrorLambda(this), null, true);
        }
    }

    public void submitCard() {
        STMyAICardModel target = store.AICardSession.currentAICard;
        if (target != null) {
            launch(new LoadStudyReportLambda(this, target),
                    new ErrorResetSuspendLambdaJ3(this), null, true);
        }
    }

    public void updateItem(int value) {
        STMyAICardModel target = store.AICardSession.currentAICard;
        if (target != null) {
            launch(new LoadThemeReportCoroutine(this, target, value),
                    new ErrorClearNullLambda(this), null, true);
        }
    }

    /**
     * Week study lengths (type 2) into resultState; ClearFieldOnErrorJLambda clears it on failure.
     */
    public void loadStudyTimeLength(STMyAICardModel card) {
        // card is handed on as given, with no null check here, unlike the session-based methods.
        launch(new LoadStudyTimeLengthLambda(this, card), new ClearFieldOnErrorJLambda(this), null, true);
    }

    public void getArithmeticReport(int type) { removeItem(type); }

    public void getStudyRecord(int type) { updateItem(type); }

    public void loadReportSummary(int type) { removeItem(type); }

    public void loadReportData(int type) { updateItem(type); }

    public void fetchStudyReport() { submitCard(); }
}
