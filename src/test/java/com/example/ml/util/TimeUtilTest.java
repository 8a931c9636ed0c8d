/*
 * TimeUtil.getTwoDayNumber(later, earlier) counts calendar days between the dates, not 24-hour
 * spans, and an empty earlier date counts as 1.
 */
package com.example.ml.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    @Test
    public void countsCalendarDaysBetweenTheDates() {
        assertEquals(0, TimeUtil.getTwoDayNumber("2024-03-01 23:59:00", "2024-03-01 00:01:00"));
        assertEquals(1, TimeUtil.getTwoDayNumber("2024-03-02 00:10:00", "2024-03-01 23:50:00"));
        // The two times are 36 hours apart, but three midnights lie between them in the leap-year
        // February, so the result is 3.
        assertEquals(3, TimeUtil.getTwoDayNumber("2024-03-01 08:00:00", "2024-02-27 20:00:00"));
    }

    @Test
    public void emptyLastDateCountsAsAnotherDay() {
        assertEquals(1, TimeUtil.getTwoDayNumber("2024-03-01 08:00:00", ""));
    }
}
