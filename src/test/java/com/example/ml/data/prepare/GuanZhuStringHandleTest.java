/*
 * Checks GuanZhuStringHandle's followed-idiom string, in which each entry is wrapped in a pair of
 * '0' marks, and its per-index flag digits kept in the "data" preferences.
 */
package com.example.ml.data.prepare;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GuanZhuStringHandleTest {

    @Test
    public void followStringAddsCancelsAndParses() {
        String followed = GuanZhuStringHandle.addAttention(GuanZhuStringHandle.addAttention("", "一心一意"), "守株待兔");
        // Adding to "" gives "0一心一意0" and the second add comes after it, so getGuanZhuMap numbers
        // entries from "0" in the order they were added.
        assertEquals("0一心一意00守株待兔0", followed);
        Map<String, Object> map = GuanZhuStringHandle.getGuanZhuMap(followed);
        assertEquals(2, map.size());
        assertEquals("一心一意", map.get("0"));
        assertEquals("守株待兔", map.get("1"));
        assertEquals("0守株待兔0", GuanZhuStringHandle.cancelAttention(followed, "一心一意"));
        assertEquals(0, GuanZhuStringHandle.getGuanZhuMap("").size());
    }

    @Test
    public void digitFlagsPerIndex() {
        GuanZhuStringHandle handle = new GuanZhuStringHandle(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
                .putString(GuanZhuStringHandle.WHETHER_ATTENTION_NUMBER_STRING, GuanZhuStringHandle.getStartAttentionString()).commit();
        // After seeding with the start string, the second argument acts as the current state: 0
        // turns index 3 to 1 and 1 turns it back to 0, while index 2 stays 0.
        handle.saveAttentionOperate(3, 0);
        assertEquals(1, handle.getXingWhwtherAttention(3));
        assertEquals(0, handle.getXingWhwtherAttention(2));
        handle.saveAttentionOperate(3, 1);
        assertEquals(0, handle.getXingWhwtherAttention(3));
    }
}
