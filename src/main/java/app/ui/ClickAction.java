/*
 * One click listener class serves many buttons. The constructor stores a target object and a kind
 * number, and onClick switches on the kind, casts the target to the type that kind expects and
 * acts on it. Most kinds call a single invoke or run method on a helper action. Some work a text
 * field or dropdown directly, and several pop the navigation back stack of the fragment passed as
 * target. A target that does not match its kind fails with a ClassCastException only when the view
 * is clicked, not when the listener is built.
 */
package app.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.event.CheckInternetConnection;
import app.exam.result.ActionDispatcher;
import app.exam.result.ChoosePageBuilder;
import app.exam.result.DismissSheetAction;
import app.exam.result.LiveExamAction;
import app.exam.result.McqNavigationAction;
import app.exam.result.ResultAdAction;
import app.ui.helpers.SwitchSupplier;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAbout;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAllTestResults;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAppVersion;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentChoosePage;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentContact;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentGeneralAppSettings;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentInit;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentTags;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class ClickAction implements View.OnClickListener {
    /**
     * Selects the branch in onClick; each value from 0 to 23 has its own case.
     */
    public final int kind;

    /**
     * The object the chosen branch acts on; its runtime class must match the type that kind casts
     * to.
     */
    public final Object target;

    public ClickAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kinds 0, 2 and 3 do the same thing: they invoke a ChoosePageBuilder.
            case 0:
                ChoosePageBuilder choosePageBuilder = (ChoosePageBuilder) target;
                choosePageBuilder.invoke();
                break;

            // Kinds 1 and 5 both run a DismissSheetAction.
            case 1:
                DismissSheetAction answerClickListener = (DismissSheetAction) target;
                answerClickListener.run();
                break;

            case 2:
                ChoosePageBuilder choosePageBuilder2 = (ChoosePageBuilder) target;
                choosePageBuilder2.invoke();
                break;

            case 3:
                ChoosePageBuilder choosePageBuilder3 = (ChoosePageBuilder) target;
                choosePageBuilder3.invoke();
                break;

            case 4:
                ActionDispatcher actionDispatcher = (ActionDispatcher) target;
                actionDispatcher.invoke();
                break;

            case 5:
                DismissSheetAction clickListener = (DismissSheetAction) target;
                clickListener.run();
                break;

            // Kinds 6 and 8 both invoke a ResultAdAction, and kinds 7 and 9 both invoke a
            // LiveExamAction.
            case 6:
                ResultAdAction resultAdAction = (ResultAdAction) target;
                resultAdAction.invoke();
                break;

            case 7:
                LiveExamAction liveExamAction = (LiveExamAction) target;
                liveExamAction.invoke();
                break;

            case 8:
                ResultAdAction resultAdAction2 = (ResultAdAction) target;
                resultAdAction2.invoke();
                break;

            case 9:
                LiveExamAction liveExamAction2 = (LiveExamAction) target;
                liveExamAction2.invoke();
                break;

            case 10:
                McqNavigationAction actionHandler = (McqNavigationAction) target;
                actionHandler.invoke();
                break;

            case 11:
                // Kinds 11 to 13 are a text field's end-icon clicks (clear text, dropdown, password
                // toggle), done through the field's public API.
                TextInputLayout textInputField = (TextInputLayout) target;
                // With no edit text attached there is nothing to clear, so the icon state is left
                // alone.
                EditText editText = textInputField.getEditText();
                if (editText != null) {
                    Editable directionParams = editText.getText();
                    if (directionParams != null) {
                        // Editable.clear empties the text in place, so the same Editable stays
                        // attached to the field.
                        directionParams.clear();
                    }
                    // Lets the end icon redraw for the now-empty field.
                    textInputField.refreshEndIconDrawableState();
                    return;
                }
                break;

            case 12:
                // Toggles the suggestion popup: a click while it is open closes it, and a click
                // while it is closed opens it.
                AutoCompleteTextView toggleHandler = (AutoCompleteTextView) target;
                if (toggleHandler.isPopupShowing()) {
                    toggleHandler.dismissDropDown();
                } else {
                    toggleHandler.showDropDown();
                }
                break;

            case 13:
                TextInputLayout passwordToggle = (TextInputLayout) target;
                TextView textView = passwordToggle.getEditText();
                if (textView != null) {
                    // Saved before the change because swapping the transformation method can move
                    // the cursor. getSelectionEnd returns -1 when there is no selection.
                    int savedSelectionEnd = textView.getSelectionEnd();
                    TextView v = passwordToggle.getEditText();
                    // Masked text gets no transformation, which shows it; text in any other state
                    // gets the password transformation, which hides it.
                    if (v != null && v.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggle.getEditText().setTransformationMethod(null);
                    } else {
                        passwordToggle.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Skips the restore when the saved value was -1, since there was no cursor to
                    // put back.
                    if (savedSelectionEnd >= 0) {
                        passwordToggle.getEditText().setSelection(savedSelectionEnd);
                    }
                    passwordToggle.refreshEndIconDrawableState();
                }
                break;

            case 14:
                SwitchSupplier switchSupplier = (SwitchSupplier) target;
                switchSupplier.invoke();
                break;

            // Kinds 15 to 20 and 23 go back one step in the navigation graph of the fragment given
            // as target.
            case 15:
                FragmentAbout fragmentAbout = (FragmentAbout) target;
                NavHostFragment.findNavController(fragmentAbout).navigateUp();
                break;

            case 16:
                FragmentAllTestResults fragmentAllTestResults = (FragmentAllTestResults) target;
                NavHostFragment.findNavController(fragmentAllTestResults).navigateUp();
                break;

            case 17:
                FragmentAppVersion fragmentAppVersion = (FragmentAppVersion) target;
                NavHostFragment.findNavController(fragmentAppVersion).navigateUp();
                break;

            case 18:
                FragmentChoosePage fragmentChoosePage = (FragmentChoosePage) target;
                NavHostFragment.findNavController(fragmentChoosePage).navigateUp();
                break;

            case 19:
                FragmentContact fragmentContact = (FragmentContact) target;
                NavHostFragment.findNavController(fragmentContact).navigateUp();
                break;

            case 20:
                FragmentGeneralAppSettings fragmentGeneralAppSettings = (FragmentGeneralAppSettings) target;
                NavHostFragment.findNavController(fragmentGeneralAppSettings).navigateUp();
                break;

            case 21:
                FragmentInit fragmentInit = (FragmentInit) target;
                // Runs the start-up connection check again by handing the shared
                // CheckInternetConnection event to the fragment's view model.
                fragmentInit.getViewModel().handleEvent(CheckInternetConnection.instance);
                break;

            case 22:
                FragmentMcqRead fragmentMcqRead = (FragmentMcqRead) target;
                // Leaves the reading screen through FragmentMcqRead's static exitWithAd helper
                // instead of navigating up directly.
                FragmentMcqRead.exitWithAd(fragmentMcqRead);
                break;

            case 23:
                FragmentTags fragmentTags = (FragmentTags) target;
                NavHostFragment.findNavController(fragmentTags).navigateUp();
                break;

            // throw null raises a NullPointerException, so an unknown kind fails only when the
            // view is clicked.
            default:
                // No caller builds another kind.
                throw null;
        }
    }
}
