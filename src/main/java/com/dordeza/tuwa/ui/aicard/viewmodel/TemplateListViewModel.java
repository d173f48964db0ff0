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
}
