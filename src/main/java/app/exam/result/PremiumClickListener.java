/*
 * Click handler for the premium screen. Kind 0 navigates up from the fragment. Any other kind
 * sends the premium view model a PurchasePremiumPlan event carrying the host activity.
 */
package app.exam.result;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.event.PurchasePremiumPlan;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentGetPremium;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.PremiumViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumClickListener implements View.OnClickListener {

  public final int actionKind;

  public final FragmentGetPremium premiumFragment;

  public PremiumClickListener(FragmentGetPremium premiumFragment, int actionKind) {

    this.actionKind = actionKind;

    this.premiumFragment = premiumFragment;
  }

  @Override
  public void onClick(View view) {
    switch (actionKind) {
      case 0:
        NavHostFragment.findNavController(premiumFragment).navigateUp();
        break;
      default:
        PremiumViewModel premiumViewModel = premiumFragment.getViewModel();

        // requireActivity throws IllegalStateException when the fragment has no activity, so a
        // purchase click only gets through while the fragment is attached.
        FragmentActivity hostActivity = premiumFragment.requireActivity();

        Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");

        premiumViewModel.handleEvent(new PurchasePremiumPlan(hostActivity));
    }
  }
}
