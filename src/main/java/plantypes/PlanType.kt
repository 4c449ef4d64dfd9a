package plantypes

/** The kind of a bought plan as the plan panel names it: standard, or special (a free trial). */
abstract class PlanType
