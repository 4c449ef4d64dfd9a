/*
 * Builds the component tree top-down. The singleton creates a retained builder, the retained
 * component creates activity builders, and the activity component creates fragment builders; each
 * level is a new object per build. View models take a second path: the activity or fragment
 * component returns internalFactoryFactory, which carries the key set and a ViewModelCBuilder.
 * HiltViewModelFactory then builds one ViewModelC per view model and takes the provider for the
 * requested class from its map. dataModule and appSharedPrefUseCases are the only state shared
 * across all these levels, and they are fixed in the constructor and never replaced.
 */
package di;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.prefs.PreferenceStore;
import app.prefs.SharedPrefsHolder;
import app.settings.AppSharedPrefUseCases;
import com.welvotor.learngujaratigrammar.MyApp;
import com.welvotor.learngujaratigrammar.features.data.DataModule;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.InitViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.AccountScreenViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.CloudViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.ItemListViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.LearnViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.PreferenceViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.PremiumViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.SplashViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.SettingsHomeViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestListViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestResultViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestViewModel;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import result.FragmentGetPremiumInjector;
import result.FragmentInitInjector;

/**
 * The application's component, written by hand in the shape Hilt generates it (the singleton
 * component and its activity-retained, activity, fragment and view-model children), for the Hilt
 * runtime that MyApp, MainActivity and the fragments call. The runtime reaches every child through
 * EntryPoints.get, which casts the component to the entry point it asks for, so each child here
 * implements those entry points. The data layer (DataModule, the preferences) lives once per
 * application; the view-model component creates each view model with its use cases.
 */
public final class ApplicationComponent implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * One per application: every provider below that needs use cases calls this instance's
     * getters.
     */
    private final DataModule dataModule;
    /**
     * Shared by every view model that takes preferences, such as InitViewModel and
     * PreferenceViewModel.
     */
    private final AppSharedPrefUseCases appSharedPrefUseCases;

    public ApplicationComponent(MyApp application) {
        // Created first: DataModule is built from the application and supplies both the Moshi
        // instance and every use case.
        dataModule = new DataModule(application);
        // Must follow dataModule, because the preference holder is built with dataModule's Moshi.
        appSharedPrefUseCases = new AppSharedPrefUseCases(
                new PreferenceStore(SharedPrefsHolder.Companion.create(application, dataModule.getMoshi())));
    }

    /** No flag module disables Hilt's fragment getContext fix, so the set is empty (the fix stays on). */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, so each retained component gets its own holder.
        return new ActivityRetainedComponentBuilder() {
            private SavedStateHandleHolder savedStateHandleHolder;

            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // Stored until build; the holder passed last wins.
                savedStateHandleHolder = holder;
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Without a savedStateHandleHolder call, the component is built with null.
                return new ActivityRetainedC(savedStateHandleHolder);
            }
        };
    }

    /** The view models the factory makes, keyed by class as HiltViewModelFactory looks them up. */
    Map<Class<?>, Provider<ViewModel>> viewModelProviders() {
        // A new map on every call. It is a LinkedHashMap, so keys come out in insertion order, and
        // each provider creates a new view model each time it is asked.
        Map<Class<?>, Provider<ViewModel>> providers = new LinkedHashMap<>();
        providers.put(InitViewModel.class, () -> new InitViewModel(appSharedPrefUseCases));
        // Takes the preferences plus three data-layer use cases; PremiumViewModel below takes a
        // subset of the same ones.
        providers.put(AccountScreenViewModel.class, () -> new AccountScreenViewModel(appSharedPrefUseCases,
                dataModule.getItemPurchaseUseCases(), dataModule.getAccountLoginUseCases(),
                dataModule.getAccountOperationUseCases()));
        // CloudViewModel and LearnViewModel both take only the cloud use cases.
        providers.put(CloudViewModel.class, () -> new CloudViewModel(dataModule.getCommonCloudUseCases()));
        // ItemListViewModel and SplashViewModel take no dependencies, so their no-argument
        // constructors serve as providers.
        providers.put(ItemListViewModel.class, ItemListViewModel::new);
        providers.put(LearnViewModel.class, () -> new LearnViewModel(dataModule.getCommonCloudUseCases()));
        // PreferenceViewModel and SettingsHomeViewModel take the preferences alone.
        providers.put(PreferenceViewModel.class, () -> new PreferenceViewModel(appSharedPrefUseCases));
        providers.put(PremiumViewModel.class, () -> new PremiumViewModel(appSharedPrefUseCases,
                dataModule.getItemPurchaseUseCases(), dataModule.getAccountLoginUseCases()));
        providers.put(SplashViewModel.class, SplashViewModel::new);
        providers.put(SettingsHomeViewModel.class, () -> new SettingsHomeViewModel(appSharedPrefUseCases));
        // TestViewModel is the one view model given both the cloud and the test-result use cases.
        providers.put(TestViewModel.class, () -> new TestViewModel(dataModule.getCommonCloudUseCases(),
                dataModule.getTestResultUseCases()));
        // TestListViewModel and TestResultViewModel read results through the test-result use cases
        // alone.
        providers.put(TestListViewModel.class, () -> new TestListViewModel(dataModule.getTestResultUseCases()));
        providers.put(TestResultViewModel.class, () -> new TestResultViewModel(dataModule.getTestResultUseCases()));
        // Twelve entries, one per imported view model. A new view model needs only a line here,
        // since viewModelKeys is built from this map.
        return providers;
    }

    /** The key set of the view-model map (HiltViewModelMap.KeySet): every class the factory makes. */
    Map<Class<?>, Boolean> viewModelKeys() {
        // Derived from the provider map, so the key set cannot name a class without a provider;
        // every value is true.
        Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
        for (Class<?> key : viewModelProviders().keySet()) {
            keys.put(key, true);
        }
        return keys;
    }

    DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
        // Each call builds a fresh key set and a new ViewModelCBuilder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelCBuilder());
    }

    /** Lives as long as the activity's retained view model; holds its saved-state holder and lifecycle. */
    final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint {

        final SavedStateHandleHolder savedStateHandleHolder;
        /**
         * One lifecycle per retained component, returned each time the Hilt runtime asks, so its
         * cleared listeners stay attached to this instance.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        ActivityRetainedC(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = savedStateHandleHolder;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder per call; build gives an ActivityC for the activity stored last, or
            // null if none was set.
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity value) {
                    activity = value;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityC(activity);
                }
            };
        }
    }

    /** One activity's component: the view-model factory and the builder of its fragments' components. */
    final class ActivityC implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {

        final Activity activity;

        ActivityC(Activity activity) {
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The activity's path to the view-model factory; FragmentC returns the same kind of
            // factory.
            return internalFactoryFactory();
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // The same key set as the factory's: HiltViewModelFactory treats a class in it as one
            // it must create.
            return viewModelKeys();
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // A new ViewModelCBuilder per call, separate from the one inside
            // internalFactoryFactory.
            return new ViewModelCBuilder();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Like the activity builder: a new builder per call, with a null fragment unless one
            // is set before build.
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment value) {
                    fragment = value;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentC(fragment);
                }
            };
        }
    }

    /** One fragment's component: the view-model factory and the fragments' injectors. */
    final class FragmentC implements FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint, FragmentInitInjector, FragmentGetPremiumInjector {

        final Fragment fragment;

        FragmentC(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The same factory as the activity path, so a fragment's view models come from the
            // same providers.
            return internalFactoryFactory();
        }
    }

    /**
     * HiltViewModelFactory fills in the saved-state handle and lifecycle, then calls build once
     * per view model.
     */
    final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // Each setter returns the builder so the calls can be chained; a second call replaces
            // the first value.
            viewModelLifecycle = lifecycle;
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Both values are captured as they are at build time.
            return new ViewModelC(savedStateHandle, viewModelLifecycle);
        }
    }

    /** One view model's component: the map HiltViewModelFactory creates the view model from. */
    final class ViewModelC implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        /**
         * The handle and lifecycle of the one view model this component was built for.
         */
        final SavedStateHandle savedStateHandle;
        final ViewModelLifecycle viewModelLifecycle;

        ViewModelC(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.savedStateHandle = savedStateHandle;
            this.viewModelLifecycle = viewModelLifecycle;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // A fresh map per view model; the factory reads only the entry for the class it was
            // asked for.
            return viewModelProviders();
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No view model here is created with assisted injection, so the assisted map stays
            // empty.
            return Collections.emptyMap();
        }
    }
}
