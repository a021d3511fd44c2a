/*
 * Shows a browser for numbered cable pairs. A stored choice of 0, 1 or 2 lays out 10, 3 or 14 slot
 * views, each labelled with a numbered range of pairs, along with an expandable list of 25-pair
 * groups. onCreate reads preferences and intent extras and parses the passed count text into
 * auto-complete entries. It then builds the label arrays, binds every up and down view, and
 * attaches listener classes that call back into the static helpers here. Those helpers move slots
 * between an upper and a lower row of views and post delayed runnables. refreshSlots, resetSlots
 * and the menu handlers restore the working copies (displayItems, ranges, subsectionsCached,
 * groupsCached) from the original arrays, and dark mode is kept in the "darkMode" preference.
 */
package com.zenteren.clickpic;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.provider.Telephony;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.util.Arrays;
import java.util.List;

public class Launch_Activity extends AppCompatActivity {

    /**
     * Shared by all instances. Whenever titleChanged is set, refreshSlots, fabClicked and the
     * share and home menu cases drop every pending message on it before restoring baseTitle.
     */
    static Handler mainHandler;

    boolean userChange;
    boolean pendingChange;
    boolean pendingRefresh;
    private AudioManager audioManager;
    /**
     * Layout mode read from "current_Choice". 0 gives 10 slots of 600 pairs, 1 gives 3 slots of
     * 2400, 2400 and 1200 pairs, and 2 gives 14 slots of 300 pairs.
     */
    int currentChoice;
    /**
     * 99 marks that no list group is expanded. resetSlots, restoreSubSlots and openSlot collapse
     * the group it names and set it back to 99.
     */
    int openGroup = 99;
    Drawable searchIcon;
    int slotCount;
    /**
     * 1-based number of the chosen slot, with 0 for none. refreshSlots and the share case subtract
     * 1 to re-click the matching upper view.
     */
    int selectedSlot;
    /**
     * Start index last given to showSubSlotsFrom. selectSlot, clickSubSlot and onCreate reset it
     * to 0.
     */
    int slotNum = 0;
    /**
     * Multiplied by 24 in showSubSlots to choose which block of subsectionsCached fills the sub
     * slots. onCreate sets it to 0.
     */
    int slotOffset;
    int cablePair;
    /**
     * Index into boxColors, which has five entries, and into the five border drawables of the find
     * dialog.
     */
    private int boxColorCode = 0;
    boolean busy;
    boolean darkMode = false;
    /**
     * Working copy of labels. Several paths overwrite it from labels with System.arraycopy, so
     * changes made to it last only until the next refresh.
     */
    String[] displayItems = new String[6000];
    String countText = "";
    /**
     * Read by index in setupSlots. Choice 0 uses all ten entries and choice 1 uses only the first
     * three.
     */
    int[] slotBackgrounds = {R.drawable.t6, R.drawable.t7, R.drawable.t8, R.drawable.t9, R.drawable.t10,
            R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5};
    int[] boxColors = {R.color.silver, R.color.dodger_blue, R.color.orange, R.color.green, R.color.red};
    /**
     * Sized 14 because choice 2 has the most slots. Filled once in onCreate for slotCount entries
     * and copied into ranges.
     */
    String[] sectionLabels = new String[14];
    /**
     * One label for each of the 6000 pairs. Defaults are a string resource followed by the 1-based
     * number. The "parsed" extra overwrites the first entries and renumberLabels rewrites them
     * all.
     */
    String[] labels = new String[6000];
    /**
     * 240 groups of 25 cover the same 6000 pairs as labels.
     */
    String[] groups = new String[240];
    /**
     * 60 bundles of 100 pairs, also 6000 in total. Only choice 1 fills it.
     */
    String[] subsections = new String[60];
    String[] subsectionsCached = new String[60];
    String[] groupsCached = new String[240];
    String[] ranges = new String[14];
    /**
     * Title captured after the extras may have changed it, and restored wherever titleChanged is
     * cleared.
     */
    String baseTitle;
    String originalTitleHolder;
    boolean titleChanged;
    boolean parsedFromInput = false;
    /**
     * Labels passed in the "parsed" extra. They are kept so onResume can swap separators inside
     * them and copy them back into labels.
     */
    String[] savedParsed;
    CheckBox autoScrollBox;
    RadioButton findByNumberButton;
    private SharedPreferences prefs;
    FloatingActionButton fab;
    int startNumber = 1;
    ExpandableListView elv;
    ArrayAdapter autoAdapter;
    private LicenseChecker licenseChecker;
    private static final byte[] keyBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private LicenseCheckerCallback licenseCallback;
    private Toolbar toolBar;
    private LinearLayout slotContainer, mainLayout;
    /**
     * Unique first fields of the count text, in order of first appearance. The find dialog feeds
     * it to the auto-complete adapter.
     */
    private List parsedLines;
    /**
     * Index 0 is a comma and index 1 a colon. separatorIndex comes from the "separator"
     * preference.
     */
    String[] separators = {",", ":"};
    int separatorIndex;
    private Bundle extras = null;
    Runnable pendingRunnable;

    // Views
    TableLayout resultTable;
    ScrollView scroller;
    private ImageButton closeButton;
    TextView resultSlotText;
    ImageView resultSlotIcon;
    TextView resultPairText;
    TextView resultGroupText;
    ImageView resultGroupIcon;
    TextView resultAltGroupText;
    ImageView resultPairIcon;
    ImageView resultAltGroupIcon;
    TextView resultEquationText;
    // Slot (button) views
    TextView up0;
    TextView up1;
    TextView up2;
    TextView up3;
    TextView up4;
    TextView up5;
    TextView up6;
    TextView up7;
    TextView up8;
    TextView up9;
    TextView up10;
    TextView up11;
    TextView up12;
    TextView up13;
    TextView up14;
    TextView up15;
    TextView up16;
    TextView up17;
    TextView up18;
    TextView up19;
    TextView up20;
    TextView up21;
    TextView up22;
    TextView up23;
    TextView up24;
    TextView up25;
    TextView up26;
    TextView down0;
    TextView down1;
    TextView down2;
    TextView down3;
    TextView down4;
    TextView down5;
    TextView down6;
    TextView down7;
    TextView down8;
    TextView down9;
    TextView down10;
    TextView down11;
    TextView down12;
    TextView down13;
    TextView down14;
    TextView down15;
    TextView down16;
    TextView down17;
    TextView down18;
    TextView down19;
    TextView down20;
    TextView down21;
    TextView down22;
    TextView down23;
    TextView down24;
    TextView down25;
    TextView down26;

    /**
     * Applied to the result table by applyColors and to the choice-2 slots by setupSlots, but only
     * in dark mode. Light mode always uses 1.
     */
    float alpha = 1f;

    /**
     * Opens the sub slots of the given slot (1-based) and scrolls to it after a short delay.
     */
    static void openSlot(Launch_Activity activity, int slot) {
        int index = slot - 1;
        activity.showSubSlots(index);
        activity.selectedSlot = slot;
        activity.fab.hide();
        // Choice 1 shows its bundles as sub slot views rather than in the list, so the list is
        // hidden and any open group is collapsed.
        if (activity.currentChoice == 1) {
            activity.elv.setVisibility(View.GONE);
            if (activity.openGroup != 99) {
                activity.elv.collapseGroup(activity.openGroup);
                activity.openGroup = 99;
            }
        }
        if (activity.currentChoice != 1) {
            activity.elv.setVisibility(View.VISIBLE);
        }
        if (activity.currentChoice == 2) {
            TextView[] views = {activity.up0, activity.up1, activity.up2, activity.up3, activity.up4, activity.up5,
                    activity.up6, activity.up7, activity.up8, activity.up9, activity.up10, activity.up11,
                    activity.up12, activity.up13, activity.down0, activity.down1, activity.down2, activity.down3,
                    activity.down4, activity.down5, activity.down6, activity.down7, activity.down8, activity.down9,
                    activity.down10, activity.down11, activity.down12, activity.down13};
            // postDelayed defers the runnable past the current message, so the visibility changes
            // above have been applied before it runs.
            views[index].postDelayed(new Choice2ExpandRunnable(activity, views, slot), 300L);
        }
        if (activity.currentChoice == 0) {
            TextView[] views = {activity.up0, activity.up1, activity.up2, activity.up3, activity.up4, activity.up5,
                    activity.up6, activity.up7, activity.up8, activity.up9, activity.down0, activity.down1,
                    activity.down2, activity.down3, activity.down4, activity.down5, activity.down6, activity.down7,
                    activity.down8, activity.down9};
            // Choice 0 uses the 20-view array, with up0..up9 at indices 0..9 and down0..down9 at
            // indices 10..19.
            views[index].postDelayed(new Choice0ExpandRunnable(activity, views, slot), 300L);
        }
    }

    /**
     * Resets the slots, then selects the given slot after a short delay.
     */
    static void selectSlot(Launch_Activity activity, int slot) {
        // Starts from the default layout for the choice and then expands slot - 1. The view that
        // carries the runnable is taken at index slot of the choice's array.
        activity.resetSlots();
        activity.showSubSlots(slot - 1);
        int choice = activity.currentChoice;
        if (choice == 1) {
            activity.selectedSlot = slot;
            activity.slotNum = 0;
            TextView[] views = {activity.up0, activity.up1, activity.up2, activity.down24, activity.down25,
                    activity.down26};
            // The choice-1 array lists the three main upper slots followed by their lower copies
            // down24..down26.
            views[slot].postDelayed(new Choice1SelectRunnable(activity, views, slot), 60L);
        } else {
            TextView view;
            Runnable runnable;
            if (choice == 2) {
                activity.elv.setVisibility(View.VISIBLE);
                activity.selectedSlot = slot;
                TextView[] views = {activity.up0, activity.up1, activity.up2, activity.up3, activity.up4,
                        activity.up5, activity.up6, activity.up7, activity.up8, activity.up9, activity.up10,
                        activity.up11, activity.up12, activity.up13, activity.down0, activity.down1, activity.down2,
                        activity.down3, activity.down4, activity.down5, activity.down6, activity.down7,
                        activity.down8, activity.down9, activity.down10, activity.down11, activity.down12,
                        activity.down13};
                view = views[slot];
                runnable = new Choice2SelectRunnable(activity, views, slot);
            } else {
                if (choice != 0) {
                    // No runnable is posted when the choice is not 0, 1 or 2.
                    return;
                }
                activity.elv.setVisibility(View.VISIBLE);
                activity.selectedSlot = slot;
                TextView[] views = {activity.up0, activity.up1, activity.up2, activity.up3, activity.up4,
                        activity.up5, activity.up6, activity.up7, activity.up8, activity.up9, activity.down0,
                        activity.down1, activity.down2, activity.down3, activity.down4, activity.down5,
                        activity.down6, activity.down7, activity.down8, activity.down9};
                view = views[slot];
                runnable = new Choice0SelectRunnable(activity, views, slot);
            }
            // A 60 ms delay here, shorter than the 300 ms used by openSlot.
            view.postDelayed(runnable, 60L);
        }
    }

    /**
     * Restores the sub slots and clicks the given (1-based) sub slot.
     */
    static void clickSubSlot(Launch_Activity activity, int subSlot) {
        activity.restoreSubSlots();
        activity.slotNum = 0;
        (new TextView[]{activity.up3, activity.up4, activity.up5, activity.up6, activity.up7, activity.up8,
                activity.up9, activity.up10, activity.up11, activity.up12, activity.up13, activity.up14,
                activity.up15, activity.up16, activity.up17, activity.up18, activity.up19, activity.up20,
                activity.up21, activity.up22, activity.up23, activity.up24, activity.up25, activity.up26,
                activity.down0, activity.down1, activity.down2, activity.down3, activity.down4, activity.down5,
                activity.down6, activity.down7, activity.down8, activity.down9, activity.down10, activity.down11,
                activity.down12, activity.down13, activity.down14, activity.down15, activity.down16,
                activity.down17, activity.down18, activity.down19, activity.down20, activity.down21,
                activity.down22, activity.down23})[subSlot - 1].performClick();
    }

    /**
     * Hides the upper sub slots before the given one and shows the matching lower ones.
     */
    static void showSubSlotsFrom(Launch_Activity activity, int start) {
        // Stored before the loops below advance start.
        activity.slotNum = start;
        // Slots 1 and 2 in choice 1 have 24 sub slots in each row, and any other slot uses rows of
        // 12. With 24, start 5 hides up8..up26 (indices 5..23) and shows down5..down23 (indices
        // 29..47).
        if (activity.selectedSlot <= 2) {
            int k = start + 24;
            TextView[] views = {activity.up3, activity.up4, activity.up5, activity.up6, activity.up7, activity.up8,
                    activity.up9, activity.up10, activity.up11, activity.up12, activity.up13, activity.up14,
                    activity.up15, activity.up16, activity.up17, activity.up18, activity.up19, activity.up20,
                    activity.up21, activity.up22, activity.up23, activity.up24, activity.up25, activity.up26,
                    activity.down0, activity.down1, activity.down2, activity.down3, activity.down4, activity.down5,
                    activity.down6, activity.down7, activity.down8, activity.down9, activity.down10,
                    activity.down11, activity.down12, activity.down13, activity.down14, activity.down15,
                    activity.down16, activity.down17, activity.down18, activity.down19, activity.down20,
                    activity.down21, activity.down22, activity.down23};
            for (; start <= 23; start++) {
                views[start].setVisibility(View.GONE);
            }
            for (; k <= 47; k++) {
                views[k].setVisibility(View.VISIBLE);
            }
        } else {
            // With rows of 12, start 3 hides up6..up14 (indices 3..11) and shows down3..down11
            // (indices 15..23). start must stay within 0..11 here, or 0..23 above, to keep both
            // loops inside the array.
            int k = start + 12;
            TextView[] views = {activity.up3, activity.up4, activity.up5, activity.up6, activity.up7, activity.up8,
                    activity.up9, activity.up10, activity.up11, activity.up12, activity.up13, activity.up14,
                    activity.down0, activity.down1, activity.down2, activity.down3, activity.down4, activity.down5,
                    activity.down6, activity.down7, activity.down8, activity.down9, activity.down10,
                    activity.down11};
            for (; start <= 11; start++) {
                views[start].setVisibility(View.GONE);
            }
            for (; k <= 23; k++) {
                views[k].setVisibility(View.VISIBLE);
            }
        }
        activity.elv.setVisibility(View.VISIBLE);
    }

    /**
     * Renumbers the default pair labels from the given start number.
     */
    static void renumberLabels(Launch_Activity activity, int start) {
        int k = 0;
        String[] labels;
        while (true) {
            labels = activity.labels;
            if (k >= labels.length) {
                break;
            }
            labels[k] = activity.getString(R.string.Pair_equal_singn) + (k + start);
            k++;
        }
        System.arraycopy(labels, 0, activity.displayItems, 0, labels.length);
    }

    /**
     * Static bridge so listener classes can toggle dark mode. It returns the new state.
     */
    static Boolean applyDarkMode(Launch_Activity activity, boolean wasDarkMode) {
        return activity.setDarkMode(wasDarkMode);
    }

    static void collapseSubSlots(Launch_Activity activity, int slot) {
        activity.restoreSubSlots();
    }

    /**
     * Static bridge to updateAutoDarkMode. An override of 1 follows the system night mode even
     * when the auto preference is off.
     */
    static Boolean checkAutoDarkMode(Launch_Activity activity, int override) {
        return activity.updateAutoDarkMode(override);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, and every field view below comes
        // from it.
        setContentView(R.layout.activity_main);
        scroller = findViewById(R.id.scrollr);
        mainLayout = findViewById(R.id.mainLayout);
        slotContainer = findViewById(R.id.ll1);
        toolBar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolBar);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        prefs = getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE);
        prefs.getBoolean("accepted", false);
        // Missing preferences fall back to choice 0, separator index 0 (comma) and light mode.
        currentChoice = prefs.getInt("current_Choice", 0);
        separatorIndex = prefs.getInt("separator", 0);
        darkMode = prefs.getBoolean("darkMode", false);

        // Delete the "notes" key/value if it exists
        SharedPreferences.Editor editor = prefs.edit();
        // Each remove is applied on its own. The second apply also carries the first removal if it
        // has not been written yet.
        editor.remove("notes").apply();
        // Also delete "notes_number"
        editor.remove("notes_number").apply();

        fab = findViewById(R.id.myFAB);
        fab.show();

        // Automatically set the dark mode according to the OS theme switch
        updateAutoDarkMode(0);
        if (darkMode) {
            mainLayout.setBackgroundColor(getResources().getColor(R.color.dark_mode_black));
            slotContainer.setBackgroundColor(getResources().getColor(R.color.dark_mode));
            toolBar.getContext().setTheme(R.style.myDarkToolbarTheme);
            applyColors(getResources().getColor(R.color.dark_mode), getResources().getColor(R.color.white));
        }

        // Set color and image for FAB button
        switch (currentChoice) {
            case 0:
                fab.setBackgroundTintList(getResources().getColorStateList(R.color.light_gray));
                // The getDrawable overload that takes a theme exists only from API 21, so older
                // devices use the single-argument form.
                if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.LOLLIPOP) {
                    fab.setImageDrawable(getResources().getDrawable(R.drawable.i25));
                }
                else {
                    fab.setImageDrawable(getResources().getDrawable(R.drawable.i25, getApplication().getTheme()));
                }
                break;
            case 1:
                if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.LOLLIPOP) {
                    fab.setImageDrawable(getResources().getDrawable(R.drawable.i100));
                }
                else {
                    fab.setImageDrawable(getResources().getDrawable(R.drawable.i100, getApplication().getTheme()));
                }
                break;
            case 2:
                if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.LOLLIPOP) {
                    fab.setImageDrawable(getResources().getDrawable(R.drawable.i300));
                }
                else {
                    fab.setImageDrawable(getResources().getDrawable(R.drawable.i300, getApplication().getTheme()));
                }
                break;
        }

        // Views of the result table, which refreshSlots, fabClicked and the home and share cases
        // hide.
        resultTable = findViewById(R.id.pair_table25);
        resultSlotText = findViewById(R.id.textView0);
        resultSlotIcon = findViewById(R.id.textView1);
        resultGroupText = findViewById(R.id.textView2);
        resultGroupIcon = findViewById(R.id.textView3);
        resultPairText = findViewById(R.id.textView4);
        resultAltGroupText = findViewById(R.id.textView01);
        resultPairIcon = findViewById(R.id.textView5);
        resultAltGroupIcon = findViewById(R.id.textView11);
        resultEquationText = findViewById(R.id.cablepair1);
        closeButton = findViewById(R.id.close_it);


        // The licensing checking chain
        String android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        final Handler handler = new Handler();

        licenseCallback = new LicenseCallback(this,null);

        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        AESObfuscator keyHolder = new AESObfuscator(keyBytes,this.getPackageName(),android_id);
        ServerManagedPolicy verifierHolder = new ServerManagedPolicy(this,keyHolder);
        licenseChecker = new LicenseChecker(this,verifierHolder,base64EncodedPublicKey);

        setProgressBarIndeterminateVisibility(true);
        // The check runs asynchronously and reports its result to licenseCallback, so onCreate
        // continues without waiting.
        licenseChecker.checkAccess(licenseCallback);

        elv = findViewById(R.id.ELVview);
        //The following line gets rid of the indicator showing on the lists
        elv.setGroupIndicator(null);
        // Removes the list's group indicator and gives it an adapter built from this activity.
        elv.setAdapter(new ExpandableItemAdapter(this));

        //Initialize labels[] (cable pair) to preset defaults in case an EMPTY LIST is launched
        for (int k = 0; k < 6000; k++)
            labels[k] = getString(R.string.Pair_equal_singn) + (k+1);

        // Bundle object to hold the data
        extras = getIntent().getExtras();
        if(extras != null){
            // Note: Null if nothing was passed in
            if (getIntent().getStringExtra("count") != null) {
                // The count text and box color arrive together. A missing "count" string skips
                // both the parsing and this read.
                countText = extras.getString("count");
                boxColorCode = extras.getInt("boxColorCode");

                // One line per entry. Only the text before the first separator of each line is
                // used for suggestions.
                String[] countTextLines = countText.split("\n");
                String keptFields = separators[separatorIndex];

                // Duplicate first fields are dropped here. keptFields starts as a lone separator and
                // every kept field is stored with a trailing separator, so checking for separator
                // + field + separator matches whole fields only. Example with ",": lines "12,a",
                // "7,b" and "12,c" give the fields "12,", "7," and "12,". keptFields grows ",", then
                // ",12,", then ",12,7,". The second "12," is found and skipped. After the outer
                // separators and spaces are stripped, parsedLines becomes ["12", "7"]. Nothing is
                // parsed unless the first line contains the current separator.
                if (!countText.equals("") && countTextLines[0].contains(separators[separatorIndex])) {
                    for (int j = 0; j < countTextLines.length; j++) {
                        String[] fields;
                        fields = countTextLines[j].split(separators[separatorIndex]);

                        fields[0] = fields[0] + separators[separatorIndex];
                        if (j != 0 && j < countTextLines.length) {
                            //This block is to catch duplicates that are mixed up
                            if (!keptFields.contains(separators[separatorIndex] + fields[0]))
                                keptFields += fields[0];
                        }
                        //At j = 0 the entry is always included to account for a single entry
                        if (j == 0) {
                            keptFields += fields[0];
                        }
                    }
                    // parsedLines is used in the auto complete adapter
                    parsedLines = Arrays.asList(keptFields.replaceAll("^" + separators[separatorIndex], "")
                            .replaceAll(separators[separatorIndex]+"$","")
                            .replaceAll(" ", "")
                            .split("\\s*" + separators[separatorIndex] + "\\s*"));
                }
            }

            // boxColorCode later indexes boxColors and borderResIds, both with five entries, so
            // it must be 0..4.
            boxColorCode = extras.getInt("boxColorCode");
            // Only the first savedParsed.length labels are overwritten. The rest keep their
            // default numbering, and the title shows the loaded count.
            savedParsed = extras.getStringArray("parsed");
            if(savedParsed != null){
                System.arraycopy(savedParsed, 0, labels, 0, savedParsed.length);
                setTitle(getString(R.string.Cable_input_size_equalsign) + savedParsed.length);
            }
        } else {
            // Without extras the first box color is used.
            boxColorCode = 0;
        }

        // Must match the per-choice view arrays, which hold 10, 3 and 14 main slots.
        if (currentChoice == 0) slotCount = 10;
        if (currentChoice == 1) slotCount = 3;
        if (currentChoice == 2) slotCount = 14;

        // Taken after the possible setTitle above, so restoring it keeps the input count in the
        // title.
        baseTitle = this.getTitle().toString();

        originalTitleHolder = baseTitle;

        int rangeStart = 0, rangeEnd=0;
        // Copy all cable labels[] over to display items
        System.arraycopy(labels, 0, displayItems, 0,labels.length);
        // Builds one range label per slot. In choice 0, k = 9 gives 5401-6000. In choice 1, k = 0
        // and 1 give 1-2400 and 2401-4800, and k = 2 gives 4801-6000. In choice 2, k = 13 gives
        // 3901-4200, which matches the 4200 limit in the find dialog.
        for (int k = 0; k < slotCount; k++) {
            if (currentChoice == 0) {
                rangeStart = k * 600 + 1;
                rangeEnd = rangeStart+ 599;
            }
            if (currentChoice == 1) {
                rangeStart = k * 2400 + 1;
                if (k <= 1) {
                    rangeEnd = rangeStart + 2399;
                } else {
                    rangeEnd = rangeStart + 1199;
                }
            }
            if (currentChoice == 2) {
                rangeStart = k * 300 + 1;
                rangeEnd = rangeStart + 299;
            }
            if(currentChoice == 0 || currentChoice == 1){
                sectionLabels[k] = getString(R.string.super_binder_equalsign)+(k+1)+" ("+rangeStart+"-"+rangeEnd+")"; //create section labels for each slot (button)
            }
            if(currentChoice == 2)
                sectionLabels[k] = getString(R.string.bundle_equalsign)+(k+1)+" ("+rangeStart+"-"+rangeEnd+")";
        }
        // Copy the section labels to the working ranges
        System.arraycopy(sectionLabels, 0, ranges, 0, sectionLabels.length);
        /*
         * Subsection labels, only applicable to currentChoice = 1
         */
        if (currentChoice == 1) {
            // Each of the 60 bundles gets a running number j that cycles 1..24. For example, k =
            // 24 restarts at j = 1 with range 2401-2500.
            int rangeMin;
            // j is the counter for group labels
            int j = 1;
            for (int k = 0; k < 60; k++) {
                rangeMin = k * 100 + 1;
                subsections[k] = " " + j + ") " + getString(R.string.bundle_equalsign) + (k + 1) + " (" + rangeMin + "-" + (rangeMin + 99) + ")";
                //Reset to group #1 after 24
                if(++j == 25) j=1;
            }
            // Copy subsections[] to subsectionsCached[]
            System.arraycopy(subsections, 0, subsectionsCached, 0,subsections.length);
        }

        //Create the 240 group labels[] to be used with expandableListView
        for (int k = 0; k < 240; k++) {
            int groupStart = k * 25 + 1;
            groups[k] = getString(R.string.group_equalsign)+ (k+1) + " (" + groupStart + "-" + (groupStart + 24) + ")";
        }
        // Copy group labels to groupsCached[] associated with the expandable list view
        System.arraycopy(groups, 0, groupsCached, 0,groups.length);


        titleChanged=false;

        up0 = findViewById(R.id.up0);
        up1 = findViewById(R.id.up1);
        up2 = findViewById(R.id.up2);
        up3 = findViewById(R.id.up3);
        up4 = findViewById(R.id.up4);
        up5 = findViewById(R.id.up5);
        up6 = findViewById(R.id.up6);
        up7 = findViewById(R.id.up7);
        up8 = findViewById(R.id.up8);
        up9 = findViewById(R.id.up9);
        up10 = findViewById(R.id.up10);
        up11 = findViewById(R.id.up11);
        up12 = findViewById(R.id.up12);
        up13 = findViewById(R.id.up13);
        up14 = findViewById(R.id.up14);
        up15 = findViewById(R.id.up15);
        up16 = findViewById(R.id.up16);
        up17 = findViewById(R.id.up17);
        up18 = findViewById(R.id.up18);
        up19 = findViewById(R.id.up19);
        up20 = findViewById(R.id.up20);
        up21 = findViewById(R.id.up21);
        up22 = findViewById(R.id.up22);
        up23 = findViewById(R.id.up23);
        up24 = findViewById(R.id.up24);
        up25 = findViewById(R.id.up25);
        up26 = findViewById(R.id.up26);

        down0 = findViewById(R.id.down0);
        down1 = findViewById(R.id.down1);
        down2 = findViewById(R.id.down2);
        down3 = findViewById(R.id.down3);
        down4 = findViewById(R.id.down4);
        down5 = findViewById(R.id.down5);
        down6 = findViewById(R.id.down6);
        down7 = findViewById(R.id.down7);
        down8 = findViewById(R.id.down8);
        down9 = findViewById(R.id.down9);
        down10 = findViewById(R.id.down10);
        down11 = findViewById(R.id.down11);
        down12 = findViewById(R.id.down12);
        down13 = findViewById(R.id.down13);
        down14 = findViewById(R.id.down14);
        down15 = findViewById(R.id.down15);
        down16 = findViewById(R.id.down16);
        down17 = findViewById(R.id.down17);
        down18 = findViewById(R.id.down18);
        down19 = findViewById(R.id.down19);
        down20 = findViewById(R.id.down20);
        down21 = findViewById(R.id.down21);
        down22 = findViewById(R.id.down22);
        down23 = findViewById(R.id.down23);
        down24 = findViewById(R.id.down24);
        down25 = findViewById(R.id.down25);
        down26 = findViewById(R.id.down26);

        closeButton.setOnClickListener(new ResetClickListener(this));

        // Has to follow the sectionLabels loop above, because it copies those labels into the slot
        // texts.
        setupSlots();

        // Reset click-state to 0, which is none
        selectedSlot = 0;
        // Used for selecting from subsection labels[]
        slotOffset = 0;
        slotNum = 0;
        //Used as a flag for click on a button so it can be collapsed
        busy = false;
        // Assign labels to each slot
        resetSlots();

        // These listeners receive the activity so they can read and set openGroup.
        elv.setOnGroupExpandListener(new GroupExpandListener(this));
        elv.setOnGroupCollapseListener(new GroupCollapseListener(this));

        /*
         * Master click function listeners
         */
        up0.setOnClickListener(new LaunchModeClickListener(this));
        down0.setOnClickListener(new DownSlot0ClickListener(this));

        up1.setOnClickListener(new Button2ClickListener(this));
        down1.setOnClickListener(new Button2ClickListener2(this));
        up2.setOnClickListener(new UpSlot2ClickListener(this));
        down2.setOnClickListener(new DownSlot2ClickListener(this));

        up3.setOnClickListener(new Slot1ClickListener(this));
        down3.setOnClickListener(new Slot4ClickListener(this));
        up4.setOnClickListener(new UpSlot4ClickListener(this));
        down4.setOnClickListener(new DownSlot4ClickListener(this));
        up5.setOnClickListener(new UpSlot5ClickListener(this));
        down5.setOnClickListener(new DownSlot5ClickListener(this));
        up6.setOnClickListener(new UpSlot6ClickListener(this));
        down6.setOnClickListener(new DownSlot6ClickListener(this));
        up7.setOnClickListener(new UpSlot7ClickListener(this));
        down7.setOnClickListener(new DownSlot7ClickListener(this));
        up8.setOnClickListener(new ToggleClickListener(this));
        down8.setOnClickListener(new Slot9ClickListener(this));
        up9.setOnClickListener(new Slot10ClickListener(this));
        down9.setOnClickListener(new Slot10AltClickListener(this));
        up10.setOnClickListener(new Slot11ClickListener(this));
        down10.setOnClickListener(new Slot11AltClickListener(this));
        up11.setOnClickListener(new Slot9To12ClickListener(this));
        down11.setOnClickListener(new Slot12ClickListener(this));

        up12.setOnClickListener(new NavButtonListener(this));
        down12.setOnClickListener(new Button13ClickListener(this));
        up13.setOnClickListener(new Button11ClickListener(this));
        down13.setOnClickListener(new Button14ClickListener(this));
        up14.setOnClickListener(new Button12ClickListener(this));
        down14.setOnClickListener(new Button15ClickListener(this));

        up15.setOnClickListener(new Button13AltClickListener(this));
        down15.setOnClickListener(new Button16ClickListener(this));
        up16.setOnClickListener(new Button14ClickListener2(this));
        down16.setOnClickListener(new Button17ClickListener(this));
        up17.setOnClickListener(new Button15ClickListener2(this));

        down17.setOnClickListener(new DownSlot17ClickListener(this));
        up18.setOnClickListener(new UpSlot18ClickListener(this));
        down18.setOnClickListener(new DownSlot18ClickListener(this));

        up19.setOnClickListener(new ActionClickListener(this));
        down19.setOnClickListener(new LaunchCode20ClickListener(this));
        up20.setOnClickListener(new LaunchToggle18ClickListener(this));
        down20.setOnClickListener(new LaunchCode21ClickListener(this));
        up21.setOnClickListener(new LaunchCode19ClickListener(this));
        down21.setOnClickListener(new LaunchCode22ClickListener(this));
        up22.setOnClickListener(new LaunchToggle20ClickListener(this));
        down22.setOnClickListener(new LaunchCode23ClickListener(this));
        up23.setOnClickListener(new LaunchToggle21ClickListener(this));
        down23.setOnClickListener(new LaunchCode24ClickListener(this));
        up24.setOnClickListener(new Slot22ClickListener(this));
        down24.setOnClickListener(new Mode1ClickListener(this));
        up25.setOnClickListener(new Slot23ClickListener(this));
        down25.setOnClickListener(new Mode2ClickListener(this));
        up26.setOnClickListener(new Slot24ClickListener(this));
        down26.setOnClickListener(new Mode3ClickListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();

        //Sets the app icon and label to the recent task screen
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            String title = getString(R.string.app_name);
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round);
            final Resources resources = getResources();
            int colorPrimary;
            //Apply theme color for the recent apps screen
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
               colorPrimary = resources.getColor(R.color.black, null);
            } else {
               colorPrimary = resources.getColor(R.color.black);
            }
            ActivityManager.TaskDescription taskDesc = new ActivityManager.TaskDescription(title, icon, colorPrimary);
            setTaskDescription(taskDesc);
        }

        //Make sure entries are updated when the number delimiter was changed
        if (!countText.equals("") && separatorIndex != prefs.getInt("separator", 0)) {
            separatorIndex = prefs.getInt("separator", 0);
            int previousIndex;
            if (separatorIndex == 0) {
                previousIndex = 1;
            } else {
                previousIndex = 0;
            }
            // Modify the text format in countText
            countText = countText.replaceAll(separators[previousIndex], separators[separatorIndex]);
            /* AND modify the array used for auto suggestion, same as in onCreate() */
            String[] countTextLines= countText.split("\n");
            String keptFields = separators[separatorIndex];

            for (int j = 0; j < countTextLines.length; j++) {
                String[] fields;
                fields = countTextLines[j].split(separators[separatorIndex]);

                fields[0] = fields[0] + separators[separatorIndex];
                if (j != 0 && j < countTextLines.length) {
                    //This block is to catch duplicates that are mixed up
                    if (!keptFields.contains(separators[separatorIndex] + fields[0]))
                        keptFields += fields[0];
                }
                //At j = 0 the entry is always included to account for a single entry
                if (j == 0) {
                    keptFields += fields[0];
                }
            }
            // parsedLines is used in the auto complete adapter
            parsedLines = Arrays.asList(keptFields.replaceAll("^" + separators[separatorIndex], "")
                    .replaceAll(separators[separatorIndex] + "$", "")
                    .replaceAll(" ", "")
                    .split("\\s*" + separators[separatorIndex] + "\\s*"));

            // The loaded labels also get the new separator and are copied into labels and
            // displayItems. The list then gets a fresh adapter and is invalidated so it redraws
            // from them.
            if (savedParsed != null) {
                //Directly modify the savedParsed array, which is copied to labels
                for (int i = 0; i < savedParsed.length; i++) {
                    savedParsed[i] = savedParsed[i].replaceAll(separators[previousIndex], separators[separatorIndex]);
                }
                //Then copy this array (savedParsed) to labels and display items
                System.arraycopy(savedParsed, 0, labels, 0, savedParsed.length);
                System.arraycopy(labels, 0, displayItems, 0,labels.length);
                setTitle(getString(R.string.Cable_input_size_equalsign) + savedParsed.length);
                parsedFromInput = true;

                elv.setAdapter(new ExpandableItemAdapter(this));
                //Force a refresh of the ExpandableListAdapter
                elv.invalidateViews();
                return;
            }
        }
    }

    /*
     * Menu item clicks: dark mode, input, share, rate, settings, find, about
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.darkmode:
                // The item's checked state means dark mode is on now. setDarkMode flips it, and
                // the returned new state becomes the checked state.
                item.setChecked(setDarkMode(item.isChecked()));
                refreshSlots();
                return true;
            case R.id.item1:

                refreshSlots();
                Intent inputIntent = new Intent(Launch_Activity.this, Count_input.class);
                // labels[0] equals the prefix plus startNumber only while default numbering is in
                // place, so the count and box color are sent only when a list was loaded.
                if(!labels[0].equals(getString(R.string.Pair_equal_singn)+startNumber)) { //Only pass the input if labels were loaded
                    android.os.Bundle info = new android.os.Bundle();
                    info.putString("count", countText);
                    info.putInt("boxColorCode", boxColorCode);
                    inputIntent.putExtras(info);
                }
                startActivity(inputIntent);
                return true;
        /*
         * Share
         */
            case R.id.item2:
                // Repeats the restore steps of refreshSlots without rebuilding the list adapter,
                // then resets the slots before sharing.
                if (titleChanged)
                {
                    mainHandler.removeCallbacksAndMessages(null);
                    setTitle(baseTitle);
                    titleChanged=false;
                }
                resultTable.setVisibility(View.GONE);
                resultAltGroupIcon.setVisibility(View.GONE);
                resultAltGroupText.setVisibility(View.GONE);
                System.arraycopy(labels, 0, displayItems, 0, labels.length);
                System.arraycopy(sectionLabels, 0, ranges, 0, sectionLabels.length);
                System.arraycopy(subsections, 0, subsectionsCached, 0, subsections.length);
                System.arraycopy(groups, 0, groupsCached, 0, groups.length);
                if (currentChoice == 1) {
                    TextView[] slotViews = new TextView[]{up0, up1, up2, down24, down25, down26};
                    for (int k = 0; k <= 2; k++) {
                        slotViews[k].setText(String.format(" %d) %s", k + 1, sectionLabels[k]));
                    }
                    if (selectedSlot != 0) {
                        slotViews[selectedSlot-1].performClick();
                    }
                }
                if (currentChoice == 0) {
                    TextView[] slotViews = new TextView[]{up0, up1, up2, up3, up4, up5, up6, up7, up8, up9, down0, down1, down2, down3, down4, down5, down6, down7, down8, down9};
                    for (int k = 0; k <= 9; k++) {
                        slotViews[k].setText(String.format(" %d) %s", k + 1, sectionLabels[k]));
                    }
                    if (selectedSlot != 0) {
                        slotViews[selectedSlot-1].performClick();
                    }
                }
                if (currentChoice == 2) {
                    TextView[] slotViews = new TextView[]{up0, up1, up2, up3, up4, up5, up6, up7, up8, up9, up10, up11, up12, up13, down0, down1, down2, down3, down4, down5, down6, down7, down8, down9, down10, down11, down12, down13};
                    for (int k = 0; k <= 13; k++) {
                        slotViews[k].setText(String.format(" %d) %s", k + 1, sectionLabels[k]));
                    }
                    if (selectedSlot != 0) {
                        slotViews[selectedSlot-1].performClick();
                    }
                }
                resetSlots();
                Intent shareIntent;
                // getDefaultSmsPackage exists only from API 19. Setting the package sends the
                // share straight to the default SMS app when there is one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this);
                    shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sms_message));
                    if (defaultSmsPackage != null) {
                        // Can be null in case that there is no default, then the user would be able to choose
                        // any app that support this intent.
                        shareIntent.setPackage(defaultSmsPackage);
                    }
                    shareIntent = Intent.createChooser(shareIntent, "Share by");
                } else {
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    String sBody = getString(R.string.sms_message);
                    share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sms_title));
                    share.putExtra(Intent.EXTRA_TEXT, sBody);
                    shareIntent = Intent.createChooser(share, "Share by");
                }
                startActivity(shareIntent);
                return true;

            /*
             * Rate this
             */
            case R.id.item3:
                refreshSlots();

                // The market scheme opens the store listing for this package. The home, settings
                // and find items do not call refreshSlots first, though the settings dialog calls
                // it itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenteren.clickpic"));
                startActivity(intent);
                return true;

            case R.id.appSettings:
                showAppSettings();
                return true;

            case R.id.item5:
                refreshSlots();

                // The highest pair that can be found. A loaded list of 250 labels gives 250.
                // Otherwise the limit is 6000 for choices 0 and 1, and 4200 for choice 2 (14 ×
                // 300).
                int maxLen;
                //If labels[] is smaller than the limit (e.g. loaded from count_input) use its length, otherwise the limit
                //The limit depends on the current choice
                if (currentChoice == 0 || currentChoice == 1) {
                    if (savedParsed != null && savedParsed.length < 6000)  maxLen = savedParsed.length;
                    else maxLen = 6000;
                } else {
                    if (savedParsed != null && savedParsed.length < 4200)  maxLen = savedParsed.length;
                    else maxLen = 4200;
                }

                // Ordered to match boxColorCode 0..4. Index 4 also marks a start number other than
                // 1.
                final int[] borderResIds = new int[] {R.drawable.textfield_black, R.drawable.textfield_blue, R.drawable.textfield_orange, R.drawable.textfield_green, R.drawable.textfield_red};
                LayoutInflater inflater;
                ContextThemeWrapper contextThemeWrapper;
                if (darkMode) {
                    inflater = LayoutInflater.from(Launch_Activity.this);
                    contextThemeWrapper = new ContextThemeWrapper(this, R.style.DialogDarkThemeColor);
                } else {
                    inflater = LayoutInflater.from(Launch_Activity.this);
                    contextThemeWrapper = new ContextThemeWrapper(this, R.style.DialogLightThemeColor);
                }
                // Use a different inflater to inflate the dialog with different style
                LayoutInflater themedInflater = inflater.cloneInContext(contextThemeWrapper);
                View dialogView = themedInflater.inflate(R.layout.alert_dialog_entry1, null);
                RadioGroup radioGroup = dialogView.findViewById(R.id.alert_radio);
                findByNumberButton = dialogView.findViewById(R.id.radioButton);
                final AutoCompleteTextView pairInput = dialogView.findViewById(R.id.alert_editText1);
                radioGroup.setVisibility(View.VISIBLE);


                // The radio listener receives maxLen, so switching the search mode can apply the
                // same limit.
                radioGroup.setOnCheckedChangeListener(new RadioCheckChangeListener(this, pairInput, maxLen));
                RadioOptionTouchListener radioTouchListener = new RadioOptionTouchListener(this, radioGroup, pairInput);

                autoScrollBox = dialogView.findViewById(R.id.auto_scroll);

                findByNumberButton.setOnTouchListener(radioTouchListener);
                autoScrollBox.setVisibility(View.VISIBLE);


                final TextView countView = dialogView.findViewById(R.id.cable_count);
                countView.setMovementMethod(new ScrollingMovementMethod());

                // Edit text for a custom start number
                final EditText startNumberInput = dialogView.findViewById(R.id.CustomStartFiber);
                //Set the last used number
                if (startNumber != 1) startNumberInput.setText("" + startNumber);

                SharedPreferences preferences = getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE);
                // Auto scroll defaults to on when the preference has never been written.
                if (preferences.getBoolean("Auto scroll", true)) {
                    autoScrollBox.setChecked(true);
                }

                // A loaded list is searched by text. The hint names the current separator, the
                // count text is shown in its scrolling view and the start-number box is hidden.
                if (!(labels[0].equals(getString(R.string.Pair_equal_singn) + startNumber))) {
                    pairInput.setHint(String.format(getString(R.string.enter_cable_pair_to_find), separators[separatorIndex]));

                    countView.setVisibility(View.VISIBLE);

                    startNumberInput.setVisibility(View.GONE);
                    countView.setText(countText);
                    if (darkMode) {
                        // In dark mode only box colors 0..3 get a dark border. The light branch
                        // indexes borderResIds directly.
                        if (boxColorCode == 0) {
                            countView.setBackgroundResource(R.drawable.black_gray_border);
                        } else if (boxColorCode == 1) {
                            countView.setBackgroundResource(R.drawable.black_blue_border);
                        } else if (boxColorCode == 2) {
                            countView.setBackgroundResource(R.drawable.black_orange_border);
                        } else if (boxColorCode == 3) {
                            countView.setBackgroundResource(R.drawable.black_green_border);
                        }

                        countView.setTextColor(getResources().getColor(R.color.white));

                        countView.setHintTextColor(getResources().getColor(R.color.smoke_gray));
                        pairInput.setHintTextColor(getResources().getColor(R.color.smoke_gray));
                    } else {
                        //Use boxColorCode to determine which resource to use
                        countView.setBackgroundResource(borderResIds[boxColorCode]);
                    }
                    if (darkMode) {
                        autoAdapter = new ArrayAdapter<String>(getApplication().getApplicationContext(), R.layout.auto_complete_dropdown_dark, parsedLines);
                    } else {
                        autoAdapter = new ArrayAdapter<String>(getApplication().getApplicationContext(), R.layout.auto_complete_dropdown, parsedLines);
                    }
                    pairInput.setAdapter(autoAdapter);
                    // Suggestions from parsedLines appear after a single typed character.
                    pairInput.setThreshold(1);
                } else {
                    TextInputLayout textInputLayout = dialogView.findViewById(R.id.textInputLayout);
                    textInputLayout.setVisibility(View.VISIBLE);
                    // Default numbering is searched by number. The hint shows the highest number,
                    // startNumber - 1 + maxLen, so start 101 with a limit of 6000 shows 6100.
                    pairInput.setHint(getString(R.string.enter_pair_lessthan_or_equal) + " \u2264 " + (startNumber - 1 + maxLen));
                    countView.setVisibility(View.GONE);
                    // Show EditText for custom start number
                    startNumberInput.setVisibility(View.VISIBLE);
                    pairInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    //Hide the radio group when finding by number
                    radioGroup.setVisibility(View.INVISIBLE);
                    if (darkMode) {
                        if (startNumber > 1)
                            startNumberInput.setBackgroundResource(R.drawable.black_red_border);
                        else
                            startNumberInput.setBackgroundResource(R.drawable.black_gray_border);
                        startNumberInput.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        // A red border (index 4) flags a custom start number, and gray (index 0)
                        // the default of 1.
                        if (startNumber > 1) startNumberInput.setBackgroundResource(borderResIds[4]);
                        else startNumberInput.setBackgroundResource(borderResIds[0]);
                    }
                }
                AlertDialog.Builder findPairBuilder;
                if (darkMode) {
                    findPairBuilder = new AlertDialog.Builder(Launch_Activity.this, R.style.DialogDarkThemeColor);
                    pairInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.black_gray_border));
                    pairInput.setTextColor(getResources().getColor(R.color.white));
                    pairInput.setHintTextColor(getResources().getColor(R.color.smoke_gray));
                } else {
                    findPairBuilder = new AlertDialog.Builder(Launch_Activity.this, R.style.DialogLightThemeColor);
                }
                // Ok checks the entry against maxLen. Cancel receives the start box and borders to
                // reset its look.
                findPairBuilder.setTitle(R.string.Find_a_pair)
                        .setIcon(R.mipmap.ic_launcher_round)
                        .setView(dialogView)
                        .setPositiveButton("Ok", new PairDialogListener(this,pairInput,maxLen))
                        .setNegativeButton(R.string.Cancel, new ConfirmClickListener(this,startNumberInput,borderResIds));

                final AlertDialog findPairDialog = findPairBuilder.create();
                // Asks for the soft keyboard as soon as the dialog is shown.
                findPairDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                autoScrollBox.setOnClickListener(new AutoScrollListener(this));

                // Keeps the start box border, the hint and the limit in step while a start number
                // is typed.
                startNumberInput.addTextChangedListener(new StartPairTextWatcher(this,countView,startNumberInput,borderResIds,pairInput,maxLen));

                pairInput.setOnItemClickListener(new AutoCompleteItemClickListener(this,pairInput));

                // Set the ChangeListener on the text input field to find from pattern
                pairInput.addTextChangedListener(new PatternInputWatcher(this,pairInput,radioGroup,findPairDialog));
                pairInput.setOnEditorActionListener(new DoneActionListener(this, findPairDialog));

                findPairDialog.show();
                return true;

            /*
             * About
             */
            case R.id.item4:
                refreshSlots();

                Intent aboutIntent = new Intent(this, about.class);
                aboutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(aboutIntent);
                return true;
            // The top left hand button was selected, reset the slots and show the about screen
            case android.R.id.home:
                // Clears any pending title change, restores the working arrays, rebuilds the list
                // adapter and then opens the about screen.
                if (titleChanged)
                {
                    mainHandler.removeCallbacksAndMessages(null);
                    setTitle(baseTitle);
                    titleChanged=false;
                }
                resultTable.setVisibility(View.GONE);
                resultAltGroupIcon.setVisibility(View.GONE);
                resultAltGroupText.setVisibility(View.GONE);
                System.arraycopy(labels, 0, displayItems, 0, labels.length);
                System.arraycopy(sectionLabels, 0, ranges, 0, sectionLabels.length);
                System.arraycopy(groups, 0, groupsCached, 0, groups.length);
                elv = findViewById(R.id.ELVview);
                elv.setAdapter(new ExpandableItemAdapter(this));

                Intent about = new Intent(this, about.class);
                // CLEAR_TOP reuses an existing about screen in the task and finishes the
                // activities above it.
                about.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(about);
                return true;
        }
        return true;
    }

    /*
     * Volume keys adjust the system stream volume.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                try {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                    return true; // To indicate the event was handled
                } catch (SecurityException e) {
                    //Let the default handling take over
                }
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                try {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                    return true; // To indicate the event was handled
                } catch (SecurityException e) {
                    //Let the default handling take over
                }
                break;

            default:
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Toggles dark mode; a checked item switches to the light theme.
     */
    private Boolean setDarkMode(boolean wasDarkMode) {
        SharedPreferences.Editor editor = prefs.edit();

        if (wasDarkMode) {
            darkMode = false;
            editor.putBoolean("darkMode", darkMode);
            mainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.silver));
            slotContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            // Redraw slot backgrounds and colors
            setupSlots();
            toolBar.getContext().setTheme(R.style.myLightToolbarTheme);
            applyColors(Color.parseColor("#d7d7d7"),getResources().getColor(R.color.black));
        } else {
            darkMode = true;
            editor.putBoolean("darkMode", darkMode);
            mainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_black));
            slotContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode));
            // Redraw slot backgrounds and colors
            setupSlots();
            toolBar.getContext().setTheme(R.style.myDarkToolbarTheme);
            applyColors(getResources().getColor(R.color.dark_mode),getResources().getColor(R.color.white));
        }
        editor.apply();
        return darkMode;
    }

    /**
     * The table keeps a black background behind rows tinted with backgroundColor. Alpha is set
     * only when the text is white, which is the dark-mode call.
     */
    private void applyColors(int backgroundColor, int textColor) {
        TableLayout tableLayout = findViewById(R.id.pair_table25);
        TableRow equationRow = findViewById(R.id.newrow1);
        TableRow detailRow = findViewById(R.id.newRow0);
        TableRow altGroupRow = findViewById(R.id.newrow);

        tableLayout.setBackgroundColor(getResources().getColor(R.color.black));
        equationRow.setBackgroundColor(backgroundColor);
        detailRow.setBackgroundColor(backgroundColor);
        altGroupRow.setBackgroundColor(backgroundColor);

        TextView equationText = findViewById(R.id.cablepair1);
        TextView slotText = findViewById(R.id.textView0);
        TextView altGroupText = findViewById(R.id.textView01);
        TextView groupText = findViewById(R.id.textView2);
        TextView pairText = findViewById(R.id.textView4);

        pairText.setTextColor(textColor);
        equationText.setTextColor(textColor);
        slotText.setTextColor(textColor);
        altGroupText.setTextColor(textColor);
        groupText.setTextColor(textColor);


        //Apply alpha to the table if it's in dark mode
        if (textColor == getResources().getColor(R.color.white)) tableLayout.setAlpha(alpha);
        else  tableLayout.setAlpha(1f);
    }

    /**
     * Returns true only when the system night mode is followed and reports night. commit writes
     * the preference at once, and invalidateOptionsMenu makes onCreateOptionsMenu re-read it to
     * set the dark mode item.
     */
    private Boolean updateAutoDarkMode(int override) {
        //On API 29 and above with the auto setting on (or when forced), follow the system night mode
        //and invalidate the menu

        SharedPreferences.Editor editor = prefs.edit();
        //Set to true if dark mode is turned on
        Boolean systemSettingsFlag = false;
        // The system setting is followed only on API 29+ with "autoDarkMode" on. override == 1
        // forces it on any API level.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && prefs.getBoolean("autoDarkMode", false)) || override == 1) {

            int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    editor.putBoolean("darkMode", true).commit();
                    darkMode = true;
                    invalidateOptionsMenu();
                    systemSettingsFlag = true;
                    break;

                // An undefined night mode is treated as light.
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                case Configuration.UI_MODE_NIGHT_NO:
                    editor.putBoolean("darkMode", false).commit();
                    darkMode = false;
                    invalidateOptionsMenu();
                    break;
            }

        }
        return systemSettingsFlag;
    }

    /**
     * Shows the sub slots of the given (0-based) slot.
     */
    final void showSubSlots(int slot) {
        if (currentChoice == 1) {
            if (slot <= 2) {
                int k = slot + 1;
                TextView[] views = {up0, up1, up2, up3, up4, up5, up6, up7, up8, up9, up10, up11, up12, up13, up14,
                        up15, up16, up17, up18, up19, up20, up21, up22, up23, up24, up25, up26, down0, down1, down2,
                        down3, down4, down5, down6, down7, down8, down9, down10, down11, down12, down13, down14,
                        down15, down16, down17, down18, down19, down20, down21, down22, down23, down24, down25,
                        down26};
                for (; k <= 2; k++) {
                    views[k].setVisibility(View.GONE);
                }
                int sub = 0;
                // Slots 0 and 1 get 24 bundles (up3..up26) and slot 2 gets 12 (up3..up14). Texts
                // come from subsectionsCached starting at slotOffset × 24, so an offset of 1 would
                // show entries 24..47.
                if (slot <= 1) {
                    while (k <= 26) {
                        views[k].setVisibility(View.VISIBLE);
                        views[k].setText(subsectionsCached[slotOffset * 24 + sub]);
                        views[k + 24].setText(subsectionsCached[slotOffset * 24 + sub]);
                        k++;
                        sub++;
                    }
                } else {
                    while (k <= 14) {
                        views[k].setVisibility(View.VISIBLE);
                        views[k].setText(subsectionsCached[slotOffset * 24 + sub]);
                        views[k + 24].setText(subsectionsCached[slotOffset * 24 + sub]);
                        k++;
                        sub++;
                    }
                }
                // down24..down26 are lower copies of the three main slots. Only those after the
                // chosen slot are shown: two after slot 0, one after slot 1, none after slot 2.
                if (slot == 0) {
                    down24.setVisibility(View.GONE);
                    down25.setVisibility(View.VISIBLE);
                    down26.setVisibility(View.VISIBLE);
                } else if (slot == 1) {
                    down24.setVisibility(View.GONE);
                    down25.setVisibility(View.GONE);
                    down26.setVisibility(View.VISIBLE);
                } else if (slot == 2) {
                    down24.setVisibility(View.GONE);
                    down25.setVisibility(View.GONE);
                    down26.setVisibility(View.GONE);
                }
                elv.invalidateViews();
                fab.hide();
            }
            if (slot == 3) {
                int k = slot + 4;
                TextView[] views = {up0, up1, up2, down24, down25, down26};
                for (int j = slot + 1; j <= 2; j++) {
                    views[j].setVisibility(View.GONE);
                }
                for (; k <= 5; k++) {
                    views[k].setVisibility(View.VISIBLE);
                }
                elv.invalidateViews();
                fab.hide();
            }
        }
        // Slots after the chosen one move from the upper to the lower set. Slot 4 hides up5..up13
        // and shows down5..down13 (indices 19..27).
        if (currentChoice == 2) {
            int k = slot + 15;
            TextView[] views = {up0, up1, up2, up3, up4, up5, up6, up7, up8, up9, up10, up11, up12, up13, down0,
                    down1, down2, down3, down4, down5, down6, down7, down8, down9, down10, down11, down12, down13};
            for (int j = slot + 1; j <= 13; j++) {
                views[j].setVisibility(View.GONE);
            }
            for (; k <= 27; k++) {
                views[k].setVisibility(View.VISIBLE);
            }
            elv.invalidateViews();
            fab.hide();
        }
        // Same for ten slots. Slot 2 hides up3..up9 and shows down3..down9 (indices 13..19).
        if (currentChoice == 0) {
            int k = slot + 11;
            TextView[] views = {up0, up1, up2, up3, up4, up5, up6, up7, up8, up9, down0, down1, down2, down3, down4,
                    down5, down6, down7, down8, down9};
            for (int j = slot + 1; j <= 9; j++) {
                views[j].setVisibility(View.GONE);
            }
            for (; k <= 19; k++) {
                views[k].setVisibility(View.VISIBLE);
            }
            elv.invalidateViews();
            fab.hide();
        }
    }

    /**
     * Shows the app settings dialog with the auto dark mode switch.
     */
    final void showAppSettings() {
        refreshSlots();
        SharedPreferences sharedPreferences = getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE);
        LayoutInflater inflater;
        ContextThemeWrapper wrapper;
        if (darkMode) {
            inflater = LayoutInflater.from(this);
            wrapper = new ContextThemeWrapper(this, R.style.DialogDarkThemeColor);
        } else {
            inflater = LayoutInflater.from(this);
            wrapper = new ContextThemeWrapper(this, R.style.DialogLightThemeColor);
        }
        // Inflated with the dialog theme so the switch matches the dialog.
        View settingsView = inflater.cloneInContext(wrapper).inflate(R.layout.switch_item, null);
        Switch autoDarkModeSwitch = settingsView.findViewById(R.id.autoDarkModeSwitch);
        TextView autoDarkModeOutlet = settingsView.findViewById(R.id.autoDarkModeOutlet);
        autoDarkModeSwitch.setChecked(prefs.getBoolean("autoDarkMode", false));
        // The system dark theme only exists from API 29
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            autoDarkModeSwitch.setVisibility(View.GONE);
            autoDarkModeOutlet.setVisibility(View.GONE);
        }
        AlertDialog.Builder builder;
        if (darkMode) {
            builder = new AlertDialog.Builder(this, R.style.DialogDarkThemeColor);
        } else {
            builder = new AlertDialog.Builder(this, R.style.DialogLightThemeColor);
        }
        builder.setTitle("App Settings").setIcon(R.mipmap.ic_launcher_round).setView(settingsView).create();
        AlertDialog settingsDialog = builder.show();
        // Attached after the dialog is shown. The listener receives that dialog and the same
        // preferences file that prefs reads.
        autoDarkModeSwitch.setOnCheckedChangeListener(new AutoDarkModeListener(this, sharedPreferences, settingsDialog));
    }

    /**
     * Shows the upper sub slots again, hides the lower ones and the list.
     */
    final void restoreSubSlots() {
        // Undoes showSubSlotsFrom. A selectedSlot of 0..2 uses the two 24-view rows, and any other
        // value uses two rows of 12. Every upper sub slot is shown and every lower one hidden,
        // then any open group is collapsed and the list hidden.
        if (selectedSlot <= 2) {
            TextView[] views = {up3, up4, up5, up6, up7, up8, up9, up10, up11, up12, up13, up14, up15, up16, up17,
                    up18, up19, up20, up21, up22, up23, up24, up25, up26, down0, down1, down2, down3, down4, down5,
                    down6, down7, down8, down9, down10, down11, down12, down13, down14, down15, down16, down17,
                    down18, down19, down20, down21, down22, down23};
            for (int k = 0; k <= 23; k++) {
                views[k].setVisibility(View.VISIBLE);
                views[k + 24].setVisibility(View.GONE);
            }
        } else {
            TextView[] views = {up3, up4, up5, up6, up7, up8, up9, up10, up11, up12, up13, up14, down0, down1, down2,
                    down3, down4, down5, down6, down7, down8, down9, down10, down11};
            for (int k = 0; k <= 11; k++) {
                views[k].setVisibility(View.VISIBLE);
                views[k + 12].setVisibility(View.GONE);
            }
        }
        if (openGroup != 99) {
            elv.collapseGroup(openGroup);
            openGroup = 99;
        }
        elv.setVisibility(View.GONE);
        elv.invalidateViews();
    }

    /**
     * Restores the default slot visibilities for the current choice.
     **/
    final void resetSlots() {
        // Collapse the open group
        if (openGroup != 99) {
            elv.collapseGroup(openGroup);
            openGroup = 99;
        }
        if (currentChoice == 0) {
            up0.setVisibility(View.VISIBLE);
            up1.setVisibility(View.VISIBLE);
            up2.setVisibility(View.VISIBLE);
            up3.setVisibility(View.VISIBLE);
            up4.setVisibility(View.VISIBLE);
            up5.setVisibility(View.VISIBLE);
            up6.setVisibility(View.VISIBLE);
            up7.setVisibility(View.VISIBLE);
            up8.setVisibility(View.VISIBLE);
            up9.setVisibility(View.VISIBLE);
            elv.setVisibility(View.GONE);
            down0.setVisibility(View.GONE);
            down1.setVisibility(View.GONE);
            down2.setVisibility(View.GONE);
            down3.setVisibility(View.GONE);
            down4.setVisibility(View.GONE);
            down5.setVisibility(View.GONE);
            down6.setVisibility(View.GONE);
            down7.setVisibility(View.GONE);
            down8.setVisibility(View.GONE);
            down9.setVisibility(View.GONE);
            elv.invalidateViews();
            fab.show();
        } else if (currentChoice == 1) {
            up0.setVisibility(View.VISIBLE);
            up1.setVisibility(View.VISIBLE);
            up2.setVisibility(View.VISIBLE);
            up3.setVisibility(View.GONE);
            up4.setVisibility(View.GONE);
            up5.setVisibility(View.GONE);
            up6.setVisibility(View.GONE);
            up7.setVisibility(View.GONE);
            up8.setVisibility(View.GONE);
            up9.setVisibility(View.GONE);
            up10.setVisibility(View.GONE);
            up11.setVisibility(View.GONE);
            up12.setVisibility(View.GONE);
            up13.setVisibility(View.GONE);
            up14.setVisibility(View.GONE);
            up15.setVisibility(View.GONE);
            up16.setVisibility(View.GONE);
            up17.setVisibility(View.GONE);
            up18.setVisibility(View.GONE);
            up19.setVisibility(View.GONE);
            up20.setVisibility(View.GONE);
            up21.setVisibility(View.GONE);
            up22.setVisibility(View.GONE);
            up23.setVisibility(View.GONE);
            up24.setVisibility(View.GONE);
            up25.setVisibility(View.GONE);
            up26.setVisibility(View.GONE);
            elv.setVisibility(View.GONE);
            down0.setVisibility(View.GONE);
            down1.setVisibility(View.GONE);
            down2.setVisibility(View.GONE);
            down3.setVisibility(View.GONE);
            down4.setVisibility(View.GONE);
            down5.setVisibility(View.GONE);
            down6.setVisibility(View.GONE);
            down7.setVisibility(View.GONE);
            down8.setVisibility(View.GONE);
            down9.setVisibility(View.GONE);
            down10.setVisibility(View.GONE);
            down11.setVisibility(View.GONE);
            down12.setVisibility(View.GONE);
            down13.setVisibility(View.GONE);
            down14.setVisibility(View.GONE);
            down15.setVisibility(View.GONE);
            down16.setVisibility(View.GONE);
            down17.setVisibility(View.GONE);
            down18.setVisibility(View.GONE);
            down19.setVisibility(View.GONE);
            down20.setVisibility(View.GONE);
            down21.setVisibility(View.GONE);
            down22.setVisibility(View.GONE);
            down23.setVisibility(View.GONE);
            down24.setVisibility(View.GONE);
            down25.setVisibility(View.GONE);
            down26.setVisibility(View.GONE);
            elv.invalidateViews();
            fab.show();
        } else if (currentChoice == 2) {
            up0.setVisibility(View.VISIBLE);
            up1.setVisibility(View.VISIBLE);
            up2.setVisibility(View.VISIBLE);
            up3.setVisibility(View.VISIBLE);
            up4.setVisibility(View.VISIBLE);
            up5.setVisibility(View.VISIBLE);
            up6.setVisibility(View.VISIBLE);
            up7.setVisibility(View.VISIBLE);
            up8.setVisibility(View.VISIBLE);
            up9.setVisibility(View.VISIBLE);
            up10.setVisibility(View.VISIBLE);
            up11.setVisibility(View.VISIBLE);
            up12.setVisibility(View.VISIBLE);
            up13.setVisibility(View.VISIBLE);
            elv.setVisibility(View.GONE);
            down0.setVisibility(View.GONE);
            down1.setVisibility(View.GONE);
            down2.setVisibility(View.GONE);
            down3.setVisibility(View.GONE);
            down4.setVisibility(View.GONE);
            down5.setVisibility(View.GONE);
            down6.setVisibility(View.GONE);
            down7.setVisibility(View.GONE);
            down8.setVisibility(View.GONE);
            down9.setVisibility(View.GONE);
            down10.setVisibility(View.GONE);
            down11.setVisibility(View.GONE);
            down12.setVisibility(View.GONE);
            down13.setVisibility(View.GONE);
            elv.invalidateViews();
            fab.show();
        }
        selectedSlot = 0;
    }

    /**
     * Refresh and restore slot/button labels
     **/
    void refreshSlots() {
        if (titleChanged)
        {
            /* Clear all pending tasks */
            mainHandler.removeCallbacksAndMessages(null);
            setTitle(baseTitle);
            titleChanged=false;
        }

        //Hide the table
        resultTable.setVisibility(View.GONE);
        resultAltGroupIcon.setVisibility(View.GONE);
        resultAltGroupText.setVisibility(View.GONE);
        //Restore the working copies from the original labels
        System.arraycopy(labels, 0, displayItems, 0, labels.length); // Update the "displayItems" data structure
        System.arraycopy(sectionLabels, 0, ranges, 0, sectionLabels.length);
        System.arraycopy(subsections, 0, subsectionsCached, 0, subsections.length);
        System.arraycopy(groups, 0, groupsCached, 0, groups.length);
        if (currentChoice == 1) {
            TextView[] slotViews = new TextView[]{up0, up1, up2, down24, down25, down26};
            for (int k = 0; k <= 2; k++) {
                slotViews[k].setText(String.format(" %d) %s", k + 1, sectionLabels[k]));
            }
            // Re-open the last selected slot
            if (selectedSlot != 0) {
                slotViews[selectedSlot-1].performClick();
            }
        }
        if (currentChoice == 0) {
            TextView[] slotViews = new TextView[]{up0, up1, up2, up3, up4, up5, up6, up7, up8, up9, down0, down1, down2, down3, down4, down5, down6, down7, down8, down9};
            for (int k = 0; k <= 9; k++) {
                slotViews[k].setText(String.format(" %d) %s", k + 1, sectionLabels[k]));
            }
            // Re-open the last selected slot
            if (selectedSlot != 0) {
                slotViews[selectedSlot-1].performClick();
            }
        }
        if (currentChoice == 2) {
            TextView[] slotViews = new TextView[]{up0, up1, up2, up3, up4, up5, up6, up7, up8, up9, up10, up11, up12, up13, down0, down1, down2, down3, down4, down5, down6, down7, down8, down9, down10, down11, down12, down13};
            for (int k = 0; k <= 13; k++) {
                slotViews[k].setText(String.format(" %d) %s", k + 1, sectionLabels[k]));
            }
            // Re-open the last selected slot
            if (selectedSlot != 0) {
                slotViews[selectedSlot-1].performClick();
            }
        }

        elv = findViewById(R.id.ELVview);
        elv.setAdapter(new ExpandableItemAdapter(this));

    }

    /**
     * Assign labels, colors and backgrounds to the slot/button views
     **/
    private void setupSlots() {

        if (currentChoice == 0) {
            slotCount = 10;
            TextView[] slotViews = new TextView[]{up0, up1, up2, up3, up4, up5, up6, up7, up8, up9, down0, down1, down2, down3, down4, down5, down6, down7, down8, down9};
            // One text color per background in slotBackgrounds, chosen to contrast with it.
            int[] textColors = new int[]{R.color.black, R.color.white, R.color.white, R.color.black, R.color.white, R.color.white, R.color.black, R.color.black, R.color.white, R.color.white};
            for (int k = 0; k <= 9; k++) {
                slotViews[k].setText(String.format(" %d) %s", k + 1, sectionLabels[k]));
                slotViews[k].setBackgroundResource(slotBackgrounds[k]);
                slotViews[k].setTextColor(ContextCompat.getColor(this, textColors[k]));
                slotViews[k + 10].setBackgroundResource(slotBackgrounds[k]);
                slotViews[k + 10].setTextColor(ContextCompat.getColor(this, textColors[k]));
                slotViews[k].setSoundEffectsEnabled(true);
                slotViews[k + 10].setSoundEffectsEnabled(true);
                slotViews[k].setVisibility(View.VISIBLE);
                slotViews[k + 10].setText(String.format(" %d) %s", k + 1, sectionLabels[k]));
            } //slot loop
        } else if (currentChoice == 1) {
            slotCount = 3;
            // Choice 1 draws the three main slots larger and bold, and keeps their lower copies
            // down24..down26 hidden until showSubSlots reveals them.
            TextView[] slotViews = new TextView[]{up0, up1, up2, down24, down25, down26};

            int[] textColors = new int[]{R.color.black, R.color.white, R.color.white, R.color.black, R.color.white, R.color.white, R.color.black, R.color.black, R.color.white, R.color.white};
            for (int k = 0; k <= 2; k++) {
                slotViews[k].setText(String.format(" %d) %s", k + 1, sectionLabels[k]));
                slotViews[k].setTextSize(20.0f);
                slotViews[k].setTypeface(Typeface.DEFAULT_BOLD);
                slotViews[k].setBackgroundResource(slotBackgrounds[k]);
                slotViews[k].setTextColor(ContextCompat.getColor(this, textColors[k]));
                slotViews[k + 3].setBackgroundResource(slotBackgrounds[k]);
                slotViews[k + 3].setTextColor(ContextCompat.getColor(this, textColors[k]));
                slotViews[k].setSoundEffectsEnabled(true);
                slotViews[k + 3].setSoundEffectsEnabled(true);
                slotViews[k].setVisibility(View.VISIBLE);
                slotViews[k + 3].setText(String.format(" %d) %s", k + 1, sectionLabels[k]));
                slotViews[k + 3].setVisibility(View.GONE);
            }
            // 2 rows of 24 sub slots = 48
            TextView[] subSlotViews = new TextView[]{up3, up4, up5, up6, up7, up8, up9, up10, up11, up12, up13, up14, up15, up16, up17, up18, up19, up20, up21, up22, up23, up24, up25, up26, down0, down1, down2, down3, down4, down5, down6, down7, down8, down9, down10, down11, down12, down13, down14, down15, down16, down17, down18, down19, down20, down21, down22, down23};
            for (int k = 0; k <= 23; k++) {
                subSlotViews[k].setText(String.format("U %d) %s", k + 1, subsections[k]));
                subSlotViews[k + 24].setText(String.format("D %d) %s", k, subsections[k]));
                subSlotViews[k].setVisibility(View.GONE);
                subSlotViews[k + 24].setVisibility(View.GONE);
                subSlotViews[k].setTextSize(17);
                subSlotViews[k + 24].setTextSize(17);
                if (darkMode) {
                    subSlotViews[k].setBackgroundColor(ContextCompat.getColor(this.getApplication(), R.color.dark_mode_black));
                    subSlotViews[k + 24].setBackgroundColor(ContextCompat.getColor(this.getApplication(), R.color.dark_mode_black));
                    subSlotViews[k].setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
                    subSlotViews[k + 24].setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
                } else {
                    subSlotViews[k].setBackgroundColor(ContextCompat.getColor(this.getApplication(), R.color.silver));
                    subSlotViews[k + 24].setBackgroundColor(ContextCompat.getColor(this.getApplication(), R.color.silver));
                    subSlotViews[k].setTextColor(ContextCompat.getColor(this, R.color.black));
                    subSlotViews[k + 24].setTextColor(ContextCompat.getColor(this, R.color.black));
                }
                // Add color to the number wires
                switch (k) {
                    case 0:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa1, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa1, 0, 0, 0);
                        break;
                    case 1:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa2, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa2, 0, 0, 0);
                        break;
                    case 2:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa3, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa3, 0, 0, 0);
                        break;
                    case 3:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa4, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa4, 0, 0, 0);
                        break;
                    case 4:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa5, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa5, 0, 0, 0);
                        break;
                    case 5:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa6, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa6, 0, 0, 0);
                        break;
                    case 6:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa7, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa7, 0, 0, 0);
                        break;
                    case 7:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa8, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa8, 0, 0, 0);
                        break;
                    case 8:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa9, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa9, 0, 0, 0);
                        break;
                    case 9:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa10, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa10, 0, 0, 0);
                        break;

                    case 10:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa11, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa11, 0, 0, 0);
                        break;
                    case 11:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa12, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa12, 0, 0, 0);
                        break;
                    case 12:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa13, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa13, 0, 0, 0);
                        break;
                    case 13:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa14, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa14, 0, 0, 0);
                        break;
                    case 14:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa15, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa15, 0, 0, 0);
                        break;
                    case 15:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa16, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa16, 0, 0, 0);
                        break;
                    case 16:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa17, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa17, 0, 0, 0);
                        break;

                    case 17:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa18, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa18, 0, 0, 0);
                        break;
                    case 18:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa19, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa19, 0, 0, 0);
                        break;
                    case 19:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa20, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa20, 0, 0, 0);
                        break;
                    case 20:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa21, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa21, 0, 0, 0);
                        break;
                    case 21:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa22, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa22, 0, 0, 0);
                        break;
                    case 22:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa23, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa23, 0, 0, 0);
                        break;
                    case 23:
                        subSlotViews[k].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa24, 0, 0, 0);
                        subSlotViews[k + 24].setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa24, 0, 0, 0);
                        break;
                } //k Switch statement
            } //First for each slot
        } else if (currentChoice == 2) {
            // Choice 2 colors each slot by darkMode and gives it a fixed height plus a left icon
            // from bundleIcons. Slot k and its lower copy k + 14 are styled the same.
            slotCount = 14;
            TextView[] slotViews = new TextView[]{up0, up1, up2, up3, up4, up5, up6, up7, up8, up9, up10, up11, up12, up13, down0, down1, down2, down3, down4, down5, down6, down7, down8, down9, down10, down11, down12, down13};
            // These are drawable ids (dd1..dd14), one left icon per bundle.
            int[] bundleIcons = new int[]{R.drawable.dd1, R.drawable.dd2, R.drawable.dd3, R.drawable.dd4, R.drawable.dd5, R.drawable.dd6, R.drawable.dd7, R.drawable.dd8, R.drawable.dd9, R.drawable.dd10, R.drawable.dd11, R.drawable.dd12, R.drawable.dd13, R.drawable.dd14};

            for (int k = 0; k <= 13; k++) {
                slotViews[k].setText(String.format(" %d) %s", k + 1, sectionLabels[k]));
                slotViews[k].setHeight(getResources().getDimensionPixelSize(R.dimen.x20dp));
                slotViews[k].setCompoundDrawablesWithIntrinsicBounds(bundleIcons[k], 0, 0, 0);
                if (darkMode) {
                    slotViews[k].setBackgroundColor(ContextCompat.getColor(this.getApplication(), R.color.dark_mode_black));
                    slotViews[k].setTextColor(ContextCompat.getColor(this,R.color.dark_gray));
                    slotViews[k + 14].setBackgroundColor(ContextCompat.getColor(this.getApplication(), R.color.dark_mode_black));
                    slotViews[k + 14].setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
                } else {
                    slotViews[k].setBackgroundColor(ContextCompat.getColor(this.getApplication(), R.color.silver));
                    slotViews[k].setTextColor(ContextCompat.getColor(this, R.color.black));
                    slotViews[k + 14].setBackgroundColor(ContextCompat.getColor(this.getApplication(), R.color.silver));
                    slotViews[k + 14].setTextColor(ContextCompat.getColor(this, R.color.black));
                }
                slotViews[k].setVisibility(View.VISIBLE);
                slotViews[k + 14].setText(String.format(" %d) %s", k + 1, sectionLabels[k]));
                slotViews[k + 14].setCompoundDrawablesWithIntrinsicBounds(bundleIcons[k], 0, 0, 0);
                slotViews[k + 14].setHeight(getResources().getDimensionPixelSize(R.dimen.x20dp));
                slotViews[k].setSoundEffectsEnabled(true);
                slotViews[k + 14].setSoundEffectsEnabled(true);
                if (darkMode) {
                    slotViews[k].setAlpha(alpha);
                    slotViews[k + 14].setAlpha(alpha);
                } else {
                    slotViews[k].setAlpha(1f);
                    slotViews[k + 14].setAlpha(1f);
                }
            }// First for each slot
        }
    }


    /**
     * Fab onClick: resets the slots and lets the user pick the cable type
     **/
    public void fabClicked(View view) {
        if (titleChanged)
        {
            /* Clear all pending tasks */
            mainHandler.removeCallbacksAndMessages(null);
            setTitle(baseTitle);
            titleChanged=false;
        }

        //Hide the table
        resultTable.setVisibility(View.GONE);
        resultAltGroupIcon.setVisibility(View.GONE);
        resultAltGroupText.setVisibility(View.GONE);
        System.arraycopy(labels, 0, displayItems, 0, labels.length); // Update the "displayItems" data structure
        System.arraycopy(sectionLabels, 0, ranges, 0, sectionLabels.length);
        // Restore the label buttons
        resetSlots();
        SharedPreferences preferences = this.getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        // A one-element array so the listener can change the selection from inside its callback.
        final int[] selectedChoice = new int[]{preferences.getInt("current_Choice", 0)};
        final CharSequence[] choices = new CharSequence[]{getString(R.string.common25), getString(R.string.Duct100pair), getString(R.string.Duct300pair)};

        AlertDialog.Builder choiceBuilder;
        if (darkMode) {
            choiceBuilder = new AlertDialog.Builder(Launch_Activity.this, R.style.DialogDarkThemeColor);
        } else {
            choiceBuilder = new AlertDialog.Builder(Launch_Activity.this, R.style.DialogLightThemeColor);
        }
        // Relaunch this activity with the new choice
        final Intent relaunchIntent = new Intent(Launch_Activity.this, Launch_Activity.class);

        choiceBuilder.setTitle(this.getText(R.string.SelectNumOfStrands))
                .setIcon(R.mipmap.ic_launcher_round)
                .setSingleChoiceItems(choices, selectedChoice[0], new SequenceChoiceListener(this,selectedChoice,editor,relaunchIntent));

        AlertDialog choiceDialog = choiceBuilder.create();
        choiceDialog.show();
    }	// fabClicked


    /*
     * Dialogs: 1 = unlicensed, 2 = terms of use
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Shown when the license check did not succeed
        if (id == 1) {
            return new android.app.AlertDialog.Builder(this).setTitle(R.string.unlicensed).setIcon(R.mipmap.ic_launcher_round).setMessage(R.string.unlicensed_message).setPositiveButton(R.string.buy, new MarketLinkClickListener(this)).setNegativeButton(R.string.exit, new FinishOnClickListener(this)).setCancelable(false).setOnKeyListener(new LicenseKeyListener(this)).create();
        } else if (id == 2) {
            /* User terms of service agreement */
            final AlertDialog.Builder terms = new AlertDialog.Builder(this);
            return terms.setTitle(R.string.tou_titlt).setIcon(R.mipmap.ic_launcher_round).setMessage(R.string.tou).setCancelable(false)
                    .setPositiveButton(R.string.agree, new AcceptTermsDialogListener(this))
                    .setNegativeButton(R.string.disagree, new RejectTermsDialogListener(this))
                    .create();
        }
        return null;
    }	// On create dialog

    /*
     * Set up the menu in action bar
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.cbl_input_menu1, menu);

        MenuItem searchItem = menu.findItem(R.id.item5);

        searchIcon = getResources().getDrawable(android.R.drawable.ic_menu_search);
        // boxColorCode must be 0..4 to index boxColors.
        searchIcon.setColorFilter(getResources().getColor(boxColors[boxColorCode]), PorterDuff.Mode.SRC_IN);
        searchItem.setIcon(searchIcon);

        // For sdk version older than level 29 -> Android 10, hide the auto dark mode setting
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            MenuItem settingsItem = menu.findItem(R.id.appSettings);
            settingsItem.setEnabled(false);
            settingsItem.setVisible(false);
        }

        boolean autoDarkMode = prefs.getBoolean("autoDarkMode", false);

        if (autoDarkMode) {
            MenuItem item = menu.findItem(R.id.darkmode);
            item.setEnabled(false);
            item.setVisible(false);
        }

        boolean nightMode = prefs.getBoolean("darkMode", false);
        MenuItem item = menu.findItem(R.id.darkmode);

        if (nightMode) {
            item.setChecked(true);
            darkMode = true;
        } else {
            item.setChecked(false);
            darkMode = false;
        }

        return true;
    }	//onCreateOptionsMenu

    @Override
    public void onRestoreInstanceState(android.os.Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        openGroup = savedInstanceState.getInt("childopen");
        resetSlots();
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        // Saved under "childopen", the key onRestoreInstanceState reads.
        outState.putInt("childopen", openGroup);
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(outState);
    }

}
