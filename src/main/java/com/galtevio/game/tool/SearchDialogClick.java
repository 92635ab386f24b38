/*
 * Callback contract whose single method receives one string from its caller.
 */
package com.galtevio.game.tool;

public interface SearchDialogClick {
    public void click(String obj);
}
