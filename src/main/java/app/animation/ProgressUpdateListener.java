package app.animation;

import android.animation.ValueAnimator;

/**
 * Forwards each animation frame to owner together with the fraction fixed at construction.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float fraction;
    public final AnimationTarget owner;

    public ProgressUpdateListener(AnimationTarget owner, float fraction) {
        this.owner = owner;
        this.fraction = fraction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Cast assumes the animator produces Float values; other types throw.
        this.owner.applyProgress((Float) animation.getAnimatedValue(), this.fraction);
    }
}
