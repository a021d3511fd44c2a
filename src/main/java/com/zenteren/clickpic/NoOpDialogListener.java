package com.zenteren.clickpic;

import android.content.DialogInterface;

/** Dialog button listener that does nothing. */
class NoOpDialogListener implements DialogInterface.OnClickListener {
    /**
     * The argument is accepted but not kept.
     */
    NoOpDialogListener(Launch_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
