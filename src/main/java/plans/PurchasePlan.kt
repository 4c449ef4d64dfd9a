package plans

import plantypes.PlanType

/**
 * The account's plan as the premium screen shows it: its kind, the days left ([count]), the price,
 * the plan's name ([title]) and how often it was renewed ([expiredCount]).
 */
class PurchasePlan(
    @JvmField val planType: PlanType,
    @JvmField val count: Int,
    @JvmField val price: String,
    @JvmField val title: String,
    @JvmField val expiredCount: Int
)
