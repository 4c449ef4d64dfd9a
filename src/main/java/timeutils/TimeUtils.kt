package timeutils

/** Whole days since the epoch: the unit plan validities are counted in. */
object TimeUtils {
    /**
     * Integer division truncates: 129,600,000 ms (1.5 days) gives day 1.
     */
    @JvmStatic
    fun toEpochDays(timeMillis: Long): Int = (timeMillis / 86_400_000L).toInt()
}
