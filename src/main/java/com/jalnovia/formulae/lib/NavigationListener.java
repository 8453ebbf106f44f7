package com.jalnovia.formulae.lib;

import com.actionbarsherlock.app.ActionBar;

/**
 * 
 * Listener to handle drop-down ActionBar selections
 *
 */

public final class NavigationListener implements ActionBar.OnNavigationListener { 
    
    private BaseHostActivity owner;
     
    /**
     * Inject owning activity
     * @param owner the owning activity to be notified
     */
    
    public NavigationListener( final BaseHostActivity owner ) {
        
        this.owner = owner;
    }
	
    /**
     * Propagate selected index to owner
     * @param pos the selected index
     */
	
	@Override
	public final boolean onNavigationItemSelected( final int pos, final long itemId ) {
		
		// The owner's result tells the action bar whether the selection was handled.
		return owner.canSelectTab( pos );
	}

}
