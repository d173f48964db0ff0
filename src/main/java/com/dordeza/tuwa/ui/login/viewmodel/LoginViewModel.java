/*
 * Holds login screen state in g0_2 holders and MediatorLiveData, each exposed through a getter. A
 * flag holder and the phone number feed one mediator, whose recomputation is handed to a shared
 * LoginButtonUpdater. The code text feeds a second mediator driven by MsgCodeButtonUpdater. A
 * countdownSeconds counter starting at 30 is shared with ResendCountDownTimer, which decrements
 * it. The repository comes lazily from RepositoryFactory.
 */
package com.dordeza.tuwa.ui.login.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.g0_2;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;
import com.dordeza.tuwa.basic.base.activity.FunctionObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import repository.AiCardRepository;

public final class LoginViewModel extends BaseViewModel {

    public final Lazy<AiCardRepository> tickerLazy = LazyKt.lazy(RepositoryFactory.INSTANCE);

    public final g0_2<Boolean> sendEnabled;
    public final g0_2<String> phoneNumber;
    public final MediatorLiveData<Boolean> sendEnabledMerged;
    public final MediatorLiveData<Boolean> getSendEnabledMerged() {
        return sendEnabledMerged;
    }

    public final g0_2<Boolean> codeInput;
    public final g0_2<Boolean> codeInputLive;
    public final g0_2<Boolean> getCodeInputLive() {
        return codeInputLive;
    }

    public final g0_2<String> toastEvent;
    public final g0_2<String> getToastEvent() {
        return toastEvent;
    }

    /**
     * Mutable and public so ResendCountDownTimer can decrement it on every tick. Nothing in this
     * class resets it after the constructor sets it to 30.
     */
    public int countdownSeconds;

    public final g0_2<String> codeText;
    public final MediatorLiveData<Boolean> codeTextMerged;
    public final MediatorLiveData<Boolean> getCodeTextMerged() {
        return codeTextMerged;
    }

    public final g0_2<Boolean> resendFlag;
    public final g0_2<Boolean> resendFlagLive;
    public final g0_2<Boolean> getResendFlagLive() {
        return resendFlagLive;
    }

    public final g0_2<Boolean> navigateEvent;
    public final g0_2<Boolean> navigateEventLive;
    public final g0_2<Boolean> getNavigateEventLive() {
        return navigateEventLive;
    }

    /**
     * The fields are built in this order so that each mediator's source holders already exist when
     * addSource receives them.
     */
    public LoginViewModel() {
        sendEnabled = new g0_2<>();
        sendEnabled.j(false);
        phoneNumber = new g0_2<>();
        phoneNumber.j("");
        MediatorLiveData<Boolean> merged = new MediatorLiveData<>();
        // Both sources get their own FunctionObserver but share one updater, so a change to either
        // the flag or the phone number reaches the same LoginButtonUpdater.
        final LoginButtonUpdater updater = new LoginButtonUpdater(this);
        merged.addSource(sendEnabled, new FunctionObserver(12, updater));
        merged.addSource(phoneNumber, new FunctionObserver(12, updater));
        // MediatorLiveData only observes its sources while it has active observers, so the updater
        // runs only once something observes sendEnabledMerged.
        sendEnabledMerged = merged;

        codeInput = new g0_2<>();
        // codeInputLive is the same object as codeInput, not a copy. resendFlagLive and
        // navigateEventLive below alias their holders the same way.
        codeInputLive = codeInput;

        toastEvent = new g0_2<>();

        countdownSeconds = 30;

        codeText = new g0_2<>();
        codeText.j("");
        MediatorLiveData<Boolean> codeMerged = new MediatorLiveData<>();
        // A separate mediator with its own MsgCodeButtonUpdater, fed only by codeText, keeps the
        // code button state independent of the phone button state.
        final MsgCodeButtonUpdater codeUpdater = new MsgCodeButtonUpdater(this);
        codeMerged.addSource(codeText, new FunctionObserver(12, codeUpdater));
        codeTextMerged = codeMerged;

        resendFlag = new g0_2<>();
        resendFlagLive = resendFlag;

        navigateEvent = new g0_2<>();
        navigateEventLive = navigateEvent;
    }
}
