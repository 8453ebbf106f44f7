/*
 * Shows a title, two lines and an HTML body from one of four string-array resources, picked by an
 * int stored in the arguments under "key". onCreateView reads that selection and loads the
 * matching array. It shows entries 0 to 2 as plain text and parses entry 3 with Html.fromHtml.
 * With a null container nothing is built and null is returned.
 */
package com.jalnovia.formulae.detail;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.formulae.lib.ChoiceIds;
import com.jalnovia.formulae.lib.LayoutIds;
import com.jalnovia.formulae.lib.ViewIds;

public final class HtmlTextFragment extends Fragment {

    // String-array resources, indexed by the selection passed as "key"
    private static int[] textArrays = {ChoiceIds.html_text_first, ChoiceIds.html_text_second,
            ChoiceIds.html_text_third, ChoiceIds.html_text_fourth};
    /**
     * Index into textArrays, so only 0 to 3 are valid.
     */
    private int selection;
    private Resources resources;
    private TextView titleText;
    private TextView firstLine;
    private TextView secondLine;
    private TextView bodyText;

    /**
     * Falls back to the first array when no selection is given.
     */
    public HtmlTextFragment() {
        this(0);
    }

    public HtmlTextFragment(int selection) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", selection);
        setArguments(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = null;
        if (container != null) {
            // The fragment is not kept across a configuration change, so it is rebuilt along with
            // the activity and reads its selection again.
            setRetainInstance(false);
            root = inflater.inflate(LayoutIds.fragment_html_text, container, false);
            resources = inflater.getContext().getResources();
            // A saved "key" takes precedence over the arguments, which a restored fragment keeps.
            // Both default to 0, and selection must stay within 0..3.
            selection = savedInstanceState != null
                ? savedInstanceState.getInt("key", getArguments().getInt("key", 0))
                : getArguments().getInt("key", 0);

            titleText = (TextView) root.findViewById(ViewIds.html_title);
            firstLine = (TextView) root.findViewById(ViewIds.html_line_first);
            secondLine = (TextView) root.findViewById(ViewIds.html_line_second);
            bodyText = (TextView) root.findViewById(ViewIds.html_body);

            // The chosen array needs at least four entries for the reads below.
            String[] items = resources.getStringArray(textArrays[selection]);

            // Entries 0 to 2 are set as plain strings, so any markup in them shows literally.
            titleText.setText(items[0]);
            firstLine.setText(items[1]);
            secondLine.setText(items[2]);
            // Only the body is parsed as HTML, so tags in entry 3 become formatting.
            bodyText.setText(Html.fromHtml(items[3]));
        }
        return root;
    }
}
