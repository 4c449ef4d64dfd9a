package state;

/**
 * Base of the premium-screen effects PremiumViewModel.sendEffect sends (plan panels, progress,
 * billing and error messages).
 */
public abstract class PremiumEffect {
}
