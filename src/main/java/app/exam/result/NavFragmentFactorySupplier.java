package app.exam.result;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAccount;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAllTestResults;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentChoosePage;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentGeneralAppSettings;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentGetPremium;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentInit;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentSettingsHome;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentStatistics;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentTags;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This supplies the view model factory for one navigation fragment. The variant picks the concrete
 * fragment class that the fragment field is cast to when no owner factory is available.
 */
public final class NavFragmentFactorySupplier extends Lambda implements Function0 {

    public final int variant;
    public final Fragment fragment;
    public final Object ownerProvider;

    /**
     * The fragment must be an instance of the class matched to the variant: 0 Account, 1
     * AllTestResults, 2 ChoosePage, 3 GeneralAppSettings, 4 GetPremium, 5 Init, 6 McqLiveExam, 7
     * McqRead, 8 SettingsHome, 9 Statistics, and any other value Tags. A mismatch shows up only as
     * a ClassCastException, and only when the fallback is reached.
     */
    public NavFragmentFactorySupplier(Fragment fragment, Lazy ownerProvider, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }

    // Uses the owner's default factory when it has one, otherwise the fragment's.
    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object obj = this.ownerProvider;
        // Every case follows the same order. It resolves the lazy owner first, so the owner is
        // created even when the fragment's own factory ends up being used.
        switch (variant) {
            case 0:
                ViewModelStoreOwner ownerProducer = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                // Null here covers both an owner without defaults and an owner whose default
                // factory is itself null, so both of these fall through to the fragment.
                ViewModelProvider.Factory ownerFactory = hasDefaults != null ? hasDefaults.getDefaultViewModelProviderFactory() : null;
                // The cast to FragmentAccount happens only on the fallback path. A wrongly typed
                // fragment therefore goes unnoticed for as long as the owner keeps supplying a
                // factory.
                return ownerFactory != null ? ownerFactory : ((FragmentAccount) this.fragment).getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStoreOwner ownerProducer2 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults2 = ownerProducer2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer2 : null;
                ViewModelProvider.Factory ownerFactory2 = hasDefaults2 != null ? hasDefaults2.getDefaultViewModelProviderFactory() : null;
                return ownerFactory2 != null ? ownerFactory2 : ((FragmentAllTestResults) this.fragment).getDefaultViewModelProviderFactory();
            case 2:
                ViewModelStoreOwner ownerProducer3 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults3 = ownerProducer3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer3 : null;
                ViewModelProvider.Factory ownerFactory3 = hasDefaults3 != null ? hasDefaults3.getDefaultViewModelProviderFactory() : null;
                return ownerFactory3 != null ? ownerFactory3 : ((FragmentChoosePage) this.fragment).getDefaultViewModelProviderFactory();
            case 3:
                ViewModelStoreOwner ownerProducer4 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults4 = ownerProducer4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer4 : null;
                ViewModelProvider.Factory ownerFactory4 = hasDefaults4 != null ? hasDefaults4.getDefaultViewModelProviderFactory() : null;
                return ownerFactory4 != null ? ownerFactory4 : ((FragmentGeneralAppSettings) this.fragment).getDefaultViewModelProviderFactory();
            case 4:
                ViewModelStoreOwner ownerProducer5 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults5 = ownerProducer5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer5 : null;
                ViewModelProvider.Factory ownerFactory5 = hasDefaults5 != null ? hasDefaults5.getDefaultViewModelProviderFactory() : null;
                return ownerFactory5 != null ? ownerFactory5 : ((FragmentGetPremium) this.fragment).getDefaultViewModelProviderFactory();
            case 5:
                ViewModelStoreOwner ownerProducer6 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults6 = ownerProducer6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer6 : null;
                ViewModelProvider.Factory ownerFactory6 = hasDefaults6 != null ? hasDefaults6.getDefaultViewModelProviderFactory() : null;
                return ownerFactory6 != null ? ownerFactory6 : ((FragmentInit) this.fragment).getDefaultViewModelProviderFactory();
            case 6:
                ViewModelStoreOwner ownerProducer7 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults7 = ownerProducer7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer7 : null;
                ViewModelProvider.Factory ownerFactory7 = hasDefaults7 != null ? hasDefaults7.getDefaultViewModelProviderFactory() : null;
                return ownerFactory7 != null ? ownerFactory7 : ((FragmentMcqLiveExam) this.fragment).getDefaultViewModelProviderFactory();
            case 7:
                ViewModelStoreOwner ownerProducer8 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults8 = ownerProducer8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer8 : null;
                ViewModelProvider.Factory ownerFactory8 = hasDefaults8 != null ? hasDefaults8.getDefaultViewModelProviderFactory() : null;
                return ownerFactory8 != null ? ownerFactory8 : ((FragmentMcqRead) this.fragment).getDefaultViewModelProviderFactory();
            case 8:
                ViewModelStoreOwner ownerProducer9 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults9 = ownerProducer9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer9 : null;
                ViewModelProvider.Factory ownerFactory9 = hasDefaults9 != null ? hasDefaults9.getDefaultViewModelProviderFactory() : null;
                return ownerFactory9 != null ? ownerFactory9 : ((FragmentSettingsHome) this.fragment).getDefaultViewModelProviderFactory();
            case 9:
                ViewModelStoreOwner ownerProducer10 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults10 = ownerProducer10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer10 : null;
                ViewModelProvider.Factory ownerFactory10 = hasDefaults10 != null ? hasDefaults10.getDefaultViewModelProviderFactory() : null;
                return ownerFactory10 != null ? ownerFactory10 : ((FragmentStatistics) this.fragment).getDefaultViewModelProviderFactory();
            // Variant 10 and every value not listed above land here, and here the fragment is
            // treated as FragmentTags.
            default:
                ViewModelStoreOwner ownerProducer11 = (ViewModelStoreOwner) ((Lazy) obj).getValue();
                HasDefaultViewModelProviderFactory hasDefaults11 = ownerProducer11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer11 : null;
                ViewModelProvider.Factory ownerFactory11 = hasDefaults11 != null ? hasDefaults11.getDefaultViewModelProviderFactory() : null;
                return ownerFactory11 != null ? ownerFactory11 : ((FragmentTags) this.fragment).getDefaultViewModelProviderFactory();
        }
    }
}
