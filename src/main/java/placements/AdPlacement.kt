package placements

/** The places an interstitial may be shown; ads.AdConfig lists the enabled ones. */
sealed interface AdPlacement

/** Before the live exam starts (choose page) and when leaving it. */
data object LiveExamPlacement : AdPlacement

/** Before the MCQ reading list opens (choose page) and when leaving it. */
data object McqReadPlacement : AdPlacement

/** Before the detailed result of a finished live exam. */
data object DetailedResultPlacement : AdPlacement
