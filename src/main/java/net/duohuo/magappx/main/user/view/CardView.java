/*
 * Shows one membership card in the card_view layout. It looks up its six child views once in the
 * constructor, and bindView then fills them from a Card each time the view is given data. These
 * include the card picture, a round merchant icon, the merchant name and card name, the count as
 * "x" plus the number, and the expiry line.
 */
package net.duohuo.magappx.main.user.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.Card;

/** A membership card: its picture, merchant, name, count and expiry. */
public class CardView extends WalletItemView<Card> {
    private final FrescoImageView picV;
    private final FrescoImageView businessIconV;
    private final TextView businessNameV;
    private final TextView nameV;
    private final TextView numV;
    private final TextView expireV;

    public CardView(Context context) {
        super(context, R.layout.card_view);
        View view = getRootView();
        picV = (FrescoImageView) view.findViewById(R.id.pic);
        businessIconV = (FrescoImageView) view.findViewById(R.id.icon);
        businessNameV = (TextView) view.findViewById(R.id.shopname);
        nameV = (TextView) view.findViewById(R.id.name);
        numV = (TextView) view.findViewById(R.id.number);
        expireV = (TextView) view.findViewById(R.id.time);
    }

    @Override
    public void bindView(Card card) {
        picV.loadView(card.getPic(), R.color.image_def);
        // asCircle is called before loadView, so the merchant icon is round by the time the
        // picture is loaded.
        businessIconV.asCircle();
        businessIconV.loadView(card.getBusinessIcon(), R.color.image_def);
        businessNameV.setText(card.getBusinessName());
        nameV.setText(card.getName());
        // The count is prefixed with "x", so a count of 3 reads "x3".
        numV.setText("x" + card.getNum());
        // An empty expiry hides the line. The text below is still set either way, but it only
        // shows when there is an expiry.
        expireV.setVisibility(TextUtils.isEmpty(card.getExpireTime()) ? View.GONE : View.VISIBLE);
        expireV.setText("有效期至 " + card.getExpireTime());
    }
}
