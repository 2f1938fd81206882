/*
 * Wraps an Android SQLiteStatement and keeps a typed reference to it. P runs the statement through
 * execute() and returns nothing.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends fn1 implements gq4 {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    @Override
    public final void P() {
        this.statement.execute();
    }
}
