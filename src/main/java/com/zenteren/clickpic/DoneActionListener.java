/*
 * Makes the keyboard's Done action press the dialog's positive button, so finishing from the
 * keyboard runs the same handler as tapping that button.
 */
package com.zenteren.clickpic;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class DoneActionListener implements TextView.OnEditorActionListener {
    final AlertDialog dialog;

    DoneActionListener(Launch_Activity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // Returning true reports every editor action as handled, not only Done.
        return true;
    }
}
