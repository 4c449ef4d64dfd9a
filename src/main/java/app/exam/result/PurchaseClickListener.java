/*
 * Click handler on the premium screen that turns a tap into a view-model event. Kind 0 sends
 * OpenPrivacyPolicy and any other kind sends OpenEmailApp, both carrying the context given at
 * construction.
 */
package app.exam.result;

import android.content.Context;
import android.view.View;

import app.event.OpenEmailApp;
import app.event.OpenPrivacyPolicy;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentGetPremium;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.PremiumViewModel;

public final class PurchaseClickListener implements View.OnClickListener {

  public final int actionKind;

  public final FragmentGetPremium premiumFragment;

  public final Context context;

  public PurchaseClickListener(FragmentGetPremium premiumFragment, Context context, int actionKind) {

    this.actionKind = actionKind;

    this.premiumFragment = premiumFragment;

    this.context = context;
  }

  @Override
  public void onClick(View view) {
    switch (actionKind) {
      case 0:
        premiumFragment.getViewModel().handleEvent(new OpenPrivacyPolicy(context));
        break;
      // Every kind other than 0, not only 1, opens the email app.
      default:
        premiumFragment.getViewModel().handleEvent(new OpenEmailApp(context));
    }
  }
}
