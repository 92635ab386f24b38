/*
 * Holds one bet line of type, category, number and amount, set through the constructor; it carries
 * no Gson annotations.
 */
package com.galtevio.game.model;

public class BetCartItemModel {

    /**
     * The fields are package-private, so classes in this package can read or change them without
     * the accessors.
     */
    String GameType, GameCategory, GameNumber;
    /**
     * Boxed Integer, so it may be null; unboxing a null amount into an int throws
     * NullPointerException.
     */
    Integer GameAmount;

    public BetCartItemModel(String gameType, String gameCategory, String gameNumber, Integer gameAmount) {
        GameType = gameType;
        GameCategory = gameCategory;
        GameNumber = gameNumber;
        GameAmount = gameAmount;
    }

    public String getGameType() {
        return GameType;
    }

    public void setGameType(String gameType) {
        GameType = gameType;
    }

    public String getGameCategory() {
        return GameCategory;
    }

    public void setGameCategory(String gameCategory) {
        GameCategory = gameCategory;
    }

    public String getGameNumber() {
        return GameNumber;
    }

    public void setGameNumber(String gameNumber) {
        GameNumber = gameNumber;
    }

    public Integer getGameAmount() {
        return GameAmount;
    }

    public void setGameAmount(Integer gameAmount) {
        GameAmount = gameAmount;
    }
}
