/*
 * A query that keeps the source it reads from and its name.
 */
package unnamed

open class BaseQuery(val source: QuerySource, val name: String)

class QuerySource
