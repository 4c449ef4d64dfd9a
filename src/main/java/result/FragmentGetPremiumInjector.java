package result;

/**
 * The injector FragmentGetPremium's component implements (Hilt's FragmentGetPremium_GeneratedInjector).
 * The fragment has no injected members: attaching only checks that its component is the app's.
 */
public interface FragmentGetPremiumInjector {
}
