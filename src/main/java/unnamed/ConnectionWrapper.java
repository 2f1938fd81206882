/*
 * Wraps a database handle as a SQL connection and picks the statement type from the text of each
 * SQL string. prepare delegates to createStatement, and close closes the handle.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class ConnectionWrapper implements SqlConnection {
    public final DatabaseHandle connection;

    public ConnectionWrapper(DatabaseHandle connection) {
        connection.getClass();
        this.connection = connection;
    }

    /**
     * Trimmed text that starts, in any case, with PRA, SEL or WIT becomes a QueryStatement with
     * empty binding arrays. Anything else, including text under three characters after trimming,
     * becomes an ExecStatement. Each statement receives the untrimmed sql.
     */
    public final SqlStatement createStatement(String sql) {
        sql.getClass();
        DatabaseHandle handle = this.connection;
        handle.getClass();
        String trimmed = StringUtils.trim(sql).toString();
        if (trimmed.length() >= 3) {
            // Locale.ROOT keeps the uppercasing independent of the device language.
            String upperCase = trimmed.substring(0, 3).toUpperCase(Locale.ROOT);
            upperCase.getClass();
            int hashCode = upperCase.hashCode();
            boolean isQuery;
            // The hash values only preselect which prefix equals() then confirms.
            if (hashCode == 79487) {
                isQuery = upperCase.equals("PRA");
            } else if (hashCode == 81978) {
                isQuery = upperCase.equals("SEL");
            } else {
                isQuery = hashCode == 85954 && upperCase.equals("WIT");
            }
            if (isQuery) {
                QueryStatement statement = new QueryStatement(handle, sql);
                statement.bindingTypes = new int[0];
                statement.longBindings = new long[0];
                statement.doubleBindings = new double[0];
                statement.stringBindings = new String[0];
                statement.blobBindings = new byte[0][];
                return statement;
            }
        }
        return new ExecStatement(handle, sql);
    }

    @Override
    public final void close() throws IOException {
        this.connection.close();
    }

    @Override
    public final SqlStatement prepare(String sql) {
        return createStatement(sql);
    }
}
