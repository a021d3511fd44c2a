package com.zenteren.clickpic;

/**
 * Restores baseTitle and clears titleChanged, the flag the reset listener reads to decide
 * whether to cancel queued title work.
 */
class ResetTitleRunnable implements Runnable {
    final PairDialogListener helper;
    ResetTitleRunnable(PairDialogListener listener) { helper = listener; }
    @Override
    public void run() {
        helper.activity.setTitle(helper.activity.baseTitle);
        helper.activity.titleChanged = false;
    }
}
