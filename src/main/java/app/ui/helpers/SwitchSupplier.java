/*
 * Wraps small no-argument actions and factories in one Function0 type: kind selects a branch of
 * invoke, and arg is the object that branch works on. Several kinds only forward an event to a
 * screen's view model or set a value holder, while kinds 2, 9, 15 and 16 return a created or
 * stored object instead of Unit. Kinds with no case, such as 1 and 8, throw
 * IllegalArgumentException naming the kind, so a mismatched kind fails at the first call rather
 * than doing nothing.
 */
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
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.PremiumViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.ItemListViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.SplashViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;




import dao.TestResultDao_Impl;

import theme.ThemeSetting;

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
         case 2:
            // ":memory:" asks SQLite for a private in-memory database, so each call opens a new,
            // empty connection whose data is lost when it closes.
            return ((SQLiteDriver)arg).open(":memory:");
         case 3:
            ((FragmentAccount)arg).getViewModel().handleEvent(ClearUserProfile.instance);
            return unit;
         case 4:
            ((FragmentAllTestResults)arg).getViewModel().handleEvent(RefreshNext.instance);
            return unit;
         case 5:
            ((PremiumViewModel)((FragmentGetPremium)arg).getViewModel()).handleEvent(FetchActivePlan.instance);
            return unit;
         case 6:
            // Navigates to the account destination with no arguments or options; the fragment must
            // be hosted in a NavHostFragment, or findNavController throws.
            NavHostFragment.findNavController((FragmentMcqRead)arg).navigate(R.id.accountScreen, null, null);
            return unit;
         case 7:
            {
               SavedStateRegistryOwner owner = (SavedStateRegistryOwner)arg;
               // Registers a Recreator on the owner's lifecycle, which the saved-state library
               // uses to restore components marked for recreation.
               owner.getLifecycle().addObserver(new Recreator(owner));
               return unit;
            }
         case 9:
            // Returns the view model that SavedStateHandleSupport keeps in this owner's store for
            // its SavedStateHandle instances.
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
               // Publishes the captured setting to the shared AppState holder, so every observer
               // of it sees the same choice.
               AppState.themeSetting.setValue(setting);
               return unit;
            }
         case 13:
            {
               PremiumViewModel viewModel = (PremiumViewModel)arg;
               // The login flag is cleared before the effects are sent, so anything reacting to
               // them already reads the user as logged out; the two effects go out in this order.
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
               // Each call creates a new DAO bound to the given database.
               return new TestResultDao_Impl(impl);
            }
         case 16:
            // Returns the captured object unchanged, acting as a constant supplier.
            return arg;
         default:
            throw new IllegalArgumentException("kind " + kind);
      }
   }
}
