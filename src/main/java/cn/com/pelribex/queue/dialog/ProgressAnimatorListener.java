/*
 * Animator listener that reacts only to repeats. Each repeat passes the stored CircularProgress to
 * CircularProgress.handleAnimationRepeat, while start, end and cancel do nothing.
 */
package cn.com.pelribex.queue.dialog;

import android.animation.Animator;

class ProgressAnimatorListener implements Animator.AnimatorListener {

    ProgressAnimatorListener(CircularProgress progress) {
        this.progress=progress;
    }

    final CircularProgress progress;

    @Override
    public void onAnimationStart(final Animator animation) {
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
        CircularProgress.handleAnimationRepeat(progress);
    }
}
