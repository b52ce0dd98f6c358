/*
 * Builds a BaseQuery from a source and a string and adds no behavior of its own.
 */
package unnamed;

public final class NamedQuery extends BaseQuery {
    public NamedQuery(QuerySource source, String name) {
        super(source, name);
    }
}
