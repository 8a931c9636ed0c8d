/*
 * Holds the rhyme text as static arrays: zhang_jie_name gives a name per chapter and yuan_wen_data
 * the lines of each chapter, indexed by the same chapter number. LWDYZhangJieSelectActivity builds
 * its chapter titles from both, and each line string is what LiWengDuiYunYuanWenAdapter passes to
 * the display activity to be laid out. The two arrays must stay the same length.
 */
package com.sx.data.liwengduiyun;

/**
 * 《笠翁对韵》原文（清·李渔），上卷前三章各第一段。yuan_wen_data[章][句]，
 * 每句写成"字(拼音)字(拼音)，字(拼音)…。"，标点跟在前一个字的括号后面。
 * 第 n 章（从 0 数）的朗读音频是"《笠翁对韵》"加两位的 n+1。
 */
public class LiWengDuiYun {

	// 章节的名称，与 yuan_wen_data 一一对应
	public static String[] zhang_jie_name = { "一东", "二冬", "三江" };

	/**
	 * Each of the three chapters has ten lines; every character is followed at once by its pinyin
	 * in parentheses, for example "天(tiān)", and any punctuation follows the closing parenthesis.
	 */
	public static String[][] yuan_wen_data = {
			{ "天(tiān)对(duì)地(dì)，雨(yǔ)对(duì)风(fēng)。",
					"大(dà)陆(lù)对(duì)长(cháng)空(kōng)。",
					"山(shān)花(huā)对(duì)海(hǎi)树(shù)，赤(chì)日(rì)对(duì)苍(cāng)穹(qióng)。",
					"雷(léi)隐(yǐn)隐(yǐn)，雾(wù)蒙(méng)蒙(méng)。",
					"日(rì)下(xià)对(duì)天(tiān)中(zhōng)。",
					"风(fēng)高(gāo)秋(qiū)月(yuè)白(bái)，雨(yǔ)霁(jì)晚(wǎn)霞(xiá)红(hóng)。",
					"牛(niú)女(nǚ)二(èr)星(xīng)河(hé)左(zuǒ)右(yòu)，",
					"参(shēn)商(shāng)两(liǎng)曜(yào)斗(dǒu)西(xī)东(dōng)。",
					"十(shí)月(yuè)塞(sài)边(biān)，飒(sà)飒(sà)寒(hán)霜(shuāng)惊(jīng)戍(shù)旅(lǚ)；",
					"三(sān)冬(dōng)江(jiāng)上(shàng)，漫(màn)漫(màn)朔(shuò)雪(xuě)冷(lěng)渔(yú)翁(wēng)。" },
			{ "晨(chén)对(duì)午(wǔ)，夏(xià)对(duì)冬(dōng)。",
					"下(xià)饷(xiǎng)对(duì)高(gāo)舂(chōng)。",
					"青(qīng)春(chūn)对(duì)白(bái)昼(zhòu)，古(gǔ)柏(bǎi)对(duì)苍(cāng)松(sōng)。",
					"垂(chuí)钓(diào)客(kè)，荷(hè)锄(chú)翁(wēng)。",
					"仙(xiān)鹤(hè)对(duì)神(shén)龙(lóng)。",
					"凤(fèng)冠(guān)珠(zhū)闪(shǎn)烁(shuò)，螭(chī)带(dài)玉(yù)玲(líng)珑(lóng)。",
					"三(sān)元(yuán)及(jí)第(dì)才(cái)千(qiān)顷(qǐng)，",
					"一(yī)品(pǐn)当(dāng)朝(cháo)禄(lù)万(wàn)钟(zhōng)。",
					"花(huā)萼(è)楼(lóu)间(jiān)，仙(xiān)李(lǐ)盘(pán)根(gēn)调(diào)国(guó)脉(mài)；",
					"沉(chén)香(xiāng)亭(tíng)畔(pàn)，娇(jiāo)杨(yáng)擅(shàn)宠(chǒng)起(qǐ)边(biān)风(fēng)。" },
			{ "楼(lóu)对(duì)阁(gé)，户(hù)对(duì)窗(chuāng)。",
					"巨(jù)海(hǎi)对(duì)长(cháng)江(jiāng)。",
					"蓉(róng)裳(cháng)对(duì)蕙(huì)帐(zhàng)，玉(yù)斝(jiǎ)对(duì)银(yín)釭(gāng)。",
					"青(qīng)布(bù)幔(màn)，碧(bì)油(yóu)幢(chuáng)。",
					"宝(bǎo)剑(jiàn)对(duì)金(jīn)缸(gāng)。",
					"忠(zhōng)心(xīn)安(ān)社(shè)稷(jì)，利(lì)口(kǒu)覆(fù)家(jiā)邦(bāng)。",
					"世(shì)祖(zǔ)中(zhōng)兴(xīng)延(yán)马(mǎ)武(wǔ)，",
					"桀(jié)王(wáng)失(shī)道(dào)杀(shā)龙(lóng)逄(páng)。",
					"秋(qiū)雨(yǔ)潇(xiāo)潇(xiāo)，漫(màn)烂(làn)黄(huáng)花(huā)都(dōu)满(mǎn)径(jìng)；",
					"春(chūn)风(fēng)袅(niǎo)袅(niǎo)，扶(fú)疏(shū)绿(lǜ)竹(zhú)正(zhèng)盈(yíng)窗(chuāng)。" } };
}
