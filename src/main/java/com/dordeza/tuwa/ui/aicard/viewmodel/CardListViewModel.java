/*
 * Offers one action, unbindOrg, which launches a request for the session's current card with an
 * error lambda; the remaining fields are g0_2 holders and the lazily built repository.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;
import com.dordeza.tuwa.data.bean.STAICardOrganizationInfoModel;
import com.dordeza.tuwa.data.bean.STMyAICardModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

public final class CardListViewModel extends BaseViewModel {

    public final Lazy repository = LazyKt.lazy(RepositoryFactoryLambdaKt.getRepositoryFactory());

    //页面状态 loading
    public final g0_2 loadingState = new g0_2();

    //页面状态 empty
    public final g0_2 dataState = new g0_2();

    public final g0_2 errorState = new g0_2();

    public final AiCardRepository getRepository() {
        return (AiCardRepository) repository.getValue();
    }

    /**
     * Unbinds the current card from its organization; errorState gets true only on a 200 reply.
     */
    public void unbindOrg(STAICardOrganizationInfoModel model) {
        // Read at call time; when null nothing is launched and errorState is left as it was.
        STMyAICardModel card = store.AICardSession.currentAICard;
        if (card != null) {
            launch(new UnbindOrganizationAction(this, card), new ResetUnbindResultOnErrorAction(this), null, true);
        }
    }
}
