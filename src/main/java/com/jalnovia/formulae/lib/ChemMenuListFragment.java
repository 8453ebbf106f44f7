/*
 * Shows one of several chemistry menus as a list, chosen by the "menu" argument or, after a
 * restart, by the saved state. onActivityCreated fills the list either from a name-sorted content
 * query, whose URI is first passed through UriRewriter with the activity, or from a string array
 * resource, then registers itself as the row click handler. onAttach requires the host activity to
 * implement OnChemItemSelectedListener, and each click reports the menu index, row position and
 * row text to it. The menuIndex and selectedIndex fields, inherited from BaseListFragment, are
 * written to the bundle in onSaveInstanceState.
 */
package com.jalnovia.formulae.lib;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

public final class ChemMenuListFragment extends BaseListFragment implements
        OnItemClickListener {

    /**
     * Stores the menu number; after a restore, the saved "menu" value takes precedence over it.
     */
    public static ChemMenuListFragment newInstance(int menu) {
        ChemMenuListFragment frag = new ChemMenuListFragment();
        Bundle args = new Bundle();
        args.putInt("menu", menu);
        frag.setArguments(args);
        return frag;
    }
    /**
     * Set in onAttach, where a host that does not implement the interface fails at once with a
     * RuntimeException.
     */
    private OnChemItemSelectedListener listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        // Saved state wins, so a recreated fragment shows the same menu; with neither saved state
        // nor an argument, the menu defaults to 0.
        menuIndex = savedInstanceState != null ? savedInstanceState
                .getInt("menu", 0) : getArguments().getInt("menu", 0);
        selectedIndex = savedInstanceState != null ? savedInstanceState
                .getInt("item", 0) : 0;

        ((SherlockFragmentActivity) activity).getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
        try {
            // Cases 0, 6, 7 and 8 query a content URI sorted by name and bind the "name" column to
            // text1, with AlphabetCursorAdapter for 0 and 6 and plain SimpleCursorAdapter for 7
            // and 8; managedQuery ties each cursor to the activity's lifecycle. Cases 1 to 5 load
            // string arrays, and any other index leaves the list without an adapter.
            switch (menuIndex) {

                default :
                	break;
                case 0 :
                    Cursor groups = activity
                            .managedQuery(UriRewriter.rewriteUri(ProProvider.groupUri,
                                    activity), null, null, null, "name");
                    setListAdapter(new AlphabetCursorAdapter(activity,
                            getItemLayout(), groups, new String[] {
                                    "name"
                            }, new int[] {
                                    android.R.id.text1
                            }));
                    break;
                case 1 :
                    setItemsFromResource(ChoiceIds.firstChoices);
                    break;
                case 2 :
                    setItemsFromResource(ChoiceIds.secondChoices);
                    break;
                case 3 :
                    setItemsFromResource(ChoiceIds.thirdChoices);
                    break;
                case 4 :
                    setItemsFromResource(ChoiceIds.fourthChoices);
                    break;
                case 5 :
                    setItemsFromResource(ChoiceIds.fifthChoices);
                    break;
                case 6 :
                    Cursor reactions = activity.managedQuery(UriRewriter
                            .rewriteUri(ProProvider.namedUri, activity), null, null, null, "name");
                    setListAdapter(new AlphabetCursorAdapter(activity,
                            getItemLayout(), reactions, new String[] {
                                    "name"
                            }, new int[] {
                                    android.R.id.text1
                            }));
                    break;
                case 7 :
                    Cursor crystals = activity.managedQuery(UriRewriter.rewriteUri(
                            ProProvider.crystalUri, activity), null, null, null, "name");
                    setListAdapter(new SimpleCursorAdapter(activity,
                            getItemLayout(), crystals, new String[] {
                                    "name"
                            }, new int[] {
                                    android.R.id.text1
                            }));
                    break;
                case 8 :
                    Cursor aminoAcids = activity.managedQuery(UriRewriter.rewriteUri(
                            ProProvider.aminoUri, activity), null, null, null, "name");
                    setListAdapter(new SimpleCursorAdapter(activity,
                            getItemLayout(), aminoAcids, new String[] {
                                    "name"
                            }, new int[] {
                                    android.R.id.text1
                            }));
                    break;
            }
            // Registered after the adapter is set, so row clicks reach onItemClick.
            this.getListView().setOnItemClickListener(this);
        } catch (Exception e) {
            // Any failure while building the list, such as a failed query or no list view yet, is
            // shown as an error dialog instead of being thrown.
            AlertDialogFragment.newErrorInstance(e).show(getFragmentManager(), null);
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnChemItemSelectedListener)activity;
        } catch (Exception e) {
            throw new RuntimeException(
                    "OnChemItemSelectedListener must be implemented in Activity");
        }
    }



    @Override
    public void onCreateOptionsMenu(Menu menu,
            MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(ResourceIds.toggleMenu, menu);
    }

    @Override
    public void onItemClick(AdapterView parent, View row, int position, long id) {
        // Casts the row view itself to TextView, so the item layout's root must be a TextView; its
        // visible text becomes the name passed on.
        final String name = ((TextView)row).getText().toString();

        listener.onChemItemSelected(menuIndex, position, name);
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        out.putInt("menu", menuIndex);
        // Both values are read back in onActivityCreated when the fragment is recreated.
        out.putInt("item", selectedIndex);
    }

}
