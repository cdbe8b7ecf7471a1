/*
 * Drives BaseFetcher.load through each FetchPolicy, using a stub whose cache is one field. The
 * stub's remote fetch answers inline with "new <params>" or with the given error, and it always
 * follows with onComplete. Because the stub answers synchronously, every event is recorded before
 * load returns. The last element of the list shows what the cache held afterwards.
 */
package app.fetch

import cui.FetchCallbacks
import org.junit.Assert.assertEquals
import org.junit.Test

class BaseFetcherTest {
    // One load's events, then the cache.
    private fun load(policy: FetchPolicy, cached: String?, error: Exception? = null): List<String?> {
        val events = mutableListOf<String?>()
        val fetcher = object : BaseFetcher<Int, String>() {
            var cache = cached
            override fun loadCached(request: FetchRequest<Int, String>?) = cache
            override fun saveToCache(request: FetchRequest<Int, String>?, data: String?) { cache = data }
            override fun fetchRemote(request: FetchRequest<Int, String>, callbacks: FetchCallbacks<in String>) {
                if (error == null) callbacks.onSuccess("new ${request.params}") else callbacks.onError(error)
                callbacks.onComplete()
            }
        }
        fetcher.load(object : FetchRequest<Int, String>(1, policy) {
            override fun deliverCached(data: String) { events += "cached $data" }
            override fun deliverResult(data: String) { events += "result $data" }
            override fun fail(error: Throwable) { events += "fail ${error.message}" }
            override fun complete() { events += "complete" }
        })
        return events + fetcher.cache
    }

    @Test
    fun cacheOnlyDeliversTheCacheOrFetchesWhenThereIsNone() {
        // When a cache exists, CACHE_ONLY delivers it twice, as cached and as the result, and
        // never fetches, so the cache stays "old". Without a cache it fetches and saves "new 1".
        assertEquals(listOf("cached old", "result old", "complete", "old"), load(FetchPolicy.CACHE_ONLY, "old"))
        assertEquals(listOf("result new 1", "complete", "new 1"), load(FetchPolicy.CACHE_ONLY, null))
    }

    @Test
    fun lazyDeliversTheCacheAndFetches() {
        assertEquals(listOf("cached old", "result new 1", "complete", "new 1"), load(FetchPolicy.LAZY, "old"))
    }

    @Test
    fun onlineOnlyFetchesAndErrorsFail() {
        assertEquals(listOf("result new 1", "complete", "new 1"), load(FetchPolicy.ONLINE_ONLY, "old"))
        // A failed fetch calls fail and complete but delivers nothing and leaves the cache as it
        // was.
        assertEquals(listOf("fail down", "complete", "old"), load(FetchPolicy.ONLINE_ONLY, "old", Exception("down")))
    }
}
