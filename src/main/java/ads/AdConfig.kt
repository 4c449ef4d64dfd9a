package ads

import placements.AdPlacement
import placements.DetailedResultPlacement
import placements.LiveExamPlacement
import placements.McqReadPlacement
import state.AppState

/** Which interstitials the app shows: none for premium users, otherwise those of [placements]. */
object AdConfig {

    /**
     * Kept in this order: live exam, MCQ read, detailed result. productIds below is this same list
     * object.
     */
    @JvmField
    val placements: List<AdPlacement> = listOf(LiveExamPlacement, McqReadPlacement, DetailedResultPlacement)

    /** The same list, under the name the detailed-result screen reads. */
    @JvmField
    val productIds: List<AdPlacement> = placements

    /** Whether the image viewers show an interstitial after the image: only for non-premium users. */
    @JvmStatic
    fun shouldShowAds(): Boolean = !AppState.isPremium

    /** [shouldShowAds], under the name the live exam's image viewer calls. */
    @JvmStatic
    fun isEnabled(): Boolean = shouldShowAds()
}
