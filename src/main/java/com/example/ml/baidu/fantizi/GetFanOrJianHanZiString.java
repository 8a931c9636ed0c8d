package com.example.ml.baidu.fantizi;

import java.util.Random;

/**
 * 简繁转换：一个字换一个字，没有另一种写法的字照原样留下。
 * jianTiChar 与 fanTiChar 一一对应（同一位置是一对简繁字），也是"认识繁体字"要认的字对。
 * 前500对是挑战赛的字：第 stage 关（0-49）第 number 个（0-9）是第 stage*10+number 对。
 * 后面是一简多繁的其他写法（如 发 对 髮），繁体转简体时用；简体转繁体取第一种写法。
 * 字表取自 OpenCC 的 STCharacters（Apache-2.0），个别字取台湾通行的写法（如 为 作 為）。
 */
public class GetFanOrJianHanZiString {

	public static String jianTiChar = "来学国儿无头风尔会体县电区马气数动统机过时门开亚为语长书进没罗车师标业点关维计线报战两黄转难见兰围东"
			+ "说艺图结红湾联单龙满达经规乐场义庄记节对戏词传调阳带声运变军强实现产选连号应兴争飞费双纳张鱼华员积丝"
			+ "异陈穷莱备类杂归组网专鲁处断资卖铁赛乌间萨权话离远脚岛层众乡钱论乱观这弹约状换欧麦压导从队绝树亲将纸"
			+ "盘银贝济识视笔画杀汉脑内剂奥户际医雾农齐还旧纪灯鸡问质轮扬辞劳细条课装兹圣级热独环梦与伤伦养爱总输决"
			+ "奖圆镜阴试货击务编敌横买礼诺库态楼许补盖温织脉肠响综丽销饭顾读访脱绿摇馆齿设虚听牵遗谋负财载岁势园怀"
			+ "欢检顿请购贵宝绣测样悬举仪紧颜诗议剧称护拨么钢镇领题险谢讯脸创庆给祸错鹤鸟顶边轴萝营凤写伟铺评败讨属"
			+ "尘寻烧枪验饰认轻荣腾刘启缘纵桥闻赶审码税杨扑鸿软职则宫忧终灭残汤墙阵陆逊订讲胶灵乔习锋预霉觉胆虑净续"
			+ "缝显优额驾顺随刚块练简临饼项诚谈谱让蓝协卢卫寿挥潜锦闹韩辉迁叠吴继炉监泽隐静弯奋倾稳扫晒铜钩骑骗阁鸣"
			+ "郑赏办劲壮喷浅锅饱释贾趋凭帐宪坚孙络缓猪铃阶飘韵贯减坏夹妇窝挡亿鲜邻赌训轨莲凉弃兽径烛玛盐矿浓栋沟扰"
			+ "构毕丧钧饿驱赖触苍凿吕庙够绳疗泪恋抢严阔饮韦递该辙夺债绘绪缩烫粮栏滚锤闷赢贤贫辈帮宽纲纹笼盗罚涤涨抚"
			+ "担拟惊损洒铭频鸭闭龄邮误诱谁辩览舰凯垫宾峡储偿绕筹献挤渊摊亏锁锡颠阅雇责贪贴贼艰誉剑剥妆烂犹篮焕润泼"
			+ "执档抛撑湿侧钓骂闯裤芦厅劝缴狱盏碍禄爷浆恒扩摄丢钉钦颁颈阀驰页顷酱诈诉详赚赵贱贷辐辑荆迈萧厉壳痒灾罢"
			+ "发发干干后里面云钟钟历历台台台复复复尽尽系系只松汇汇获获冲冲脏脏丑斗卷范谷征游表准几团团制胡胡须须";

	public static String fanTiChar = "來學國兒無頭風爾會體縣電區馬氣數動統機過時門開亞為語長書進沒羅車師標業點關維計線報戰兩黃轉難見蘭圍東"
			+ "說藝圖結紅灣聯單龍滿達經規樂場義莊記節對戲詞傳調陽帶聲運變軍強實現產選連號應興爭飛費雙納張魚華員積絲"
			+ "異陳窮萊備類雜歸組網專魯處斷資賣鐵賽烏間薩權話離遠腳島層眾鄉錢論亂觀這彈約狀換歐麥壓導從隊絕樹親將紙"
			+ "盤銀貝濟識視筆畫殺漢腦內劑奧戶際醫霧農齊還舊紀燈雞問質輪揚辭勞細條課裝茲聖級熱獨環夢與傷倫養愛總輸決"
			+ "獎圓鏡陰試貨擊務編敵橫買禮諾庫態樓許補蓋溫織脈腸響綜麗銷飯顧讀訪脫綠搖館齒設虛聽牽遺謀負財載歲勢園懷"
			+ "歡檢頓請購貴寶繡測樣懸舉儀緊顏詩議劇稱護撥麼鋼鎮領題險謝訊臉創慶給禍錯鶴鳥頂邊軸蘿營鳳寫偉鋪評敗討屬"
			+ "塵尋燒槍驗飾認輕榮騰劉啟緣縱橋聞趕審碼稅楊撲鴻軟職則宮憂終滅殘湯牆陣陸遜訂講膠靈喬習鋒預黴覺膽慮淨續"
			+ "縫顯優額駕順隨剛塊練簡臨餅項誠談譜讓藍協盧衛壽揮潛錦鬧韓輝遷疊吳繼爐監澤隱靜彎奮傾穩掃曬銅鉤騎騙閣鳴"
			+ "鄭賞辦勁壯噴淺鍋飽釋賈趨憑帳憲堅孫絡緩豬鈴階飄韻貫減壞夾婦窩擋億鮮鄰賭訓軌蓮涼棄獸徑燭瑪鹽礦濃棟溝擾"
			+ "構畢喪鈞餓驅賴觸蒼鑿呂廟夠繩療淚戀搶嚴闊飲韋遞該轍奪債繪緒縮燙糧欄滾錘悶贏賢貧輩幫寬綱紋籠盜罰滌漲撫"
			+ "擔擬驚損灑銘頻鴨閉齡郵誤誘誰辯覽艦凱墊賓峽儲償繞籌獻擠淵攤虧鎖錫顛閱僱責貪貼賊艱譽劍剝妝爛猶籃煥潤潑"
			+ "執檔拋撐溼側釣罵闖褲蘆廳勸繳獄盞礙祿爺漿恆擴攝丟釘欽頒頸閥馳頁頃醬詐訴詳賺趙賤貸輻輯荊邁蕭厲殼癢災罷"
			+ "發髮幹乾後裏麵雲鐘鍾歷曆臺檯颱復複覆盡儘係繫隻鬆匯彙獲穫衝沖髒臟醜鬥捲範穀徵遊錶準幾團糰製鬍衚須鬚";

	// 挑战赛的关数和每关的字数
	static final int STAGE_COUNT = 50;
	static final int NUMBER_OF_STAGE = 10;

	// 候选繁体字的个数
	static final int CANDIDATE_COUNT = 6;

	private static final Random random = new Random();

	/**
	 * 简体转繁体，每个字换成它的第一种繁体写法
	 */
	public static String toFanTi(String str) {
		return change(str, jianTiChar, fanTiChar);
	}

	/**
	 * 繁体转简体
	 */
	public static String toJianTi(String str) {
		return change(str, fanTiChar, jianTiChar);
	}

	private static String change(String str, String from, String to) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			int index = from.indexOf(c);
			result.append(index < 0 ? c : to.charAt(index));
		}
		return result.toString();
	}

	/**
	 * 挑战赛第 stage 关第 number 个简体字
	 */
	public static String toGetFeiYouXiJianTi(int stage, int number) {
		int index = stage * NUMBER_OF_STAGE + number;
		return jianTiChar.substring(index, index + 1);
	}

	/**
	 * 给简体字出6个不同的候选繁体字：它的繁体字一个，另5个取自挑战赛的其他繁体字，次序打乱
	 */
	public static String toGetCurrentGameFanTiZi(String jianti) {
		String right = toFanTi(jianti);
		String gameFanTi = fanTiChar.substring(0, STAGE_COUNT * NUMBER_OF_STAGE);
		StringBuilder candidates = new StringBuilder(right);
		while (candidates.length() < CANDIDATE_COUNT) {
			String other = String.valueOf(gameFanTi.charAt(random.nextInt(gameFanTi.length())));
			if (candidates.indexOf(other) < 0 && !toJianTi(other).equals(jianti)) {
				candidates.append(other);
			}
		}
		// 把正确答案换到随机的位置
		int rightPosition = random.nextInt(CANDIDATE_COUNT);
		char first = candidates.charAt(rightPosition);
		candidates.setCharAt(rightPosition, candidates.charAt(0));
		candidates.setCharAt(0, first);
		return candidates.toString();
	}
}
