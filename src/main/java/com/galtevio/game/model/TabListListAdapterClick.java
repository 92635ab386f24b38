/*
 * Callback interface whose single method receives a TabModel.
 */
package com.galtevio.game.model;

import com.galtevio.game.adapter.TabModel;

public interface TabListListAdapterClick {
    public void onClick(TabModel tabModel);
}
