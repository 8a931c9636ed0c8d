/*
 * Shows each Card as one row: its image, its title, and its sections' texts joined one per line in
 * a single TextView that is hidden when they add up to nothing.
 */
package com.sx.chartcart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sx.brainsharp.R;

import java.util.List;

/**
 * 收藏列表：每张卡片一行，图、标题和它接着的各段文字。
 */
public class CardAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Card> cards;

	public CardAdapter(Context context, List<Card> cards) {
		this.inflater = LayoutInflater.from(context);
		this.cards = cards;
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.card_item_my, parent, false);
		}
		Card card = cards.get(position);
		((ImageView) convertView.findViewById(R.id.card_image)).setImageResource(card.getDrawableRes());
		((TextView) convertView.findViewById(R.id.card_title)).setText(card.getTitle());
		// A newline goes only between sections, so the texts "a" and "b" give "a\nb" with no
		// trailing break.
		StringBuilder text = new StringBuilder();
		for (BaseCard baseCard : card.getCards()) {
			if (text.length() > 0) {
				text.append('\n');
			}
			text.append(baseCard.getText());
		}
		TextView card_text = (TextView) convertView.findViewById(R.id.card_text);
		card_text.setText(text);
		// A card with no sections, or only empty texts, hides the text view; GONE also frees its
		// space so the row shrinks, and a recycled row is shown again when the next card has text.
		card_text.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
