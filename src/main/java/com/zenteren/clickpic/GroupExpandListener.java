package com.zenteren.clickpic;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final Launch_Activity activity;

    GroupExpandListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps one group open. Any expandedGroup other than 99 is collapsed before i is recorded.
     */
    @Override
    public void onGroupExpand(int i) {
        int previousGroup = activity.expandedGroup;
        if (previousGroup != 99) {
            activity.groupList.collapseGroup(previousGroup);
            activity.expandHandled = true;
            activity.expandedGroup = i;
            activity.expandHandled = true;
        } else if (!activity.expandHandled) {
            activity.expandHandled = true;
            activity.expandedGroup = i;
        } else {
            activity.groupList.collapseGroup(previousGroup);
            activity.expandedGroup = i;
        }
    }
}
