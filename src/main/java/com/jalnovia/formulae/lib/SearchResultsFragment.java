/*
 * Runs the search query from the arguments against several provider tables and shows all hits as
 * one sectioned list. Each table is searched with a substring LIKE on its name column. The cursors
 * are merged in a fixed order, and running row counts tell IndexedCursorAdapter where each
 * category ends. Clicks go to PairItemClickListener, and onAttach binds the host as
 * OnEquationSelectedListener.
 */
package com.jalnovia.formulae.lib;

import android.app.Activity;
import android.database.Cursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.AdapterView;

/**
 * 
 * List fragment to display search results with IndexedCursorAdapter
 *
 */


public final class SearchResultsFragment extends ListFragment {
    
    private Activity                                  activity;
    private String                                    query   = "";
    OnEquationSelectedListener                        listener;
    /**
     * Created once with this fragment and attached to the list only when there are results.
     */
    private AdapterView.OnItemClickListener itemClickListener = new PairItemClickListener(this);
    
    /**
     * Inflate results cursor
     */
    
    @Override
    public final void  onActivityCreated(final Bundle savedInstanceState ) {
        
        super.onActivityCreated(savedInstanceState);
        activity   = getActivity();
        setEmptyText(getString(StringIds.emptySearch));
        boolean   isPro   = LaunchUtils.isProBuild(activity);
        // Wrapped below as "%query%", so a query of "acid" matches any name that contains it.
        query      = getArguments().getString("query");
        
        final Cursor      name      = activity.managedQuery(UriRewriter.rewriteUri( ProProvider.namedUri, activity ), new String[] { "_id", "name"   }, 
                                                          "name LIKE ?", new String[]{"%" + query + "%"}, "name");
        final Cursor      equation  = activity.managedQuery(UriRewriter.rewriteUri( ProProvider.equationUri, activity  ), new String[] { "_id", "name"   }, 
                                                          "name LIKE ?", new String[]{"%" + query + "%"}, "name");
        final Cursor      group     = activity.managedQuery(UriRewriter.rewriteUri( ProProvider.groupUri, activity ), new String[] { "_id", "name", "resc" }, 
                                                          "name LIKE ?", new String[]{"%" + query + "%"}, "name");
        final Cursor      crystal   = activity.managedQuery(UriRewriter.rewriteUri( ProProvider.crystalUri, activity  ), new String[] { "_id", "name"   }, 
                                                          "name LIKE ?", new String[]{"%" + query + "%"}, "name");
        // Chemicals are searched only when LaunchUtils.isProBuild returns true. Otherwise this
        // slot is null.
        final Cursor      chemical  = isPro ? activity.managedQuery(ProProvider.labtechChemUri, new String[] {"_id", "chemical"}, 
                                                               "chemical LIKE ?", new String[] {"%" + query + "%"}, "chemical") : null;

        // This order must match the categories array below, since entry i of each array describes
        // the same source.
        final Cursor[]    cursors   = new Cursor[] {name, equation, group, crystal, chemical};
        final int[]       indexes   = new int[cursors.length];
        
        // indexes holds cumulative end positions. For example, counts 3, 0, 2 and 1 with a null
        // chemical cursor give 3, 3, 5, 6, 0. A null cursor is skipped, leaving its entry at 0.
        for (int i = 0; i < indexes.length; i++ ) {
            
            
            if (cursors[i] != null) {
                
                if (i != 0) {
                    
                    indexes[i] = indexes[i - 1] + cursors[i].getCount();
                } else {
                    
                    indexes[i] = cursors[i].getCount();
                }
            }
        }
        
        // MergeCursor concatenates the cursors in array order, so list positions line up with
        // indexes.
        final MergeCursor    results    = new MergeCursor(cursors);

        if (results.getCount() > 0) {
            
            String[] categories = new String[] {"Named reaction", "Equation", "Functional group", "Crystal structure", "Chemical"};
            final IndexedCursorAdapter adapter = new IndexedCursorAdapter( activity, results, new String[] {"name"}, new int[] {android.R.id.text1}, indexes, categories);
            
            setListAdapter(adapter);

            getListView().setOnItemClickListener(itemClickListener);
        } else {
            
            // With no hits no adapter is set, and showing the list reveals the empty-search text
            // set above.
            setListShown(true);
        }
    }
    
    /**
     * Reference callback-handler
     */
    
    @Override
    public final void onAttach( final Activity activity ) {
        
        super.onAttach(activity);
        
        try {
            
            listener = (OnEquationSelectedListener) activity;
        } catch (ClassCastException e) {
            
            // The host must implement OnEquationSelectedListener, or attaching fails immediately.
            throw new RuntimeException("Activity must implement OnSearchSelectedListener");
        }
    }
    
}
