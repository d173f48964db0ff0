package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.TemplateListRepository;

public final class TemplateListViewModel extends BaseViewModel {

    public final Lazy repository = LazyKt.lazy(RepositoryFactoryLambda2.INSTANCE);

    //页面状态 loading
    public final g0_2 loadingState = new g0_2();

    //页面状态 empty
    public final g0_2 dataState = new g0_2();
    public final g0_2 errorState = new g0_2();
    public final g0_2 saveState = new g0_2();
    public final g0_2 deleteState = new g0_2();
    public final g0_2 shareState = new g0_2();
    public final g0_2 exportState = new g0_2();

    /**
     * Static accessor; the first call builds the repository, and later calls share that one
     * instance, cast to TemplateListRepository.
     */
    public static final TemplateListRepository getRepository(TemplateListViewModel viewModel) {
        return (TemplateListRepository) viewModel.repository.getValue();
    }
}
