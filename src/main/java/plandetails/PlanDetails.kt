package plandetails

import plans.PlanDetailsFree
import plans.PlanDetailsPaid

/**
 * A plan of the app: its [id] as the server and the saved payment info store it, and its
 * [validity] in days from activation (the unit of timeutils.TimeUtils.toEpochDays).
 */
abstract class PlanDetails(@JvmField val id: Int, @JvmField val validity: Int) {
    /**
     * Unknown ids, 0 included, map to the free plan instead of failing, so any stored id gives a
     * plan.
     */
    companion object {
        /** The plan with this id: 20 is the paid plan, any other id the free one. */
        @JvmStatic
        fun of(id: Int): PlanDetails = if (id == PlanDetailsPaid.id) PlanDetailsPaid else PlanDetailsFree
    }
}
