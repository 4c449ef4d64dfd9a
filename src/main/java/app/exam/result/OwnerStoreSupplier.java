/*
 * Supplies, on demand, either the view model store or the default creation extras of an owner held
 * behind a Kotlin Lazy, in the shape of a no-argument function. The Lazy is read only inside
 * invoke, so building a supplier never resolves the owner; it is first resolved when a store or
 * extras are asked for. An integer fixed at construction picks which of the two results every call
 * returns, and there is no other state. Extras are never null: an owner without a default factory
 * yields the empty extras object.
 */
package app.exam.result;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda implements Function0 {

    /**
     * Selector fixed for the object's lifetime; only the even values 0 through 20 return the
     * store, and any other int, negative or above 20, returns extras.
     */
    public final int variant;
    /**
     * Holds the Lazy itself, not its value, so getValue runs on every call and whatever the Lazy
     * yields at that moment is used.
     */
    public final Object ownerProvider;

    /**
     * The owner provider is stored as a plain Object and cast back to Lazy in invoke, so passing
     * anything else compiles but fails with a ClassCastException on the first call.
     */
    public OwnerStoreSupplier(Lazy ownerProvider, int variant) {
        // Zero is passed up because invoke takes no arguments.
        super(0);
        this.variant = variant;
        this.ownerProvider = ownerProvider;
    }

    // Even variants supply the owner's view model store, odd ones its default creation extras.
    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object obj = this.ownerProvider;
        // Twenty-one listed cases repeat just two bodies, alternating store and extras; for
        // example variant 4 returns the store and variant 5 the extras of the same owner.
        switch (variant) {
            case 0:
                // The cast to ViewModelStoreOwner is unchecked until here, so a Lazy holding any
                // other type throws ClassCastException on this line rather than at construction.
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner ownerProducer = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                // An owner that does not implement HasDefaultViewModelProviderFactory is narrowed
                // to null here instead of failing, so plain store owners are still accepted.
                HasDefaultViewModelProviderFactory hasDefaults = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                // Falling back to CreationExtras.Empty keeps the result non-null; an owner with no
                // default factory gives the empty extras, while one with a factory gives its own
                // defaults.
                return hasDefaults != null ? hasDefaults.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                // Same path as variant 0; each even case up to 20 returns the owner's store the
                // same way.
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 3:
                // Same extras path as variant 1, repeated for each odd case up to 19.
                ViewModelStoreOwner ownerProducer2 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults2 = ownerProducer2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer2 : null;
                return hasDefaults2 != null ? hasDefaults2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner ownerProducer3 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults3 = ownerProducer3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer3 : null;
                return hasDefaults3 != null ? hasDefaults3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 6:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 7:
                ViewModelStoreOwner ownerProducer4 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults4 = ownerProducer4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer4 : null;
                return hasDefaults4 != null ? hasDefaults4.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 8:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 9:
                ViewModelStoreOwner ownerProducer5 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults5 = ownerProducer5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer5 : null;
                return hasDefaults5 != null ? hasDefaults5.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 10:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 11:
                ViewModelStoreOwner ownerProducer6 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults6 = ownerProducer6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer6 : null;
                return hasDefaults6 != null ? hasDefaults6.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 12:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 13:
                ViewModelStoreOwner ownerProducer7 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults7 = ownerProducer7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer7 : null;
                return hasDefaults7 != null ? hasDefaults7.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 14:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 15:
                ViewModelStoreOwner ownerProducer8 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults8 = ownerProducer8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer8 : null;
                return hasDefaults8 != null ? hasDefaults8.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 16:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 17:
                ViewModelStoreOwner ownerProducer9 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults9 = ownerProducer9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer9 : null;
                return hasDefaults9 != null ? hasDefaults9.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 18:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            case 19:
                ViewModelStoreOwner ownerProducer10 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults10 = ownerProducer10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer10 : null;
                return hasDefaults10 != null ? hasDefaults10.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 20:
                return ((ViewModelStoreOwner) ((Lazy) obj).getValue()).getViewModelStore();
            // Reached by 21, by any value above it, and by every negative value; so variants 21
            // and 22 both return extras, although 22 is even.
            default:
                ViewModelStoreOwner ownerProducer11 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults11 = ownerProducer11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer11 : null;
                return hasDefaults11 != null ? hasDefaults11.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
