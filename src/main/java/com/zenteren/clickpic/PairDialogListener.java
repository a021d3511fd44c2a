package com.zenteren.clickpic;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

/**
 * Handles a click on the pair search dialog (which button is ignored). It finds one pair by number
 * or by exact text, appends a pointing-hand marker to its entry and to its group titles, and fills
 * the result panel. offset caps how far past startPair a number may go.
 */
class PairDialogListener implements DialogInterface.OnClickListener {
    final Launch_Activity activity;
    final AutoCompleteTextView pairView;
    final int offset;
    PairDialogListener(Launch_Activity activity, AutoCompleteTextView pairView,
                       int offset) {
        this.activity = activity;
        this.pairView = pairView;
        this.offset = offset;
    }

    /**
     * Leaves the title just set in place and posts ResetTitleRunnable to run after delay ms. Each
     * call replaces the static titleHandler and sets titleResetPending.
     */
    private void lockUntilDelay(int delay) {
        Launch_Activity.mainHandler = new Handler();
        activity.titleChanged = true;
        activity.pendingRunnable = new ResetTitleRunnable(this);
        Launch_Activity.mainHandler.postDelayed(activity.pendingRunnable, delay);
    }

    /**
     * String.format below uses the default locale, so the digits follow the device locale.
     * DefaultLocale lint is suppressed for that.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onClick(DialogInterface dialog, int which) {
        TextView[] SB;
        TextView[] BN;
        int[] SBIcon;
        int[] PRIcon;
        int[] GPIcon;
        int[] CPIcon;
        String PairNumber;
        int Pairgp;

        int PbuttonpairnumberLimit, PbuttonpairnumberLimitgp;
        int CurrentPRCP, CurrentCP, CurrentBN, CurrentGP;
        int t1Count = activity.displayItems.length;
        // All spaces are removed, so "1 2" is searched as 12.
        String SearchValue = pairView.getText().toString().replaceAll(" ", "");
        // Same file and key that AutoScrollListener writes. This defaults to true when the user
        // has never toggled the box.
        final boolean _autoScroll = activity.getSharedPreferences("2click_user_conditions", 0).getBoolean("Auto scroll", true);

        // These sizes stay only if mode is not 0, 1 or 2. Modes 0 and 2 keep these BN and GPIcon
        // arrays unfilled, but both are read only in mode 1.
        SB = new TextView[54];
        BN = new TextView[24];
        SBIcon = new int[14];
        PRIcon = new int[24];
        GPIcon = new int[4];
        CPIcon = new int[25];

        // Mode 1 has only 6 SB views. Primary items 4 to 27 act as the 24 BN views instead.
        if (activity.currentChoice == 1) {
            SB = new TextView[6];
            BN = new TextView[24];
            SBIcon = new int[10];
            PRIcon = new int[25];
            GPIcon = new int[4];
            CPIcon = new int[25];
            BN[0] = activity.up3;
            BN[1] = activity.up4;
            BN[2] = activity.up5;
            BN[3] = activity.up6;
            BN[4] = activity.up7;
            BN[5] = activity.up8;
            BN[6] = activity.up9;
            BN[7] = activity.up10;
            BN[8] = activity.up11;
            BN[9] = activity.up12;
            BN[10] = activity.up13;
            BN[11] = activity.up14;
            BN[12] = activity.up15;
            BN[13] = activity.up16;
            BN[14] = activity.up17;
            BN[15] = activity.up18;
            BN[16] = activity.up19;
            BN[17] = activity.up20;
            BN[18] = activity.up21;
            BN[19] = activity.up22;
            BN[20] = activity.up23;
            BN[21] = activity.up24;
            BN[22] = activity.up25;
            BN[23] = activity.up26;
            SB[0] = activity.up0;
            SB[1] = activity.up1;
            SB[2] = activity.up2;
            SB[3] = activity.down24;
            SB[4] = activity.down25;
            SB[5] = activity.down26;
            SBIcon[0] = R.drawable.ee1;
            SBIcon[1] = R.drawable.ee2;
            SBIcon[2] = R.drawable.ee3;
            SBIcon[3] = R.drawable.ee4;
            SBIcon[4] = R.drawable.ee5;
            SBIcon[5] = R.drawable.ee6;
            SBIcon[6] = R.drawable.ee7;
            SBIcon[7] = R.drawable.ee8;
            SBIcon[8] = R.drawable.ee9;
            SBIcon[9] = R.drawable.ee10;
            PRIcon[0] = R.drawable.aa1;
            PRIcon[1] = R.drawable.aa2;
            PRIcon[2] = R.drawable.aa3;
            PRIcon[3] = R.drawable.aa4;
            PRIcon[4] = R.drawable.aa5;
            PRIcon[5] = R.drawable.aa6;
            PRIcon[6] = R.drawable.aa7;
            PRIcon[7] = R.drawable.aa8;
            PRIcon[8] = R.drawable.aa9;
            PRIcon[9] = R.drawable.aa10;
            PRIcon[10] = R.drawable.aa11;
            PRIcon[11] = R.drawable.aa12;
            PRIcon[12] = R.drawable.aa13;
            PRIcon[13] = R.drawable.aa14;
            PRIcon[14] = R.drawable.aa15;
            PRIcon[15] = R.drawable.aa16;
            PRIcon[16] = R.drawable.aa17;
            PRIcon[17] = R.drawable.aa18;
            PRIcon[18] = R.drawable.aa19;
            PRIcon[19] = R.drawable.aa20;
            PRIcon[20] = R.drawable.aa21;
            PRIcon[21] = R.drawable.aa22;
            PRIcon[22] = R.drawable.aa23;
            PRIcon[23] = R.drawable.aa24;
            PRIcon[24] = R.drawable.aa25;
            GPIcon[0] = R.drawable.cc1;
            GPIcon[1] = R.drawable.cc2;
            GPIcon[2] = R.drawable.cc3;
            GPIcon[3] = R.drawable.cc4;
            CPIcon[0] = R.drawable.bb1;
            CPIcon[1] = R.drawable.bb2;
            CPIcon[2] = R.drawable.bb3;
            CPIcon[3] = R.drawable.bb4;
            CPIcon[4] = R.drawable.bb5;
            CPIcon[5] = R.drawable.bb6;
            CPIcon[6] = R.drawable.bb7;
            CPIcon[7] = R.drawable.bb8;
            CPIcon[8] = R.drawable.bb9;
            CPIcon[9] = R.drawable.bb10;
            CPIcon[10] = R.drawable.bb11;
            CPIcon[11] = R.drawable.bb12;
            CPIcon[12] = R.drawable.bb13;
            CPIcon[13] = R.drawable.bb14;
            CPIcon[14] = R.drawable.bb15;
            CPIcon[15] = R.drawable.bb16;
            CPIcon[16] = R.drawable.bb17;
            CPIcon[17] = R.drawable.bb18;
            CPIcon[18] = R.drawable.bb19;
            CPIcon[19] = R.drawable.bb20;
            CPIcon[20] = R.drawable.bb21;
            CPIcon[21] = R.drawable.bb22;
            CPIcon[22] = R.drawable.bb23;
            CPIcon[23] = R.drawable.bb24;
            CPIcon[24] = R.drawable.bb25;
        }

        if (activity.currentChoice == 0) {
            SB = new TextView[20];
            SBIcon = new int[10];
            PRIcon = new int[25];
            CPIcon = new int[25];
            SB[0] = activity.up0;
            SB[1] = activity.up1;
            SB[2] = activity.up2;
            SB[3] = activity.up3;
            SB[4] = activity.up4;
            SB[5] = activity.up5;
            SB[6] = activity.up6;
            SB[7] = activity.up7;
            SB[8] = activity.up8;
            SB[9] = activity.up9;
            SB[10] = activity.down0;
            SB[11] = activity.down1;
            SB[12] = activity.down2;
            SB[13] = activity.down3;
            SB[14] = activity.down4;
            SB[15] = activity.down5;
            SB[16] = activity.down6;
            SB[17] = activity.down7;
            SB[18] = activity.down8;
            SB[19] = activity.down9;
            SBIcon[0] = R.drawable.ee1;
            SBIcon[1] = R.drawable.ee2;
            SBIcon[2] = R.drawable.ee3;
            SBIcon[3] = R.drawable.ee4;
            SBIcon[4] = R.drawable.ee5;
            SBIcon[5] = R.drawable.ee6;
            SBIcon[6] = R.drawable.ee7;
            SBIcon[7] = R.drawable.ee8;
            SBIcon[8] = R.drawable.ee9;
            SBIcon[9] = R.drawable.ee10;
            PRIcon[0] = R.drawable.aa1;
            PRIcon[1] = R.drawable.aa2;
            PRIcon[2] = R.drawable.aa3;
            PRIcon[3] = R.drawable.aa4;
            PRIcon[4] = R.drawable.aa5;
            PRIcon[5] = R.drawable.aa6;
            PRIcon[6] = R.drawable.aa7;
            PRIcon[7] = R.drawable.aa8;
            PRIcon[8] = R.drawable.aa9;
            PRIcon[9] = R.drawable.aa10;
            PRIcon[10] = R.drawable.aa11;
            PRIcon[11] = R.drawable.aa12;
            PRIcon[12] = R.drawable.aa13;
            PRIcon[13] = R.drawable.aa14;
            PRIcon[14] = R.drawable.aa15;
            PRIcon[15] = R.drawable.aa16;
            PRIcon[16] = R.drawable.aa17;
            PRIcon[17] = R.drawable.aa18;
            PRIcon[18] = R.drawable.aa19;
            PRIcon[19] = R.drawable.aa20;
            PRIcon[20] = R.drawable.aa21;
            PRIcon[21] = R.drawable.aa22;
            PRIcon[22] = R.drawable.aa23;
            PRIcon[23] = R.drawable.aa24;
            PRIcon[24] = R.drawable.aa25;
            CPIcon[0] = R.drawable.bb1;
            CPIcon[1] = R.drawable.bb2;
            CPIcon[2] = R.drawable.bb3;
            CPIcon[3] = R.drawable.bb4;
            CPIcon[4] = R.drawable.bb5;
            CPIcon[5] = R.drawable.bb6;
            CPIcon[6] = R.drawable.bb7;
            CPIcon[7] = R.drawable.bb8;
            CPIcon[8] = R.drawable.bb9;
            CPIcon[9] = R.drawable.bb10;
            CPIcon[10] = R.drawable.bb11;
            CPIcon[11] = R.drawable.bb12;
            CPIcon[12] = R.drawable.bb13;
            CPIcon[13] = R.drawable.bb14;
            CPIcon[14] = R.drawable.bb15;
            CPIcon[15] = R.drawable.bb16;
            CPIcon[16] = R.drawable.bb17;
            CPIcon[17] = R.drawable.bb18;
            CPIcon[18] = R.drawable.bb19;
            CPIcon[19] = R.drawable.bb20;
            CPIcon[20] = R.drawable.bb21;
            CPIcon[21] = R.drawable.bb22;
            CPIcon[22] = R.drawable.bb23;
            CPIcon[23] = R.drawable.bb24;
            CPIcon[24] = R.drawable.bb25;
        }

        if (activity.currentChoice == 2) {
            SB = new TextView[28];
            SBIcon = new int[14];
            PRIcon = new int[25];
            CPIcon = new int[25];

            SB[0] = activity.up0;
            SB[1] = activity.up1;
            SB[2] = activity.up2;
            SB[3] = activity.up3;
            SB[4] = activity.up4;
            SB[5] = activity.up5;
            SB[6] = activity.up6;
            SB[7] = activity.up7;
            SB[8] = activity.up8;
            SB[9] = activity.up9;
            SB[10] = activity.up10;
            SB[11] = activity.up11;
            SB[12] = activity.up12;
            SB[13] = activity.up13;
            SB[14] = activity.down0;
            SB[15] = activity.down1;
            SB[16] = activity.down2;
            SB[17] = activity.down3;
            SB[18] = activity.down4;
            SB[19] = activity.down5;
            SB[20] = activity.down6;
            SB[21] = activity.down7;
            SB[22] = activity.down8;
            SB[23] = activity.down9;
            SB[24] = activity.down10;
            SB[25] = activity.down11;
            SB[26] = activity.down12;
            SB[27] = activity.down13;

            SBIcon[0] = R.drawable.dd1;
            SBIcon[1] = R.drawable.dd2;
            SBIcon[2] = R.drawable.dd3;
            SBIcon[3] = R.drawable.dd4;
            SBIcon[4] = R.drawable.dd5;
            SBIcon[5] = R.drawable.dd6;
            SBIcon[6] = R.drawable.dd7;
            SBIcon[7] = R.drawable.dd8;
            SBIcon[8] = R.drawable.dd9;
            SBIcon[9] = R.drawable.dd10;
            SBIcon[10] = R.drawable.dd11;
            SBIcon[11] = R.drawable.dd12;
            SBIcon[12] = R.drawable.dd13;
            SBIcon[13] = R.drawable.dd14;

            PRIcon[0] = R.drawable.aa1;
            PRIcon[1] = R.drawable.aa2;
            PRIcon[2] = R.drawable.aa3;
            PRIcon[3] = R.drawable.aa4;
            PRIcon[4] = R.drawable.aa5;
            PRIcon[5] = R.drawable.aa6;
            PRIcon[6] = R.drawable.aa7;
            PRIcon[7] = R.drawable.aa8;
            PRIcon[8] = R.drawable.aa9;
            PRIcon[9] = R.drawable.aa10;
            PRIcon[10] = R.drawable.aa11;
            PRIcon[11] = R.drawable.aa12;
            PRIcon[12] = R.drawable.aa13;
            PRIcon[13] = R.drawable.aa14;
            PRIcon[14] = R.drawable.aa15;
            PRIcon[15] = R.drawable.aa16;
            PRIcon[16] = R.drawable.aa17;
            PRIcon[17] = R.drawable.aa18;
            PRIcon[18] = R.drawable.aa19;
            PRIcon[19] = R.drawable.aa20;
            PRIcon[20] = R.drawable.aa21;
            PRIcon[21] = R.drawable.aa22;
            PRIcon[22] = R.drawable.aa23;
            PRIcon[23] = R.drawable.aa24;
            PRIcon[24] = R.drawable.aa25;

            CPIcon[0] = R.drawable.bb1;
            CPIcon[1] = R.drawable.bb2;
            CPIcon[2] = R.drawable.bb3;
            CPIcon[3] = R.drawable.bb4;
            CPIcon[4] = R.drawable.bb5;
            CPIcon[5] = R.drawable.bb6;
            CPIcon[6] = R.drawable.bb7;
            CPIcon[7] = R.drawable.bb8;
            CPIcon[8] = R.drawable.bb9;
            CPIcon[9] = R.drawable.bb10;
            CPIcon[10] = R.drawable.bb11;
            CPIcon[11] = R.drawable.bb12;
            CPIcon[12] = R.drawable.bb13;
            CPIcon[13] = R.drawable.bb14;
            CPIcon[14] = R.drawable.bb15;
            CPIcon[15] = R.drawable.bb16;
            CPIcon[16] = R.drawable.bb17;
            CPIcon[17] = R.drawable.bb18;
            CPIcon[18] = R.drawable.bb19;
            CPIcon[19] = R.drawable.bb20;
            CPIcon[20] = R.drawable.bb21;
            CPIcon[21] = R.drawable.bb22;
            CPIcon[22] = R.drawable.bb23;
            CPIcon[23] = R.drawable.bb24;
            CPIcon[24] = R.drawable.bb25;
        }

        // Only the exact text "0" is caught here. When startPair is not 1, empty or "0" input does
        // nothing at all.
        if (SearchValue.equals("") || SearchValue.equals("0")) {
            if (activity.startNumber == 1) {
                activity.setTitle(activity.getString(R.string.no_pair_entered));
                lockUntilDelay(10000);//10 secs
            }

        } else {
            String FoundEquation;
            int Pbuttonpairnumber;
            if (activity.findByNumberButton.isChecked()) {
                // Look up the pair directly by its number

                // Anything but up to nine digits (text typed before the radio was checked, a sign,
                // or too many digits for an int) is out of range.
                Pbuttonpairnumber = SearchValue.matches("\\d{1,9}") ? Integer.parseInt(SearchValue) : Integer.MAX_VALUE;

                // Input such as "00" passes the string check above but parses to 0.
                if (Pbuttonpairnumber == 0) {
                    activity.setTitle(activity.getString(R.string.no_pair_entered));
                    lockUntilDelay(10000);//10 secs
                    return;
                }

                // Limitgp keeps the zero-based index of the pair. Limit is then reused to hold
                // offset - 1.
                PbuttonpairnumberLimit = Pbuttonpairnumber - 1;

                PbuttonpairnumberLimitgp = PbuttonpairnumberLimit;

                PbuttonpairnumberLimit = offset - 1;

                // This accepts numbers up to startPair - 1 + offset. For example, startPair 1 and
                // offset 100 allow 1..100.
                if (PbuttonpairnumberLimitgp > activity.startNumber - 1 + PbuttonpairnumberLimit) {
                    activity.setTitle(activity.getString(R.string.enter_pair_lessthan_or_equal) + " " + "\u2264" + " " + offset);
                    lockUntilDelay(10000);//10 secs
                    return;
                }

                // The unmarked text is kept for display. Once the marker is appended, this entry
                // no longer equals its old text, so a later text search skips it. Another number
                // search appends a second marker.
                FoundEquation = activity.displayItems[Pbuttonpairnumber - 1];
                activity.displayItems[Pbuttonpairnumber - 1] = activity.displayItems[Pbuttonpairnumber - 1] + (activity.darkMode ? "\u261C" : "\u261A");
                // Pairs per SB group: 600 in mode 0, 2400 in mode 1 and 300 in mode 2.
                int i1p;
                if (activity.currentChoice == 0) {
                    i1p = 600;
                } else {
                    i1p = 0;
                }
                if (activity.currentChoice == 1) {
                    i1p = 2400;
                } else if (activity.currentChoice == 2) {
                    i1p = 300;
                }

                // Example for mode 2: pair 650 has index 649, and 649 / 300 = 2, so it belongs to
                // SB[2], shown as "3)". j must stay below the length of both SB and SBIcon (10 in
                // mode 0, 6 in mode 1, 14 in mode 2).
                final int j = (PbuttonpairnumberLimitgp) / i1p;

                if (activity.currentChoice == 0 || activity.currentChoice == 1) {
                    // In modes 0 and 1, groups 0, 3 and 7 always get the black hand (U+261A) and
                    // the others the white hand (U+261C). Mode 2 follows whiteMarker.
                    if (j == 0 || j == 3 || j == 7) {
                        activity.ranges[j] = activity.ranges[j] + "\u261A";
                    } else {
                        activity.ranges[j] = activity.ranges[j] + "\u261C";
                    }
                } else {
                    activity.ranges[j] = activity.ranges[j] + (activity.darkMode ? "\u261C" : "\u261A");
                }

                activity.resultSlotIcon.setImageResource(SBIcon[j]);
                SB[j].setText(String.format(" %d) %s", j + 1, activity.ranges[j]));

                // Each BN entry covers 100 pairs. For example, index 649 falls in bnTitles[6].
                int I1z = (PbuttonpairnumberLimitgp) / 100;
                activity.subsectionsCached[I1z] = activity.subsectionsCached[I1z] + (activity.darkMode ? "\u261C" : "\u261A");
                if (activity.currentChoice == 1) {
                    // This yields I1z % 24 + 1, in the range 1..24. For example, I1z 30 gives 31,
                    // then 7, so the result is 7.
                    int I1x = I1z + 1;
                    int I1xBuilt = 0;
                    while (I1x >= 1) {
                        I1xBuilt = I1x <= 24
                                ? I1x : I1xBuilt;
                        I1x = I1x - 24;
                    }
                    // In mode 1, gpImage and gpText show the BN position. The GP position goes to
                    // the altGp views further down.
                    activity.resultGroupIcon.setImageResource(PRIcon[I1xBuilt - 1]);
                    activity.resultGroupText.setText(String.format("%s %d) ", activity.getResources().getString(R.string.bn), I1xBuilt));

                }
                // Each PR covers 25 pairs. For example, index 649 gives PR1 25.
                final int PR1 = (PbuttonpairnumberLimitgp) / 25;
                activity.groupsCached[PR1] = activity.groupsCached[PR1] + (activity.darkMode ? "\u261C" : "\u261A");
                // The stored entry's "=" signs become spaces, and the number is appended after " =
                // " below.
                final String realEquation = FoundEquation.replace("=", " ");

                if (_autoScroll) {
                    // SB[j] is clicked first. The BN click and the scroll are posted at 500 ms and
                    // 700 ms so they run after this click has been handled, in that order.
                    SB[j].performClick();

                    if (activity.currentChoice == 1) {
                        CurrentCP = j;
                        CurrentBN = I1z;
                        // This reduces I1z to I1z % 24, which keeps it inside the 24 BN views.
                        while (CurrentBN >= 24) {
                            CurrentBN = CurrentBN - 24;
                        }
                        BN[CurrentBN].postDelayed(new ButtonClickRunnable(this, BN, CurrentBN), 500);
                        SB[CurrentCP].postDelayed(new ScrollToViewRunnable(this, SB, CurrentCP), 700);
                    }

                    // Groups per cycle: 24 in mode 0, 4 in mode 1 and 12 in mode 2.
                    if (activity.currentChoice == 0) {
                        Pairgp = 24;
                    } else {
                        Pairgp = 0;
                    }

                    if (activity.currentChoice == 2) {
                        Pairgp = 12;
                    } else if (activity.currentChoice == 1) {
                        Pairgp = 4;
                    }
                    CurrentPRCP = PR1;
                    // CurrentPRCP becomes PR1 % Pairgp. For example, mode 2 with PR1 30 gives 6.
                    while (CurrentPRCP >= Pairgp) {
                        CurrentPRCP = CurrentPRCP - Pairgp;
                    }
                    CurrentGP = CurrentPRCP;
                    activity.elv.postDelayed(new ExpandGroupRunnable(this, CurrentGP), 500);
                }

                activity.elv.invalidateViews();
                activity.resultTable.setVisibility(View.VISIBLE);
                activity.resultEquationText.setText(String.format("%s = %d", realEquation, Pbuttonpairnumber));
                activity.resultSlotText.setText(String.format("%s %d) ", activity.getResources().getString(R.string.SB), j + 1));

                // This is recomputed because the assignment above runs only when auto scroll is
                // on.
                if (activity.currentChoice == 0) {
                    Pairgp = 24;
                } else {
                    Pairgp = 0;
                }

                if (activity.currentChoice == 1) {
                    Pairgp = 4;
                } else if (activity.currentChoice == 2) {
                    Pairgp = 12;
                }
                // getPRgp becomes PR1 % Pairgp + 1. For example, mode 1 with PR1 9 goes 10, 6, 2,
                // giving 2. That stays within PRIcon (25) in modes 0 and 2, and within GPIcon (4)
                // in mode 1.
                int finalPR = PR1 + 1;
                int getPRgp = 0;
                while (finalPR >= 1) {
                    getPRgp = finalPR <= Pairgp
                            ? finalPR : getPRgp;
                    finalPR = finalPR - Pairgp;
                }
                int IconPRgp = getPRgp;

                // Mode 1 reveals the separate altGp views, because gpImage already shows the BN
                // position.
                if (activity.currentChoice == 0 || activity.currentChoice == 2) {
                    activity.resultGroupIcon.setImageResource(PRIcon[IconPRgp - 1]);
                    activity.resultGroupText.setText(String.format(" %s %d) ", activity.getResources().getString(R.string.gp), IconPRgp));
                } else if (activity.currentChoice == 1) {
                    activity.resultAltGroupIcon.setVisibility(View.VISIBLE);
                    activity.resultAltGroupText.setVisibility(View.VISIBLE);
                    activity.resultAltGroupIcon.setImageResource(GPIcon[IconPRgp - 1]);
                    activity.resultAltGroupText.setText(String.format(" %s %d) ", activity.getResources().getString(R.string.gp), IconPRgp));
                }

                // getCPPR becomes (number - 1) % 25 + 1, the position inside its PR. For example,
                // 53 goes 28, then 3, giving 3.
                int finalCP = Pbuttonpairnumber;
                int getCPPR = 0;
                while (finalCP >= 1) {
                    getCPPR = finalCP <= 25
                            ? finalCP : getCPPR;
                    finalCP = finalCP - 25;
                }

                int IconCPPR = getCPPR;
                activity.resultPairIcon.setImageResource(CPIcon[IconCPPR - 1]);
                activity.resultPairText.setText(String.format(" PR %d) ", IconCPPR));
                return;

            } else if (activity.labels[0].equals(activity.getString(R.string.Pair_equal_singn) + activity.startNumber)) {
                // Reached when the first shown pair is labelled with startPair. The typed value is
                // then read as a number and must lie in startPair..startPair - 1 + offset.
                PairNumber = SearchValue;
                // More digits than an int holds are out of range.
                Pbuttonpairnumber = PairNumber.matches("\\d{1,9}") ? Integer.parseInt(PairNumber) : Integer.MAX_VALUE;

                if (Pbuttonpairnumber < activity.startNumber) {
                    activity.setTitle(activity.getString(R.string.enter_pair_lessthan_or_equal) + " " + "\u2265" + " " + activity.startNumber);
                    lockUntilDelay(10000);//10 secs
                    return;
                }

                // For example, startPair 101 and offset 50 accept 101..150.
                PbuttonpairnumberLimit = activity.startNumber - 1 + offset;

                if (Pbuttonpairnumber > PbuttonpairnumberLimit) {
                    activity.setTitle(activity.getString(R.string.enter_pair_lessthan_or_equal) + " " + "\u2264" + " " + PbuttonpairnumberLimit);
                    lockUntilDelay(10000);//10 secs
                    return;
                }
                // The number is rewritten into the same prefixed form that the entries of pairs
                // use, so the exact-text scan below can match it.
                SearchValue = activity.getString(R.string.Pair_equal_singn) + SearchValue;
            }

            int _PairIntNumber;
            // This is an exact, case-sensitive match. Only the first equal entry is marked.
            // Entries already marked by an earlier search no longer match.
            for (_PairIntNumber = 0; _PairIntNumber < t1Count; _PairIntNumber++) {
                if (activity.displayItems[_PairIntNumber].equals(SearchValue)) {

                    FoundEquation = activity.displayItems[_PairIntNumber];
                    activity.displayItems[_PairIntNumber] = activity.displayItems[_PairIntNumber] + (activity.darkMode ? "\u261C" : "\u261A");
                    int I1p;
                    if (activity.currentChoice == 0) {
                        I1p = 600;
                    } else {
                        I1p = 0;
                    }
                    if (activity.currentChoice == 1) {
                        I1p = 2400;
                    } else if (activity.currentChoice == 2) {
                        I1p = 300;
                    }

                    // Here the position is the array index itself, so the number shown is index +
                    // 1, whatever startPair is.
                    final int _j = _PairIntNumber;

                    final int j = (_j) / I1p;

                    if (activity.currentChoice == 0 || activity.currentChoice == 1) {
                        if (j == 0 || j == 3 || j == 7) {
                            activity.ranges[j] = activity.ranges[j] + "\u261A";
                        } else {
                            activity.ranges[j] = activity.ranges[j] + "\u261C";
                        }
                    } else {
                        activity.ranges[j] = activity.ranges[j] + (activity.darkMode ? "\u261C" : "\u261A");
                    }

                    // Unlike the number branch, the title is updated before SBIcon[j] is read, so
                    // j must fit SBIcon as well as SB.
                    SB[j].setText(String.format(" %d) %s", j + 1, activity.ranges[j]));

                    int I1z = _PairIntNumber / 100;
                    activity.subsectionsCached[I1z] = activity.subsectionsCached[I1z] + (activity.darkMode ? "\u261C" : "\u261A");
                    if (activity.currentChoice == 1) {
                        int I1x = I1z + 1;
                        int I1xBuilt = 0;
                        while (I1x >= 1) {
                            I1xBuilt = I1x <= 24
                                    ? I1x : I1xBuilt;
                            I1x = I1x - 24;
                        }
                        activity.resultGroupIcon.setImageResource(PRIcon[I1xBuilt - 1]);
                        activity.resultGroupText.setText(String.format("%s %d) ", activity.getResources().getString(R.string.bn), I1xBuilt));
                    }
                    final int PR1 = _PairIntNumber / 25;
                    activity.groupsCached[PR1] = activity.groupsCached[PR1] + (activity.darkMode ? "\u261C" : "\u261A");
                    final String realEquation = FoundEquation.replace("=", " ");

                    if (_autoScroll) {
                        SB[j].performClick();

                        if (activity.currentChoice == 1) {
                            CurrentCP = j;
                            CurrentBN = I1z;
                            while (CurrentBN >= 24) {
                                CurrentBN = CurrentBN - 24;
                            }
                            BN[CurrentBN].postDelayed(new TextClickRunnable(this, BN, CurrentBN), 500);
                            SB[CurrentCP].postDelayed(new ScrollToViewTopRunnable(this, SB, CurrentCP), 700);
                        }

                        if (activity.currentChoice == 0) {
                            Pairgp = 24;
                        } else {
                            Pairgp = 0;
                        }

                        if (activity.currentChoice == 2) {
                            Pairgp = 12;
                        } else if (activity.currentChoice == 1) {
                            Pairgp = 4;
                        }
                        CurrentPRCP = PR1;
                        while (CurrentPRCP >= Pairgp) {
                            CurrentPRCP = CurrentPRCP - Pairgp;
                        }
                        CurrentGP = CurrentPRCP;
                        activity.elv.postDelayed(new ExpandGroupLaterRunnable(this, CurrentGP), 500);
                    }

                    activity.elv.invalidateViews();
                    activity.resultTable.setVisibility(View.VISIBLE);
                    activity.resultEquationText.setText(String.format("%s = %d", realEquation, _PairIntNumber + 1));

                    activity.resultSlotIcon.setImageResource(SBIcon[j]);
                    activity.resultSlotText.setText(String.format("%s %d) ", activity.getResources().getString(R.string.SB), j + 1));

                    if (activity.currentChoice == 0) {
                        Pairgp = 24;
                    } else {
                        Pairgp = 0;
                    }

                    if (activity.currentChoice == 1) {
                        Pairgp = 4;
                    } else if (activity.currentChoice == 2) {
                        Pairgp = 12;
                    }

                    int finalPR = PR1 + 1;
                    int getPRgp = 0;
                    while (finalPR >= 1) {
                        getPRgp = finalPR <= Pairgp
                                ? finalPR : getPRgp;
                        finalPR = finalPR - Pairgp;
                    }
                    int IconPRgp = getPRgp;
                    if (activity.currentChoice == 0 || activity.currentChoice == 2) {
                        activity.resultGroupIcon.setImageResource(PRIcon[IconPRgp - 1]);
                        activity.resultGroupText.setText(String.format(" %s %d) ", activity.getResources().getString(R.string.gp), IconPRgp));

                    } else if (activity.currentChoice == 1) {
                        activity.resultAltGroupIcon.setVisibility(View.VISIBLE);
                        activity.resultAltGroupText.setVisibility(View.VISIBLE);
                        activity.resultAltGroupIcon.setImageResource(GPIcon[IconPRgp - 1]);
                        activity.resultAltGroupText.setText(String.format(" %s %d) ", activity.getResources().getString(R.string.gp), IconPRgp));
                    }

                    int finalCP = _PairIntNumber + 1;
                    int getCPPR = 0;
                    while (finalCP >= 1) {
                        getCPPR = finalCP <= 25
                                ? finalCP : getCPPR;
                        finalCP = finalCP - 25;
                    }

                    int IconCPPR = getCPPR;
                    activity.resultPairIcon.setImageResource(CPIcon[IconCPPR - 1]);
                    activity.resultPairText.setText(String.format(" PR %d) ", IconCPPR));

                    return;//stop when it finds the pair
                }

            }

            // SearchValue may already carry the prefix added above, so the title shows it in that
            // form.
            activity.setTitle(SearchValue + " " + activity.getString(R.string.not_found));
            lockUntilDelay(10000);//10 secs
        }

    }

}
