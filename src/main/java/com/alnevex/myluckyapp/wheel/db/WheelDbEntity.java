package com.alnevex.myluckyapp.wheel.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.parse.ValueParser;

import java.util.List;

/** One saved wheel preset: its name and the labels of its segments. */
@Entity(tableName = "wheel")
@TypeConverters(ValueParser.class)
public final class WheelDbEntity {
    /** No preset: an empty name and no segments. */
    public static final WheelDbEntity EMPTY = new WheelDbEntity("", java.util.Collections.<String>emptyList());

    @PrimaryKey
    @NonNull
    public final String name;
    @NonNull
    public final List<String> values;

    public WheelDbEntity(@NonNull String name, @NonNull List<String> values) {
        this.name = name;
        this.values = values;
    }

    /** A copy with the given name and values; bit 1 of mask keeps the name, bit 2 the values. */
    public static WheelDbEntity copy(WheelDbEntity entity, String name, List<String> values, int mask) {
        return new WheelDbEntity((mask & 1) != 0 ? entity.name : name, (mask & 2) != 0 ? entity.values : values);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WheelDbEntity)) {
            return false;
        }
        WheelDbEntity entity = (WheelDbEntity) other;
        return name.equals(entity.name) && values.equals(entity.values);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return "WheelDbEntity(name=" + name + ", values=" + values + ")";
    }
}
