/*
 * The two PlanType kinds; each is one data object instance.
 */
package planvariants

import plantypes.PlanType

data object StandardPlan : PlanType()

data object SpecialPlan : PlanType()
