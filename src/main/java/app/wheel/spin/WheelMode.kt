package app.wheel.spin

/** The wheel's two modes; `name` is lower-cased into analytics events. */
enum class WheelMode { NOW, ELIMINATION }
