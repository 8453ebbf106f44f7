/*
 * Shows one element's details, looked up by the name that newInstance stores under "key".
 * onCreateView queries the constant table through the URI rewritten for the host activity and
 * reads the first matching row. It builds the mass text from columns 2 and 3 and binds columns 1,
 * 4 and 5 to the name, info and notes views.
 */
package com.jalnovia.formulae.detail;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.formulae.lib.CursorViewBinder;
import com.jalnovia.formulae.lib.FormulaMarkup;
import com.jalnovia.formulae.lib.LayoutIds;
import com.jalnovia.formulae.lib.ProProvider;
import com.jalnovia.formulae.lib.UriRewriter;
import com.jalnovia.formulae.lib.ViewIds;

public final class ElementDetailFragment extends Fragment {

    /**
     * Paired by position with the column array {1, 4, 5}: column 1 to element_name, 4 to
     * element_info, 5 to element_notes.
     */
    private static int[] valueViews = {ViewIds.element_name, ViewIds.element_info, ViewIds.element_notes};
    private String name;
    private Cursor cursor;

    public static ElementDetailFragment newInstance(String title) {
        ElementDetailFragment f = new ElementDetailFragment();
        Bundle args = new Bundle();
        args.putString("key", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = null;
        if (container != null) {
            root = inflater.inflate(LayoutIds.fragment_element_detail, container, false);
            // The host must be an Activity, since managedQuery is an Activity method.
            Activity context = (Activity) root.getContext();

            this.name = getArguments().getString("key");
            Uri uri = UriRewriter.rewriteUri(ProProvider.constantUri, context);
            String where = "name=?";
            String[] whereArgs = { this.name };
            // A managed cursor follows the activity's lifecycle, so it is not closed here.
            this.cursor = context.managedQuery(uri, null, where, whereArgs, null);
            // All reads below come from the first matching row; any later rows are ignored.
            this.cursor.moveToFirst();
            String mass = this.cursor.getString(3);
            // With column 2 "A" and column 3 "B" the text is "A B"; when column 3 is null only "A"
            // is shown.
            if (mass != null) {
                String massString = this.cursor.getString(2) + " " + mass;
                ((TextView) root.findViewById(ViewIds.element_mass))
                    .setText(FormulaMarkup.toSpanned(massString));
            } else {
                ((TextView) root.findViewById(ViewIds.element_mass))
                    .setText(FormulaMarkup.toSpanned(this.cursor.getString(2)));
            }
            CursorViewBinder.bindCursorToViews(root, this.cursor, new int[] {1, 4, 5}, valueViews);
        }
        return root;
    }
}
