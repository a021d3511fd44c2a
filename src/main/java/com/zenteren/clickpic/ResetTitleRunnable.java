package com.zenteren.clickpic;

/**
 * Restores currentTitle and clears tempTitleShown, the flag the reset listener reads to decide
 * whether to cancel queued title work.
 */
class ResetTitleRunnable implements Runnable {
    final PairDialogListener helper;
    ResetTitleRunnable(PairDialogListener h) { helper = h; }
    @Override
    public void run() {
        helper.activity.setTitle(helper.activity.baseTitle);
        helper.activity.titleChanged = false;
    }
}
