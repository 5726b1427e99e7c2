/*
 * Runs one of three database callbacks, picked by kind: kind 1 reads every wheel row into a list
 * of WheelDbEntity, kind 24 advances a statement by one step, and kind 25 gathers the first column
 * of each row into a set of ints. Any other kind returns null. A Throwable raised inside leaves
 * invoke unchanged through sneakyThrow.
 */
package app.wheel;

import kotlin.collections.builders.SetBuilder;
import app.database.CursorUtils;
import kotlin.collections.SetsKt;
import app.parse.ValueParser;
import app.sqlite.Connection;
import app.sqlite.Statement;
import com.alnevex.myluckyapp.wheel.db.WheelDao_Impl;
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Library copy (Room-generated DAO body and Room runtime statement lambdas) split out of
 * ResultMapper, where it was kind 1 (with the WheelDao_Impl constructor) and kinds 24 and 25.
 * Nothing constructs it.
 */
public final class ResultMapperCopy implements Function1 {
    public final int kind;

    public ResultMapperCopy(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            switch (this.kind) {
                case 1:
                    {
                        Connection connection = (Connection) o;
                        Intrinsics.checkNotNullParameter(connection, "_connection");
                        // Rows come sorted by name in ascending order, and the column indices are
                        // looked up once by name before the loop rather than for each row.
                        Statement statement = connection.query("select * from wheel order by name asc");
                        ArrayList list;
                        try {
                            int nameIndex = CursorUtils.getColumnIndex(statement, "name");
                            int valuesIndex = CursorUtils.getColumnIndex(statement, "values");
                            list = new ArrayList<>();
                            while (statement.step()) {
                                String name = statement.getString(nameIndex);
                                // ValueParser turns the stored values text into the list that each
                                // entity holds.
                                List values = ValueParser.parseValues(statement.getString(valuesIndex));
                                list.add(new WheelDbEntity(name, values));
                            }
                        } finally {
                            // The statement is closed in finally, so it is released even when a
                            // read or a parse throws.
                            statement.close();
                        }
                        return list;
                    }
                case 24:
                    {
                        Statement statement = (Statement) o;
                        Intrinsics.checkNotNullParameter(statement, "it");
                        // Returns, as a Boolean, whether the single step reached a row.
                        return statement.step();
                    }
                case 25:
                    {
                        Statement statement = (Statement) o;
                        Intrinsics.checkNotNullParameter(statement, "statement");
                        SetBuilder values = new SetBuilder();
                        while (statement.step()) {
                            // Each long is narrowed to int, keeping its low 32 bits, so 4294967297
                            // becomes 1; equal values collapse into one set entry, and a query
                            // with no rows gives an empty set.
                            values.add((int) statement.getLong(0));
                        }
                        return SetsKt.build(values);
                    }
                default:
                    return null;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public ResultMapperCopy(WheelDao_Impl factory) {
        kind = 1;
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable, checked or not, is
     * rethrown as it is; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
