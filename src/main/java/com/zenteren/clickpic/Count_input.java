package com.zenteren.clickpic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Cable input screen: takes cable counts a line each ("name<separator>n" or
 * "name<separator>first-last"), keeps up to three of them (cable1..cable3 in the
 * "2click_user_conditions" prefs) and opens Launch_Activity with their labels.
 */
public class Count_input extends AppCompatActivity implements View.OnClickListener {

    EditText inputText;
    AutoCompleteTextView speedCount;
    TextInputLayout nameLayout;
    ImageView checkBall;
    TextView messageView, statusView, fiberCounter;
    RadioGroup cableGroup;
    RadioButton firstChoice, secondChoice, thirdChoice;
    Button saveButton, sayItButton;
    Context activityContext;
    CableTextWatcher textWatcher;
    CableInputWatcher autoWatcher;
    ArrayAdapter<String> adapter;
    /**
     * The distinct cable names of the box, offered as suggestions in speedCount.
     */
    List<String> cableNames = new ArrayList<>();
    String[] separators;
    int separatorIndex;
    boolean darkMode;
    /**
     * The highest count the main screen shows for the cable type: 6000 for types 0 and 1, 4200
     * for type 2.
     */
    int maxCount;
    /**
     * The type of the cable in the box, saved with it as its group.
     */
    int currentChoice;
    /**
     * The type last picked in the cable type dialog.
     */
    int selectedGroup;
    int pendingChoice;
    String savedCable1, savedCable2, savedCable3, lastCable;
    int savedGroup1, savedGroup2, savedGroup3;
    /**
     * 0 is no slot, 1..3 the slot the box belongs to.
     */
    int boxColorCode;
    int[] backgrounds = {R.drawable.textfield_black, R.drawable.textfield_blue, R.drawable.textfield_orange,
            R.drawable.textfield_green, R.drawable.textfield_red};
    /**
     * Nothing is checked at the start, as after a cleared check.
     */
    boolean clearedCheck = true;
    boolean ignoreErrors, ready = true;
    /**
     * Set by getTextAsLines: the box holds valid counts within maxCount.
     */
    boolean shouldContinue;
    private TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.count_input);
        activityContext = this;
        SharedPreferences settings = getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE);
        separators = getResources().getStringArray(R.array.separator);
        separatorIndex = settings.getInt("separator", 0);
        darkMode = settings.getBoolean("darkMode", false);
        currentChoice = settings.getInt("current_Choice", 0);
        selectedGroup = currentChoice;
        pendingChoice = currentChoice;
        maxCount = currentChoice == 2 ? 4200 : 6000;
        String sep = separators[separatorIndex];
        savedCable1 = settings.getString("cable1", "");
        savedCable2 = settings.getString("cable2", "");
        // The sample counts stay in slot 3 until the user saves over it.
        if (!settings.contains("cable3")) {
            settings.edit().putString("cable3", "1234N" + sep + "1-200\nC" + sep + "1-25\n1234N" + sep + "226-300").apply();
        }
        savedCable3 = settings.getString("cable3", "");
        savedGroup1 = settings.getInt("cable1_group", 0);
        savedGroup2 = settings.getInt("cable2_group", 0);
        savedGroup3 = settings.getInt("cable3_group", 0);

        inputText = findViewById(R.id.inputText);
        speedCount = findViewById(R.id.speedCount);
        nameLayout = findViewById(R.id.nameLayout);
        checkBall = findViewById(R.id.checkBall);
        // One line shows the messages of both roles.
        messageView = findViewById(R.id.messageView);
        statusView = messageView;
        fiberCounter = findViewById(R.id.fiberCounter);
        cableGroup = findViewById(R.id.cableGroup);
        firstChoice = findViewById(R.id.radio0);
        secondChoice = findViewById(R.id.radio1);
        thirdChoice = findViewById(R.id.radio2);
        saveButton = findViewById(R.id.saveButton);
        sayItButton = findViewById(R.id.sayItButton);

        textWatcher = new CableTextWatcher(inputText, checkBall, this, messageView, statusView, maxCount, sep, this, fiberCounter);
        autoWatcher = new CableInputWatcher(this, true, speedCount, nameLayout, sep, inputText, messageView, statusView, separatorIndex);
        inputText.addTextChangedListener(textWatcher);
        inputText.setOnClickListener(new CountInputClickListener(this));
        inputText.setOnLongClickListener(new CableLongClickListener(this));
        speedCount.addTextChangedListener(autoWatcher);
        speedCount.setOnEditorActionListener(new CountEditorActionListener(this));
        speedCount.setOnItemClickListener(new SuggestionItemClickListener(this));
        speedCount.setOnFocusChangeListener(new CableFocusChangeListener(this));
        speedCount.setOnClickListener(new CountInputResetClickListener(this));
        RadioTouchListener radioTouch = new RadioTouchListener(this);
        for (RadioButton radio : new RadioButton[]{firstChoice, secondChoice, thirdChoice}) {
            radio.setOnTouchListener(radioTouch);
            radio.setOnClickListener(this);
        }
        saveButton.setOnClickListener(new SaveCableClickListener(this));
        sayItButton.setOnClickListener(this);
        findViewById(R.id.separatorButton).setOnClickListener(this);
        findViewById(R.id.cableType).setOnClickListener(this);

        tts = new TextToSpeech(this, null);
        tts.setOnUtteranceProgressListener(new SpeechProgressListener(this));

        // Opened from the main screen with its loaded input
        Bundle extras = getIntent().getExtras();
        String count = "";
        if (extras != null && extras.getString("count") != null) {
            count = extras.getString("count");
            boxColorCode = extras.getInt("boxColorCode");
        }
        if (darkMode) {
            inputText.setTextColor(getResources().getColor(R.color.white));
            inputText.setBackgroundResource(borderForColor(boxColorCode));
        } else {
            inputText.setBackgroundResource(backgrounds[boxColorCode]);
        }
        // The watcher shows the ball and count/total for the text, also for an empty box.
        inputText.setText(count);
        showCableType(currentChoice, this);
    }

    /**
     * The dark mode background of the box for a colour code 0..3.
     */
    int borderForColor(int code) {
        return new int[]{R.drawable.black_gray_border, R.drawable.black_blue_border, R.drawable.black_orange_border,
                R.drawable.black_green_border}[code];
    }

    /**
     * Makes separator 0 (",") or 1 (":") the current one for both watchers.
     */
    void setSeparator(int index) {
        separatorIndex = index;
        textWatcher.setSeparator(separators[index]);
        autoWatcher.setSeparatorIndex(index);
    }

    void clearMessages() {
        messageView.setText("");
        statusView.setText("");
    }

    void errorMessage() {
        messageView.setText(R.string.input_error);
    }

    /**
     * Shows the cable type (0..2) as the current one on the type button.
     */
    void showCableType(int choice, Context context) {
        int[] names = {R.string.common25, R.string.Duct100pair, R.string.Duct300pair};
        ((Button) findViewById(R.id.cableType)).setText(context.getString(names[choice]));
    }

    /**
     * The cable type sets the total and is stored as current_Choice for the main screen.
     */
    void setCableType(int choice, SharedPreferences preferences) {
        maxCount = choice == 2 ? 4200 : 6000;
        preferences.edit().putInt("current_Choice", choice).apply();
    }

    /**
     * Fills cableNames with the distinct names before the separator.
     */
    void splitSeparatedValues(String text) {
        String sep = separators[separatorIndex];
        cableNames = new ArrayList<>();
        for (String line : text.split("\n")) {
            String name = line.split(sep, -1)[0].trim();
            if (line.contains(sep) && !cableNames.contains(name)) cableNames.add(name);
        }
    }

    /**
     * Splits the box into its lines and sets shouldContinue when each is a valid count and the sum
     * is within maxCount.
     */
    String[] getTextAsLines() {
        String sep = separators[separatorIndex];
        String[] lines = inputText.getText().toString().split("\n");
        int count = 0;
        shouldContinue = inputText.getText().length() > 0;
        for (String line : lines) {
            String l = line.trim();
            if (l.matches("^.+" + sep + "\\d+")) {
                count++;
            } else if (l.matches("^.+" + sep + "\\d+-\\d+")) {
                String[] range = l.substring(l.lastIndexOf(sep) + 1).split("-");
                count += 1 + Integer.parseInt(range[1]) - Integer.parseInt(range[0]);
                if (Integer.parseInt(range[0]) > Integer.parseInt(range[1])) shouldContinue = false;
            } else {
                shouldContinue = false;
            }
        }
        if (count > maxCount) shouldContinue = false;
        return lines;
    }

    /**
     * Expands each line into its labels ("AB,3-5" gives "AB,3", "AB,4", "AB,5") and opens the main
     * screen with them, the box text and its colour code.
     */
    void reviewInput(String[] lines) {
        String sep = separators[separatorIndex];
        List<String> labels = new ArrayList<>();
        for (String line : lines) {
            String l = line.trim();
            String name = l.substring(0, l.lastIndexOf(sep) + 1);
            String[] range = l.substring(l.lastIndexOf(sep) + 1).split("-");
            int last = Integer.parseInt(range[range.length - 1]);
            for (int n = Integer.parseInt(range[0]); n <= last; n++) labels.add(name + n);
        }
        Intent launch = new Intent(this, Launch_Activity.class);
        launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launch.putExtra("count", inputText.getText().toString());
        launch.putExtra("boxColorCode", boxColorCode);
        launch.putExtra("parsed", labels.toArray(new String[0]));
        startActivity(launch);
    }

    /**
     * Say it, the separator and cable type dialogs, and a slot's radio: checking one loads its
     * saved cable into the box with the slot's colour and type.
     */
    @Override
    public void onClick(View v) {
        SharedPreferences settings = getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, darkMode ? R.style.DialogDarkThemeColor : R.style.DialogLightThemeColor);
        switch (v.getId()) {
            case R.id.sayItButton:
                sayItButton.setText(R.string.speaking);
                tts.speak(inputText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, "count");
                break;
            case R.id.separatorButton:
                RadioGroup choice = new RadioGroup(this);
                RadioButton comma = new RadioButton(this);
                RadioButton colon = new RadioButton(this);
                comma.setText(separators[0]);
                colon.setText(separators[1]);
                choice.addView(comma);
                choice.addView(colon);
                (separatorIndex == 0 ? comma : colon).setChecked(true);
                builder.setTitle(R.string.separator_btn).setView(choice)
                        .setPositiveButton("Ok", new CableSeparatorDialogListener(this, settings, comma))
                        .setNegativeButton(R.string.Cancel, new CountInputNoOpDialogListener(this)).show();
                break;
            case R.id.cableType:
                CharSequence[] types = {getString(R.string.common25), getString(R.string.Duct100pair), getString(R.string.Duct300pair)};
                builder.setTitle(R.string.SelectNumOfStrands).setIcon(R.mipmap.ic_launcher_round)
                        .setSingleChoiceItems(types, pendingChoice, new SeparatorChoiceListener(this, settings)).show();
                break;
            default:
                int slot = cableGroup.indexOfChild(v);
                String saved = new String[]{savedCable1, savedCable2, savedCable3}[slot];
                clearedCheck = false;
                boxColorCode = slot + 1;
                inputText.setBackgroundResource(darkMode ? borderForColor(boxColorCode) : backgrounds[boxColorCode]);
                if (!saved.equals("")) {
                    inputText.setText(saved);
                    currentChoice = new int[]{savedGroup1, savedGroup2, savedGroup3}[slot];
                    showCableType(currentChoice, this);
                }
                inputText.setSelection(inputText.getText().length());
        }
    }
}
