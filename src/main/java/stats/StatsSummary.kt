package stats

/**
 * The two figures of the statistics screen as shown: the number of tests taken ([firstText]) and
 * the hours spent ([secondText]); "NA" before anything is loaded.
 */
class StatsSummary(@JvmField val firstText: String, @JvmField val secondText: String)
