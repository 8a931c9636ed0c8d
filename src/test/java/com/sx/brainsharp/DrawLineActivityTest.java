/*
 * Checks that DrawLineActivity builds a ten-point line chart ending at 70 and a six-slice pie
 * chart. Selecting a point toasts its y value.
 */
package com.sx.brainsharp;

import static org.junit.Assert.assertEquals;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawLineActivityTest {

    @Test
    public void chartsShowTheOrdersAndATapToastsItsValue() {
        DrawLineActivity activity = Robolectric.buildActivity(DrawLineActivity.class).setup().get();
        LineChartView line = (LineChartView) activity.findViewById(R.id.line_chart);
        java.util.List<PointValue> points = line.getLineChartData().getLines().get(0).getValues();
        assertEquals(10, points.size());
        assertEquals(70f, points.get(9).getY(), 0f);
        assertEquals(6, ((PieChartView) activity.findViewById(R.id.pie_chart)).getPieChartData().getValues().size());
        // The value is formatted as a float, so selecting the point with y 70 toasts "70.0".
        activity.onValueSelected(0, 9, points.get(9));
        assertEquals("70.0", ShadowToast.getTextOfLatestToast());
    }
}
