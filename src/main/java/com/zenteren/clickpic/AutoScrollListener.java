/*
 * Saves the auto scroll check box state on each click as the boolean "Auto scroll" in the private
 * "2click_user_conditions" preferences, which PairDialogListener reads with a default of true.
 */
package com.zenteren.clickpic;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class AutoScrollListener implements View.OnClickListener {
    final Launch_Activity activity;

    AutoScrollListener(Launch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        SharedPreferences.Editor editor;

        if (activity.autoScrollBox.isChecked()) {
            editor = activity.getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE).edit();

            editor.putBoolean("Auto scroll", true);

        } else {
            editor = activity.getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE).edit();
            editor.putBoolean("Auto scroll", false);
        }

        // apply updates memory at once and writes to disk later.
        editor.apply();
    }

}
