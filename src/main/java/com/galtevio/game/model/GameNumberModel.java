package com.galtevio.game.model;

/**
 * Gson model for filter_game_number. No screen reads this response, so it maps no keys.
 */
public class GameNumberModel {
}
