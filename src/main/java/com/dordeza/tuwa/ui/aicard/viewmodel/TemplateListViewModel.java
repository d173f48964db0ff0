package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;
import com.dordeza.tuwa.data.bean.STAICardFunctionAISettingModel;
import com.dordeza.tuwa.data.bean.STAICardFunctionFocusPracticeSettingModel;
import com.dordeza.tuwa.data.bean.STAICardFunctionGameSettingModel;
import com.dordeza.tuwa.data.bean.STAICardFunctionMemoryPracticeSettingModel;
import com.dordeza.tuwa.data.bean.STAICardFunctionOralArithmeticPracticeSettingModel;
import com.dordeza.tuwa.data.bean.STAICardFunctionThemeSettingModel;
import com.dordeza.tuwa.data.bean.STAICardFunctionWordCutSettingModel;
import com.dordeza.tuwa.data.bean.STMyAICardModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

public final class TemplateListViewModel extends BaseViewModel {

    public final Lazy<AiCardRepository> repository = LazyKt.lazy(RepositoryFactoryLambda2.INSTANCE);

    //页面状态 loading
    public final g0_2<STAICardFunctionAISettingModel> loadingState = new g0_2<>();

    //页面状态 empty
    public final g0_2<STAICardFunctionGameSettingModel> dataState = new g0_2<>();
    public final g0_2<STAICardFunctionWordCutSettingModel> errorState = new g0_2<>();
    public final g0_2<STAICardFunctionMemoryPracticeSettingModel> saveState = new g0_2<>();
    public final g0_2<STAICardFunctionFocusPracticeSettingModel> deleteState = new g0_2<>();
    public final g0_2<STAICardFunctionOralArithmeticPracticeSettingModel> shareState = new g0_2<>();
    public final g0_2<STAICardFunctionThemeSettingModel> exportState = new g0_2<>();

    /**
     * The first call builds the repository, and later calls share that one instance.
     */
    public final AiCardRepository getRepository() {
        return repository.getValue();
    }

    /**
     * Loads the focus practice setting of the current card into deleteState; a failure hands null
     * to deleteState. Without a current card nothing is launched.
     */
    public void focusPracticeSetting(long functionId) {
        STMyAICardModel card = store.AICardSession.currentAICard;
        if (card != null) {
            launch(new FocusPracticeSettingFetchLambda(this, card, functionId), new ClearOnErrorJLambda(this), null, true);
        }
    }

    /**
     * Loads the game setting of the current card into dataState; a failure hands null to dataState.
     */
    public void loadGameStatus(long functionId) {
        STMyAICardModel card = store.AICardSession.currentAICard;
        if (card != null) {
            launch(new LoadGameSettingCoroutine(this, card, functionId), new ClearGameSettingOnErrorAction(this), null, true);
        }
    }

    /**
     * Saves the game setting for the current card; the server's reply replaces dataState.
     */
    public void changeGameSetting(long functionId, STAICardFunctionGameSettingModel model) {
        STMyAICardModel card = store.AICardSession.currentAICard;
        if (card != null) {
            launch(new UpdateGameSettingAction(this, card, functionId, model), new ClearGameSettingOnErrorAction(this), null, true);
        }
    }

    /**
     * Loads the memory practice setting of the current card into saveState; a failure hands null
     * to saveState.
     */
    public void functionRecordingSetting(long functionId) {
        STMyAICardModel card = store.AICardSession.currentAICard;
        if (card != null) {
            launch(new LoadDeviceMemorySettingLambda(this, card, functionId), new ClearDeviceSettingLambda(this), null, true);
        }
    }
}
