package app.horoscope

/**
 * The settings of a horoscope or zodiac card (the `config` of its LookupContext, WheelActionLambda
 * cases 17 and 21): the analytics name its detail screen is opened with.
 */
class HoroscopeSettings(@JvmField val channelName: String)
