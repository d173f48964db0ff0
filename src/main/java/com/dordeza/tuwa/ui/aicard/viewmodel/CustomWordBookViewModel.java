package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import com.dordeza.tuwa.data.bean.STAICardCustomBookModel;
import com.dordeza.tuwa.data.dto.STStudyMachineCustomBookSrcDTO;

import kotlin.LazyKt;
import repository.AiCardRepository;

public final class CustomWordBookViewModel extends BaseViewModel{

    public final Lazy repository = LazyKt.lazy(NewStudyRepositoryFactoryKt.getNewStudyRepositoryFactory());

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
    public final AiCardRepository getRepository() {
        return (AiCardRepository) repository.getValue();
    }

    /** Page pageNum (from 1) of my word books into loadingState; ClearWordBookLambda clears it on failure. */
    public void loadMyBooks(int pageNum) {
        launch(new LoadWordBookPageLambda(this, pageNum), new ClearWordBookLambda(this), null, true);
    }

    /** successState gets true only on a 200 reply. */
    public void deleteBook(STAICardCustomBookModel book) {
        launch(new DeleteCustomWordBookLambda(this, book.getId()), new SetFalseOnErrorLambda(this), null, true);
    }

    /** errorState gets ImportResult.Success, or MaxLimit / Fail through ErrorStateHandler. */
    public void addCustomBook(String name, String desc) {
        launch(new AddCustomBookCoroutine(name, desc, this), new ErrorStateHandler(this), null, false);
    }

    /** The book's detail for this device into dataState. */
    public void makeCustomBookSticker(long rid, long bookId) {
        launch(new LoadCustomBookDetailLambda(this, rid, bookId), new ErrorResetSuspendLambdaM1(this), null, true);
    }

    /** progressState gets true only on a 200 reply. */
    public void updateCustomBookSrcInDB(STStudyMachineCustomBookSrcDTO book) {
        launch(new UpdateCustomBookSrcLambda(this, book), new OnErrorFalseILambda(this), null, true);
    }

    /** The book's words into limitState; failState gets null when it fails. */
    public void loadWordListById(long bookId) {
        launch(new LoadWordBookListCoroutine(this, bookId), new WordBookErrorCoroutine(this), null, true);
    }
}
