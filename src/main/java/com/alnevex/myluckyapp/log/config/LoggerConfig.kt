package com.alnevex.myluckyapp.log.config

import com.alnevex.myluckyapp.log.format.ComponentLogger
import com.alnevex.myluckyapp.log.level.LogLevel

/** The logger FileLogger writes through and the levels it was configured with. */
class LoggerConfig(val logger: ComponentLogger, vararg val levels: LogLevel)
