package com.zenteren.clickpic;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Watches the cable entry box. Each line must read "name<separator>number" or
 * "name<separator>first-last". The running count is shown against total, and double-space
 * shortcuts are rewritten into separators, dashes or newlines.
 */
class  CableTextWatcher  implements TextWatcher {
    private Activity activity;
    private EditText input;
    private TextView topLabel;
    private TextView bottomLabel;
    private int total=0;
    private ImageView statusIcon;
    private String separator;
    private TextView countLabel;
    private Count_input countInput;
    private boolean valid;
    int count=0;

    CableTextWatcher(EditText e, ImageView v, Activity a, TextView tl, TextView bl, int total,String separator,
                     Count_input ci,TextView cl) {
        input=e;
        statusIcon=v;
        activity=a;
        topLabel=tl;
        bottomLabel=bl;
        this.total=total;
        this.separator=separator;
        countInput=ci;
        countLabel=cl;


    }
    protected void setSeparator(String separation_type){
        separator=separation_type;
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
        // A lone newline, an empty box or exactly two spaces count as nothing entered and go to
        // the reset branch at the end.
        String inpts="^\n$";
        String inptb="";
        String inptd="  ";
        if(!input.getText().toString().matches(inpts) && !input.getText().toString().matches(inptb)&&
                !input.getText().toString().matches(inptd)){
            // The cursor is captured before any rewrite so it can be moved back by the number of
            // characters a rewrite removes.
            int selPtn=input.getSelectionEnd();
            String[] inputLines = input.getText().toString().split("\\n");
            EditText working=input;
            final int numInputLines=inputLines.length;
            count=0;
            int sum1685 = selPtn;
            SharedPreferences settings =activity.getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            for (int i = 0; i < numInputLines; i++) {
                // Only the first line can switch the separator: a trailing "," stores 0 and a
                // trailing ":" stores 1, both in prefs and in countInput, for the rest of this
                // pass.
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
                // The separator goes into the pattern as-is, which works because "," and ":" are
                // literal in a regex.
                String regex1 = baseCheck + separator + "\\d+";
                String ei = inputLines[i].trim();
                String regex2 = baseCheck + separator + "\\d+-\\d+";
                String ei2 = inputLines[i].trim();
                // A single number counts as one, e.g. "abc,7" adds 1.
                if (ei.matches(regex1)) {
                    statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_green));
                    count += 1;
                    valid=true;
                    countLabel.setText(count+"/"+total);
                } else if (ei2.matches(regex2)) {
                    String count2string = inputLines[i].substring(inputLines[i].lastIndexOf(separator) + 1);
                    String[] array2targetRange = count2string.split("-");
                    int first2 = Integer.parseInt(array2targetRange[0].trim());
                    int second2 = Integer.parseInt(array2targetRange[1].trim());
                    // A reversed range such as "abc,9-3" marks the input invalid and stops the
                    // scan, so later lines are not counted.
                    if (first2 > second2) {
                        statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_red));
                        countLabel.setText("----"+"/"+total);
                        valid=false;
                        break;
                    }else {
                        statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_green));
                        valid = true;
                        // Ranges are inclusive: "abc,3-7" adds 1 + 7 - 3 = 5.
                        int runLength = (1 + second2 - first2);
                        count += runLength;
                        countLabel.setText(count+"/"+total);
                    }
                }
                else{
                    // The first line matching neither form stops the scan and hides the count.
                    valid=false;
                    statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_red));
                    countLabel.setText("----/"+total);
                    break;
                }
            }
            // This also runs after a break. Going over total turns the icon red but still shows
            // the number.
            if (count > total) {
                statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_red));
                countLabel.setText(count+"/"+total);
            }
            // This is the same array as inputLines, not a copy, so edits below change both.
            String[]  inputLinesAlias= inputLines;
            for (int k = 0; k < inputLinesAlias.length; k++) {
                // A line of exactly one space loses that space, and the cursor moves back one.
                // Spaces on other lines stay.
                if (inputLinesAlias[k].matches("^ $")) { //remove space if only one and immediately following new line
                        working.setText((working.getText().toString().replaceFirst("(?m)^ $", "")));
                        sum1685 = sum1685 - 1;
                } else if (inputLinesAlias[k].contains("  ")) { //if there is a double space
                        StringBuilder sb = new StringBuilder();
                        int effmov = 0;
                        int sp1685 = sum1685;

                        String v = inputLinesAlias[k];
                        if (v.matches("^  $")) {
                            sb.append("//");
                            effmov = 0;
                        } else if (v.matches("^//  $")) {
                            sb.append("//\n");
                            effmov = 1;
                        } else if (v.matches("^//\\S+  $")) {
                            sb.append(v.trim() + "\n");
                            effmov = 1;

                        } else if (v.matches("^[^" + separator + "]+" + " {2}$")) {
                            sb.append(v.trim() + separator);
                            effmov = 1;
                        } else if (v.matches("^[^" + separator + "/-]+  \\d+$")) {  //abc  1→abc;1
                            sb.append(v.replace("  ", separator));
                            effmov = 1;
                        } else if (v.matches("^[^" + separator + "/-]+  \\d+-\\d+$")) {  //abc  1-2→abc;1-2
                            sb.append(v.replace("  ", separator));
                            effmov = 1;
                        } else if (v.matches("^\\S+" + separator + "  $")) {
                            sb.append(v.trim());
                            effmov = 2;
                        } else if (v.matches("^\\S+" + separator + "\\d+  $")) {
                            sb.append(v.trim() + "-");
                            effmov = 1;
                        } else if (v.matches("^\\S+" + separator + "\\d+  \\d+$")) {
                            sb.append(v.trim().replace(("  "), "-"));
                            effmov = 1;
                        } else if (v.matches("^\\S+" + separator + "\\d+-  $")) {
                            sb.append(v.trim().replace(("-"), "\n"));
                            effmov = 2;
                        } else if (v.matches("^\\S+" + separator + "\\d+-\\d+  $")) {    //abc;123-45_eof→abc;123-45\n
                            sb.append(v.trim() + "\n");
                            effmov = 1;
                        } else if (v.matches("^\\S+" + separator + "\\d+-\\d+ \\d+$")) {  //abc;123-45 6→abc;123-456
                            sb.append(v.replace(" ", ""));
                            effmov = 1;
                        } else if (v.matches("^\\S+" + separator + "\\d+- \\d+$")) {  //abc;123- 45→abc;123-45
                            sb.append(v.replace(" ", ""));
                            effmov = 1;
                        } else if (v.matches("^\\S+" + separator + "\\d+ -\\d+$")) {  //abc;123 -45 →abc;123-45
                            sb.append(v.replace(" ", ""));
                            effmov = 1;

                        } else if (v.matches("^\\S+" + separator + "\\d+ \\d+-\\d+$")) {
                            sb.append(v.replace(" ", ""));
                            effmov = 1;
                        } else if (v.matches("^\\S+" + separator + " \\d+-\\d+$")) {  //abc; 12-45→abc;12-45
                            sb.append(v.replace(" ", ""));
                            effmov = 1;
                        } else if (v.matches("^\\S+ " + separator + "\\d+-\\d+$")) {
                            sb.append(v.replace(" ", ""));
                            effmov = 1;
                        } else if (v.matches("^\\S+ \\S+" + separator + "\\d+-\\d+$")) {  //ab cd;12-45→abcd;12-45
                            sb.append(v.replace(" ", ""));
                            effmov = 1;
                        } else if (v.matches("^ \\S+" + separator + "\\d+-\\d+$")) {
                            sb.append(v.replace(" ", ""));
                            effmov = 1;
                        } else {
                            // No replacement is built here, so the method returns below with text
                            // and cursor unchanged.
                            effmov = 2;
                        }
                        String[] r = new String[2];
                        String remove0 = "";
                        if (sb.toString().equals("")) {
                            r[0]=remove0;
                            r[1]=String.valueOf(effmov);
                        } else {
                            remove0 = sb.toString();
                            r[0]=remove0;
                            r[1]=String.valueOf(effmov);

                        }


                        // An empty replacement ends the callback before any setText.
                        if (r[0].equals("")) {
                            return;
                        }
                        String xk = r[0];
                        int movk = Integer.parseInt(r[1]);
                        inputLinesAlias[k] = xk;
                        String allAhead = "";
                        // Lines are rejoined with "\n". split drops trailing empty strings, so
                        // trailing newlines in the box are not restored.
                        for (int l = 0; l < inputLinesAlias.length; l++) {
                            if (l != inputLinesAlias.length - 1) {
                                allAhead = allAhead + inputLinesAlias[l] + "\n";
                            } else {
                                allAhead = allAhead + inputLinesAlias[l];
                            }
                        }
                        // setText fires this watcher again, so a nested pass runs on the rewritten
                        // text before the cursor is set below.
                        working.setText(allAhead);
                        sp1685 -= movk;
                        sum1685 = sp1685;
                    } else {
                        continue;
                    }

                // Only the first line that needed a change is handled per pass. E.g. cursor 10
                // with one character removed lands at 9.
                input.setSelection(sum1685);
                break;
            }




            return;}  else{
            // The emptiness check stops setText("") from re-firing this watcher over and over on
            // an already empty box.
            if(!input.getText().toString().matches("")) {
                 input.setText("");}
            // The reset state is a grey icon, "0/total", and invalid.
            statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_grey));
            countLabel.setText("0/"+total);
            valid=false;


        }
    }


}
