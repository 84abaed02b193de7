package com.orange.cygnus.webzine.web.readitlater;

/**
 * RIL rate limit responses.
 */
public class RateLimitStatus {
    /** Whether success or not. */
    public boolean success;
    /** Seconds until the limit is reset. */
    public long resetSeconds;
    /** Requests limit */
    public long limit;
    /** Completed requests remaining. */
    public long remaining;
    public long retryAfter;
    public long windowSeconds;
    public long burstLimit;
    /** Data load. */
    public Object payload;

    /**
     * -1 means "not reported" for every counter. success starts false, so a request that never
     * runs reports failure.
     */
    public RateLimitStatus () {
        success = false;
        resetSeconds = -1;
        limit = -1;
        remaining = -1;
        retryAfter = -1;
        windowSeconds = -1;
        burstLimit = -1;
        payload = null;
    }

    @Override
    public String toString () {
        // Only success and the first three counters are printed.
        return String.format("success(%s), [key: reset(%ds), limit(%d), remaining(%d)]"
                , success, resetSeconds, limit, remaining);
    }
}
