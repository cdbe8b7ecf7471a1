package app.fetch

/** Where a load takes its data from. */
enum class FetchPolicy {
    /** The cache, or the remote source when nothing is cached. */
    CACHE_ONLY,

    /** The cache if any, then the remote source. */
    LAZY,

    /** The remote source alone. */
    ONLINE_ONLY
}
