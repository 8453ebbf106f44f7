/*
 * Handles insert, edit and pick intents: onCreate reads the action and data, places one fragment
 * in menuFrame, and sets insertMode or editMode, which onCreateOptionsMenu reads to show only the
 * addcustom menu. Picked favourites and constants come back through onFormulaSelected;
 * canSelectTab always returns true, and home returns to Host.
 */
package com.jalnovia.formulae.pro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.jalnovia.formulae.lib.BaseHostActivity;
import com.jalnovia.formulae.lib.OnFormulaSelectedListener;
import com.jalnovia.formulae.lib.ProProvider;

public class HostSpecial extends BaseHostActivity implements OnFinishedListener,
        OnFormulaSelectedListener {

	private boolean insertMode = false;
	private boolean editMode = false;

	/**
	 * @category {@link OnFinishedListener}
	 */
	public final void onFinished() {
		finish();
	}

	/**
	 * @category {@link OnFormulaSelectedListener}
	 */
	public final void onFormulaSelected(int index, int position, String result) {
		// A picked favourite opens its equation and a picked constant its view, as Host does in
		// single pane.
		if (index == 5)
			openEquation(result);
		else if (index == 2)
			launchViewWithStringExtra(ProProvider.constantUri, "key", result);
	}

	@Override
	public boolean canSelectTab(int tabIndex) {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.host);
	    Uri data = getIntent().getData();
	    final String action = getIntent().getAction();
	    Fragment fragment = null;

	    if(action != null) {
	    	// The checks run in order and each keeps the previous choice when it fails, so the
	    	// last match wins: insert gives a new CustomEquationFragment, pick with the favourites
	    	// URI gives HostListFragment 5, pick with the constants URI gives HostListFragment 2,
	    	// and edit gives an editor for the "edit" extra.
	    	insertMode = action.equals(Intent.ACTION_INSERT);
	    	fragment = insertMode ? new CustomEquationFragment() : null;
	    	fragment = action.equals(Intent.ACTION_PICK) && data.equals(ProProvider.favouriteUri) ? 
	    			new HostListFragment(5) : fragment;
	    	fragment = action.equals(Intent.ACTION_PICK) && data.equals(ProProvider.constantUri) ?
	    			new HostListFragment(2) : fragment;
	    	editMode = action.equals(Intent.ACTION_EDIT);
	    	fragment = editMode ? 
	    			CustomEquationFragment.newInstance(intent.getStringExtra("edit")) : fragment;
	    	
	    	getSupportFragmentManager().beginTransaction()    			
	                .replace(R.id.menuFrame, fragment)
	                .commit();
	    	
	    	
	    }
	}

	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	        
	        // Returning true without calling super leaves only the addcustom items on insert and
	        // edit screens.
	        if(insertMode || editMode) {
	            getSupportMenuInflater().inflate(R.menu.addcustom, menu); 
	        return true; 
	        }
	        return super.onCreateOptionsMenu(menu);
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
        case android.R.id.home:

            // app icon in action bar clicked; go home
            Intent intent = new Intent(this, Host.class);
            // CLEAR_TOP reuses an existing Host in the task and finishes the activities above it
            // instead of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
	
	
}
