/*
 * Runs a countdown with one-second ticks tied to a LoginViewModel. Each tick decrements the view
 * model's countdownSeconds and passes a "<n>s" resend label to the toastEvent holder. The finish
 * callback passes the plain resend label.
 */
package com.dordeza.tuwa.ui.login.viewmodel;

import android.os.CountDownTimer;

public final class ResendCountDownTimer extends CountDownTimer {

    public final LoginViewModel viewModel;

    public ResendCountDownTimer(LoginViewModel viewModel, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The label follows the shared counter rather than millisUntilFinished. CountDownTimer
        // calls onTick right after start(), so starting from 30 the first label shows 29.
        viewModel.countdownSeconds--;
        String text = viewModel.countdownSeconds + "s后重新发送";
        viewModel.getToastEvent().k(text);
    }

    @Override
    public final void onFinish() {
        viewModel.getToastEvent().k("重新发送");
    }
}
