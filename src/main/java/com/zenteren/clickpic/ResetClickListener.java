/*
 * Handles the reset tap on the activity. It cancels any pending temporary title and hides the
 * three result views. It then copies the initial arrays back over their working copies and
 * renumbers the leading section labels for the current choice. resetSlots runs last.
 */
package com.zenteren.clickpic;

import android.view.View;
import android.widget.TextView;

class ResetClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    ResetClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        // A pending temporary title is cancelled before the reset.
        // removeCallbacksAndMessages(null) drops every queued item on mainHandler, not only the
        // title restore.
        if (activity.titleChanged) {
            Launch_Activity.mainHandler.removeCallbacksAndMessages(null);
            // The queued restore was just dropped, so the title is put back to baseTitle right
            // away.
            activity.setTitle(activity.baseTitle);
            activity.titleChanged = false;
        }

        // The result views are hidden whether or not a title change was pending.
        activity.resultAltGroupIcon.setVisibility(TextView.GONE);
        activity.resultTable.setVisibility(TextView.GONE);
        activity.resultAltGroupText.setVisibility(TextView.GONE);

        // Restore the initial state and renumber the left column texts
        System.arraycopy(activity.labels, 0, activity.displayItems, 0, activity.labels.length);
        // Each copy needs a destination at least as long as its source. Otherwise System.arraycopy
        // throws IndexOutOfBoundsException and the relabelling and resetSlots never run.
        System.arraycopy(activity.sectionLabels, 0, activity.ranges, 0, activity.sectionLabels.length);
        System.arraycopy(activity.subsections, 0, activity.subsectionsCached, 0, activity.subsections.length);
        System.arraycopy(activity.groups, 0, activity.groupsCached, 0, activity.groups.length);

        // Only the first few views are relabelled: 3 in choice 1, 10 in choice 0 and 14 in
        // choice 2. Numbering is 1-based, so index 0 shows " 1) " followed by sectionLabels[0].
        if (activity.currentChoice == 1) {
            // Indexes 0 to 2 reach only up0, up1 and up2 of this array, and sectionLabels needs at
            // least 3 entries.
            for (int i=0; i<=2; i++) {
                TextView[] slotViews = new TextView[]{activity.up0, activity.up1, activity.up2, activity.down24, activity.down25, activity.down26};
                TextView slotView = slotViews[i];
                slotView.setText(String.format(" %d) %s", i + 1, activity.sectionLabels[i]));
            }
        }
        if (activity.currentChoice == 0) {
            // For example, i = 9 writes " 10) " followed by sectionLabels[9] on up9. sectionLabels
            // needs at least 10 entries here.
            for (int i=0; i<=9; i++) {
                TextView[] slotViews = new TextView[]{activity.up0, activity.up1, activity.up2,
                        activity.up3, activity.up4, activity.up5, activity.up6,
                        activity.up7, activity.up8, activity.up9, activity.down0, activity.down1,
                        activity.down2, activity.down3, activity.down4, activity.down5,
                        activity.down6, activity.down7, activity.down8, activity.down9};
                TextView slotView = slotViews[i];
                slotView.setText(String.format(" %d) %s", i + 1, activity.sectionLabels[i]));
            }
        }
        if (activity.currentChoice == 2) {
            // Indexes 0 to 13 reach up0 through up13. A sectionLabels array shorter than 14 throws
            // ArrayIndexOutOfBoundsException partway through the loop.
            for (int i=0; i<=13; i++) {
                TextView[] slotViews = new TextView[]{activity.up0, activity.up1, activity.up2,
                        activity.up3, activity.up4, activity.up5, activity.up6,
                        activity.up7, activity.up8, activity.up9, activity.up10,
                        activity.up11, activity.up12, activity.up13, activity.down0,
                        activity.down1, activity.down2, activity.down3, activity.down4,
                        activity.down5, activity.down6, activity.down7, activity.down8,
                        activity.down9, activity.down10, activity.down11, activity.down12, activity.down13};
                TextView slotView = slotViews[i];
                slotView.setText(String.format(" %d) %s", i + 1, activity.sectionLabels[i]));
            }
        }
        // resetSlots runs only after the arrays and labels are restored, so it sees the initial
        // state.
        activity.resetSlots();
    }
}
