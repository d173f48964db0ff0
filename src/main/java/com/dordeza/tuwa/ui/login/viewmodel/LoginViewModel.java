package com.dordeza.tuwa.ui.login.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel;
import com.dordeza.tuwa.ui.aicard.fragment.FunctionObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Login form state; the mediators re-run their updater whenever a source changes.
 */
public final class LoginViewModel extends BaseViewModel {

    public final Lazy tickerLazy = LazyKt.lazy(RepositoryFactory.INSTANCE);

    public final MutableLiveData sendEnabled;
    public final MutableLiveData phone;
    public final MediatorLiveData sendEnabledMerged;
    public final MediatorLiveData getSendEnabledMerged() {
        return sendEnabledMerged;
    }

    public final MutableLiveData codeInput;
    public final MutableLiveData codeInputLive;
    public final MutableLiveData getCodeInputLive() {
        return codeInputLive;
    }

    public final MutableLiveData toastEvent;
    public final MutableLiveData getToastEvent() {
        return toastEvent;
    }

    public int countdownSeconds;

    public final MutableLiveData codeText;
    public final MediatorLiveData codeTextMerged;
    public final MediatorLiveData getCodeTextMerged() {
        return codeTextMerged;
    }

    public final MutableLiveData resendFlag;
    public final MutableLiveData resendFlagLive;
    public final MutableLiveData getResendFlagLive() {
        return resendFlagLive;
    }

    public final MutableLiveData navigateEvent;
    public final MutableLiveData navigateEventLive;
    public final MutableLiveData getNavigateEventLive() {
        return navigateEventLive;
    }

    public LoginViewModel() {
        sendEnabled = new MutableLiveData();
        sendEnabled.j(false);
        phone = new MutableLiveData();
        phone.j("");
        // Both sources share one updater, so a change to either re-runs the same update.
        MediatorLiveData merged = new MediatorLiveData();
        final LoginButtonUpdater updater = new LoginButtonUpdater(this);
        merged.addSource(sendEnabled, new FunctionObserver(12, updater));
        merged.addSource(phone, new FunctionObserver(12, updater));
        sendEnabledMerged = merged;

        codeInput = new MutableLiveData();
        // Alias of codeInput; the getter hands out that same mutable instance.
        codeInputLive = codeInput;

        toastEvent = new MutableLiveData();

        // Start of the resend countdown. The timer decrements before formatting, so 30 shows
        // "29s后重新发送" on the first tick.
        countdownSeconds = 30;

        codeText = new MutableLiveData();
        codeText.j("");
        // Only codeText feeds this mediator, unlike the two-source send-button mediator.
        MediatorLiveData codeMerged = new MediatorLiveData();
        final MsgCodeButtonUpdater codeUpdater = new MsgCodeButtonUpdater(this);
        codeMerged.addSource(codeText, new FunctionObserver(12, codeUpdater));
        codeTextMerged = codeMerged;

        resendFlag = new MutableLiveData();
        // Same object as resendFlag.
        resendFlagLive = resendFlag;

        navigateEvent = new MutableLiveData();
        // Same object as navigateEvent.
        navigateEventLive = navigateEvent;
    }
}
