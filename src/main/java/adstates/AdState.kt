package adstates

/**
 * Where an interstitial of app.ads.InterstitialAdLoader stands: loaded (ready to show) or dismissed after
 * it was shown. Before loading, and when loading failed, the request has no state (null).
 */
sealed interface AdState

/**
 * Holds no data; every loaded ad shares this one instance.
 */
data object AdLoadedState : AdState

/**
 * In show(), set only when the ad closes with no listener attached.
 */
data object AdDismissedState : AdState
