package com.zenteren.clickpic;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

/**
 * Handles separator selection changes from settings dialog and updates input fields.
 */
class CableSeparatorDialogListener implements DialogInterface.OnClickListener {
    final Count_input countInput;
    final SharedPreferences preferences;
    final RadioButton radioButton;

    CableSeparatorDialogListener(Count_input countInput, SharedPreferences preferences, RadioButton radioButton) {
        this.countInput = countInput;
        this.preferences = preferences;
        this.radioButton = radioButton;
    }

    /**
     * The dialog's item is not used. The separator comes from radioButton: checked gives index 0,
     * unchecked gives 1.
     */
    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Saved before the change so the old separator can still be replaced in the text.
        int prevSeparator = this.countInput.separatorIndex;
        String oldCable3 = preferences.getString("cable3", "");
        // Read before any setText below; it decides the conversion and whether the group is
        // re-checked.
        String fieldText = this.countInput.inputText.getText().toString();
        // If the comma radio button is checked
        this.countInput.separatorIndex = this.radioButton.isChecked() ? 0 : 1;

        // Picking the current separator changes nothing: no watcher is added and no preference is
        // written.
        if (prevSeparator == this.countInput.separatorIndex)
            return;

        // Remember which of the previous radio buttons was checked, if any
        int index = this.countInput.cableGroup.indexOfChild(this.countInput.findViewById(this.countInput.cableGroup.getCheckedRadioButtonId()));
        // Clear the radio button selection
        this.countInput.cableGroup.clearCheck();

        CableTextWatcher watcher = new CableTextWatcher(this.countInput.inputText, this.countInput.checkBall, this.countInput, this.countInput.messageView, this.countInput.statusView, this.countInput.maxCount, this.countInput.separators[this.countInput.separatorIndex], this.countInput, this.countInput.fiberCounter);
        // The new watcher takes the place of the current one, so no watcher keeps an old separator.
        this.countInput.inputText.removeTextChangedListener(this.countInput.textWatcher);
        this.countInput.textWatcher = watcher;
        this.countInput.inputText.addTextChangedListener(watcher);

        SharedPreferences.Editor ed = preferences.edit();

        // If cable3 still holds the sample text, set it back to blank.
        if (oldCable3.matches("" + "1234N" + this.countInput.separators[prevSeparator] + "1-200\nC" + this.countInput.separators[prevSeparator] + "1-25\n" + "1234N" + this.countInput.separators[prevSeparator] + "226-300")) {
            this.countInput.thirdChoice.setTextColor(this.countInput.getResources().getColor(R.color.black));
            this.countInput.savedCable3 = "";
            // Only staged here; the commit below writes it together with the separator.
            ed.putString("cable3", this.countInput.savedCable3);
        }

        // Text without the new separator has every old one swapped, e.g. "AB,1-5" becomes
        // "AB:1-5". Text that already holds the new separator is cleared instead.
        if (!fieldText.contains(this.countInput.separators[this.countInput.separatorIndex]))
            this.countInput.inputText.setText(this.countInput.inputText.getText().toString().replaceAll(this.countInput.separators[prevSeparator], this.countInput.separators[this.countInput.separatorIndex]));
        else
            this.countInput.inputText.setText("");

        // Both watchers must get the new separator. autoWatcher also takes the index, so its hint
        // shows the same character.
        this.countInput.textWatcher.setSeparator(this.countInput.separators[this.countInput.separatorIndex]);
        this.countInput.autoWatcher.setSeparator(this.countInput.separators[this.countInput.separatorIndex]);
        this.countInput.autoWatcher.setSeparatorIndex(this.countInput.separatorIndex);

        // Move the cursor to the end of the text
        this.countInput.inputText.setSelection(this.countInput.inputText.getText().toString().length());

        // Suggestions are rebuilt from the converted text.
        this.countInput.splitSeparatedValues(this.countInput.inputText.getText().toString());

        // Construct adapter
        if (this.countInput.darkMode)
            this.countInput.adapter = new ArrayAdapter<>(this.countInput.getApplication().getApplicationContext(), R.layout.auto_complete_dropdown_dark, this.countInput.cableNames);
        else
            this.countInput.adapter = new ArrayAdapter<>(this.countInput.getApplication().getApplicationContext(), R.layout.auto_complete_dropdown, this.countInput.cableNames);

        this.countInput.speedCount.setAdapter(this.countInput.adapter);

        // Start auto-complete after first character
        this.countInput.speedCount.setThreshold(1);

        // Write separator index to preferences
        ed.putInt("separator", this.countInput.separatorIndex);
        // commit() writes synchronously, storing cable3 and the separator in one step.
        ed.commit();

        // Re-check the radio button that was checked before
        if ((index >= 0) && !fieldText.equals(""))
            this.countInput.cableGroup.check(this.countInput.cableGroup.getChildAt(index).getId());
    }
}
