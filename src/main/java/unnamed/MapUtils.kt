/*
 * Map helpers for Java callers.
 */
package unnamed

object MapUtils {
    // Keeps the pairs' order, as Kotlin's mapOf does.
    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}
