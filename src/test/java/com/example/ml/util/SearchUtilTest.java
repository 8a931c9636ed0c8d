/*
 * StoryHub.enter() runs before each test, after which the query "全部成语" yields ten idioms for
 * SearchUtil to search. found() runs one query and reads both static results: the idiom map keyed
 * "0", "1", ... and the row list, which must have the same length.
 */
package com.example.ml.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zhy.sample_circlemenu.StoryHub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SearchUtilTest {

    @Before
    public void enterHub() throws Exception {
        StoryHub.enter();
    }

    private static List<String> found(String key) {
        SearchUtil.search(key);
        assertEquals(SearchUtil.cheng_yu_search.size(), SearchUtil.data_list_search.size());
        List<String> idioms = new ArrayList<>();
        for (int i = 0; i < SearchUtil.cheng_yu_search.size(); i++) {
            idioms.add((String) SearchUtil.cheng_yu_search.get("" + i));
        }
        return idioms;
    }

    @Test
    public void everyQueryForm() {
        assertEquals(10, found("全部成语").size());
        assertEquals(10, found("所有成语").size());
        // Length counts the comma: 八仙过海，各显神通 is found as nine characters, and "多字成语" returns the
        // two idioms longer than four.
        assertEquals(List.of("五十步笑百步", "八仙过海，各显神通"), found("多字成语"));
        assertEquals(8, found("四字成语").size());
        assertEquals(8, found("4字成语").size());
        assertEquals(List.of("五十步笑百步"), found("六字成语"));
        assertEquals(List.of("八仙过海，各显神通"), found("9字成语"));
        assertTrue(found("十字成语").isEmpty());
        assertEquals(List.of("一心一意"), found("心一"));
        // A leading '*' matches the end, a trailing one the start, and one in the middle both
        // ends, as 五*步 finds 五十步笑百步.
        assertEquals(List.of("守株待兔"), found("*兔"));
        assertEquals(List.of("画蛇添足"), found("画*"));
        assertEquals(List.of("五十步笑百步"), found("五*步"));
        // Letters match syllable initials from the first character, regardless of case; the comma
        // takes no letter, so bxghg matches b, x, g, h, g of 八仙过海，各显神通.
        assertEquals(List.of("画蛇添足", "狐假虎威"), found("H"));
        assertEquals(List.of("八仙过海，各显神通"), found("bxghg"));
    }

    @Test
    public void queriesThatMatchNothingLeaveBothResultsEmpty() {
        // The first query fills both results, so each empty result below shows that a miss clears
        // what was there.
        found("全部成语");
        assertTrue(found("龙").isEmpty());
        assertTrue(found("画*龙").isEmpty());
        assertTrue(found("zz").isEmpty());
        assertTrue(found("ab1").isEmpty());
        assertTrue(found("画**").isEmpty());
    }

    @Test
    public void eachRowHoldsCharactersAndTheirSyllables() {
        found("*兔");
        Map<String, Object> row = SearchUtil.data_list_search.get(0);
        // Row keys are hanzi or pinyin followed by a two-digit position, and a comma at position
        // 04 serves as its own pinyin.
        assertEquals("守", row.get("hanzi00").toString());
        assertEquals("shǒu", row.get("pinyin00"));
        assertEquals("tù", row.get("pinyin03"));

        found("八*");
        row = SearchUtil.data_list_search.get(0);
        assertEquals("，", row.get("hanzi04").toString());
        assertEquals("，", row.get("pinyin04"));
        assertEquals("tōng", row.get("pinyin08"));
    }
}
