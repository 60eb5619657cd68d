/*
 * Runnable that asks the welcome screen held by the given listener to continue, through
 * proceedToAd, when the handler runs it.
 */
package com.dalrezo.richads.networking.basesdk;

public class ProceedRunnable implements Runnable {
    public final PolicyAnimationListener listener;

    public ProceedRunnable(PolicyAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ScreenWellcome.triggerProceed(this.listener.screen);
    }
}
