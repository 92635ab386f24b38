/*
 * Callback through which GameCategoryAdapter passes the tapped row's GameRate.
 */
package com.galtevio.game.adapter;

import com.galtevio.game.model.GameRate;

public interface GameCategoryAdapterClick {
    void onClick(GameRate gameRate);
}
