/*
 * Resolves what was typed in the pair search dialog to one position in activity.displayItems and
 * shows where that position sits. onClick first builds per-mode tables of slot views and drawable
 * ids for currentChoice 0, 1 or 2. It then takes one of three paths: a direct number lookup when
 * findByNumberButton is checked, a range check followed by an exact-text scan when labels[0]
 * carries startNumber, or the scan alone. On a match it appends hand markers to shared activity
 * arrays, derives the SB, BN, GP and PR positions from the zero-based index using fixed sizes per
 * mode, and fills the result table; with auto scroll on, it also clicks the slot and posts delayed
 * runnables. Each message written to the title is followed by lockUntilDelay(10000).
 */
package com.zenteren.clickpic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

/**
 * Handles a click on the pair search dialog (which button is ignored). It finds one pair by number
 * or by exact text, appends a pointing-hand marker to its entry and to its group titles, and fills
 * the result panel. offset caps how far past startNumber a number may go.
 */
class PairDialogListener implements DialogInterface.OnClickListener {
    /**
     * All marker arrays, result views and mode flags read or written below belong to this
     * activity, so a match leaves its changes there after the dialog closes.
     */
    final Launch_Activity activity;
    /**
     * Source of the search text; only its current text is read, once per click.
     */
    final AutoCompleteTextView pairView;
    /**
     * Count of accepted pair numbers; it is compared against the parsed number in both numeric
     * paths.
     */
    final int offset;
    /**
     * Stores the references only; nothing is checked until onClick.
     */
    PairDialogListener(Launch_Activity activity, AutoCompleteTextView pairView,
                       int offset) {
        this.activity = activity;
        this.pairView = pairView;
        this.offset = offset;
    }

    /**
     * Leaves the title just set in place and posts ResetTitleRunnable to run after delay ms. Each
     * call replaces the static mainHandler and sets titleChanged.
     */
    private void lockUntilDelay(int delay) {
        // Handler() binds to the looper of the calling thread, which is the main thread for dialog
        // clicks, so the reset runs on the UI thread.
        Launch_Activity.mainHandler = new Handler();
        // titleChanged is raised before posting, so it is already true whenever the delayed reset
        // runs.
        activity.titleChanged = true;
        // The same runnable instance is both kept in pendingRunnable and posted below.
        activity.pendingRunnable = new ResetTitleRunnable(this);
        // delay is in milliseconds; every caller in this class passes 10000.
        Launch_Activity.mainHandler.postDelayed(activity.pendingRunnable, delay);
    }

    /**
     * The lookup tables are local and rebuilt on every click, so nothing from an earlier search
     * carries over into this one's view mapping.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onClick(DialogInterface dialog, int which) {
        // Index k in slotViews and slotIcons both stand for slot k + 1, the number shown as
        // "k+1)".
        TextView[] slotViews;
        TextView[] bundleViews;
        int[] slotIcons;
        int[] groupIcons;
        int[] bundleGroupIcons;
        int[] pairIcons;
        int groupsPerList;

        // pairNumberLimit is reused: first it holds pairNumber - 1, then offset - 1, and in the
        // labelled path the highest accepted number.
        int pairNumberLimit, pairIndex;
        int groupPosition, bundlePosition;
        // itemCount bounds the text scan; an empty displayItems makes every text search end as not
        // found.
        int itemCount = activity.displayItems.length;
        // Only plain spaces are stripped, so " 6 5 " becomes "65"; other whitespace stays and
        // fails both the digit pattern and an exact match.
        String searchValue = pairView.getText().toString().replaceAll(" ", "");
        // A missing key reads as true, so auto scroll is on until AutoScrollListener stores false.
        final boolean autoScroll = activity.getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE).getBoolean("Auto scroll", true);

        // These sizes stay only if mode is not 0, 1 or 2. Modes 0 and 2 keep these bundleViews and
        // bundleGroupIcons arrays unfilled, but both are read only in mode 1.
        slotViews = new TextView[54];
        bundleViews = new TextView[24];
        slotIcons = new int[14];
        groupIcons = new int[24];
        bundleGroupIcons = new int[4];
        pairIcons = new int[25];

        // Mode 1 has only 6 slotViews. up3 to up26 act as the 24 bundleViews instead.
        if (activity.currentChoice == 1) {
            // Mode 1 replaces every default array, including bundleViews, with a fresh one.
            slotViews = new TextView[6];
            bundleViews = new TextView[24];
            slotIcons = new int[10];
            groupIcons = new int[25];
            bundleGroupIcons = new int[4];
            pairIcons = new int[25];
            // bundleViews[k] is up(k + 3), so BN position 0 is up3 and position 23 is up26.
            bundleViews[0] = activity.up3;
            bundleViews[1] = activity.up4;
            bundleViews[2] = activity.up5;
            bundleViews[3] = activity.up6;
            bundleViews[4] = activity.up7;
            bundleViews[5] = activity.up8;
            bundleViews[6] = activity.up9;
            bundleViews[7] = activity.up10;
            bundleViews[8] = activity.up11;
            bundleViews[9] = activity.up12;
            bundleViews[10] = activity.up13;
            bundleViews[11] = activity.up14;
            bundleViews[12] = activity.up15;
            bundleViews[13] = activity.up16;
            bundleViews[14] = activity.up17;
            bundleViews[15] = activity.up18;
            bundleViews[16] = activity.up19;
            bundleViews[17] = activity.up20;
            bundleViews[18] = activity.up21;
            bundleViews[19] = activity.up22;
            bundleViews[20] = activity.up23;
            bundleViews[21] = activity.up24;
            bundleViews[22] = activity.up25;
            bundleViews[23] = activity.up26;
            // Slots 1 to 3 are up0 to up2, and slots 4 to 6 are down24 to down26.
            slotViews[0] = activity.up0;
            slotViews[1] = activity.up1;
            slotViews[2] = activity.up2;
            slotViews[3] = activity.down24;
            slotViews[4] = activity.down25;
            slotViews[5] = activity.down26;
            // Each icon table is filled in numeric order, so index k holds the drawable numbered k
            // + 1.
            slotIcons[0] = R.drawable.ee1;
            slotIcons[1] = R.drawable.ee2;
            slotIcons[2] = R.drawable.ee3;
            slotIcons[3] = R.drawable.ee4;
            slotIcons[4] = R.drawable.ee5;
            slotIcons[5] = R.drawable.ee6;
            slotIcons[6] = R.drawable.ee7;
            slotIcons[7] = R.drawable.ee8;
            slotIcons[8] = R.drawable.ee9;
            slotIcons[9] = R.drawable.ee10;
            groupIcons[0] = R.drawable.aa1;
            groupIcons[1] = R.drawable.aa2;
            groupIcons[2] = R.drawable.aa3;
            groupIcons[3] = R.drawable.aa4;
            groupIcons[4] = R.drawable.aa5;
            groupIcons[5] = R.drawable.aa6;
            groupIcons[6] = R.drawable.aa7;
            groupIcons[7] = R.drawable.aa8;
            groupIcons[8] = R.drawable.aa9;
            groupIcons[9] = R.drawable.aa10;
            groupIcons[10] = R.drawable.aa11;
            groupIcons[11] = R.drawable.aa12;
            groupIcons[12] = R.drawable.aa13;
            groupIcons[13] = R.drawable.aa14;
            groupIcons[14] = R.drawable.aa15;
            groupIcons[15] = R.drawable.aa16;
            groupIcons[16] = R.drawable.aa17;
            groupIcons[17] = R.drawable.aa18;
            groupIcons[18] = R.drawable.aa19;
            groupIcons[19] = R.drawable.aa20;
            groupIcons[20] = R.drawable.aa21;
            groupIcons[21] = R.drawable.aa22;
            groupIcons[22] = R.drawable.aa23;
            groupIcons[23] = R.drawable.aa24;
            groupIcons[24] = R.drawable.aa25;
            // The four entries match the 4 groups per list that mode 1 uses below.
            bundleGroupIcons[0] = R.drawable.cc1;
            bundleGroupIcons[1] = R.drawable.cc2;
            bundleGroupIcons[2] = R.drawable.cc3;
            bundleGroupIcons[3] = R.drawable.cc4;
            pairIcons[0] = R.drawable.bb1;
            pairIcons[1] = R.drawable.bb2;
            pairIcons[2] = R.drawable.bb3;
            pairIcons[3] = R.drawable.bb4;
            pairIcons[4] = R.drawable.bb5;
            pairIcons[5] = R.drawable.bb6;
            pairIcons[6] = R.drawable.bb7;
            pairIcons[7] = R.drawable.bb8;
            pairIcons[8] = R.drawable.bb9;
            pairIcons[9] = R.drawable.bb10;
            pairIcons[10] = R.drawable.bb11;
            pairIcons[11] = R.drawable.bb12;
            pairIcons[12] = R.drawable.bb13;
            pairIcons[13] = R.drawable.bb14;
            pairIcons[14] = R.drawable.bb15;
            pairIcons[15] = R.drawable.bb16;
            pairIcons[16] = R.drawable.bb17;
            pairIcons[17] = R.drawable.bb18;
            pairIcons[18] = R.drawable.bb19;
            pairIcons[19] = R.drawable.bb20;
            pairIcons[20] = R.drawable.bb21;
            pairIcons[21] = R.drawable.bb22;
            pairIcons[22] = R.drawable.bb23;
            pairIcons[23] = R.drawable.bb24;
            pairIcons[24] = R.drawable.bb25;
        }

        if (activity.currentChoice == 0) {
            slotViews = new TextView[20];
            slotIcons = new int[10];
            groupIcons = new int[25];
            pairIcons = new int[25];
            // Mode 0 puts up0 to up9 at indices 0..9 and down0 to down9 at indices 10..19.
            slotViews[0] = activity.up0;
            slotViews[1] = activity.up1;
            slotViews[2] = activity.up2;
            slotViews[3] = activity.up3;
            slotViews[4] = activity.up4;
            slotViews[5] = activity.up5;
            slotViews[6] = activity.up6;
            slotViews[7] = activity.up7;
            slotViews[8] = activity.up8;
            slotViews[9] = activity.up9;
            slotViews[10] = activity.down0;
            slotViews[11] = activity.down1;
            slotViews[12] = activity.down2;
            slotViews[13] = activity.down3;
            slotViews[14] = activity.down4;
            slotViews[15] = activity.down5;
            slotViews[16] = activity.down6;
            slotViews[17] = activity.down7;
            slotViews[18] = activity.down8;
            slotViews[19] = activity.down9;
            slotIcons[0] = R.drawable.ee1;
            slotIcons[1] = R.drawable.ee2;
            slotIcons[2] = R.drawable.ee3;
            slotIcons[3] = R.drawable.ee4;
            slotIcons[4] = R.drawable.ee5;
            slotIcons[5] = R.drawable.ee6;
            slotIcons[6] = R.drawable.ee7;
            slotIcons[7] = R.drawable.ee8;
            slotIcons[8] = R.drawable.ee9;
            slotIcons[9] = R.drawable.ee10;
            groupIcons[0] = R.drawable.aa1;
            groupIcons[1] = R.drawable.aa2;
            groupIcons[2] = R.drawable.aa3;
            groupIcons[3] = R.drawable.aa4;
            groupIcons[4] = R.drawable.aa5;
            groupIcons[5] = R.drawable.aa6;
            groupIcons[6] = R.drawable.aa7;
            groupIcons[7] = R.drawable.aa8;
            groupIcons[8] = R.drawable.aa9;
            groupIcons[9] = R.drawable.aa10;
            groupIcons[10] = R.drawable.aa11;
            groupIcons[11] = R.drawable.aa12;
            groupIcons[12] = R.drawable.aa13;
            groupIcons[13] = R.drawable.aa14;
            groupIcons[14] = R.drawable.aa15;
            groupIcons[15] = R.drawable.aa16;
            groupIcons[16] = R.drawable.aa17;
            groupIcons[17] = R.drawable.aa18;
            groupIcons[18] = R.drawable.aa19;
            groupIcons[19] = R.drawable.aa20;
            groupIcons[20] = R.drawable.aa21;
            groupIcons[21] = R.drawable.aa22;
            groupIcons[22] = R.drawable.aa23;
            groupIcons[23] = R.drawable.aa24;
            groupIcons[24] = R.drawable.aa25;
            pairIcons[0] = R.drawable.bb1;
            pairIcons[1] = R.drawable.bb2;
            pairIcons[2] = R.drawable.bb3;
            pairIcons[3] = R.drawable.bb4;
            pairIcons[4] = R.drawable.bb5;
            pairIcons[5] = R.drawable.bb6;
            pairIcons[6] = R.drawable.bb7;
            pairIcons[7] = R.drawable.bb8;
            pairIcons[8] = R.drawable.bb9;
            pairIcons[9] = R.drawable.bb10;
            pairIcons[10] = R.drawable.bb11;
            pairIcons[11] = R.drawable.bb12;
            pairIcons[12] = R.drawable.bb13;
            pairIcons[13] = R.drawable.bb14;
            pairIcons[14] = R.drawable.bb15;
            pairIcons[15] = R.drawable.bb16;
            pairIcons[16] = R.drawable.bb17;
            pairIcons[17] = R.drawable.bb18;
            pairIcons[18] = R.drawable.bb19;
            pairIcons[19] = R.drawable.bb20;
            pairIcons[20] = R.drawable.bb21;
            pairIcons[21] = R.drawable.bb22;
            pairIcons[22] = R.drawable.bb23;
            pairIcons[23] = R.drawable.bb24;
            pairIcons[24] = R.drawable.bb25;
        }

        if (activity.currentChoice == 2) {
            slotViews = new TextView[28];
            slotIcons = new int[14];
            groupIcons = new int[25];
            pairIcons = new int[25];

            // Mode 2 puts up0 to up13 at indices 0..13 and down0 to down13 at indices 14..27.
            slotViews[0] = activity.up0;
            slotViews[1] = activity.up1;
            slotViews[2] = activity.up2;
            slotViews[3] = activity.up3;
            slotViews[4] = activity.up4;
            slotViews[5] = activity.up5;
            slotViews[6] = activity.up6;
            slotViews[7] = activity.up7;
            slotViews[8] = activity.up8;
            slotViews[9] = activity.up9;
            slotViews[10] = activity.up10;
            slotViews[11] = activity.up11;
            slotViews[12] = activity.up12;
            slotViews[13] = activity.up13;
            slotViews[14] = activity.down0;
            slotViews[15] = activity.down1;
            slotViews[16] = activity.down2;
            slotViews[17] = activity.down3;
            slotViews[18] = activity.down4;
            slotViews[19] = activity.down5;
            slotViews[20] = activity.down6;
            slotViews[21] = activity.down7;
            slotViews[22] = activity.down8;
            slotViews[23] = activity.down9;
            slotViews[24] = activity.down10;
            slotViews[25] = activity.down11;
            slotViews[26] = activity.down12;
            slotViews[27] = activity.down13;

            // Mode 2 uses the 14 dd icons, where modes 0 and 1 use the 10 ee icons.
            slotIcons[0] = R.drawable.dd1;
            slotIcons[1] = R.drawable.dd2;
            slotIcons[2] = R.drawable.dd3;
            slotIcons[3] = R.drawable.dd4;
            slotIcons[4] = R.drawable.dd5;
            slotIcons[5] = R.drawable.dd6;
            slotIcons[6] = R.drawable.dd7;
            slotIcons[7] = R.drawable.dd8;
            slotIcons[8] = R.drawable.dd9;
            slotIcons[9] = R.drawable.dd10;
            slotIcons[10] = R.drawable.dd11;
            slotIcons[11] = R.drawable.dd12;
            slotIcons[12] = R.drawable.dd13;
            slotIcons[13] = R.drawable.dd14;

            groupIcons[0] = R.drawable.aa1;
            groupIcons[1] = R.drawable.aa2;
            groupIcons[2] = R.drawable.aa3;
            groupIcons[3] = R.drawable.aa4;
            groupIcons[4] = R.drawable.aa5;
            groupIcons[5] = R.drawable.aa6;
            groupIcons[6] = R.drawable.aa7;
            groupIcons[7] = R.drawable.aa8;
            groupIcons[8] = R.drawable.aa9;
            groupIcons[9] = R.drawable.aa10;
            groupIcons[10] = R.drawable.aa11;
            groupIcons[11] = R.drawable.aa12;
            groupIcons[12] = R.drawable.aa13;
            groupIcons[13] = R.drawable.aa14;
            groupIcons[14] = R.drawable.aa15;
            groupIcons[15] = R.drawable.aa16;
            groupIcons[16] = R.drawable.aa17;
            groupIcons[17] = R.drawable.aa18;
            groupIcons[18] = R.drawable.aa19;
            groupIcons[19] = R.drawable.aa20;
            groupIcons[20] = R.drawable.aa21;
            groupIcons[21] = R.drawable.aa22;
            groupIcons[22] = R.drawable.aa23;
            groupIcons[23] = R.drawable.aa24;
            groupIcons[24] = R.drawable.aa25;

            pairIcons[0] = R.drawable.bb1;
            pairIcons[1] = R.drawable.bb2;
            pairIcons[2] = R.drawable.bb3;
            pairIcons[3] = R.drawable.bb4;
            pairIcons[4] = R.drawable.bb5;
            pairIcons[5] = R.drawable.bb6;
            pairIcons[6] = R.drawable.bb7;
            pairIcons[7] = R.drawable.bb8;
            pairIcons[8] = R.drawable.bb9;
            pairIcons[9] = R.drawable.bb10;
            pairIcons[10] = R.drawable.bb11;
            pairIcons[11] = R.drawable.bb12;
            pairIcons[12] = R.drawable.bb13;
            pairIcons[13] = R.drawable.bb14;
            pairIcons[14] = R.drawable.bb15;
            pairIcons[15] = R.drawable.bb16;
            pairIcons[16] = R.drawable.bb17;
            pairIcons[17] = R.drawable.bb18;
            pairIcons[18] = R.drawable.bb19;
            pairIcons[19] = R.drawable.bb20;
            pairIcons[20] = R.drawable.bb21;
            pairIcons[21] = R.drawable.bb22;
            pairIcons[22] = R.drawable.bb23;
            pairIcons[23] = R.drawable.bb24;
            pairIcons[24] = R.drawable.bb25;
        }

        // Only the exact text "0" is caught here. When startNumber is not 1, empty or "0" input
        // does nothing at all.
        if (searchValue.equals("") || searchValue.equals("0")) {
            if (activity.startNumber == 1) {
                activity.setTitle(activity.getString(R.string.no_pair_entered));
                lockUntilDelay(10000);//10 secs
            }

        } else {
            // foundEquation receives the matched entry before its marker is appended.
            String foundEquation;
            int pairNumber;
            // With the radio unchecked, the text falls through to the labelled check and then to
            // the exact-text scan.
            if (activity.findByNumberButton.isChecked()) {
                // Look up the pair directly by its number

                // Anything but up to nine digits (text typed before the radio was checked, a sign,
                // or too many digits for an int) is out of range.
                pairNumber = searchValue.matches("\\d{1,9}") ? Integer.parseInt(searchValue) : Integer.MAX_VALUE;

                // Reached by input such as "00" or "000", which fits the pattern and parses to 0;
                // a plain "0" was caught earlier.
                if (pairNumber == 0) {
                    activity.setTitle(activity.getString(R.string.no_pair_entered));
                    lockUntilDelay(10000);//10 secs
                    return;
                }

                // pairIndex keeps the zero-based index of the pair. pairNumberLimit is then reused
                // to hold offset - 1.
                pairNumberLimit = pairNumber - 1;

                pairIndex = pairNumberLimit;

                pairNumberLimit = offset - 1;

                // This accepts positions 1..offset, whatever startNumber is. For example, offset
                // 100 allows 1..100.
                if (pairIndex > pairNumberLimit) {
                    // The title joins the message, the ≤ sign (U+2264) and offset, for example the
                    // message followed by ≤ 100.
                    activity.setTitle(activity.getString(R.string.enter_pair_lessthan_or_equal) + " " + "\u2264" + " " + offset);
                    lockUntilDelay(10000);//10 secs
                    return;
                }

                // The entry is saved before the marker is added, so realEquation and the result
                // text use the unmarked form; pairNumber must not exceed itemCount.
                foundEquation = activity.displayItems[pairNumber - 1];
                // darkMode picks U+261C and otherwise U+261A; once marked, the entry ends with a
                // hand, so it no longer equals any typed text in the scan below.
                activity.displayItems[pairNumber - 1] = activity.displayItems[pairNumber - 1] + (activity.darkMode ? "\u261C" : "\u261A");
                int pairsPerSlot;
                // pairsPerSlot is 600 in mode 0, 2400 in mode 1 and 300 in mode 2; any other mode
                // leaves 0, and integer division by 0 throws ArithmeticException.
                if (activity.currentChoice == 0) {
                    pairsPerSlot = 600;
                } else {
                    pairsPerSlot = 0;
                }
                if (activity.currentChoice == 1) {
                    pairsPerSlot = 2400;
                } else if (activity.currentChoice == 2) {
                    pairsPerSlot = 300;
                }

                // Example for mode 2: pair 650 has index 649, and 649 / 300 = 2, so it belongs to
                // slotViews[2], shown as "3)". slotIndex must stay below the length of both
                // slotViews and slotIcons (10 in mode 0, 6 in mode 1, 14 in mode 2).
                final int slotIndex = (pairIndex) / pairsPerSlot;

                if (activity.currentChoice == 0 || activity.currentChoice == 1) {
                    // In modes 0 and 1, groups 0, 3 and 7 always get the black hand (U+261A) and
                    // the others the white hand (U+261C). Mode 2 follows darkMode.
                    if (slotIndex == 0 || slotIndex == 3 || slotIndex == 7) {
                        activity.ranges[slotIndex] = activity.ranges[slotIndex] + "\u261A";
                    } else {
                        activity.ranges[slotIndex] = activity.ranges[slotIndex] + "\u261C";
                    }
                } else {
                    // In mode 2 the hand follows darkMode, like every other marker.
                    activity.ranges[slotIndex] = activity.ranges[slotIndex] + (activity.darkMode ? "\u261C" : "\u261A");
                }

                activity.resultSlotIcon.setImageResource(slotIcons[slotIndex]);
                // Rewrites the slot title with its one-based number and the now-marked range; for
                // example, index 2 gives " 3) " followed by ranges[2].
                slotViews[slotIndex].setText(String.format(" %d) %s", slotIndex + 1, activity.ranges[slotIndex]));

                // Each BN entry covers 100 pairs. For example, index 649 falls in
                // subsectionsCached[6].
                int bundleIndex = (pairIndex) / 100;
                // subsectionsCached must hold at least pairIndex / 100 + 1 entries.
                activity.subsectionsCached[bundleIndex] = activity.subsectionsCached[bundleIndex] + (activity.darkMode ? "\u261C" : "\u261A");
                if (activity.currentChoice == 1) {
                    // This yields bundleIndex % 24 + 1, in the range 1..24. For example,
                    // bundleIndex 30 gives 31, then 7, so the result is 7.
                    int bundleCountdown = bundleIndex + 1;
                    int bundleNumber = 0;
                    while (bundleCountdown >= 1) {
                        bundleNumber = bundleCountdown <= 24
                                ? bundleCountdown : bundleNumber;
                        bundleCountdown = bundleCountdown - 24;
                    }
                    // In mode 1, resultGroupIcon and resultGroupText show the BN position. The GP
                    // position goes to the resultAltGroupIcon and resultAltGroupText views further
                    // down.
                    activity.resultGroupIcon.setImageResource(groupIcons[bundleNumber - 1]);
                    activity.resultGroupText.setText(String.format("%s %d) ", activity.getResources().getString(R.string.bn), bundleNumber));

                }
                // Each PR covers 25 pairs. For example, index 649 gives groupIndex 25.
                final int groupIndex = (pairIndex) / 25;
                // groupsCached gets the same darkMode hand; it must hold at least pairIndex / 25 +
                // 1 entries.
                activity.groupsCached[groupIndex] = activity.groupsCached[groupIndex] + (activity.darkMode ? "\u261C" : "\u261A");
                // Every "=" becomes a space, so an entry "a=b" shows as "a b = 5" instead of
                // carrying two equals signs.
                final String realEquation = foundEquation.replace("=", " ");

                if (autoScroll) {
                    // slotViews[slotIndex] is clicked first. The BN click and the scroll are posted
                    // at 500 ms and 700 ms so they run after this click has been handled, in that
                    // order.
                    slotViews[slotIndex].performClick();

                    if (activity.currentChoice == 1) {
                        bundlePosition = bundleIndex;
                        // This reduces bundleIndex to bundleIndex % 24, which keeps it inside the
                        // 24 bundleViews.
                        while (bundlePosition >= 24) {
                            bundlePosition = bundlePosition - 24;
                        }
                        // View.postDelayed queues onto the UI thread, so the BN click runs no
                        // sooner than 500 ms from now.
                        bundleViews[bundlePosition].postDelayed(new ButtonClickRunnable(this, bundleViews, bundlePosition), 500);
                        // The scroll targets the same slot view that was just clicked, 200 ms
                        // after the BN click.
                        slotViews[slotIndex].postDelayed(new ScrollToViewRunnable(this, slotViews, slotIndex), 700);
                    }

                    // groupsPerList is 24 in mode 0, 12 in mode 2 and 4 in mode 1; it must not be
                    // 0, because subtracting 0 never ends the loop below.
                    if (activity.currentChoice == 0) {
                        groupsPerList = 24;
                    } else {
                        groupsPerList = 0;
                    }

                    if (activity.currentChoice == 2) {
                        groupsPerList = 12;
                    } else if (activity.currentChoice == 1) {
                        groupsPerList = 4;
                    }
                    groupPosition = groupIndex;
                    // groupPosition becomes groupIndex % groupsPerList. For example, mode 2 with
                    // groupIndex 30 gives 6.
                    while (groupPosition >= groupsPerList) {
                        groupPosition = groupPosition - groupsPerList;
                    }
                    // The expand runnable gets the position inside the list; for example, mode 0
                    // with groupIndex 50 goes 26, then 2.
                    activity.elv.postDelayed(new ExpandGroupRunnable(this, groupPosition), 500);
                }

                // invalidateViews rebuilds the visible rows so the markers just added can be
                // redrawn.
                activity.elv.invalidateViews();
                activity.resultTable.setVisibility(View.VISIBLE);
                // Shows the parsed number, so leading zeros vanish: "0650" displays as 650.
                activity.resultEquationText.setText(String.format("%s = %d", realEquation, pairNumber));
                // The SB number is slotIndex + 1, matching the slot title set above.
                activity.resultSlotText.setText(String.format("%s %d) ", activity.getResources().getString(R.string.SB), slotIndex + 1));

                // Recomputed here because the earlier value is set only when autoScroll is true.
                if (activity.currentChoice == 0) {
                    groupsPerList = 24;
                } else {
                    groupsPerList = 0;
                }

                if (activity.currentChoice == 1) {
                    groupsPerList = 4;
                } else if (activity.currentChoice == 2) {
                    groupsPerList = 12;
                }
                // groupNumber becomes groupIndex % groupsPerList + 1. For example, mode 1 with
                // groupIndex 9 goes 10, 6, 2, giving 2. That stays within groupIcons (25) in modes
                // 0 and 2, and within bundleGroupIcons (4) in mode 1.
                int groupCountdown = groupIndex + 1;
                int groupNumber = 0;
                while (groupCountdown >= 1) {
                    groupNumber = groupCountdown <= groupsPerList
                            ? groupCountdown : groupNumber;
                    groupCountdown = groupCountdown - groupsPerList;
                }

                // Mode 1 reveals the separate resultAltGroupIcon and resultAltGroupText views,
                // because resultGroupIcon already shows the BN position.
                if (activity.currentChoice == 0 || activity.currentChoice == 2) {
                    activity.resultGroupIcon.setImageResource(groupIcons[groupNumber - 1]);
                    activity.resultGroupText.setText(String.format(" %s %d) ", activity.getResources().getString(R.string.gp), groupNumber));
                } else if (activity.currentChoice == 1) {
                    activity.resultAltGroupIcon.setVisibility(View.VISIBLE);
                    activity.resultAltGroupText.setVisibility(View.VISIBLE);
                    // In mode 1, groupNumber is 1..4, which fits the four bundleGroupIcons.
                    activity.resultAltGroupIcon.setImageResource(bundleGroupIcons[groupNumber - 1]);
                    activity.resultAltGroupText.setText(String.format(" %s %d) ", activity.getResources().getString(R.string.gp), groupNumber));
                }

                // pairInGroup becomes (number - 1) % 25 + 1, the position inside its PR. For
                // example, 53 goes 28, then 3, giving 3.
                int pairCountdown = pairNumber;
                int pairInGroup = 0;
                while (pairCountdown >= 1) {
                    pairInGroup = pairCountdown <= 25
                            ? pairCountdown : pairInGroup;
                    pairCountdown = pairCountdown - 25;
                }

                // pairInGroup is always 1..25 for a positive number, so it fits pairIcons.
                activity.resultPairIcon.setImageResource(pairIcons[pairInGroup - 1]);
                activity.resultPairText.setText(String.format(" PR %d) ", pairInGroup));
                // Returning here keeps a number search from also running the text scan.
                return;

            } else if (activity.labels[0].equals(activity.getString(R.string.Pair_equal_singn) + activity.startNumber)) {
                // Reached when the first shown pair is labelled with startNumber. The typed value
                // is then read as a number and must lie in startNumber..startNumber - 1 + offset.
                // More digits than an int holds are out of range.
                pairNumber = searchValue.matches("\\d{1,9}") ? Integer.parseInt(searchValue) : Integer.MAX_VALUE;

                // Input outside the digit pattern became MAX_VALUE, so it passes this test and
                // fails the upper bound instead.
                if (pairNumber < activity.startNumber) {
                    activity.setTitle(activity.getString(R.string.enter_pair_lessthan_or_equal) + " " + "\u2265" + " " + activity.startNumber);
                    lockUntilDelay(10000);//10 secs
                    return;
                }

                // For example, startNumber 101 and offset 50 accept 101..150.
                pairNumberLimit = activity.startNumber - 1 + offset;

                // The title shows the computed limit rather than offset itself.
                if (pairNumber > pairNumberLimit) {
                    activity.setTitle(activity.getString(R.string.enter_pair_lessthan_or_equal) + " " + "\u2264" + " " + pairNumberLimit);
                    lockUntilDelay(10000);//10 secs
                    return;
                }
                // The number is rewritten into the same prefixed form that the entries of
                // displayItems use, so the exact-text scan below can match it.
                searchValue = activity.getString(R.string.Pair_equal_singn) + searchValue;
            }

            // The scan stops at the first exact match in array order, so a later equal entry is
            // never marked.
            int itemIndex;
            for (itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                // equals needs the whole text with matching case; in the labelled path a typed
                // "0650" looks for the prefix plus "0650" and cannot match an entry ending in
                // "650".
                if (activity.displayItems[itemIndex].equals(searchValue)) {

                    foundEquation = activity.displayItems[itemIndex];
                    activity.displayItems[itemIndex] = activity.displayItems[itemIndex] + (activity.darkMode ? "\u261C" : "\u261A");
                    int pairsPerSlot;
                    // Same per-mode sizes as the number path, applied to itemIndex.
                    if (activity.currentChoice == 0) {
                        pairsPerSlot = 600;
                    } else {
                        pairsPerSlot = 0;
                    }
                    if (activity.currentChoice == 1) {
                        pairsPerSlot = 2400;
                    } else if (activity.currentChoice == 2) {
                        pairsPerSlot = 300;
                    }

                    // Here the position is the array index itself, so the number shown is index +
                    // 1, whatever startNumber is.
                    final int slotIndex = (itemIndex) / pairsPerSlot;

                    if (activity.currentChoice == 0 || activity.currentChoice == 1) {
                        if (slotIndex == 0 || slotIndex == 3 || slotIndex == 7) {
                            activity.ranges[slotIndex] = activity.ranges[slotIndex] + "\u261A";
                        } else {
                            activity.ranges[slotIndex] = activity.ranges[slotIndex] + "\u261C";
                        }
                    } else {
                        activity.ranges[slotIndex] = activity.ranges[slotIndex] + (activity.darkMode ? "\u261C" : "\u261A");
                    }

                    // Unlike the number branch, the title is updated before slotIcons[slotIndex] is
                    // read, so slotIndex must fit slotIcons as well as slotViews.
                    slotViews[slotIndex].setText(String.format(" %d) %s", slotIndex + 1, activity.ranges[slotIndex]));

                    // The BN and PR indices divide itemIndex by 100 and 25, as the number path
                    // does with pairIndex.
                    int bundleIndex = itemIndex / 100;
                    activity.subsectionsCached[bundleIndex] = activity.subsectionsCached[bundleIndex] + (activity.darkMode ? "\u261C" : "\u261A");
                    if (activity.currentChoice == 1) {
                        int bundleCountdown = bundleIndex + 1;
                        int bundleNumber = 0;
                        while (bundleCountdown >= 1) {
                            bundleNumber = bundleCountdown <= 24
                                    ? bundleCountdown : bundleNumber;
                            bundleCountdown = bundleCountdown - 24;
                        }
                        // As in the number path, resultGroupIcon carries the BN position in mode
                        // 1.
                        activity.resultGroupIcon.setImageResource(groupIcons[bundleNumber - 1]);
                        activity.resultGroupText.setText(String.format("%s %d) ", activity.getResources().getString(R.string.bn), bundleNumber));
                    }
                    final int groupIndex = itemIndex / 25;
                    activity.groupsCached[groupIndex] = activity.groupsCached[groupIndex] + (activity.darkMode ? "\u261C" : "\u261A");
                    final String realEquation = foundEquation.replace("=", " ");

                    // Same click-then-post order as the number path.
                    if (autoScroll) {
                        slotViews[slotIndex].performClick();

                        if (activity.currentChoice == 1) {
                            bundlePosition = bundleIndex;
                            while (bundlePosition >= 24) {
                                bundlePosition = bundlePosition - 24;
                            }
                            // This path posts TextClickRunnable and ScrollToViewTopRunnable where
                            // the number path posts ButtonClickRunnable and ScrollToViewRunnable,
                            // at the same 500 and 700 ms.
                            bundleViews[bundlePosition].postDelayed(new TextClickRunnable(this, bundleViews, bundlePosition), 500);
                            slotViews[slotIndex].postDelayed(new ScrollToViewTopRunnable(this, slotViews, slotIndex), 700);
                        }

                        if (activity.currentChoice == 0) {
                            groupsPerList = 24;
                        } else {
                            groupsPerList = 0;
                        }

                        if (activity.currentChoice == 2) {
                            groupsPerList = 12;
                        } else if (activity.currentChoice == 1) {
                            groupsPerList = 4;
                        }
                        groupPosition = groupIndex;
                        while (groupPosition >= groupsPerList) {
                            groupPosition = groupPosition - groupsPerList;
                        }
                        // ExpandGroupLaterRunnable gets the group position inside its list; for
                        // example, mode 1 with groupIndex 9 goes 5, then 1.
                        activity.elv.postDelayed(new ExpandGroupLaterRunnable(this, groupPosition), 500);
                    }

                    activity.elv.invalidateViews();
                    activity.resultTable.setVisibility(View.VISIBLE);
                    activity.resultEquationText.setText(String.format("%s = %d", realEquation, itemIndex + 1));

                    activity.resultSlotIcon.setImageResource(slotIcons[slotIndex]);
                    activity.resultSlotText.setText(String.format("%s %d) ", activity.getResources().getString(R.string.SB), slotIndex + 1));

                    // Set again because the value inside the auto scroll block exists only when
                    // autoScroll is true.
                    if (activity.currentChoice == 0) {
                        groupsPerList = 24;
                    } else {
                        groupsPerList = 0;
                    }

                    if (activity.currentChoice == 1) {
                        groupsPerList = 4;
                    } else if (activity.currentChoice == 2) {
                        groupsPerList = 12;
                    }

                    int groupCountdown = groupIndex + 1;
                    int groupNumber = 0;
                    while (groupCountdown >= 1) {
                        groupNumber = groupCountdown <= groupsPerList
                                ? groupCountdown : groupNumber;
                        groupCountdown = groupCountdown - groupsPerList;
                    }
                    if (activity.currentChoice == 0 || activity.currentChoice == 2) {
                        activity.resultGroupIcon.setImageResource(groupIcons[groupNumber - 1]);
                        activity.resultGroupText.setText(String.format(" %s %d) ", activity.getResources().getString(R.string.gp), groupNumber));

                    } else if (activity.currentChoice == 1) {
                        activity.resultAltGroupIcon.setVisibility(View.VISIBLE);
                        activity.resultAltGroupText.setVisibility(View.VISIBLE);
                        // groupNumber stays within 1..4 here.
                        activity.resultAltGroupIcon.setImageResource(bundleGroupIcons[groupNumber - 1]);
                        activity.resultAltGroupText.setText(String.format(" %s %d) ", activity.getResources().getString(R.string.gp), groupNumber));
                    }

                    // Worked through: itemIndex 24 starts at 25, which is ≤ 25, so pairInGroup is
                    // 25 and the loop ends at 0.
                    int pairCountdown = itemIndex + 1;
                    int pairInGroup = 0;
                    while (pairCountdown >= 1) {
                        pairInGroup = pairCountdown <= 25
                                ? pairCountdown : pairInGroup;
                        pairCountdown = pairCountdown - 25;
                    }

                    activity.resultPairIcon.setImageResource(pairIcons[pairInGroup - 1]);
                    activity.resultPairText.setText(String.format(" PR %d) ", pairInGroup));

                    return;//stop when it finds the pair
                }

            }

            // searchValue may already carry the prefix added above, so the title shows it in that
            // form.
            activity.setTitle(searchValue + " " + activity.getString(R.string.not_found));
            // The not-found title stays until the posted reset runs 10 seconds later.
            lockUntilDelay(10000);//10 secs
        }

    }

}
