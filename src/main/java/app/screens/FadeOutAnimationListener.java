/*
 * When the countdown number's slide animation ends, clears it from the owning WorkoutFragment's
 * countdown text and starts the stored fade-out on that same view, chaining the two; start and
 * repeat do nothing.
 */
package app.screens;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class FadeOutAnimationListener implements Animation.AnimationListener {
    public final WorkoutCountDownTimer timer;

    public FadeOutAnimationListener(WorkoutCountDownTimer timer, AlphaAnimation fadeOut) {
        this.timer = timer;
        this.fadeOut = fadeOut;
    }

    public final AlphaAnimation fadeOut;

    @Override
    public void onAnimationEnd(final Animation animation) {
        final WorkoutCountDownTimer timer = this.timer;
        ((WorkoutFragment)timer.owner).binding.txtCountdown.clearAnimation();
        ((WorkoutFragment)timer.owner).binding.txtCountdown.startAnimation((Animation)this.fadeOut);
        // Holds the view at the fade's end alpha of 0, so the number stays hidden afterwards.
        this.fadeOut.setFillAfter(true);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }
}
