/*
 * Fills a list fragment for one category and reports taps to the host activity. The inherited
 * category field picks the source: string-array resources for categories 0 and 1, or provider
 * cursors from constantUri, userUri and favouriteUri. Every source is shown through the item
 * layout chosen by BaseListFragment. onAttach binds the host as the selection listener, and
 * onItemClick forwards the category, position and row text to it.
 */
package com.jalnovia.formulae.lib;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * 
 * Inner list fragment conveying menu item selections to the detail activity
 *
 */

public class ItemListFragment extends BaseListFragment implements AdapterView.OnItemClickListener {

    private OnFormulaSelectedListener   listener;
    /**
     * Set only for the cursor-backed categories; it stays null for resource lists.
     */
    public Cursor                       cursor;
    
    @Override
    public void onActivityCreated( final Bundle savedInstanceState ) {
        
        // Must run first, because the base class sets activity, which every branch below uses.
        super.onActivityCreated(savedInstanceState);
        
        setHasOptionsMenu(true); 
        
        // Categories other than 0, 1, 2, 4 and 5 set no adapter here.
        switch (category) {
        
        	case 0:
        		setItemsFromResource(ChoiceIds.mainCategories);
        	break;
        	        	
        	case 1:
        	    setItemsFromResource(ChoiceIds.historyItems);
        	break;
        	
        	case 2:
        	
        		// Constants are read through the rewritten provider URI, limited to the id, name
        		// and value columns and sorted by name.
        		cursor = activity.managedQuery(UriRewriter.rewriteUri(ProProvider.constantUri, activity), 
        				                new String[] {"_id", "name", "value"}, null, null, "name");
        		setListAdapter(new SimpleCursorAdapter(activity, getItemLayout(), cursor,
        	                                    new String[] {"name"}, new int[] {android.R.id.text1}));
        	break;
        	
        	case 5:
        	    
        	    cursor = activity.managedQuery(UriRewriter.rewriteUri(ProProvider.favouriteUri, activity), 
        	                                new String[] {"_id", "name"}, null, null, "name");
           		// Favourites register a content observer, so the provider's change notifications
           		// on insert and delete refresh this list. Only this category also gets a context
           		// menu.
           		setEmptyText(getString(StringIds.emptyFavourites));
           		setListAdapter(new SimpleCursorAdapter(activity, 
	                                    getItemLayout(),
	                                    cursor,
	                                    new String[] {"name"},
	                                    new int[] {android.R.id.text1},
	                                    SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER));
           		registerForContextMenu(getListView());
        	break;
        	
        	case 4:
        		
        		// A null projection returns every column of the user table.
        		cursor = activity.managedQuery(UriRewriter.rewriteUri(ProProvider.userUri, activity), null, null, null, "name");
        		setListAdapter(new SimpleCursorAdapter(activity, getItemLayout(), cursor,
        	                                    new String[] {"name"}, new int[] {android.R.id.text1},
        	                                    SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER));
        		setEmptyText(getString(StringIds.emptyUserList));
        	break;
        }
        
        getListView().setOnItemClickListener(this);
        ((SherlockFragmentActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    
    @Override
    public void onAttach(final Activity activity) {
        
        super.onAttach(activity);
        
        try {
            
            listener = (OnFormulaSelectedListener) activity;
        } catch (ClassCastException e) {
            
            // The host must implement OnFormulaSelectedListener. The ClassCastException becomes a
            // RuntimeException, so attaching fails at once rather than at the first click.
            throw new RuntimeException("Calling activity must implement OnMainSelected Listener");
        }
    }
    

    @Override
    public void onItemClick( final AdapterView<?> parent, final View view, final int position, final long id ) {
    
        
        // Takes the label from the row view itself, which requires each row's root view to be a
        // TextView.
        final String    title = ((TextView) view).getText().toString();
        listener.onFormulaSelected(category, position, title);
    }
}
