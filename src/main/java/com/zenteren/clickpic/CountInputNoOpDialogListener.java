/*
 * Does nothing on click and ignores the Count_input it is given, so only the dialog's own button
 * handling applies.
 */
package com.zenteren.clickpic;

import android.content.DialogInterface;

/** Dialog button listener that does nothing. */
class CountInputNoOpDialogListener implements DialogInterface.OnClickListener {
    CountInputNoOpDialogListener(Count_input activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
