package com.galtevio.game.tool;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.galtevio.game.R;

/**
 * Small progress dialog shown while a request runs. It cannot be cancelled by the user; the screen
 * dismisses it when the reply arrives.
 */
public class Loading {

    Dialog dialog;

    public Loading(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loading);
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
