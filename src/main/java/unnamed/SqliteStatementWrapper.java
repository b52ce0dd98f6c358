/*
 * Adapts an Android SQLiteStatement to the CompiledStatement interface. The statement goes to the
 * program-wrapper superclass and is also kept here for the execute calls.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements CompiledStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public final long executeInsert() {
        // Returns the new row's id, or -1 if the insert fails, as SQLiteStatement defines.
        return this.statement.executeInsert();
    }

    public final int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return this.statement.executeUpdateDelete();
    }
}
