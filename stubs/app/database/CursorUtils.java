// Stand-in for Room 2.7's SQLiteStatementUtil.getColumnIndexOrThrow (not in this build) as
// app/wheel/ResultMapperCopy calls it: hands on to Room's CursorUtil.getColumnIndexOrThrow.
package app.database;

import androidx.room.util.CursorUtil;

import app.sqlite.Statement;

public final class CursorUtils {
    private CursorUtils() {
    }

    public static int getColumnIndex(Statement statement, String name) {
        return CursorUtil.getColumnIndexOrThrow(statement.cursor, name);
    }
}
