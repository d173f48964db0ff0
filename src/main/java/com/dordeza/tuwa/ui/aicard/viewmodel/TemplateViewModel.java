/*
 * Loads one function's detail for the session's current card through launch(), pairing the request
 * with an error lambda; the four typed g0_2 fields and two lazily built repositories make up the
 * rest of its state.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel;
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel;
import com.dordeza.tuwa.data.bean.STMyAICardModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

public final class TemplateViewModel extends BaseViewModel {

    /**
     * getRepository returns this lazy's value, built by DefaultStateFactory.INSTANCE on first use;
     * cache is a separate lazy.
     */
    public final Lazy<AiCardRepository> repository = LazyKt.lazy(DefaultStateFactory.INSTANCE);
    public final Lazy<AiCardRepository> cache = LazyKt.lazy(NewAiCardRepositoryFactoryKt.getNewAiCardRepositoryFactory());

    //页面状态 loading
    public final g0_2<List<STAICardSrcCategoryModel>> loadingState = new g0_2<>();
    //页面状态 empty
    public final g0_2<STAICardFunctionDetailModel> dataState = new g0_2<>();
    public final g0_2<Boolean> errorState = new g0_2<>();
    // 模里卡模板列表事件
    public final g0_2<Boolean> resultState = new g0_2<>();

    public final AiCardRepository getRepository() {
        return repository.getValue();
    }

    /**
     * Loads the function's detail for the current card into dataState; a failure hands null to
     * dataState. Without a current card nothing is launched.
     */
    public void templateDetail(long functionId) {
        STMyAICardModel card = store.AICardSession.currentAICard;
        // A null card means no request and no write to dataState, so an observer waiting for the
        // detail gets nothing.
        if (card != null) {
            launch(new LoadFunctionInfoLambda(this, card, functionId),
                    new ErrorResetSuspendLambda(this), null, true);
        }
    }
}
