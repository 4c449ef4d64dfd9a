package plans

import plandetails.PlanDetails

/**
 * The paid plan, bought once in Play billing as the in-app product [productId]; it removes the ads
 * for [validity] days. The product id and the validity are placeholders for the Play Console values.
 */
data object PlanDetailsPaid : PlanDetails(20, 365) {
    /**
     * The id billing sells the paid plan under; it must equal the console's product id.
     */
    const val productId = "premium_plan"
}

/** The free plan every account starts on. */
data object PlanDetailsFree : PlanDetails(10, 0)
