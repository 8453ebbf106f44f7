/*
 * Cursor adapter for a two-line list with fast-scroll sections, where sectionPositions holds the
 * end position of each labelled run and sectionLabels the matching labels. getView puts cursor
 * column 1 on the first line and, on the second, the label of the run the row falls in.
 */
package com.jalnovia.formulae.lib;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public final class IndexedCursorAdapter extends SimpleCursorAdapter implements
        SectionIndexer {

    private String[] sectionLabels;
    private int[] sectionPositions;
    private Cursor cursor = null;

    public IndexedCursorAdapter(Context context, Cursor cursor, String[] from,
                                int[] to, int[] positions, String[] labels) {
        super(context, android.R.layout.simple_list_item_2, cursor, from, to);
        this.cursor = cursor;
        this.sectionLabels = labels;
        this.sectionPositions = positions;
    }

    // The sections are the labelled runs of rows; each entry of sectionPositions is where one
    // run ends.
    @Override
    public int getPositionForSection(int section) {
        // Section 0 starts at row 0 and section s starts where section s-1 ends; with positions
        // {3, 7}, section 1 starts at row 3.
        return section == 0 ? 0 : sectionPositions[section - 1];
    }

    @Override
    public int getSectionForPosition(int position) {
        int i = 0;
        // Moves past each run whose end is at or before position, stopping at the last section;
        // with {3, 7}, position 2 gives 0, position 5 gives 1 and position 9 also gives 1.
        while (i < sectionPositions.length - 1 && position >= sectionPositions[i]) {
            i += 1;
        }
        return i;
    }

    @Override
    public Object[] getSections() {
        return sectionLabels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(android.R.layout.simple_list_item_2, null);
        }
        TextView text1 = (TextView)view.findViewById(android.R.id.text1);
        TextView text2 = (TextView)view.findViewById(android.R.id.text2);
        if (sectionLabels != null || sectionPositions != null) {
            cursor.moveToPosition(position);
            text1.setText(cursor.getString(1));
            view.setTag(text1.getText());
            // Scans from the last run to the first, so the label that stays is from the earliest
            // run whose end exceeds position; with {3, 7}, row 5 gets label 1, while row 1 gets
            // label 1 and then label 0.
            int i = sectionPositions.length - 1;
            while (i >= 0) {
                if (position < sectionPositions[i]) {
                    text2.setText(sectionLabels[i]);
                }
                i -= 1;
            }
        } else {
            cursor.moveToPosition(position);
            text1.setText(cursor.getString(1));
            text2.setText("BLAH!");
        }
        return view;
    }
}
