package paging

/**
 * The cursor of the paged results list: where the next page starts ([nextOffset], moved on by one
 * page after each load), whether another page may exist and whether a load runs.
 */
class PagingState {
    @JvmField
    var hasMore = false

    @JvmField
    var isLoading = false

    @JvmField
    var nextOffset = 0

    /** The next page's number (pages of [PAGE_SIZE] rows), as the page load asks for it. */
    val pageIndex: Int get() = nextOffset / PAGE_SIZE

    companion object {
        /**
         * pageIndex divides by this, so offsets step in tens: nextOffset 30 asks for page 3.
         */
        const val PAGE_SIZE = 10
    }
}
