/*
 * Adapts many small one-argument callbacks to a single Function1 type: kind picks a branch in
 * invoke, and arg is the object captured for that branch, such as an adapter, view, view model or
 * context. Most branches act for their side effect and return Unit, while kinds 9, 14 and 15
 * return a computed value. Every kind without a case of its own, including 1, 2 and the 17 set by
 * the deferred constructor, runs the default branch, which treats arg as a CompletableDeferred.
 */
package app.ui.helpers;

import answer.options.AnswerOption;

import app.exam.result.CallbackHandler;
import app.exam.result.ResultCardHandler;

import app.quiz.card.FullScreenImageViewer;


import app.purchase.ui.ShowMessageByCode;
import app.purchase.ui.ShowMessageById;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.welvotor.learngujaratigrammar.MainActivity;
import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.Tag;
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.ErrorResponse;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.CloudViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.LearnViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.UiEventAction;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.DynamicColors;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchGroupCollection;
import kotlin.text.StringsKt;


import app.ui.TagsAdapter;

import app.event.SubmitAnswer;

import theme.DarkTheme;
import theme.LightTheme;
import theme.ThemeDarkObject;
import theme.ThemeDefaultObject;
import theme.ThemeLightObject;
import theme.ThemeSetting;

import state.AppState;

import common.BackgroundWork;



import kotlinx.coroutines.CompletableDeferred;

// One-argument callback whose behaviour is selected by kind.
public final class SwitchFunction implements Function1 {
   public final int kind;
   public final Object arg;

   public SwitchFunction(Object arg, int kind) {
      this.kind = kind;
      this.arg = arg;
   }

   /**
    * Builds a callback that completes continuation with null when invoked; kind 17 has no case, so
    * it always takes the default branch.
    */
   public SwitchFunction(CompletableDeferred continuation, Throwable exception) {
      this.kind = 17;
      this.arg = continuation;
   }

   /** Kind 7 as the option rows of the question screen call it (ItemClickHandler). */
   public final void onOptionClick(AnswerOption option) {
      // Behaves as an option click only when kind is 7; with any other kind the option reaches
      // whatever branch that kind selects.
      invoke(option);
   }

   @Override
   public final Object invoke(Object input) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object arg = this.arg;
      switch (kind) {
         case 0:
            {
               ResultCardHandler handler = (ResultCardHandler)arg;
               String imageUrl = (String)input;
               handler.invoke(imageUrl);
               return unit;
            }
         case 3:
            {
               // Forwards the tapped tag to the adapter's listener, which must be a
               // CallbackHandler.
               TagsAdapter adapter = (TagsAdapter)arg;
               Tag tag = (Tag)input;
               ((CallbackHandler)adapter.listener).invoke(tag);
               return unit;
            }
         case 4:
            {
               // Ignores its input and rebinds every row of the adapter.
               RecyclerView.Adapter adapter = (TagsAdapter)arg;
               adapter.notifyDataSetChanged();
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
               exam.getViewModel().onEvent(new SubmitAnswer(option));
               return unit;
            }
         case 8:
            {
               Context context = (Context)arg;
               String imageUrl = (String)input;
               new FullScreenImageViewer(context, imageUrl, null);
               return unit;
            }
         case 9:
            // Used when building a collection's text: an element that is the collection itself
            // prints as a placeholder instead of recursing into its own toString.
            return input == (AbstractCollection)arg ? "(this Collection)" : String.valueOf(input);
         case 10:
            {
               TestViewModel viewModel = (TestViewModel)arg;
               ErrorResponse response = (ErrorResponse)input;
               // Maps server error codes to UI events posted on the main thread, e.g. 404 becomes
               // UiEventAction kind 1 and 500 kind 2; any code not listed, such as 403, is dropped
               // silently.
               int errorCode = response.getErrorCode();
               if (errorCode == 400) {
                  com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, new UiEventAction(viewModel, 3));
               } else if (errorCode == 500) {
                  com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, new UiEventAction(viewModel, 2));
               } else if (errorCode == 501) {
                  com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, new UiEventAction(viewModel, 8));
               } else if (errorCode == 404) {
                  com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, new UiEventAction(viewModel, 1));
               } else if (errorCode == 602) {
                  com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, new UiEventAction(viewModel, 9));
               }
               return unit;
            }
         case 11:
            {
               CloudViewModel viewModel = (CloudViewModel)arg;
               ErrorResponse response = (ErrorResponse)input;
               // Codes 400 and 501 show the same message, as do 404 and 602; 500 has its own, and
               // any other code shows nothing.
               int errorCode = response.getErrorCode();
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
               LearnViewModel viewModel = (LearnViewModel)arg;
               ErrorResponse response = (ErrorResponse)input;
               // Same code grouping as kind 11, but through notifyUser with ShowMessageByCode; the
               // 404/602 message id differs from the one kind 11 uses.
               int errorCode = response.getErrorCode();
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
               // Applies the chosen theme mode globally through AppState; the activity is only
               // needed for the dynamic-colour case.
               ThemeSetting setting = (ThemeSetting)input;
               if (setting instanceof ThemeLightObject) {
                  AppState.applyThemeMode(LightTheme.INSTANCE);
               } else if (setting instanceof ThemeDarkObject) {
                  AppState.applyThemeMode(DarkTheme.INSTANCE);
               } else {
                  // Every theme setting must be light, dark or dynamic; any other subtype fails
                  // with NoWhenBranchMatchedException instead of being ignored.
                  if (!(setting instanceof ThemeDefaultObject)) {
                     throw new NoWhenBranchMatchedException();
                  }
                  // Dynamic colours are applied to this activity only when the device supports
                  // them; otherwise the call leaves it unchanged.
                  DynamicColors.applyToActivityIfAvailable(activity);
               }
               return unit;
            }
         case 14:
            // Returns the captured match group at the given index, or null if that group took no
            // part in the match.
            return ((MatchGroupCollection)arg).get((Integer)input);
         case 15:
            {
               // For example, indent "  " with line "ab" gives "  ab", while a blank line of four
               // spaces replaces the two-space indent and comes back as four spaces.
               String indent = (String)arg;
               String line = (String)input;
               // Blank lines keep the longer of indent and line; other lines get the indent prepended.
               if (StringsKt.isBlank(line)) {
                  if (line.length() >= indent.length()) {
                     indent = line;
                  }
               } else {
                  indent = indent + line;
               }
               return indent;
            }
         default:
            {
               CompletableDeferred completer = (CompletableDeferred)arg;
               // Resumes whoever awaits this deferred with a null result; completing an already
               // completed deferred has no effect.
               completer.complete(null);
               return unit;
            }
      }
   }
}
