package signin;

/**
 * Base of the effects of the account screen that AccountScreenViewModel.showSnackbar sends
 * (ShowMessageDialog, InitiateGoogleSignIn).
 */
public abstract class AccountEffect {
}
