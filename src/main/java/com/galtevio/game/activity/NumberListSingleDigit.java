package com.galtevio.game.activity;

import com.galtevio.game.R;

/**
 * Betting screen for the single digits 0 to 9. It works as NumberListTriplePana does, on its own
 * layout: an amount per digit, a cart of the non-zero ones, and one submit for them all.
 */
public class NumberListSingleDigit extends NumberListTriplePana {

    @Override
    int layoutId() {
        return R.layout.number_singil_digit;
    }

    @Override
    String[] numbers() {
        return new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    }
}
