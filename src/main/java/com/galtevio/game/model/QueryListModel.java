package com.galtevio.game.model;

/**
 * Gson model for user_query_list. No screen reads this response, so it maps no keys.
 */
public class QueryListModel {
}
