package com.lanbezo.yunfu.f;

public class TimeConverter {

    /** Milliseconds to minutes. */
    public static double convert(long millis) {
        return millis / 60000.0;
    }
}
