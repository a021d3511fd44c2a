package com.zenteren.clickpic;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Handles a pick in the cable type dialog of fabClicked: stores it as current_Choice, closes the
 * dialog and relaunches Launch_Activity with the given intent so the slots of the new type show.
 */
class SequenceChoiceListener implements DialogInterface.OnClickListener {
    final Launch_Activity activity;
    final int[] choice;
    final SharedPreferences.Editor editor;
    final Intent intent;

    SequenceChoiceListener(Launch_Activity activity, int[] choice, SharedPreferences.Editor editor, Intent intent) {
        this.activity = activity;
        this.choice = choice;
        this.editor = editor;
        this.intent = intent;
    }

    /**
     * item is the picked row: 0 common25, 1 Duct100pair, 2 Duct300pair, as currentChoice.
     */
    @Override
    public void onClick(DialogInterface dialog, int item) {
        choice[0] = item;
        editor.putInt("current_Choice", choice[0]);
        editor.apply();
        dialog.dismiss();
        // The new screen replaces this one.
        activity.startActivity(intent);
        activity.finish();
    }
}
