package com.zenteren.clickpic;

import android.view.View;
import android.widget.TextView;

/**
 * Puts the puzzle back in its starting arrangement and renumbers the visible item texts from the
 * saved initial copies.
 */
class ResetClickListener implements View.OnClickListener {
    final Launch_Activity activity;
    ResetClickListener(Launch_Activity act) { activity = act; }
    @Override
    public void onClick(View v) {
        // A pending temporary title is cancelled before the reset.
        // removeCallbacksAndMessages(null) drops every queued item on titleHandler, not only the
        // title restore.
        if (activity.tempTitleShown) {
            Launch_Activity.titleHandler.removeCallbacksAndMessages(null);
            activity.setTitle(activity.currentTitle);
            activity.tempTitleShown = false;
        }

        activity.infoPanel.setVisibility(TextView.GONE);
        activity.resultPanel.setVisibility(TextView.GONE);
        activity.messagePanel.setVisibility(TextView.GONE);

        // Restore the initial state and renumber the left column texts
        System.arraycopy(activity.initialOrder, 0, activity.order, 0, activity.initialOrder.length);
        System.arraycopy(activity.initialTexts, 0, activity.texts, 0, activity.initialTexts.length);
        System.arraycopy(activity.initialStates, 0, activity.states, 0, activity.initialStates.length);
        System.arraycopy(activity.initialMatches, 0, activity.matches, 0, activity.initialMatches.length);

        // Only the first few views are relabelled: 3 in mode 1, 10 in mode 0 and 14 in mode 2.
        // Numbering is 1-based, so index 0 shows " 1) " followed by initialTexts[0].
        if (activity.mode == 1) {
            for (int i=0; i<=2; i++) {
                TextView[] t_list = new TextView[]{activity.leftText1, activity.leftText2, activity.leftText3, activity.pictureText1, activity.pictureText2, activity.pictureText3};
                TextView t = t_list[i];
                t.setText(String.format(" %d) %s", i + 1, activity.initialTexts[i]));
            }
        }
        if (activity.mode == 0) {
            for (int i=0; i<=9; i++) {
                TextView[] t_list = new TextView[]{activity.leftText1, activity.leftText2, activity.leftText3,
                        activity.leftText4, activity.leftText5, activity.leftText6, activity.leftText7,
                        activity.leftText8, activity.leftText9, activity.leftText10, activity.rightText1, activity.rightText2,
                        activity.rightText3, activity.rightText4, activity.rightText5, activity.rightText6,
                        activity.rightText7, activity.rightText8, activity.rightText9, activity.rightText10};
                TextView t = t_list[i];
                t.setText(String.format(" %d) %s", i + 1, activity.initialTexts[i]));
            }
        }
        if (activity.mode == 2) {
            for (int i=0; i<=13; i++) {
                TextView[] t_list = new TextView[]{activity.leftText1, activity.leftText2, activity.leftText3,
                        activity.leftText4, activity.leftText5, activity.leftText6, activity.leftText7,
                        activity.leftText8, activity.leftText9, activity.leftText10, activity.leftText11,
                        activity.leftText12, activity.leftText13, activity.leftText14, activity.rightText1,
                        activity.rightText2, activity.rightText3, activity.rightText4, activity.rightText5,
                        activity.rightText6, activity.rightText7, activity.rightText8, activity.rightText9,
                        activity.rightText10, activity.rightText11, activity.rightText12, activity.rightText13, activity.rightText14};
                TextView t = t_list[i];
                t.setText(String.format(" %d) %s", i + 1, activity.initialTexts[i]));
            }
        }
        // The selection is cleared last, after the arrays and labels hold their initial values
        // again.
        activity.clearSelection();
    }
}
