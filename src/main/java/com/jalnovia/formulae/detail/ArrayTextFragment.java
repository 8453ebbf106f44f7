/*
 * Shows four formatted lines of text taken from one of three string-array resources, picked by an
 * int stored in the arguments under "key". The constructors set that argument, and onCreateView
 * reads it back, loads the matching array and converts entries 1 to 4 with FormulaMarkup.toSpanned
 * before setting them on four TextViews. With a null container no view is built, nothing is read
 * and null is returned.
 */
package com.jalnovia.formulae.detail;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.formulae.lib.ChoiceIds;
import com.jalnovia.formulae.lib.FormulaMarkup;
import com.jalnovia.formulae.lib.LayoutIds;
import com.jalnovia.formulae.lib.ViewIds;

public final class ArrayTextFragment extends Fragment {

    // String-array resources, indexed by the selection passed as "key"
    private static int[] textArrays = {ChoiceIds.array_text_first, ChoiceIds.array_text_second,
            ChoiceIds.array_text_third};
    /**
     * Index into textArrays, read in onCreateView, so only 0, 1 or 2 are valid.
     */
    private int selection;
    private Resources resources;
    private TextView firstLine;
    private TextView secondLine;
    private TextView thirdLine;
    private TextView fourthLine;

    /**
     * Falls back to the first array when no selection is given.
     */
    public ArrayTextFragment() {
        this(0);
    }

    public ArrayTextFragment(int selection) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", selection);
        setArguments(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = null;
        // A null container skips every step, leaving the view fields unset.
        if (container != null) {
            root = inflater.inflate(LayoutIds.fragment_array_text, container, false);
            resources = inflater.getContext().getResources();
            // A saved "key" takes precedence over the arguments, which a restored fragment keeps.
            // A missing value falls back to 0, so selection must stay within 0..2.
            selection = savedInstanceState != null
                ? savedInstanceState.getInt("key", getArguments().getInt("key", 0))
                : getArguments().getInt("key", 0);

            firstLine = (TextView) root.findViewById(ViewIds.array_line_first);
            secondLine = (TextView) root.findViewById(ViewIds.array_line_second);
            thirdLine = (TextView) root.findViewById(ViewIds.array_line_third);
            fourthLine = (TextView) root.findViewById(ViewIds.array_line_fourth);

            // The chosen array needs at least five entries, or the reads below go out of bounds.
            String[] items = resources.getStringArray(textArrays[selection]);

            // Entry 0 is never shown; entries 1 to 4 fill the four lines in order, so entry 1 goes
            // to firstLine and entry 4 to fourthLine.
            firstLine.setText(FormulaMarkup.toSpanned(items[1]));
            secondLine.setText(FormulaMarkup.toSpanned(items[2]));
            thirdLine.setText(FormulaMarkup.toSpanned(items[3]));
            fourthLine.setText(FormulaMarkup.toSpanned(items[4]));
        }
        return root;
    }
}
