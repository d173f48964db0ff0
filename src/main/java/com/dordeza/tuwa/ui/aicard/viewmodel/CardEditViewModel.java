/*
 * Drives a card edit screen: loadDetail launches a fetch by id, and saveCard launches a push only
 * when a target id is given, each paired with its own error lambda; the remaining state is the
 * g0_2 fields and two lazily built objects.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

public final class CardEditViewModel extends BaseViewModel {

    public final Lazy repository = LazyKt.lazy(DefaultRepositoryProvider.INSTANCE);
    public final Lazy config = LazyKt.lazy(CardRequestStoreFactory.INSTANCE);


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

    public final AiCardRepository getRepository() {
        return (AiCardRepository) repository.getValue();
    }

    public void loadDetail(long value) {
        launch(new LoadBookPlanLambda(this, value),
                new ClearOnErrorILambda(this), null, true);
    }

    public void saveCard(long id, long limit, int index, Long pair) {
        // A null pair skips the request and posts false to resultState at once.
        if (pair != null) {
            // Argument order differs from the parameters: pair goes first, then id, limit and
            // index.
            launch(new PushBookToDeviceAction(this, pair, id, limit, index),
                    new ResetPushResultOnErrorAction(this), null, false);
        } else {
            resultState.j(false);
        }
    }

    /** Pushes a book to the device rid with a plan and study mode; resultState gets the outcome. */
    public void pushBookToDevice(long bookId, long planId, int studyMode, long rid) {
        // rid is a primitive, so the boxed Long is never null and this path always launches the
        // push; rid 0, for example, still launches.
        saveCard(bookId, planId, studyMode, rid);
    }
}
