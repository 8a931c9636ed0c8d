// Stand-in for Tencent GDT's RewardVideoAD: the code only declares a field of this type, so it has
// no members; it never loads an ad and never grants a reward.
package com.qq.e.ads.rewardvideo;

public class RewardVideoAD {
}
