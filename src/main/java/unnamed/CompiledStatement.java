/*
 * A compiled SQL statement that inserts, updates or deletes rows.
 */
package unnamed;

public interface CompiledStatement {
    long executeInsert();

    int executeUpdateDelete();
}
