package splash;

/**
 * Base of the effects of the start screen (ProceedToHome, InitiateGdprConsent,
 * ShowFixedMessage), which InitViewModel sends to its UI-event listener.
 */
public abstract class StartScreenEffect {
}
