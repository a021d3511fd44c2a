/*
 * Checks and counts the lines of a cable entry box after every edit, then expands double-space
 * shortcuts into the expected format. Each line must be a name, the separator, and then either a
 * number, counted as one, or a range, counted as last minus first plus one. The running sum is
 * shown as count/total, and the status icon turns green, red or grey. A first line ending in a
 * comma or colon switches the separator, saves it to preferences and passes it to Count_input.
 * After counting, the first line that is a lone space or holds a double space is rewritten and the
 * whole text replaced, which runs this watcher again on the new text.
 */
package com.zenteren.clickpic;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

class  CableTextWatcher  implements TextWatcher {
    private Activity activity;
    private EditText input;
    private TextView topLabel;
    private TextView bottomLabel;
    /**
     * total is the target shown after the slash in the count label and is fixed at construction.
     */
    private int total=0;
    private ImageView statusIcon;
    /**
     * separator is pasted into the regexes unescaped, including inside character classes, so it
     * must be a character with no regex meaning there, as comma and colon are.
     */
    private String separator;
    private TextView countLabel;
    private Count_input countInput;
    private boolean valid;
    /**
     * count holds the sum from the latest counting pass and is reset at the start of each pass.
     */
    int count=0;

    CableTextWatcher(EditText inputBox, ImageView ball, Activity owner, TextView topView, TextView bottomView, int total,String separator,
                     Count_input screen,TextView counterView) {
        input=inputBox;
        statusIcon=ball;
        activity=owner;
        topLabel=topView;
        bottomLabel=bottomView;
        this.total=total;
        this.separator=separator;
        countInput=screen;
        countLabel=counterView;


    }
    /**
     * The new separator applies from the next text change on; the current text is not checked
     * again.
     */
    protected void setSeparator(String newSeparator){
        separator=newSeparator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        return;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        return;
    }

    @Override
    public void afterTextChanged(Editable s) {
       topLabel.setText("");
       bottomLabel.setText("");
        String loneNewline="^\n$";
        String emptyBox="";
        String twoSpaces="  ";
        // These patterns match the whole text, so this branch runs for anything other than exactly
        // empty text, a single newline or exactly two spaces.
        if(!input.getText().toString().matches(loneNewline) && !input.getText().toString().matches(emptyBox)&&
                !input.getText().toString().matches(twoSpaces)){
            int cursor=input.getSelectionEnd();
            // split drops trailing empty strings, so newlines at the end add no lines. An empty
            // line in the middle is a line of its own and fails validation.
            String[] inputLines = input.getText().toString().split("\\n");
            final int numInputLines=inputLines.length;
            count=0;
            SharedPreferences settings =activity.getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            for (int i = 0; i < numInputLines; i++) {
                if (i == 0 && inputLines[0].trim().matches("^.+,$")) {
                    editor.putInt("separator",0);
                    editor.apply();
                    separator=",";
                    countInput.setSeparator(0);
                } else if (i == 0 && inputLines[0].trim().matches("^.+:$")) {
                    editor.putInt("separator",1);
                    editor.apply();
                    separator = ":";
                    countInput.setSeparator(1);
                }
                String baseCheck = "^.+";
                // The greedy .+ may itself contain the separator, so a:b:4 is accepted, and range
                // text is taken after the last separator.
                String singleRegex = baseCheck + separator + "\\d+";
                String line = inputLines[i].trim();
                String rangeRegex = baseCheck + separator + "\\d+-\\d+";
                if (line.matches(singleRegex)) {
                    statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_green));
                    count += 1;
                    valid=true;
                    countLabel.setText(count+"/"+total);
                } else if (line.matches(rangeRegex)) {
                    // The text is cut from the untrimmed line, so trailing spaces can remain;
                    // trimming each bound removes them before parseInt.
                    String rangeText = inputLines[i].substring(inputLines[i].lastIndexOf(separator) + 1);
                    String[] rangeBounds = rangeText.split("-");
                    int first = Integer.parseInt(rangeBounds[0].trim());
                    int last = Integer.parseInt(rangeBounds[1].trim());
                    // A descending range such as 7-3 ends the pass as invalid. For 3-7, count
                    // grows by 1 + 7 - 3 = 5.
                    if (first > last) {
                        statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_red));
                        countLabel.setText("----"+"/"+total);
                        valid=false;
                        break;
                    }else {
                        statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_green));
                        valid = true;
                        int runLength = (1 + last - first);
                        count += runLength;
                        countLabel.setText(count+"/"+total);
                    }
                }
                else{
                    // Any line that fits neither form stops the pass, so lines after it are not
                    // counted.
                    valid=false;
                    statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_red));
                    countLabel.setText("----/"+total);
                    break;
                }
            }
            // A count above total turns the icon red and shows the real count. This also happens
            // when an invalid line stopped the pass after earlier lines had already passed total.
            if (count > total) {
                statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_red));
                countLabel.setText(count+"/"+total);
            }
            // Only the first line that is a single space or contains a double space is rewritten.
            // The break at the end of the loop body stops after it, and continue skips all other
            // lines.
            for (int k = 0; k < inputLines.length; k++) {
                // A line of exactly one space loses that space, and the cursor moves back one.
                // Spaces on other lines stay.
                if (inputLines[k].matches("^ $")) { //remove space if only one and immediately following new line
                        // setText runs this watcher again on the new text before it returns, so
                        // that nested pass does the recount; the setSelection below runs
                        // afterwards and wins.
                        input.setText((input.getText().toString().replaceFirst("(?m)^ $", "")));
                        cursor = cursor - 1;
                } else if (inputLines[k].contains("  ")) { //if there is a double space
                        StringBuilder sb = new StringBuilder();
                        int cursorShift = 0;

                        // Each rule sets the new line and a cursor shift equal to the characters
                        // removed. With colon as separator, two spaces become //, abc plus two
                        // spaces becomes abc:, abc:12 plus two spaces becomes abc:12-, and abc:12-
                        // plus two spaces becomes abc:12 followed by a newline.
                        String editedLine = inputLines[k];
                        if (editedLine.matches("^  $")) {
                            sb.append("//");
                            cursorShift = 0;
                        } else if (editedLine.matches("^//  $")) {
                            sb.append("//\n");
                            cursorShift = 1;
                        } else if (editedLine.matches("^//\\S+  $")) {
                            sb.append(editedLine.trim() + "\n");
                            cursorShift = 1;

                        } else if (editedLine.matches("^[^" + separator + "]+" + " {2}$")) {
                            sb.append(editedLine.trim() + separator);
                            cursorShift = 1;
                        } else if (editedLine.matches("^[^" + separator + "/-]+  \\d+$")) {  //abc  1→abc;1
                            sb.append(editedLine.replace("  ", separator));
                            cursorShift = 1;
                        } else if (editedLine.matches("^[^" + separator + "/-]+  \\d+-\\d+$")) {  //abc  1-2→abc;1-2
                            sb.append(editedLine.replace("  ", separator));
                            cursorShift = 1;
                        } else if (editedLine.matches("^\\S+" + separator + "  $")) {
                            sb.append(editedLine.trim());
                            cursorShift = 2;
                        } else if (editedLine.matches("^\\S+" + separator + "\\d+  $")) {
                            sb.append(editedLine.trim() + "-");
                            cursorShift = 1;
                        } else if (editedLine.matches("^\\S+" + separator + "\\d+  \\d+$")) {
                            sb.append(editedLine.trim().replace(("  "), "-"));
                            cursorShift = 1;
                        } else if (editedLine.matches("^\\S+" + separator + "\\d+-  $")) {
                            sb.append(editedLine.trim().replace(("-"), "\n"));
                            cursorShift = 2;
                        } else if (editedLine.matches("^\\S+" + separator + "\\d+-\\d+  $")) {    //abc;123-45_eof→abc;123-45\n
                            sb.append(editedLine.trim() + "\n");
                            cursorShift = 1;
                        } else if (editedLine.matches("^\\S+" + separator + "\\d+-\\d+ \\d+$")) {  //abc;123-45 6→abc;123-456
                            sb.append(editedLine.replace(" ", ""));
                            cursorShift = 1;
                        } else if (editedLine.matches("^\\S+" + separator + "\\d+- \\d+$")) {  //abc;123- 45→abc;123-45
                            sb.append(editedLine.replace(" ", ""));
                            cursorShift = 1;
                        } else if (editedLine.matches("^\\S+" + separator + "\\d+ -\\d+$")) {  //abc;123 -45 →abc;123-45
                            sb.append(editedLine.replace(" ", ""));
                            cursorShift = 1;

                        } else if (editedLine.matches("^\\S+" + separator + "\\d+ \\d+-\\d+$")) {
                            sb.append(editedLine.replace(" ", ""));
                            cursorShift = 1;
                        } else if (editedLine.matches("^\\S+" + separator + " \\d+-\\d+$")) {  //abc; 12-45→abc;12-45
                            sb.append(editedLine.replace(" ", ""));
                            cursorShift = 1;
                        } else if (editedLine.matches("^\\S+ " + separator + "\\d+-\\d+$")) {
                            sb.append(editedLine.replace(" ", ""));
                            cursorShift = 1;
                        } else if (editedLine.matches("^\\S+ \\S+" + separator + "\\d+-\\d+$")) {  //ab cd;12-45→abcd;12-45
                            sb.append(editedLine.replace(" ", ""));
                            cursorShift = 1;
                        } else if (editedLine.matches("^ \\S+" + separator + "\\d+-\\d+$")) {
                            sb.append(editedLine.replace(" ", ""));
                            cursorShift = 1;
                        } else {
                            cursorShift = 2;
                        }
                        String[] rewrite = new String[2];
                        String replacement = "";
                        if (sb.toString().equals("")) {
                            rewrite[0]=replacement;
                            rewrite[1]=String.valueOf(cursorShift);
                        } else {
                            replacement = sb.toString();
                            rewrite[0]=replacement;
                            rewrite[1]=String.valueOf(cursorShift);

                        }


                        // Only the unmatched case reaches this return, because every rule above
                        // appends text. The box text and the selection are then left as they are.
                        if (rewrite[0].equals("")) {
                            return;
                        }
                        String newLine = rewrite[0];
                        int shift = Integer.parseInt(rewrite[1]);
                        inputLines[k] = newLine;
                        String joined = "";
                        for (int l = 0; l < inputLines.length; l++) {
                            if (l != inputLines.length - 1) {
                                joined = joined + inputLines[l] + "\n";
                            } else {
                                joined = joined + inputLines[l];
                            }
                        }
                        // This setText re-enters the watcher, which recounts the rewritten text
                        // and may rewrite again if another double space remains.
                        input.setText(joined);
                        // Example: typing two spaces after abc:12 puts the cursor at 8. The line
                        // becomes abc:12- and the cursor moves to 7, just after the hyphen.
                        cursor -= shift;
                    } else {
                        continue;
                    }

                input.setSelection(cursor);
                break;
            }




            return;}  else{
            // Clearing a non-empty box re-enters the watcher with empty text. That call lands here
            // again and skips setText, so the recursion stops after one step.
            if(!input.getText().toString().matches("")) {
                 input.setText("");}
            statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_grey));
            countLabel.setText("0/"+total);
            valid=false;


        }
    }


}
