package adcallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The follow-up of the interstitial the question screens load when they open (kind 5): nothing runs
 * when the load ends, since the ad waits until the screen is left.
 */
public final class AdLoadListener implements Function0 {
    /**
     * Stored only; invoke never reads it, so every kind behaves the same.
     */
    public final int kind;

    public AdLoadListener(int kind) {
        this.kind = kind;
    }

    /**
     * Returns Unit for every kind and has no other effect.
     */
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
