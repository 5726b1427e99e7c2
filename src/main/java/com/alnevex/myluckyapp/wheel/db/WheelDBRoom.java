package com.alnevex.myluckyapp.wheel.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** The Room database wheel.db; Room generates WheelDBRoom_Impl. */
@Database(entities = {WheelDbEntity.class}, version = 1, exportSchema = false)
public abstract class WheelDBRoom extends RoomDatabase {
    public abstract WheelDao wheelDao();
}
