/*
 * Base for wrappers of a compiled SQLite program; it keeps the program.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramWrapper {
    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }
}
