package com.zenteren.clickpic;

/**
 * Posted task that expands group groupIndex in elv. The index must be a valid group
 * position.
 */
class ExpandGroupLaterRunnable implements Runnable {
    final PairDialogListener helper;
    final int groupIndex;
    ExpandGroupLaterRunnable(PairDialogListener listener, int groupPosition) {
        helper = listener;
        groupIndex = groupPosition;
    }
    @Override
    public void run() {
        helper.activity.elv.expandGroup(groupIndex);
    }
}
