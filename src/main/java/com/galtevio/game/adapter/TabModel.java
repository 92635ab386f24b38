package com.galtevio.game.adapter;

/**
 * One digit tab of the number screens. TabListListAdapter reads isSelected to pick the tab's
 * background, and the screen's click handler keeps exactly one tab selected.
 */
public class TabModel {

    String value;
    boolean isSelected;

    public TabModel(String value, boolean selected) {
        this.value = value;
        this.isSelected = selected;
    }

    public String getValue() {
        return value;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
