package com.dordeza.tuwa.ui.aicard.viewmodel;

import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel;
import com.dordeza.tuwa.data.bean.STAICardSrcPressModel;
import com.dordeza.tuwa.data.bean.STAICardSystemBookModel;
import com.dordeza.tuwa.data.bean.STMyAICardModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

/**
 * 卡片来源
 */
public final class CardSourceViewModel extends BaseViewModel {

    public final Lazy<AiCardRepository> repository = LazyKt.lazy(BookRepositoryFactoryKt.getBookRepositoryFactory());
    // 出版社事件
    public final g0_2<List<STAICardSrcCategoryModel>> pressState = new g0_2<>();
    // 分类事件
    public final g0_2<List<STAICardSrcCategoryModel>> categoryState = new g0_2<>();

    //列表事件
    public final g0_2<List<STAICardSrcPressModel>> dataState = new g0_2<>();

    public final g0_2<List<STAICardSystemBookModel>> errorState = new g0_2<>();

    /**
     * Current press, category and index choices; all start null until assigned from outside.
     */
    public STAICardSrcPressModel selectedPress;

    public STAICardSrcCategoryModel selectedCategory;

    /**
     * Boxed, so it can stay null; unboxing it before assignment throws NullPointerException.
     */
    public Integer selectedIndex;

    public final AiCardRepository getRepository() {
        return repository.getValue();
    }

    /**
     * Remembers the group, the press chosen in it and the group's index, then loads that press's
     * books into errorState; a failure hands null to errorState. Without a current card nothing is
     * launched.
     */
    public void loadBookList(STAICardSrcPressModel group, STAICardSrcCategoryModel press, int index) {
        selectedPress = group;
        selectedCategory = press;
        selectedIndex = index;
        STMyAICardModel card = store.AICardSession.currentAICard;
        if (card != null) {
            launch(new LoadBookListLambda(this, card, press), new ClearStateOnErrorAction(this), null, true);
        }
    }
}
