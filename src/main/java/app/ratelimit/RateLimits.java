/*
 * Holds one shared IdLookup, built with 10 when the class loads.
 */
package app.ratelimit;

import app.lookup.IdLookup;

public abstract class RateLimits {

    public static final IdLookup limiter = new IdLookup(10);
}
