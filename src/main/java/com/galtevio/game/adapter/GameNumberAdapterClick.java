/*
 * Callback contract that passes a chosen BetCartItemModel to its implementer.
 */
package com.galtevio.game.adapter;

import com.galtevio.game.model.BetCartItemModel;

public interface GameNumberAdapterClick {
    void onClick(BetCartItemModel betCartItemModel);
}
