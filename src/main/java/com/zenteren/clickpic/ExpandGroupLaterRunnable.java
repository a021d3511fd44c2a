package com.zenteren.clickpic;

/**
 * Posted task that expands group groupIndex in groupList. The index must be a valid group
 * position.
 */
class ExpandGroupLaterRunnable implements Runnable {
    final PairDialogListener helper;
    final int groupIndex;
    ExpandGroupLaterRunnable(PairDialogListener h, int gi) {
        helper = h;
        groupIndex = gi;
    }
    @Override
    public void run() {
        helper.activity.elv.expandGroup(groupIndex);
    }
}
