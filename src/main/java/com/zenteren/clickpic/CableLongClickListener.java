/*
 * Handles a long press on the cable entry box of Count_input by clearing the box and then acting
 * on the checked one of three cable slots. It compares the box text with that slot's saved cable.
 * If they differ and a cable is saved, the slot is only unchecked and its preferences are kept. If
 * they match, the slot's cable and group are erased from 2click_user_conditions. With no slot
 * checked, or nothing saved in it, the box is just cleared. Slots are tried in the order 1, 2, 3,
 * and every path returns true.
 */
package com.zenteren.clickpic;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class CableLongClickListener implements View.OnLongClickListener {
        final Count_input countInput;
        CableLongClickListener(Count_input countInput) {
            this.countInput=countInput;
        }
        @Override
        public boolean onLongClick(View v) {
            // These three steps run on every long press, before any slot test, so even the
            // plain-clear path drops messages, switches off autoWatcher formatting and empties
            // speedCount.
            countInput.clearMessages();
            countInput.autoWatcher.setFormattingEnabled(false);
            countInput.speedCount.setText("");

 //Cable LongClick Section 1
            SharedPreferences settings = countInput.getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // lastCable holds the box text from before any branch clears it, and all three slot
            // tests compare against it.
            countInput.lastCable=countInput.inputText.getText().toString();
            // The test is exact string equality with no trimming. With savedCable1 as abc:1-3 and
            // the box holding xyz:5, this branch unchecks slot 1. With the box holding abc:1-3, it
            // falls to the next branch, which erases the cable.
            if (countInput.firstChoice.isChecked() && !((countInput.savedCable1.equals(countInput.lastCable))) && !(countInput.savedCable1.equals(""))  ) {
            // clear active cable 1, but retain cable1 in prefs
                 countInput.firstChoice.setTextColor(countInput.getResources().getColor(R.color.black));
                  // ignoreErrors is true only across the setText call, so code that runs during
                  // that text change sees it set; it is cleared again before the branch returns.
                  countInput.ignoreErrors = true;
                  countInput.inputText.setText("");
                  countInput.inputText.requestFocus();
                  // clearCheck leaves nothing in cableGroup checked, and clearedCheck records that
                  // this happened.
                  countInput.cableGroup.clearCheck();
                  countInput.clearedCheck = true;
                  countInput.ignoreErrors = false;
                  // boxColorCode is the slot number, 1 to 3, and picks the box background. Dark
                  // mode uses borderForColor; otherwise backgrounds is indexed by the code, so it
                  // needs at least four entries.
                  countInput.boxColorCode=1;
                  if (countInput.darkMode) {
                      countInput.inputText.setBackgroundResource(countInput.borderForColor(countInput.boxColorCode));
                  } else {
                      countInput.inputText.setBackgroundResource(countInput.backgrounds[countInput.boxColorCode]);
                    }
                 // Returning true consumes the long press, so no regular click is delivered for
                 // it.
                 return true;
            } else if (countInput.firstChoice.isChecked() && !(countInput.savedCable1.equals("")) ) { // save empty cable 1
                editor.putString("cable1","");
                editor.putInt("cable1_group",0);
                // commit writes to disk before the box is cleared and showCableType runs.
                editor.commit();
                // The in-memory copy is cleared as well, so both slot-1 branches stop matching
                // until a cable is saved again.
                countInput.savedCable1="";
                // The slot label turns dark green after an erase and black after a plain uncheck.
                countInput.firstChoice.setTextColor(countInput.getResources().getColor(R.color.dark_green));
                Toast toast = Toast.makeText(countInput,countInput.getString(R.string.CableOneCleared), Toast.LENGTH_SHORT);
                // The toast is placed at the top center, 500 pixels down.
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 500);
                toast.show();
                countInput.ignoreErrors = true;
                countInput.inputText.setText("");
                // The type button then shows selectedGroup.
                countInput.showCableType(countInput.selectedGroup,countInput.activityContext);
                countInput.inputText.requestFocus();
                countInput.ignoreErrors = false;
                countInput.boxColorCode=1;
                if (countInput.darkMode) {
                    countInput.inputText.setBackgroundResource(countInput.borderForColor(countInput.boxColorCode));
                } else {
                    countInput.inputText.setBackgroundResource(countInput.backgrounds[countInput.boxColorCode]);
                }
                return true;

            }
 //Cable LongClick Section 2
            else if (countInput.secondChoice.isChecked() && !((countInput.savedCable2.equals(countInput.lastCable))) && !(countInput.savedCable2.equals("")) ) {
                // This branch and the next repeat the slot 1 pair using cable2, cable2_group,
                // savedCable2 and box color code 2.
                countInput.secondChoice.setTextColor(countInput.getResources().getColor(R.color.black));
                countInput.ignoreErrors = true;
                countInput.inputText.setText("");
                countInput.inputText.requestFocus();
                countInput.cableGroup.clearCheck();
                countInput.clearedCheck = true;
                countInput.ignoreErrors = false;
                countInput.boxColorCode=2;
                if (countInput.darkMode) {
                    countInput.inputText.setBackgroundResource(countInput.borderForColor(countInput.boxColorCode));
                } else {
                    countInput.inputText.setBackgroundResource(countInput.backgrounds[countInput.boxColorCode]);
                }
                return true;

            } else if (countInput.secondChoice.isChecked() && !(countInput.savedCable2.equals("")) ) {

                editor.putString("cable2","");
                editor.putInt("cable2_group",0);
                editor.commit();
                countInput.savedCable2="";
                countInput.secondChoice.setTextColor(countInput.getResources().getColor(R.color.dark_green));
                Toast toast = Toast.makeText(countInput,countInput.getString(R.string.CableTwoCleared), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 500);
                toast.show();
                countInput.ignoreErrors = true;
                countInput.inputText.setText("");
                countInput.showCableType(countInput.selectedGroup,countInput.activityContext);
                countInput.inputText.requestFocus();
                countInput.ignoreErrors = false;
                countInput.boxColorCode=2;
                if (countInput.darkMode) {
                    countInput.inputText.setBackgroundResource(countInput.borderForColor(countInput.boxColorCode));
                } else {
                    countInput.inputText.setBackgroundResource(countInput.backgrounds[countInput.boxColorCode]);
                }
                return true;

            }
 // Cable LongClick Section 3
            else if (countInput.thirdChoice.isChecked() && !((countInput.savedCable3.equals(countInput.lastCable))) && !(countInput.savedCable3.equals("")) ) {
                // Slot 3 repeats the same pair using cable3, cable3_group, savedCable3 and box
                // color code 3.
                countInput.thirdChoice.setTextColor(countInput.getResources().getColor(R.color.black));
                countInput.ignoreErrors = true;
                countInput.inputText.setText("");
                countInput.inputText.requestFocus();
                countInput.cableGroup.clearCheck();
                countInput.clearedCheck = true;
                countInput.ignoreErrors = false;
                countInput.boxColorCode=3;
                if (countInput.darkMode) {
                    countInput.inputText.setBackgroundResource(countInput.borderForColor(countInput.boxColorCode));
                } else {
                    countInput.inputText.setBackgroundResource(countInput.backgrounds[countInput.boxColorCode]);
                }
                return true;

            } else if (countInput.thirdChoice.isChecked() && !(countInput.savedCable3.equals("")) ) {

                editor.putString("cable3","");
                editor.putInt("cable3_group",0);
                editor.commit();
                countInput.savedCable3="";
                countInput.thirdChoice.setTextColor(countInput.getResources().getColor(R.color.dark_green));
                Toast toast = Toast.makeText(countInput,countInput.getString(R.string.CableThreeCleared), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 500);
                toast.show();
                countInput.ignoreErrors = true;
                countInput.inputText.setText("");
                countInput.showCableType(countInput.selectedGroup,countInput.activityContext);
                countInput.inputText.requestFocus();
                countInput.ignoreErrors = false;
                countInput.boxColorCode=3;
                if (countInput.darkMode) {
                    countInput.inputText.setBackgroundResource(countInput.borderForColor(countInput.boxColorCode));
                } else {
                    countInput.inputText.setBackgroundResource(countInput.backgrounds[countInput.boxColorCode]);
                }
                return true;

            }
            else  {
                // Reached when no slot is checked or the checked slot has no saved cable. Only the
                // box is cleared; preferences, slot checks and the box background stay as they
                // were.
                countInput.inputText.setText("");
                countInput.inputText.requestFocus();
                return true;
            }
        }
}
