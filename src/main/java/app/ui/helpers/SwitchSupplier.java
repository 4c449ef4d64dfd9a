package app.ui.helpers;


import app.exam.result.LiveExamAction;

import app.event.ClearUserProfile;
import app.event.FetchActivePlan;
import app.event.RefreshNext;

import app.purchase.ui.NoPurchasePlanActive;
import app.purchase.ui.UserNotLoggedIn;


import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntryState;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavHostController;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.sqlite.SQLiteDriver;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.features.data.source.database.MyDatabase_Impl;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAccount;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAllTestResults;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentGetPremium;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.DashboardRootViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.ItemListViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.SplashViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import imaging.ImageLoader;

import providers.StateProvider;


import dao.AppDaoImpl;

import themes.ThemeSetting;

import state.AppState;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// No-argument action whose behaviour is selected by kind.
public final class SwitchSupplier implements Function0 {
   public final int kind;
   public final Object arg;

   public SwitchSupplier(Object arg, int kind) {
      this.kind = kind;
      this.arg = arg;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object arg = this.arg;
      switch (kind) {
         case 0:
            {
               ((LiveExamAction)arg).invoke();
               return unit;
            }
         case 1:
            {
               SharedSQLiteStatement statement = (SharedSQLiteStatement)arg;
               // The query is built before the thread and transaction checks, but the statement is
               // compiled only after both pass.
               String query = statement.createQuery();
               RoomDatabase database = statement.database;
               database.assertNotMainThread();
               database.assertNotSuspendingTransaction();
               return database.getOpenHelper().getWritableDatabase().compileStatement(query);
            }
         case 2:
            // The special name opens a database held only in memory, not a file.
            return ((SQLiteDriver)arg).open(":memory:");
         case 3:
            ((FragmentAccount)arg).getViewModel().onEvent(ClearUserProfile.instance);
            return unit;
         case 4:
            ((FragmentAllTestResults)arg).getViewModel().onEvent(RefreshNext.instance);
            return unit;
         case 5:
            ((DashboardRootViewModel)((FragmentGetPremium)arg).viewModel.getValue()).onAction(FetchActivePlan.instance);
            return unit;
         case 6:
            NavHostFragment.findNavController((FragmentMcqRead)arg).navigate(R.id.accountScreen, null, null);
            return unit;
         case 7:
            {
               SavedStateRegistryOwner owner = (SavedStateRegistryOwner)arg;
               owner.getLifecycle().addObserver(new Recreator(owner));
               return unit;
            }
         case 8:
            {
               FrameworkSQLiteOpenHelper holder = (FrameworkSQLiteOpenHelper)arg;
               SupportSQLiteOpenHelper.Callback callback = holder.callback;
               Context context = holder.context;
               String name = holder.name;
               SQLiteOpenHelper helper;
               // The no-backup directory is used only for a named database; a null name falls
               // through to the plain helper with no path.
               if (name != null && holder.useNoBackupDirectory) {
                  File noBackupFilesDir = context.getNoBackupFilesDir();
                  String absolutePath = new File(noBackupFilesDir, name).getAbsolutePath();
                  FrameworkSQLiteOpenHelper.DBRefHolder refHolder = new FrameworkSQLiteOpenHelper.DBRefHolder(null);
                  helper = new FrameworkSQLiteOpenHelper.OpenHelper(context, absolutePath, refHolder, callback, holder.allowDataLossOnRecovery);
               } else {
                  FrameworkSQLiteOpenHelper.DBRefHolder refHolder = new FrameworkSQLiteOpenHelper.DBRefHolder(null);
                  helper = new FrameworkSQLiteOpenHelper.OpenHelper(context, name, refHolder, callback, holder.allowDataLossOnRecovery);
               }
               // Write-ahead logging is set after construction, so both branches get the holder's
               // setting.
               helper.setWriteAheadLoggingEnabled(holder.writeAheadLoggingEnabled);
               return helper;
            }
         case 9:
            return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner)arg);
         case 10:
            {
               ((Function0)arg).invoke();
               return unit;
            }
         case 11:
            ((ItemListViewModel)arg).mutableIsLoading.setValue(Boolean.TRUE);
            return unit;
         case 12:
            {
               ThemeSetting setting = (ThemeSetting)arg;
               AppState.themeSetting.setValue(setting);
               return unit;
            }
         case 13:
            {
               DashboardRootViewModel viewModel = (DashboardRootViewModel)arg;
               AppState.isUserLoggedIn = false;
               viewModel.sendEffect(UserNotLoggedIn.INSTANCE);
               viewModel.sendEffect(NoPurchasePlanActive.INSTANCE);
               return unit;
            }
         case 14:
            ((SplashViewModel)arg).mutableIsVisible.setValue(Boolean.FALSE);
            return unit;
         case 15:
            {
               MyDatabase_Impl impl = (MyDatabase_Impl)arg;
               return new AppDaoImpl(impl);
            }
         case 16:
            // Returns the stored value unchanged, acting as a constant supplier.
            return arg;
         case 17:
            {
               NavHostFragment fragment = (NavHostFragment)arg;
               Context context = fragment.getContext();
               // The controller needs a context, so it can only be built after the fragment is
               // attached.
               if (context == null) {
                  throw new IllegalStateException("NavController cannot be created before the fragment is attached");
               }
               NavHostController controller = new NavHostController(context);
               NavHostController controllerState = controller;
               LifecycleObserver lifecycleObserver = controllerState.lifecycleObserver;
               NavigatorProvider navigatorRegistry = controllerState.getNavigatorProvider();
               // Re-registering the lifecycle observer on a new owner requires removing it from
               // the old owner first, or it would receive events from both.
               if (!fragment.equals(controllerState.lifecycleOwner)) {
                  LifecycleOwner previousOwner = controllerState.lifecycleOwner;
                  if (previousOwner != null) {
                     Lifecycle lifecycle = previousOwner.getLifecycle();
                     if (lifecycle != null) {
                        lifecycle.removeObserver(lifecycleObserver);
                     }
                  }
                  controllerState.lifecycleOwner = fragment;
                  fragment.getLifecycle().addObserver(lifecycleObserver);
               }
               ViewModelStore viewModelStore = fragment.getViewModelStore();
               // The view model store may change only while the back queue is empty; switching
               // after a graph is set throws.
               if (!Intrinsics.areEqual(controllerState.viewModel, com.bumptech.glide.c_2.p(viewModelStore))) {
                  if (!controllerState.backQueue.isEmpty()) {
                     throw new IllegalStateException("ViewModelStore should be set before setGraph call");
                  }
                  controllerState.viewModel = com.bumptech.glide.c_2.p(viewModelStore);
               }
               Context dialogContext = fragment.requireContext();
               FragmentManager dialogFragmentManager = fragment.getChildFragmentManager();
               // The dialog navigator is registered before the fragment navigator, and both use
               // the child fragment manager so screens live inside this host.
               navigatorRegistry.addNavigator(new DialogFragmentNavigator(dialogContext, dialogFragmentManager));
               Context fragmentContext = fragment.requireContext();
               FragmentManager childFragmentManager = fragment.getChildFragmentManager();
               int id = fragment.getId();
               // Fall back to the default container id when the fragment has none.
               int containerId = id == 0 || id == -1 ? R.id.nav_host_fragment_activity_demo : id;
               navigatorRegistry.addNavigator(new FragmentNavigator(fragmentContext, childFragmentManager, containerId));
               Bundle bundle = fragment.getSavedStateRegistry()
                     .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState");
               // Restored state exists only after process death or recreation; on a first start
               // the bundle is null and all restore steps are skipped.
               if (bundle != null) {
                  // The class loader is set before any nested bundle is read so parcelled entries
                  // can be unmarshalled.
                  bundle.setClassLoader(context.getClassLoader());
                  LinkedHashMap backStackStates = controllerState.backStackStates;
                  Bundle navigatorState;
                  if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                     navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState");
                     if (navigatorState == null) {
                        ImageLoader.reportMissingKey("android-support-nav:controller:navigatorState");
                        // A present key with a null value is treated as corrupt state and aborts
                        // instead of restoring partially.
                        throw null;
                     }
                  } else {
                     navigatorState = null;
                  }
                  controllerState.navigatorStateToRestore = navigatorState;
                  controllerState.backStackToRestore = bundle.containsKey("android-support-nav:controller:backStack")
                        ? (Bundle[])com.bumptech.glide.d_2.n(bundle,
                        "android-support-nav:controller:backStack").toArray(new Bundle[0]) : null;
                  // Saved back stack states replace, not merge with, whatever the new controller
                  // already holds.
                  backStackStates.clear();
                  if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                        && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                     int[] destinationIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                     if (destinationIds == null) {
                        ImageLoader.reportMissingKey("android-support-nav:controller:backStackDestIds");
                        throw null;
                     }
                     List backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                     if (backStackIds == null) {
                        ImageLoader.reportMissingKey("android-support-nav:controller:backStackIds");
                        throw null;
                     }
                     int index = 0;
                     // destinationIds and backStackIds are parallel: the id at index i pairs with
                     // the string at index i, and an empty string is stored as null. A longer id
                     // array than string list fails with an index error.
                     for (int destinationId : destinationIds) {
                        int nextIndex = index + 1;
                        Integer key = destinationId;
                        controllerState.backStackMap.put(key,
                              !Intrinsics.areEqual(backStackIds.get(index), "") ? (String)backStackIds.get(index) : null);
                        index = nextIndex;
                     }
                  }
                  if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                     ArrayList<String> stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                     if (stateIds == null) {
                        ImageLoader.reportMissingKey("android-support-nav:controller:backStackStates");
                        throw null;
                     }
                     int size = stateIds.size();
                     int index = 0;
                     while (index < size) {
                        Object item = stateIds.get(index);
                        index++;
                        String stateId = (String)item;
                        // Each saved state id has its own key holding its entries; an id listed
                        // without that key is skipped.
                        String key = "android-support-nav:controller:backStackStates:" + stateId;
                        if (bundle.containsKey(key)) {
                           ArrayList entries = com.bumptech.glide.d_2.n(bundle,
                                 "android-support-nav:controller:backStackStates:" + stateId);
                           int entryCount = entries.size();
                           ArrayDeque queue = new ArrayDeque(entryCount);
                           int entriesSize = entries.size();
                           int entryIndex = 0;
                           while (entryIndex < entriesSize) {
                              Object entry = entries.get(entryIndex);
                              entryIndex++;
                              Bundle entryBundle = (Bundle)entry;
                              // Entries are appended in saved order so the queue keeps the
                              // original stack order.
                              queue.addLast(new NavBackStackEntryState(entryBundle));
                           }
                           backStackStates.put(stateId, queue);
                        }
                     }
                  }
                  boolean handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                  Boolean deepLinkHandled;
                  // A missing key reads as false with default false and true with default true.
                  if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                     deepLinkHandled = null;
                  } else {
                     deepLinkHandled = handled;
                  }
                  controller.deepLinkHandled = deepLinkHandled != null ? deepLinkHandled.booleanValue() : false;
               }
               // The provider is registered after restoring so the next save writes this
               // controller's state under the same key.
               fragment.getSavedStateRegistry()
                     .registerSavedStateProvider("android-support-nav:fragment:navControllerState", new StateProvider(controller, 2));
               BaseBundle graphBundle = fragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:graphId");
               if (graphBundle != null) {
                  fragment.graphId = graphBundle.getInt("android-support-nav:fragment:graphId");
               }
               fragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:graphId", new StateProvider(fragment, 3));
               int graphId = fragment.graphId;
               Lazy inflater = controller.navInflater$delegate;
               // A graph id from saved state wins over the one in the fragment arguments; if both
               // are 0, no graph is set.
               if (graphId != 0) {
                  controllerState.setGraph(((NavInflater)inflater.getValue()).inflate(graphId), null);
               } else {
                  Bundle arguments = fragment.getArguments();
                  int argumentGraphId;
                  if (arguments != null) {
                     argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId");
                  } else {
                     argumentGraphId = 0;
                  }
                  Bundle startDestinationArgs = arguments != null
                        ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                  if (argumentGraphId != 0) {
                     // Start destination arguments are passed only with the argument graph, not
                     // with a restored graph id.
                     controllerState.setGraph(((NavInflater)inflater.getValue()).inflate(argumentGraphId), startDestinationArgs);
                  }
               }
               return controller;
            }
         default:
            {
               // Kind 18 and every unlisted kind build a deep link, so arg must be a URI pattern
               // string for them.
               String uriPattern = (String)arg;
               return new NavDeepLink(uriPattern, null, null);
            }
      }
   }
}
