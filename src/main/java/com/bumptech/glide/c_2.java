package com.bumptech.glide;

/**
 * Base of the premium-screen events PremiumViewModel.onEvent takes (EnterCountryCode,
 * EnterPlanPurchasePrice, FetchActivePlan, OpenEmailApp, OpenPrivacyPolicy, PurchasePremiumPlan,
 * SetUiEventCallback) and of the tag-list effects LearnViewModel.notifyUser sends (NotifyListChanged,
 * ShowMessageByCode). An app class: R8 had placed it, with unrelated helpers, in this package.
 */
public abstract class c_2 {
}
