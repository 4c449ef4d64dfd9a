package signin;

/**
 * Base of the effects of the account screen that AccountViewModel2.showSnackbar sends
 * (ShowMessageDialog, InitiateGoogleSignIn).
 */
public abstract class AccountEffect {
}
