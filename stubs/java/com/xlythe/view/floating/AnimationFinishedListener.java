// Stand-in for xlythe's floating-view library (not served): an Animator listener whose
// onAnimationFinished() runs when the animation ends.
package com.xlythe.view.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public abstract class AnimationFinishedListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationFinished();
    }

    public abstract void onAnimationFinished();
}
