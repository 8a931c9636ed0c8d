/*
 * Holds the idiom data in four static maps filled from DATA: one maps an index key to an idiom,
 * and the others map an idiom to its pinyin, explanation and story. The static block fills them
 * when the class loads. getChengYuInformation reads three of them to build the text for copying
 * and sharing.
 */
package com.example.ml.data.prepare;

import java.util.HashMap;
import java.util.Map;

/**
 * 成语故事的数据：序号 -> 成语，成语 -> 拼音（每个字的拼音之间用"马"分隔）、解释、故事。
 */
public class ChengYuData {

	public static Map<String, Object> cheng_yu = new HashMap<String, Object>();
	public static Map<String, Object> pin_yin = new HashMap<String, Object>();
	public static Map<String, Object> jie_shi = new HashMap<String, Object>();
	public static Map<String, Object> gu_shi = new HashMap<String, Object>();

	// 成语、拼音、解释、故事，每四项一条
	static final String[] DATA = {
		"守株待兔", "shǒu马zhū马dài马tù",
		"比喻死守狭隘经验，不知变通，或妄想不劳而获。",
		"宋国有个农夫，看见一只兔子撞在田边的树桩上死了。他白捡了一只兔子，从此放下锄头，天天守在树桩旁等兔子再撞上来。兔子没有再来，他的田却荒了。",
		"画蛇添足", "huà马shé马tiān马zú",
		"画蛇时给蛇添上脚。比喻做了多余的事，非但无益，反而不合适。",
		"几个人比赛画蛇，谁先画好谁喝酒。有个人最先画完，得意地又给蛇添上脚。另一个人画好后夺过酒说：蛇本来没有脚，你画的不是蛇。",
		"亡羊补牢", "wáng马yáng马bǔ马láo",
		"羊丢了再去修补羊圈。比喻出了问题以后想办法补救，可以防止继续受损失。",
		"有人的羊圈破了个洞，狼叼走了一只羊。邻居劝他修羊圈，他不听，第二天又丢了一只。他这才赶快把羊圈修好，以后再也没有丢过羊。",
		"拔苗助长", "bá马miáo马zhù马zhǎng",
		"把苗拔起来帮助它生长。比喻违反事物的发展规律，急于求成，反而坏事。",
		"宋国有个人嫌禾苗长得太慢，就把每棵苗都往上拔高一点。回家后他说：今天帮禾苗长高了。儿子跑去一看，禾苗全都枯死了。",
		"狐假虎威", "hú马jiǎ马hǔ马wēi",
		"狐狸假借老虎的威势。比喻依仗别人的势力欺压人。",
		"老虎抓住了一只狐狸。狐狸说：我是天帝派来管百兽的，不信你跟在我后面走。百兽看见老虎都跑了，老虎以为它们怕的是狐狸。",
		"刻舟求剑", "kè马zhōu马qiú马jiàn",
		"比喻不懂事物已发展变化而仍静止地看问题。",
		"楚国有人坐船过江，剑掉进了水里。他在船边刻了个记号，说：剑是从这里掉下去的。船停后，他从记号处下水找剑，怎么也找不到。",
		"井底之蛙", "jǐng马dǐ马zhī马wā",
		"井底的青蛙只能看到井口那么大的一块天。比喻见识狭窄的人。",
		"一只青蛙住在井底，以为天只有井口那么大。海龟告诉它大海有多宽多深，青蛙听了，才知道自己见过的天地太小了。",
		"一心一意", "yī马xīn马yī马yì",
		"只有一个心眼儿，没有别的考虑。",
		"小猫钓鱼时一会儿去捉蜻蜓，一会儿去捉蝴蝶，一条鱼也没钓到。猫妈妈说：钓鱼就要一心一意。小猫专心钓鱼，终于钓到了大鱼。",
		"五十步笑百步", "wǔ马shí马bù马xiào马bǎi马bù",
		"作战时后退了五十步的人讥笑后退了一百步的人。比喻自己跟别人有同样的缺点错误，只是程度上轻一些，却毫无自知之明地去讥笑别人。",
		"打仗时两个士兵逃跑，一个跑了五十步，一个跑了一百步。跑了五十步的人笑话跑了一百步的人胆小，其实他们都是逃兵。",
		"八仙过海，各显神通", "bā马xiān马guò马hǎi马，马gè马xiǎn马shén马tōng",
		"比喻各自拿出本领或办法，互相竞赛。",
		"传说八位神仙要过东海，他们不乘船，各自拿出自己的宝物放在海上，踩着宝物渡过了大海。",
	};

	/**
	 * 填入成语数据。每次进入故事主页都会调用，所以重复调用结果不变。
	 */
	public static void addChengYuData() {
		// Reads DATA four entries per idiom, so the keys here run from "0" to "9"; later calls put
		// identical values under identical keys.
		for (int i = 0; i < DATA.length / 4; i++) {
			String cheng_yu_name = DATA[i * 4];
			cheng_yu.put("" + i, cheng_yu_name);
			pin_yin.put(cheng_yu_name, DATA[i * 4 + 1]);
			jie_shi.put(cheng_yu_name, DATA[i * 4 + 2]);
			gu_shi.put(cheng_yu_name, DATA[i * 4 + 3]);
		}
	}

	/**
	 * 复制和分享用的成语信息。
	 */
	public static String getChengYuInformation(String cheng_yu_name) {
		// The name must be a stored idiom, because its pinyin is dereferenced. Replacing "马" turns
		// "shǒu马zhū马dài马tù" into "shǒu zhū dài tù".
		return "成语：" + cheng_yu_name
				+ "\n拼音：" + ((String) pin_yin.get(cheng_yu_name)).replaceAll("马", " ")
				+ "\n解释：" + jie_shi.get(cheng_yu_name)
				+ "\n故事：" + gu_shi.get(cheng_yu_name);
	}

	static {
		// Runs after the maps and DATA are initialised, because static initialisers run in source
		// order; placed above them, it would see null.
		addChengYuData();
	}
}
