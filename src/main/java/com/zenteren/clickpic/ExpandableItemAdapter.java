/*
 * Feeds an ExpandableListView from arrays held on the Launch_Activity it is given, building a
 * fresh bold TextView for every group and child row. The mode (currentChoice 0, 1 or 2) fixes how
 * many groups there are, and every group has 25 children. selectedSlot and, in mode 1, slotNum
 * pick which page of titles is shown. Group titles come from groupsCached and child titles from
 * displayItems, each read by a 1-based index computed from those fields, and the icons are chosen
 * by row position. The adapter keeps no state of its own: it reads the activity's fields on each
 * call and writes cablePair back when a child row is drawn.
 */
package com.zenteren.clickpic;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ExpandableItemAdapter extends BaseExpandableListAdapter {

    /**
     * currentChoice, selectedSlot, slotNum, darkMode, alpha, elv and both title arrays are read
     * live from this activity on every call, so changing them and redrawing the list changes what
     * is shown without touching the adapter.
     */
    final Launch_Activity activity;

    public ExpandableItemAdapter(Launch_Activity activity) {
        // Only the reference is stored; nothing is read from the activity until the list asks for
        // counts or views.
        this.activity=activity;
    }


    /**
     * Group count per mode; any other currentChoice value gives an empty list. This must stay in step with
     * the switch in getGroupView, which sets a title and icon only for the positions it lists.
     */
    @Override
    public int getGroupCount() {
        // Each count times the 25 children per group gives the stride used in the index formulas:
        // 24×25 = 600 for mode 0 and 12×25 = 300 for mode 2. In mode 1 it is 4×25 = 100 per
        // slotNum, and a page stride of 2400 spans 24 such blocks of 100.
        if (activity.currentChoice==0)
            return 24;
        else if (activity.currentChoice==1)
            return 4;
        // Reached only when currentChoice is neither 0 nor 1, since both earlier branches return.
        if (activity.currentChoice==2)
            return 12;
        else
            return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group in every mode has 25 children, which is the factor 25 in both index formulas
        // and in the label range in getGroupView; changing it means changing all of them together.
        return 25;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No data objects are handed out; both row views read their titles straight from the
        // activity's arrays by position, so getGroup and getChild return null.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves: group ids run from 0 to getGroupCount()-1 and child
        // ids from 0 to 24 within each group, so the same child id appears in every group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String[] titles;
        // groupsCached is only read here; with the index computed below, group title number G is
        // titles[G-1].
        titles = activity.groupsCached;

        // convertView is not reused, so a new TextView with its own padding, colours and icon is
        // built on every call.
        TextView textView = new TextView(activity);

        // The row takes the list's current width; getWidth() returns 0 before elv has been laid
        // out.
        textView.setWidth(activity.elv.getWidth());
        // setTextSize(float) takes scaled pixels (sp).
        textView.setTextSize(17);

        // This numbering ignores mode and assumes 24 groups and 600 entries per page. For example,
        // selectedSlot 2 with groupPosition=0 gives "1) Group= 25 (601-625)". The switch below sets
        // its own text for the positions it covers.
        String groupLabel = String.format("%d) Group= %d (%d-%d)", groupPosition + 1,  groupPosition + 1  + ((activity.selectedSlot - 1) * 24), groupPosition + 1 + ((activity.selectedSlot - 1) * 600) + groupPosition * 25, 25 + groupPosition * 25 + (activity.selectedSlot - 1) * 600);
        textView.setText(groupLabel);

        // These colours are provisional: the darkMode block at the end of the method sets
        // background, text colour and alpha again in both branches.
        textView.setBackgroundColor(ContextCompat.getColor(activity, R.color.silver));
        textView.setTextColor(ContextCompat.getColor(activity, R.color.black));

        // Padding is in pixels, and the left side leaves room for the icon set below. Child rows
        // use 110, twice this value, so they sit indented under their group.
        textView.setPadding(55, 7, 7, 7);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        // 1-based number of this group in the title list of the current mode and page
        int index = 0;
        // Across all three modes, group title number G and its children line up: the children of
        // group G are displayItems entries (G-1)*25+1 to G*25. For example, mode 0, selectedSlot
        // 2, groupPosition 3 gives G = 28, and getChildView maps its children to entries 676–700.
        if (activity.currentChoice==0)
        {
            // This reduces to (selectedSlot-1)*24 + groupPosition + 1. For selectedSlot 2,
            // groupPosition=3: (600+75)/25+1 = 28, read as groupsCached[27]. selectedSlot must be
            // at least 1.
            index=((activity.selectedSlot - 1) * 600) + (groupPosition)*25;
            // The sum above is always a multiple of 25, so the integer division is exact, and the
            // +1 turns the 0-based group offset into a 1-based title number.
            index=(index/25) +1;
        }
        else if (activity.currentChoice==1)
        {
            // This reduces to (selectedSlot-1)*96 + (slotNum-1)*4 + groupPosition + 1. For
            // selectedSlot 1, slotNum 3, groupPosition=2: (0+200+50)/25+1 = 11. slotNum must be at
            // least 1; slotNum 0 gives a negative index and the array read throws.
            index=(activity.selectedSlot - 1) *2400 + (activity.slotNum - 1) *100 + groupPosition*25;
            // 2400, 100 and 25 are all multiples of 25, so this division is exact as well and no
            // remainder is lost.
            index=(index/25) +1;
        }
        else if (activity.currentChoice==2)
        {
            // This reduces to (selectedSlot-1)*12 + groupPosition + 1. For selectedSlot 2,
            // groupPosition=1: (300+25)/25+1 = 14.
            index=((activity.selectedSlot - 1) * 300) + (groupPosition)*25;
            index=(index/25) +1;
        }


        // Mode 1 uses icons cc1–cc4, while modes 0 and 2 use aa1–aa24 (mode 2 reaches only aa12).
        // Every case reads titles[index-1], so groupsCached must hold at least index entries or an
        // ArrayIndexOutOfBoundsException is thrown. For a mode outside 0–2, index stays 0, no case
        // runs and nothing is read.
        if (activity.currentChoice==1) {
            // Cases 0–3 cover the four groups that mode 1 reports. Because the index depends on
            // slotNum, each slotNum shows four consecutive titles; for example, slotNum 2 on page
            // 1 shows titles 5–8.
            switch (groupPosition) {
                case 0:
                    // index is 1-based, so index - 1 is the array slot. The number shown is the
                    // on-screen position, groupPosition + 1, not the title number.
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cc1, 0, 0, 0);
                    break;

                case 1:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cc2, 0, 0, 0);
                    break;

                case 2:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cc3, 0, 0, 0);
                    break;

                case 3:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cc4, 0, 0, 0);
                    break;
            }

        }
        else if ((activity.currentChoice==0) || (activity.currentChoice==2)) {
            // Each group position takes the icon with the same 1-based number; for example,
            // groupPosition 9 gets aa10.
            switch (groupPosition) {
                case 0:
                    // On page 2 of mode 0 the screen numbers still run 1–24, while titles 25–48
                    // are read.
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa1, 0, 0, 0);
                    break;

                case 1:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa2, 0, 0, 0);
                    break;

                case 2:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa3, 0, 0, 0);
                    break;

                case 3:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa4, 0, 0, 0);
                    break;

                case 4:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa5, 0, 0, 0);
                    break;

                case 5:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa6, 0, 0, 0);
                    break;

                case 6:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa7, 0, 0, 0);
                    break;

                case 7:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa8, 0, 0, 0);
                    break;

                case 8:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa9, 0, 0, 0);
                    break;

                case 9:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa10, 0, 0, 0);
                    break;

                case 10:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa11, 0, 0, 0);
                    break;

                case 11:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa12, 0, 0, 0);
                    break;

                case 12:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa13, 0, 0, 0);
                    break;

                case 13:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa14, 0, 0, 0);
                    break;

                case 14:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa15, 0, 0, 0);
                    break;

                case 15:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa16, 0, 0, 0);
                    break;

                case 16:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa17, 0, 0, 0);
                    break;

                case 17:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa18, 0, 0, 0);
                    break;

                case 18:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa19, 0, 0, 0);
                    break;

                case 19:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa20, 0, 0, 0);
                    break;

                case 20:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa21, 0, 0, 0);
                    break;

                case 21:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa22, 0, 0, 0);

                    break;

                case 22:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa23, 0, 0, 0);

                    break;

                // The last case; a 24th group exists only in mode 0.
                case 23:
                    textView.setText(String.format(" %d)  %s", groupPosition + 1, titles[index - 1]));
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aa24, 0, 0, 0);
                    break;
            }
        }

        // The theme colours are applied last and override the silver and black set above. Dark
        // rows are also faded to alpha.
        if (activity.darkMode)
        {
            textView.setBackgroundColor(activity.getResources().getColor(R.color.dark_mode_black));
            textView.setTextColor(activity.getResources().getColor(R.color.dark_gray));
            // View alpha runs from 0 (invisible) to 1 (opaque). activity.alpha is applied as
            // given, so dark rows fade text and background together.
            textView.setAlpha(activity.alpha);

        }
        else
        {
            textView.setBackgroundColor(ContextCompat.getColor(activity, R.color.silver));
            textView.setTextColor(ContextCompat.getColor(activity, R.color.black));
            textView.setAlpha(1f);

        }

        // The returned view is used in place of any convertView the list offered.
        return textView;
    }

    /**
     * This records groupPosition as cablePair whenever a child row is drawn. It therefore holds the
     * group of the most recently rendered child, which is not necessarily the group the user
     * opened.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        activity.cablePair=groupPosition;
        String[] titles;

        // Child titles come from displayItems, a separate array from groupsCached. It must hold 25
        // entries for every group title on the pages in use; for example, mode 0 page 2 needs at
        // least 1200 entries (600 + 23*25 + 25).
        titles = activity.displayItems;

        // Built fresh like the group rows; convertView is ignored here too.
        TextView textView = new TextView(activity);

        textView.setWidth(activity.elv.getWidth());
        textView.setTextSize(17);
        textView.setPadding(110, 7, 7, 7);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        // 1-based position of this child in the title list of the current mode and page
        int index = 0;

        // Unlike getGroupView, no division by 25 is needed: the child offset is added directly,
        // which gives a 1-based position in displayItems.
        if (activity.currentChoice==0)
        {
            // For selectedSlot 1, groupPosition=2, childPosition=4: 0 + 50 + 5 = 55, read as
            // displayItems[54].
            index=((activity.selectedSlot - 1) * 600) + (groupPosition*25) + (childPosition + 1);
        }
        else if (activity.currentChoice==1)
        {
            // For selectedSlot 2, slotNum 1, groupPosition=0, childPosition=0: 2400 + 0 + 0 + 1 =
            // 2401. slotNum must be at least 1.
            index=(activity.selectedSlot - 1) *2400 + (activity.slotNum - 1) *100 + groupPosition*25 + (childPosition + 1);
        }
        else if (activity.currentChoice==2)
        {
            // For selectedSlot 2, groupPosition=1, childPosition=0: 300 + 25 + 1 = 326.
            index=((activity.selectedSlot - 1) * 300) + (groupPosition*25) + (childPosition + 1);
        }

        // Icons bb1–bb25 follow the child position, which never exceeds 24 because each group has
        // 25 children. displayItems must be long enough to cover index.
        switch (childPosition) {
            case 0:
                // The number shown runs 1–25 within its group, while index - 1 addresses the
                // child's slot across the whole array.
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb1, 0, 0, 0);
                break;

            case 1:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb2, 0, 0, 0);
                break;

            case 2:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb3, 0, 0, 0);
                break;

            case 3:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb4, 0, 0, 0);
                break;

            case 4:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb5, 0, 0, 0);
                break;
            case 5:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb6, 0, 0, 0);
                break;

            case 6:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb7, 0, 0, 0);
                break;

            case 7:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb8, 0, 0, 0);
                break;

            case 8:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb9, 0, 0, 0);
                break;

            case 9:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb10, 0, 0, 0);
                break;

            case 10:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb11, 0, 0, 0);
                break;

            case 11:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb12, 0, 0, 0);
                break;

            case 12:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb13, 0, 0, 0);
                break;

            case 13:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb14, 0, 0, 0);
                break;

            case 14:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb15, 0, 0, 0);
                break;

            case 15:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb16, 0, 0, 0);
                break;

            case 16:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb17, 0, 0, 0);
                break;

            case 17:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb18, 0, 0, 0);
                break;

            case 18:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb19, 0, 0, 0);
                break;

            case 19:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb20, 0, 0, 0);
                break;

            case 20:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb21, 0, 0, 0);
                break;

            case 21:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb22, 0, 0, 0);
                break;

            case 22:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb23, 0, 0, 0);
                break;

            case 23:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb24, 0, 0, 0);
                break;

            // Case 24 is the 25th and last child of every group, matching getChildrenCount.
            case 24:
                textView.setText(String.format(" %d)  %s", childPosition + 1, titles[index - 1]));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bb25, 0, 0, 0);

                break;
        }

        // Child rows get their colours only here, with no provisional colours set first. Both
        // branches read the colours through ContextCompat, using the same colour resources as the
        // group rows.
        if (activity.darkMode)
        {
            textView.setBackgroundColor(ContextCompat.getColor(activity, R.color.dark_mode_black));
            textView.setTextColor(ContextCompat.getColor(activity, R.color.dark_gray));
            textView.setAlpha(activity.alpha);

        }
        else {
            textView.setBackgroundColor(ContextCompat.getColor(activity, R.color.silver));
            textView.setTextColor(ContextCompat.getColor(activity, R.color.black));
            textView.setAlpha(1f);
        }

        return textView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is reported as not selectable, whatever its group or position.
        return false;
    }
}
