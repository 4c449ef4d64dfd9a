/*
 * Maps input linearly onto 0.4–1.0, ignoring totalDuration; 0.5 yields 0.7.
 */
package app.animation;

public final class EaseInterpolator {
    public final float getInterpolation(float input, float totalDuration) {
        return com.google.android.material.animation.AnimationUtils.lerp(0.4f, 1.0f, input);
    }
}
