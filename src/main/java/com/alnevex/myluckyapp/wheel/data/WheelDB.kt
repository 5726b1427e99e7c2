package com.alnevex.myluckyapp.wheel.data

import android.content.Context
import androidx.room.InvalidationTracker
import com.alnevex.myluckyapp.wheel.db.WheelDBRoom
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The user's saved wheel presets in wheel.db. Writes run on [scope], off the main thread; the
 * database is opened on first use.
 */
class WheelDB(val context: Context, private val database: Lazy<WheelDBRoom>) {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** All presets sorted by name, read again after every change to the wheel table. */
    fun observePresets(): Flow<List<WheelDbEntity>> = callbackFlow {
        val observer = object : InvalidationTracker.Observer(arrayOf("wheel")) {
            override fun onInvalidated(tables: Set<String>) {
                trySend(Unit)
            }
        }
        val tracker = database.value.invalidationTracker
        tracker.addObserver(observer)
        send(Unit)
        awaitClose { tracker.removeObserver(observer) }
    }.conflate().map { database.value.wheelDao().getAll() }.flowOn(Dispatchers.IO)

    /** Stores the preset under its id (its name), replacing a preset of the same name. */
    @Suppress("UNUSED_PARAMETER")
    fun savePreset(id: String, entity: WheelDbEntity) {
        scope.launch { database.value.wheelDao().insert(entity) }
    }

    /** Replaces the preset stored under oldName by entity (a rename or an edit); the job ends once it is stored. */
    fun update(oldName: String, entity: WheelDbEntity) = scope.launch {
        val room = database.value
        room.runInTransaction {
            room.wheelDao().delete(oldName)
            room.wheelDao().insert(entity)
        }
    }

    /** The preset stored under [name], or null. */
    fun find(name: String): WheelDbEntity? = database.value.wheelDao().find(name)

    fun insert(wheels: List<WheelDbEntity>) {
        database.value.wheelDao().insertAll(wheels)
    }

    fun delete(name: String) {
        database.value.wheelDao().delete(name)
    }
}
