/*
 * Decides what follows once the welcome screen's logo and app-name fade-in ends. If the policy
 * preference was accepted on an earlier run, it posts a ProceedRunnable on the screen's handler,
 * which calls proceedToAd one second later. Otherwise it shows the policy panel and fades it in,
 * so the user can tap the start view. It reaches the screen's handler, policy view and fade
 * animator only through ScreenWellcome's static accessors.
 */
package com.dalrezo.richads.networking.basesdk;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.util.Log;
import android.view.View;

import com.dalrezo.richads.networking.basesdk.app.MainApp;

public class PolicyAnimationListener extends ScreenWellcome.BaseAnimatorListener {
    public final ScreenWellcome screen;

    public PolicyAnimationListener(ScreenWellcome screenWellcome) {
        // BaseAnimatorListener is an inner (non-static) class of ScreenWellcome, so its
        // constructor needs an enclosing instance, passed with the qualified super call.
        screenWellcome.super();
        this.screen = screenWellcome;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Written as true only by the start view's click in ScreenWellcome.onClick; the false
        // default means a first run always takes the policy branch.
        boolean isAcceptConsent = MainApp.getPrefs().getBoolean("agree_policy_pref", false);
        Log.d("TAG", "onAnimationEnd" + isAcceptConsent);
        if(isAcceptConsent) {
            try {
                // The 1000 ms delay runs through the screen's main-thread handler, so proceedToAd
                // runs on the UI thread.
                ScreenWellcome.getHandler(this.screen).postDelayed(new ProceedRunnable(this), 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The view is made visible at once; the fade animator then drives its alpha from 0 to
            // 1 over 1500 ms.
            ScreenWellcome.getPolicyView(this.screen).setVisibility(View.VISIBLE);
            AnimatorSet policySet = new AnimatorSet();
            Animator[] animatorArr = new Animator[1];
            ScreenWellcome screenWellcome = this.screen;
            animatorArr[0] = ScreenWellcome.getFadeInAnimator(screenWellcome, ScreenWellcome.getPolicyView(screenWellcome));
            policySet.playSequentially(animatorArr);
            policySet.start();
        }
    }
}
