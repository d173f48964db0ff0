package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;

import com.dordeza.tuwa.basic.utils.STUtil;
import com.dordeza.tuwa.basic.utils.storage.STStorageUtil;
import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel;
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomEBookReadAct;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

public final class BaseCardViewModel extends BaseViewModel {

    public final Lazy repository = LazyKt.lazy(RepositoryFactory.INSTANCE);

    //页面状态 loading
    public final g0_2 loadingState = new g0_2();

    //页面状态 empty
    public final g0_2 dataState = new g0_2();

    public final g0_2 errorState;

    /**
     * DownloadCallback writes into this a file path on success, or null on error.
     */
    public final g0_2 resultState;

    /**
     * errorState and resultState are final, so this constructor must assign each exactly once.
     */
    public final AiCardRepository getRepository() {
        return (AiCardRepository) repository.getValue();
    }

    public BaseCardViewModel() {
        // state holder that is created but never kept
        new g0_2();
        errorState = new g0_2();
        resultState = new g0_2();
    }

    /** errorState gets true only on a 200 reply, false on failure. */
    public void deleteBook(STAICardCustomEBookModel model) {
        launch(new DeleteCustomEBookLambda(this, model.getId()), new LoadingResetOnErrorLambda(this), null, true);
    }

    /** dataState gets ImportResult.Success, or MaxLimit / Fail through HandleRequestError. */
    public void addCustomEBook(STAICardCustomEBookModel model) {
        launch(new AddCustomEBook(this, model), new HandleRequestError(this), null, false);
    }

    /** The local copy of an e-book's file. */
    public static File ebookFile(STAICardCustomEBookModel model) {
        return new File(STUtil.INSTANCE.getBasePath() + "/ebook", "ebook_" + model.getId() + ".txt");
    }

    /** Downloads the e-book's file; resultState gets its local path, or null on failure. */
    public void downloadEbookResString(STAICardCustomEBookModel model) {
        if (model == null) {
            return;
        }
        File file = ebookFile(model);
        file.getParentFile().mkdirs();
        // downloadUrl is stored with a leading slash; the storage key has none.
        String key = model.getDownloadUrl().startsWith("/") ? model.getDownloadUrl().substring(1) : model.getDownloadUrl();
        STStorageUtil.getInstances(STUtil.INSTANCE.getAppContext()).downloadInServer("storage.files.example", key, file,
                new DownloadCallback(this, file.getPath()));
    }

    /**
     * Hands the reading screen's e-book file to resultState: its local copy, downloaded first when
     * there is none (null when it can't be had).
     */
    public void readCustomEBookFile(STAICardCustomEBookReadAct activity) {
        STAICardCustomEBookModel model = activity.getBookModel();
        if (model == null) {
            resultState.k(null);
        } else if (ebookFile(model).exists()) {
            resultState.k(ebookFile(model).getPath());
        } else {
            downloadEbookResString(model);
        }
    }
}
