// Stand-in for xlythe's floating-view library (not served): an Animator listener whose
// onAnimationFinished() runs when the animation ends.
package com.xlythe.view.floating;

import android.animation.Animator;

public abstract class AnimationFinishedListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationFinished();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public abstract void onAnimationFinished();
}
