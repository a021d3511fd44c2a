package com.zenteren.clickpic;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/** Handles a choice from the dialog: adds a new watcher to the input text and stores the chosen item. */
class SeparatorChoiceListener implements DialogInterface.OnClickListener {
    final Count_input countInput;
    final SharedPreferences preferences;

    SeparatorChoiceListener(Count_input countInput, SharedPreferences preferences) {
        this.countInput = countInput;
        this.preferences = preferences;
    }

    /**
     * item is the position chosen in the dialog. It is stored, passed to setCableType and
     * used as the current group.
     */
    @Override
    public void onClick(DialogInterface dialog, int item) {
        countInput.setCableType(item, preferences);
        this.countInput.pendingChoice = item;
        // The watcher gets the separator for separatorIndex as it stands after setCableType
        // has run.
        // It takes the place of the current watcher, which keeps the old total.
        countInput.inputText.removeTextChangedListener(countInput.textWatcher);
        countInput.textWatcher = new CableTextWatcher(countInput.inputText, countInput.checkBall, countInput, countInput.messageView, countInput.statusView, countInput.maxCount, countInput.separators[countInput.separatorIndex], countInput, countInput.fiberCounter);
        countInput.inputText.addTextChangedListener(countInput.textWatcher);

        // Set the text again so the watchers run on it
        countInput.inputText.setText(countInput.inputText.getText().toString());
        // Move the cursor to the end of the text
        countInput.inputText.setSelection(countInput.inputText.getText().toString().length());

        // After a cleared check, the choice always becomes current. Otherwise it does only when
        // the checked button's saved group differs from it.
        if (countInput.clearedCheck)
            countInput.currentChoice = item;

        // Also take the new choice if the checked button's saved group differs from the current one
        if (!countInput.clearedCheck)
            if ((countInput.firstChoice.isChecked() && (countInput.currentChoice != countInput.savedGroup1)) || (countInput.secondChoice.isChecked() && (countInput.currentChoice != countInput.savedGroup2)) || (countInput.thirdChoice.isChecked() && (countInput.currentChoice != countInput.savedGroup3)))
                countInput.currentChoice = item;

        countInput.showCableType(item, countInput.activityContext);
        countInput.selectedGroup = item;

        // The dialog closes only after all state above is updated.
        dialog.cancel();
    }
}
