/*
 * Screen callbacks for the exchange presenter. setEmptyState receives true when the goods list has
 * items, and false otherwise or on an API error.
 */
package com.evvitix.android.smell.contract;

import com.evvitix.android.base.Tagged;
import com.evvitix.android.model.RecommendGoodBean;

import java.util.List;

public interface ExchangeView extends Tagged {

    void showRecommendGoods(List<? extends RecommendGoodBean> data);

    void setEmptyState(boolean hasGoods);

    void showExchangeNumber(String diamondNumber);
}
