package com.alnevex.myluckyapp.log

import com.alnevex.myluckyapp.log.config.LoggerConfig
import com.alnevex.myluckyapp.log.format.ComponentLogger

/** The application's logger; MainApplication sets [config] first thing in onCreate. */
object FileLogger {
    var config: LoggerConfig = LoggerConfig(ComponentLogger)

    fun log(owner: Any, format: String, vararg args: Any?) {
        config.logger.log(owner, format, *args)
    }

    fun error(owner: Any, error: Throwable) {
        config.logger.error(owner, error)
    }
}
