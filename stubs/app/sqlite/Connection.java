// Stand-in for androidx.sqlite's SQLiteConnection (Room 2.7+, not in this build) as
// app/wheel/ResultMapperCopy queries it: hands on to a SupportSQLiteDatabase of the Room in the build.
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Connection {
    public final SupportSQLiteDatabase database;

    public Connection(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public Statement query(String sql) {
        return new Statement(database.query(sql));
    }
}
