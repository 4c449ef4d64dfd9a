package com.welvotor.learngujaratigrammar;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Base of the premium-screen events PremiumViewModel.onEvent takes (EnterCountryCode,
 * EnterPlanPurchasePrice, FetchActivePlan, OpenEmailApp, OpenPrivacyPolicy, PurchasePremiumPlan,
 * SetUiEventCallback) and of the tag-list effects LearnViewModel.notifyUser sends (NotifyListChanged,
 * ShowMessageByCode), and the view models' way to run a plain block (LiveData updates) on the main
 * thread ([runOnMain]).
 */
public abstract class ViewModelEvent {

    /** Runs [block] on the main thread in the view model's scope; it ends with the view model. */
    public static Job runOnMain(ViewModel viewModel, Function0<?> block) {
        // The empty context keeps viewModelScope's main dispatcher, and a call on the main thread
        // can run the block before launch returns. Once the view model is cleared, the block never
        // runs.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> {
                    block.invoke();
                    return Unit.INSTANCE;
                });
    }
}
