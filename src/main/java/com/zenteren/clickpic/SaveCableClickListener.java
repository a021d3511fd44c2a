/*
 * Handles the save button of Count_input. It hides the keyboard, then, when shouldContinue is set,
 * runs reviewInput on the box lines. It then stores the box text, with currentChoice as the group,
 * under the checked slot's keys cable1 to cable3 in 2click_user_conditions.
 */
package com.zenteren.clickpic;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SaveCableClickListener implements View.OnClickListener {
        final Count_input countInput;
        SaveCableClickListener(Count_input countInput) {
            this.countInput=countInput;
        }
        @Override
        public void onClick(View v) {

            countInput.clearMessages();
            InputMethodManager imm = (InputMethodManager) (countInput.getSystemService(Context.INPUT_METHOD_SERVICE));
            // The window token comes from saveButton. HIDE_NOT_ALWAYS hides the keyboard unless it
            // was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(countInput.saveButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            String[]  inputLines=countInput.getTextAsLines();
            SharedPreferences settings = countInput.getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();


            // Without shouldContinue nothing is saved, and an empty box shows the error. The
            // checked slot keeps its cable (a long press on the box erases it).
            if(!countInput.shouldContinue){
                if (countInput.inputText.getText().length()==0) {

                    countInput.errorMessage();
                }

            } else {
                countInput.reviewInput(inputLines);
                if (countInput.firstChoice.isChecked()) {
                    // The text is read after reviewInput has run, so whatever the box holds at
                    // that point is what gets stored.
                    editor.putString("cable1", countInput.inputText.getText().toString());
                    editor.putInt("cable1_group", countInput.currentChoice);
                }
                else if (countInput.secondChoice.isChecked()){
                    editor.putString("cable2", countInput.inputText.getText().toString());
                    editor.putInt("cable2_group", countInput.currentChoice);
                }
                else if (countInput.thirdChoice.isChecked()){
                    editor.putString("cable3", countInput.inputText.getText().toString());
                    editor.putInt("cable3_group", countInput.currentChoice);
                }
                // commit writes synchronously; with no slot checked, there are no new values to
                // write.
                editor.commit();
            }
        }



}
