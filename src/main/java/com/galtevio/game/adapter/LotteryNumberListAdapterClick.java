package com.galtevio.game.adapter;

/**
 * Empty interface that declares no methods and imposes nothing on implementers.
 */
public interface LotteryNumberListAdapterClick {
}
