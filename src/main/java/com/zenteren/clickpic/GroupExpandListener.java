/*
 * Keeps the ExpandableListView down to one expanded group. It stores the newly expanded position
 * in activity.openGroup and collapses the one stored before. The busy flag, openGroup and elv are
 * shared with Launch_Activity, and busy is set true on the first recorded expansion.
 */
package com.zenteren.clickpic;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final Launch_Activity activity;

    GroupExpandListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps one group open. Any openGroup other than 99 is collapsed before groupPosition is recorded.
     */
    @Override
    public void onGroupExpand(int groupPosition) {
        int previousGroup = activity.openGroup;
        if (previousGroup != 99) {
            activity.elv.collapseGroup(previousGroup);
            activity.busy = true;
            activity.openGroup = groupPosition;
            activity.busy = true;
        } else if (!activity.busy) {
            activity.busy = true;
            activity.openGroup = groupPosition;
        } else {
            activity.elv.collapseGroup(previousGroup);
            activity.openGroup = groupPosition;
        }
    }
}
