/*
 * Shared constants for text sizes, a default speed limit and distance unit conversion.
 */
package com.velmelin.BikeDash;

public interface Constants
{
    static final int TEXT_SIZE_LARGE = 80;
    static final int TEXT_SIZE_SMALL = 15;
    static final int DEFAULT_SPEED_LIMIT = 80;

    /**
     * Factors are per meter, indexed by INDEX_KM and INDEX_MILES, so 1000 m gives 1 km or about
     * 0.621 miles.
     */
    static final double[] UNIT_MULTIPLIERS = new double[]{
            0.001,
            0.000621371192
    };

    static final int HOUR_MULTIPLIER = 60 * 60;

    static final int INDEX_KM = 0;
    static final int INDEX_MILES = 1;
}
