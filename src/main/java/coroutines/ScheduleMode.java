/*
 * Two constants, FIXED_PERIOD and FIXED_DELAY, with no fields or behavior of their own.
 */
package coroutines;

public enum ScheduleMode {
    FIXED_PERIOD,
    FIXED_DELAY
}
