/*
 * Checks the bundled riddle and teaser data read through MiYuData and JiZhuanWanData. Every kind
 * code listed in CommonUtil must yield a non-empty list whose entries all have non-empty text and
 * answer fields.
 */
package com.sx.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.sx.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AssetDataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyRiddleKindHasItsOwnRiddlesWithAnswers() {
        // Each riddle kind code must have its own data array, so the two lengths must match.
        assertEquals(MiYuData.mi_yu_json_array.length, CommonUtil.MiYuZhongLeiArray.length);
        String previous = null;
        for (String type : CommonUtil.MiYuZhongLeiArray) {
            List<Map<String, Object>> riddles = MiYuData.get_mi_yu_arrayList(type, context);
            assertFalse(type, riddles.isEmpty());
            for (Map<String, Object> riddle : riddles) {
                assertFalse(type, riddle.get("title").toString().isEmpty() || riddle.get("answer").toString().isEmpty());
            }
            // Comparing the first titles of neighbouring kinds catches two consecutive codes
            // reading the same data; kinds further apart are not compared.
            assertFalse(type, riddles.get(0).get("title").equals(previous));
            previous = (String) riddles.get(0).get("title");
        }
    }

    @Test
    public void everyTeaserKindHasQuestionsAndAnUnknownKindFallsBackToTheLast() {
        for (String type : CommonUtil.MainAppApp) {
            List<Map<String, Object>> teasers = JiZhuanWanData.get_nao_jin_ji_zhuan_wan_arrayList(type, context);
            assertFalse(type, teasers.isEmpty());
            for (Map<String, Object> teaser : teasers) {
                assertFalse(type, teaser.get("question").toString().isEmpty() || teaser.get("answer").toString().isEmpty());
            }
        }
        // An unknown code such as "99999" must return the same list as "10009".
        assertEquals(JiZhuanWanData.get_nao_jin_ji_zhuan_wan_arrayList("10009", context),
                JiZhuanWanData.get_nao_jin_ji_zhuan_wan_arrayList("99999", context));
    }
}
