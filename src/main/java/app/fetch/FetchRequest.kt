/*
 * Carries a load's parameters and FetchPolicy along with hooks that do nothing by default, so a
 * subclass such as SplashAdRequest overrides only those it needs.
 */
package app.fetch

/**
 * One load: its parameters, its policy and what it reports to.
 * The caller overrides the reports it wants.
 */
open class FetchRequest<P, T>(val params: P, val policy: FetchPolicy) {

    /** Before anything is read or fetched. */
    open fun prepare() {}

    open fun deliverCached(data: T) {}

    open fun deliverResult(data: T) {}

    open fun fail(error: Throwable) {}

    open fun complete() {}
}
