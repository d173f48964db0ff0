package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.WordBookRepository;

public final class CustomWordBookViewModel extends BaseViewModel{

    public final Lazy repository = LazyKt.lazy(NewStudyRepositoryFactory.INSTANCE);

    //页面状态 loading
    public final g0_2 loadingState = new g0_2();
    //页面状态 empty
    public final g0_2 dataState = new g0_2();

    public final g0_2 errorState = new g0_2();

    public final g0_2 progressState;
    public final g0_2 successState;
    public final g0_2 failState;
    public final g0_2 limitState;

    /**
     * The four states are final, so each must be assigned exactly once here or the class will not
     * compile.
     */
    public CustomWordBookViewModel() {
        // state holder that is created but never kept
        new g0_2();
        progressState = new g0_2();
        successState = new g0_2();
        failState = new g0_2();
        limitState = new g0_2();
    }

    /**
     * Resolves the lazy repository; the first call builds it and later calls reuse that instance.
     */
    public static final WordBookRepository getRepository(CustomWordBookViewModel viewModel) {
        return (WordBookRepository) viewModel.repository.getValue();
    }
}
