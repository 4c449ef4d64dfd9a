package app.ui.helpers;

import answer.options.AnswerOption;

import app.exam.result.CallbackHandler;
import app.exam.result.ResultCardHandler;

import app.quiz.card.LoadingHolder;

import database.DatabaseBase;
import database.DatabaseConfig;
import database.DatabaseHolder;

import app.purchase.ui.ShowMessageByCode;
import app.purchase.ui.ShowMessageById;

import core.Unit;

import errors.NoMatchingBranchException;

import android.content.Context;

import com.welvotor.learngujaratigrammar.MainActivity;
import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.Tag;
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.ErrorResponse;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.CloudViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.CloudViewModel2;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.UiEventAction;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import functions.Callback;

import navigation.BackStackEntry;
import navigation.ImageUtils;

import sqlite.SqlDatabase;

import adapters.TagListAdapter;
import recycler.RecyclerAdapter;

import actions.SelectOption;

import collections.BaseCollection;

import themes.DarkMode;
import themes.DarkThemeSetting;
import themes.DynamicThemeSetting;
import themes.LightMode;
import themes.LightThemeSetting;
import themes.ThemeSetting;

import state.AppState;

import styling.ActivityStyler;

import text.MatchGroups;
import text.Strings;

import fragments.FragmentScreenNavigator;

import callbacks.EntryCallback;

import coroutines.Completer;
import coroutines.JobNode;

// One-argument callback whose behaviour is selected by kind.
public final class SwitchFunction implements Callback {
   public final int kind;
   public final Object arg;

   public SwitchFunction(Object arg, int kind) {
      this.kind = kind;
      this.arg = arg;
   }

   /**
    * The exception argument is ignored; this form always builds a kind 17 callback, which falls to
    * the default branch and completes the continuation with null.
    */
   public SwitchFunction(Completer continuation, JobNode exception) {
      this.kind = 17;
      this.arg = continuation;
   }

   @Override
   public final Object invoke(Object input) {
      // The fields are copied into locals once so every branch casts the same values; a kind that
      // does not match the runtime type of arg or input fails with a ClassCastException.
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object arg = this.arg;
      switch (kind) {
         case 0:
            {
               ResultCardHandler handler = (ResultCardHandler)arg;
               String imageUrl = (String)input;
               handler.handle(imageUrl);
               return unit;
            }
         case 1:
            {
               DatabaseHolder holder = (DatabaseHolder)arg;
               SqlDatabase db = (SqlDatabase)input;
               holder.database = db;
               return unit;
            }
         case 2:
            {
               DatabaseBase database = (DatabaseBase)arg;
               DatabaseConfig config = (DatabaseConfig)input;
               return database.createOpenHelper(config);
            }
         case 3:
            {
               TagListAdapter adapter = (TagListAdapter)arg;
               Tag tag = (Tag)input;
               ((CallbackHandler)adapter.listener).onTagSelected(tag);
               return unit;
            }
         case 4:
            {
               // Only the shared observable of the adapter is touched, so every registered
               // observer is told the whole data set changed.
               RecyclerAdapter adapter = (TagListAdapter)arg;
               adapter.observable.notifyChanged();
               return unit;
            }
         case 5:
            ((CircularProgressIndicator)arg).setVisibility(((Boolean)input).booleanValue() ? 0 : 8);
            return unit;
         case 6:
            ((MaterialCardView)arg).setVisibility(((Boolean)input).booleanValue() ? 0 : 8);
            return unit;
         case 7:
            {
               FragmentMcqLiveExam exam = (FragmentMcqLiveExam)arg;
               AnswerOption option = (AnswerOption)input;
               exam.getViewModel().onAction(new SelectOption(option));
               return unit;
            }
         case 8:
            {
               Context context = (Context)arg;
               String imageUrl = (String)input;
               // The holder is created only for its constructor's side effects; the reference is
               // dropped.
               new LoadingHolder(context, imageUrl, null);
               return unit;
            }
         case 9:
            // A collection that contains itself prints a marker instead of recursing into its own
            // string form.
            return input == (BaseCollection)arg ? "(this Collection)" : String.valueOf(input);
         case 10:
            {
               TestViewModel viewModel = (TestViewModel)arg;
               ErrorResponse response = (ErrorResponse)input;
               // Only the codes 400, 500, 501, 404 and 602 raise a UI event; any other code is
               // ignored and unit is still returned.
               int errorCode = response.getErrorCode();
               if (errorCode == 400) {
                  com.bumptech.glide.c_2.A(viewModel, new UiEventAction(viewModel, 3));
               } else if (errorCode == 500) {
                  com.bumptech.glide.c_2.A(viewModel, new UiEventAction(viewModel, 2));
               } else if (errorCode == 501) {
                  com.bumptech.glide.c_2.A(viewModel, new UiEventAction(viewModel, 8));
               } else if (errorCode == 404) {
                  com.bumptech.glide.c_2.A(viewModel, new UiEventAction(viewModel, 1));
               } else if (errorCode == 602) {
                  com.bumptech.glide.c_2.A(viewModel, new UiEventAction(viewModel, 9));
               }
               return unit;
            }
         case 11:
            {
               CloudViewModel viewModel = (CloudViewModel)arg;
               ErrorResponse response = (ErrorResponse)input;
               int errorCode = response.getErrorCode();
               // 400 and 501 show the same message, as do 404 and 602; other codes show nothing.
               if (errorCode == 400) {
                  viewModel.showMessage(new ShowMessageById(2131951720));
               } else if (errorCode == 500) {
                  viewModel.showMessage(new ShowMessageById(2131951703));
               } else if (errorCode == 501) {
                  viewModel.showMessage(new ShowMessageById(2131951720));
               } else if (errorCode == 404) {
                  viewModel.showMessage(new ShowMessageById(2131951706));
               } else if (errorCode == 602) {
                  viewModel.showMessage(new ShowMessageById(2131951706));
               }
               return unit;
            }
         case 12:
            {
               CloudViewModel2 viewModel = (CloudViewModel2)arg;
               ErrorResponse response = (ErrorResponse)input;
               int errorCode = response.getErrorCode();
               // Mirrors kind 11 but goes through notifyUser, and 404 and 602 use a different
               // message from kind 11.
               if (errorCode == 400) {
                  viewModel.notifyUser(new ShowMessageByCode(2131951720));
               } else if (errorCode == 500) {
                  viewModel.notifyUser(new ShowMessageByCode(2131951703));
               } else if (errorCode == 501) {
                  viewModel.notifyUser(new ShowMessageByCode(2131951720));
               } else if (errorCode == 404) {
                  viewModel.notifyUser(new ShowMessageByCode(2131951708));
               } else if (errorCode == 602) {
                  viewModel.notifyUser(new ShowMessageByCode(2131951708));
               }
               return unit;
            }
         case 13:
            {
               MainActivity activity = (MainActivity)arg;
               ThemeSetting setting = (ThemeSetting)input;
               if (setting instanceof LightThemeSetting) {
                  AppState.applyThemeMode(LightMode.INSTANCE);
               } else if (setting instanceof DarkThemeSetting) {
                  AppState.applyThemeMode(DarkMode.INSTANCE);
               } else {
                  // Every theme setting must be light, dark or dynamic; any other subtype fails
                  // with NoMatchingBranchException instead of being ignored.
                  if (!(setting instanceof DynamicThemeSetting)) {
                     throw new NoMatchingBranchException();
                  }
                  ActivityStyler.applyDynamicColors(activity);
               }
               return unit;
            }
         case 14:
            // The input must be a boxed Integer group index; null fails on unboxing.
            return ((MatchGroups)arg).getGroup((Integer)input);
         case 15:
            {
               String indent = (String)arg;
               String line = (String)input;
               // Blank lines keep the longer of indent and line; other lines get the indent prepended.
               if (Strings.isBlank(line)) {
                  if (line.length() >= indent.length()) {
                     indent = line;
                  }
               } else {
                  indent = ImageUtils.concat(indent, line);
               }
               return indent;
            }
         case 16:
            {
               FragmentScreenNavigator navigator = (FragmentScreenNavigator)arg;
               BackStackEntry entry = (BackStackEntry)input;
               return new EntryCallback(2, navigator, entry);
            }
         // Kind 17 and every unlisted kind land here, so arg must be a Completer for any kind
         // above 16.
         default:
            {
               Completer completer = (Completer)arg;
               completer.complete(null);
               return unit;
            }
      }
   }
}
