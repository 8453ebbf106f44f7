package com.jalnovia.formulae.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;

/**
 * 
 * Common stylings for inner list fragments
 *
 */

public abstract class BaseListFragment extends SherlockListFragment {
    
	/**
	 * menuIndex is saved under "menu" and read back by subclasses on recreation.
	 */
	protected int                    category      = 0;
	protected int                    menuIndex     = 0;
	protected int                    selectedIndex = -1;
    public Activity          activity;
    private ListView         listView;
    
    /**
     *  Retrieve layout id for fragment items
     *  @return layout id for item fragments
     */
    
    protected int getItemLayout() {
	    
		// In dual-pane mode the activated layout keeps the chosen row highlighted.
		if (BaseHostActivity.isDualPane) {
            return android.R.layout.simple_list_item_activated_1;
	    } else {
            return android.R.layout.simple_list_item_1;
	    }
	}
    
    /**
     * Prepare array and set item layout
     * @param id string array resource id
     */
    
	protected final void setItemsFromResource( final int id ) {

		// This needs activity to be set, so it may only be called after onActivityCreated has run
		// here.
		String[] array  = getResources().getStringArray( id );
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, getItemLayout(), array);
		setListAdapter(adapter);
		
	}
	
	/**
	 * Initialise list and activity
	 */
	
	@Override
	public void onActivityCreated( final Bundle savedInstanceState ) {
		    
	    super.onActivityCreated(savedInstanceState);
	    activity         = getActivity();
	    listView         = getListView();
	    // Single choice lets one row stay checked while the detail pane shows it.
	    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	/**
	 * Save current menu index
	 * @param outState
	 */
	
	@Override
    public void onSaveInstanceState( final Bundle outState ) {
        
		super.onSaveInstanceState(outState);
        outState.putInt("menu", menuIndex);
    }
}
