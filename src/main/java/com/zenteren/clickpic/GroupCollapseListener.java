package com.zenteren.clickpic;

import android.widget.ExpandableListView;

class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final Launch_Activity activity;

    GroupCollapseListener(Launch_Activity activity) {
        this.activity = activity;
    }

    /**
     * GroupExpandListener keeps only one group open, so the collapsed group is the open one:
     * 99 records that none is open.
     */
    @Override
    public void onGroupCollapse(int groupPosition) {
        activity.openGroup = 99;
    }
}
