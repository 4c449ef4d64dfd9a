/*
 * Keyframe holds a value at a start frame and a value at an end frame, plus either one
 * interpolator or separate x and y interpolators, and turns those frames into fractions of its
 * composition's length. getEndProgress builds on getStartProgress, and each getter stores its
 * result in a field the first time it runs. Keyframes made without a composition are fixed:
 * progress runs from 0 to 1, and isStatic is true because all three interpolators are null.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

/**
 * Progress values are fractions computed from frames against lottieComposition.getStartFrame() and
 * lottieComposition.getEndFrame(), and they are cached on first use.
 */
public class Keyframe<T> {

    public final LottieComposition lottieComposition;

    public final T startValue;

    /**
     * Not final, so it can be replaced after construction.
     */
    public T endValue;

    public final Interpolator interpolator;

    public final Interpolator xInterpolator;

    public final Interpolator yInterpolator;

    public final float startFrame;

    /**
     * Null means the keyframe runs to the end of the composition, and getEndProgress then reports
     * 1.
     */
    public Float endFrame;

    /**
     * Float.MIN_VALUE marks a progress that has not been computed yet; the getters fill it in and
     * keep it.
     */
    public float startProgress = Float.MIN_VALUE;

    public float endProgress = Float.MIN_VALUE;

    public int cachedStartFrame = 784923401;

    public int cachedEndFrame = 784923401;

    public float cachedStartValue = -3.9876458E06F;

    public float cachedEndValue = -3.9876458E06F;

    public PointF firstPoint = null;

    public PointF secondPoint = null;

    /**
     * Single-interpolator form: the x and y interpolators stay null.
     */
    public Keyframe(LottieComposition lottieComposition, T startValue, T endValue,
                    BaseInterpolator interpolator,
                    float startFrame,
                    Float endFrame) {
        this.lottieComposition = lottieComposition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Per-axis form: the shared interpolator is null and there is no end frame, so end progress is
     * 1.
     */
    public Keyframe(LottieComposition lottieComposition, T startValue, T endValue,
                    BaseInterpolator xInterpolator,
                    BaseInterpolator yInterpolator,
                    float startFrame) {
        this.lottieComposition = lottieComposition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(LottieComposition lottieComposition, T startValue, T endValue,
                    Interpolator interpolator,
                    Interpolator xInterpolator,
                    Interpolator yInterpolator,
                    float startFrame,
                    Float endFrame) {
        this.lottieComposition = lottieComposition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Holds one value for all time; with no composition the getters return 0 and 1 without reading
     * startFrame or endFrame.
     */
    public Keyframe(T value) {
        this.lottieComposition = null;
        this.interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startValue = value;
        endValue = value;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Like the one-value form, but with separate start and end values.
     */
    public Keyframe(T value, T endValue) {
        this.lottieComposition = null;
        this.interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        this.startValue = (T) value;
        this.endValue = (T) endValue;
        startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * True only when none of the three interpolators was given, as in the two constructors that
     * take no composition.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    public final float getStartProgress() {
        if (lottieComposition == null) {
            return 0f;
        }
        // Computed once. A composition spanning frames 0 to 100 with startFrame 25 gives (25 - 0)
        // / (100 - 0) = 0.25.
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - lottieComposition.getStartFrame())
                    / (lottieComposition.getEndFrame() - lottieComposition.getStartFrame());
        }
        return startProgress;
    }

    public final float getEndProgress() {
        if (lottieComposition == null) {
            return 1f;
        }
        // Cached like startProgress, so a change to endFrame after the first call is not picked
        // up.
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float frameDuration = endFrame - startFrame;
                float compDuration = lottieComposition.getEndFrame() - lottieComposition.getStartFrame();
                // Adds this keyframe's share of the composition to its start progress. Frames 25
                // to 75 in a 0 to 100 composition give 0.25 + 50 / 100 = 0.75. The division runs
                // in double before the result is cast back to float.
                endProgress = (float) (startProgress + (double) frameDuration / compDuration);
            }
        }
        return endProgress;
    }

    @Override
    public final String toString() {
        return "Keyframe{"
                + "startValue=" + startValue
                + ", endValue=" + endValue
                + ", startFrame=" + startFrame
                + ", endFrame=" + endFrame
                + ", interpolator=" + interpolator + '}';
    }
}
