package com.zenteren.clickpic;

/**
 * Posted task that expands group groupIndex in groupList. The index must be a valid group
 * position.
 */
class ExpandGroupRunnable implements Runnable {
    final PairDialogListener helper;
    final int groupIndex;
    ExpandGroupRunnable(PairDialogListener h, int gi) {
        helper = h;
        groupIndex = gi;
    }
    @Override
    public void run() {
        helper.activity.elv.expandGroup(groupIndex);
    }
}
