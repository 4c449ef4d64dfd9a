package result;

/**
 * The injector FragmentInit's component implements (Hilt's FragmentInit_GeneratedInjector). The
 * fragment has no injected members: attaching only checks that its component is the app's.
 */
public interface FragmentInitInjector {
}
