/*
 * Plain JUnit checks of the simplified/traditional converter and the data behind the game and the
 * detail dialog. Conversion maps one character to one character in both directions and passes
 * through anything outside the tables. Each of the 500 game characters (50 stages of 10) must
 * differ from its traditional form and come with six distinct candidates that contain that form
 * exactly once. Every traditional character in the paired tables must have a pinyin reading.
 */
package com.example.ml.baidu.fantizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GetFanOrJianHanZiStringTest {

    @Test
    public void conversionIsOneCharacterForOneBothWays() {
        // The empty string converts to itself, and punctuation and Latin letters pass through
        // unchanged.
        assertEquals("", GetFanOrJianHanZiString.toFanTi(""));
        assertEquals("學習漢語，abc！", GetFanOrJianHanZiString.toFanTi("学习汉语，abc！"));
        assertEquals("学习汉语，abc！", GetFanOrJianHanZiString.toJianTi("學習漢語，abc！"));
        // one simplified with several traditional forms: the first one out, each one back
        assertEquals("發", GetFanOrJianHanZiString.toFanTi("发"));
        assertEquals("发发", GetFanOrJianHanZiString.toJianTi("發髮"));
        // common characters from the rest of STCharacters; a later pair never takes a traditional form back
        assertEquals("我們的貓一萬個", GetFanOrJianHanZiString.toFanTi("我们的猫一万个"));
        assertEquals("我们的猫一万个尽钟划", GetFanOrJianHanZiString.toJianTi("我們的貓一萬個儘鍾劃"));
        // where STCharacters' first form is the character itself, it stays; its other forms still go back
        assertEquals("我只有一本試卷上面寫着系統制度和表格", GetFanOrJianHanZiString.toFanTi("我只有一本试卷上面写着系统制度和表格"));
        assertEquals("只面系系松卷谷表制胡胡", GetFanOrJianHanZiString.toJianTi("隻麵係繫鬆捲穀錶製鬍衚"));
    }

    @Test
    public void eachGameCharacterHasSixDistinctCandidatesWithTheAnswerOnce() {
        // The loops cover the game's full range: stages 0 to 49 and characters 0 to 9.
        for (int stage = 0; stage < 50; stage++) {
            for (int number = 0; number < 10; number++) {
                String jianti = GetFanOrJianHanZiString.toGetFeiYouXiJianTi(stage, number);
                String answer = GetFanOrJianHanZiString.toFanTi(jianti);
                assertNotEquals(jianti, answer);
                // Candidates come back as one six-character string; distinctness and the single
                // correct answer are checked char by char.
                String candidates = GetFanOrJianHanZiString.toGetCurrentGameFanTiZi(jianti);
                assertEquals(6, candidates.length());
                Set<Character> distinct = new HashSet<Character>();
                int answers = 0;
                for (char c : candidates.toCharArray()) {
                    distinct.add(c);
                    answers += String.valueOf(c).equals(answer) ? 1 : 0;
                }
                assertEquals(6, distinct.size());
                // The simplified character is used as the failure message, so a bad entry names
                // itself.
                assertEquals(jianti, 1, answers);
            }
        }
    }

    @Test
    public void everyPairHasAReadingForTheDetailDialog() {
        String fan = GetFanOrJianHanZiString.fanTiChar;
        // fanTiChar and jianTiChar are parallel strings of equal length, one
        // simplified/traditional pair per index.
        assertEquals(GetFanOrJianHanZiString.jianTiChar.length(), fan.length());
        for (char c : fan.toCharArray()) {
            assertNotNull(String.valueOf(c), HanZiToPinYin.toPinYin(c));
        }
        assertEquals("xué", HanZiToPinYin.toPinYin('學')[0]);
        // A character without a reading gives null rather than an empty array.
        assertNull(HanZiToPinYin.toPinYin('a'));
    }
}
