/*
 * A card whose own image and text form its header and title, plus an ordered list of sections;
 * AppendCard adds to that list and getCards returns the live list.
 */
package com.sx.chartcart;

import java.util.ArrayList;
import java.util.List;

/**
 * 一张卡片：图、标题，下面接着若干段 BaseCard。
 */
public class Card extends BaseCard {

	private List<BaseCard> cards = new ArrayList<BaseCard>();

	public Card(int drawableRes, String title) {
		super(drawableRes, title);
	}

	public void AppendCard(BaseCard card) {
		cards.add(card);
	}

	public String getTitle() {
		return getText();
	}

	public List<BaseCard> getCards() {
		return cards;
	}
}
