/*
 * Maps five settings choices to view-model events as a no-argument callback. Kinds 0 and 1 turn
 * app sound on and off. Kinds 2 and 3 select the default and light themes. Any other kind selects
 * the dark theme. invoke returns Unit in every case.
 */
package app.exam.result;

import app.event.SetAppSoundState;
import app.event.SetAppThemeState;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentGeneralAppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import theme.ThemeDarkObject;
import theme.ThemeDefaultObject;
import theme.ThemeLightObject;

public final class SettingsEventAction implements Function0 {

  public final int actionKind;

  public final FragmentGeneralAppSettings settingsFragment;

  public SettingsEventAction(FragmentGeneralAppSettings settingsFragment, int actionKind) {

    this.actionKind = actionKind;

    this.settingsFragment = settingsFragment;
  }

  @Override
  public Object invoke() {
    switch (actionKind) {
      case 0:
        settingsFragment.getViewModel().handleEvent(new SetAppSoundState(true));
        break;
      case 1:
        settingsFragment.getViewModel().handleEvent(new SetAppSoundState(false));
        break;
      case 2:
        settingsFragment.getViewModel().handleEvent(new SetAppThemeState(ThemeDefaultObject.INSTANCE));
        break;
      case 3:
        settingsFragment.getViewModel().handleEvent(new SetAppThemeState(ThemeLightObject.INSTANCE));
        break;
      // The default covers 4 and above and every negative value, so a kind of 7 also sets the dark
      // theme.
      default:
        settingsFragment.getViewModel().handleEvent(new SetAppThemeState(ThemeDarkObject.INSTANCE));
    }
    return Unit.INSTANCE;
  }
}
