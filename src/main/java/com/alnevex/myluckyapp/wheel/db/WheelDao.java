/*
 * Room DAO for the wheel table: it reads all presets or one preset by name, inserts presets and
 * deletes them by name.
 */
package com.alnevex.myluckyapp.wheel.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WheelDao {
    @Query("select * from wheel order by name asc")
    List<WheelDbEntity> getAll();

    @Query("select * from wheel where name = :name")
    WheelDbEntity find(String name);

    /**
     * REPLACE makes saving under an existing name overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WheelDbEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<WheelDbEntity> entities);

    @Query("delete from wheel where name = :name")
    void delete(String name);
}
