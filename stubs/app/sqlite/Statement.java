// Stand-in for androidx.sqlite's SQLiteStatement (Room 2.7+, not in this build) as
// app/wheel/ResultMapperCopy steps through it: hands on to the Cursor of the query.
package app.sqlite;

import android.database.Cursor;

public final class Statement {
    public final Cursor cursor;

    public Statement(Cursor cursor) {
        this.cursor = cursor;
    }

    public boolean step() {
        return cursor.moveToNext();
    }

    public String getString(int index) {
        return cursor.getString(index);
    }

    public long getLong(int index) {
        return cursor.getLong(index);
    }

    public void close() {
        cursor.close();
    }
}
