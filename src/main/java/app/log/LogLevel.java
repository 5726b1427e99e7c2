/*
 * Base type for the log levels: it stores a kind and a flag word, tests flags, and turns kind 3
 * into four characters. It also has a static helper that deletes a database file. The accessor and
 * read/write methods throw UnsupportedOperationException unless a subclass overrides them, and
 * onPrepare does nothing by default.
 */
package app.log;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.io.IOException;

public abstract class LogLevel {
    public final int kind;
    public int flags;

    /**
     * Kind becomes 4 and flags stay 0, so hasDefaultFlag returns false for such an instance.
     */
    public LogLevel(){
        this.kind = 4;
    }

    public LogLevel(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    // Overridden by the subclasses that use them.
    public int getIndex() {
        throw new UnsupportedOperationException();
    }

    public int getOffset() {
        throw new UnsupportedOperationException();
    }

    public int getSize() {
        throw new UnsupportedOperationException();
    }

    public int getLimit() {
        throw new UnsupportedOperationException();
    }

    public int getCount() {
        throw new UnsupportedOperationException();
    }

    public void writeTo(SupportSQLiteDatabase db) throws IOException {
        throw new UnsupportedOperationException();
    }

    public void writeRange(SupportSQLiteDatabase db, int offset, int count) throws IOException {
        throw new UnsupportedOperationException();
    }

    public void readFrom(SupportSQLiteDatabase db) throws IOException {
        throw new UnsupportedOperationException();
    }

    public void readRange(SupportSQLiteDatabase db, int offset, int count) throws IOException {
        throw new UnsupportedOperationException();
    }

    public void onPrepare(SupportSQLiteDatabase db) {
    }

    /**
     * True only when every bit of flag is set: with flags 5, hasFlag(4) is true but hasFlag(6) is
     * false, because 5 & 6 is 4.
     */
    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public boolean hasDefaultFlag() {
        return hasFlag(1);
    }

    @Override
    public String toString() {
        // Only kind 3 uses the packed flags; any other kind falls back to Object's class-and-hash
        // text unless a subclass overrides toString.
        switch (this.kind) {
            case 3:
                return intToFourCharString(flags);
            default:
                return super.toString();
        }
    }

    public static void deleteDatabaseFile(String fileName) {
        // A null name throws NullPointerException here. ":memory:" in any letter case and blank
        // names are skipped, and any exception raised while deleting is ignored.
        if (!fileName.equalsIgnoreCase(":memory:") && fileName.trim().length() != 0) {
            try {
                SQLiteDatabase.deleteDatabase(new File(fileName));
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Takes the four bytes from most to least significant, each as a char from 0 to 255:
     * 0x41424344 gives "ABCD".
     */
    public static String intToFourCharString(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append((char) ((i >> 24) & 255));
        sb.append((char) ((i >> 16) & 255));
        sb.append((char) ((i >> 8) & 255));
        sb.append((char) (i & 255));
        return sb.toString();
    }
}
