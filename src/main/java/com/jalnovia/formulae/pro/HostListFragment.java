/*
 * Extends the shared item list with dual-pane row highlighting and, for category 4, a custom
 * equations menu and long-press editing. A long press starts an action mode through
 * ContextActionCallback and keeps it in actionMode so the callback can finish it. The add item
 * opens the equation editor either in place or as a separate insert activity.
 */
package com.jalnovia.formulae.pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalnovia.formulae.lib.ItemListFragment;
import com.jalnovia.formulae.lib.ProProvider;

/**
 * A modified implementation of {@link ItemListFragment} that supports long
 * press on the custom equations list to edit or delete them through an
 * {@link ActionMode}.
 * 
 *
 */

public final class HostListFragment extends ItemListFragment implements AdapterView.OnItemLongClickListener {
    
	ActionMode actionMode;
	
	public HostListFragment() { }
	
	public HostListFragment(int category) {
		this.category = category;
	}

	@Override
	protected final int getItemLayout() {
		// In dual pane, categories 5 and 2 use the activated row layout so the chosen row can show
		// as selected.
		if (Host.isDualPane && ((category == 5) || (category == 2)))
			return android.R.layout.simple_list_item_activated_1;
		else
			return android.R.layout.simple_list_item_1;
	}

	@Override
	public final void onActivityCreated(Bundle b) {
		super.onActivityCreated(b);
		
		if (category == 4)
			getListView().setOnItemLongClickListener(this);
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (category == 4)
			inflater.inflate(R.menu.user, menu);
	}
	
	// Starts the edit/delete ActionMode for the pressed item
	
	@Override
	public final boolean onItemLongClick(AdapterView parent, View v, int pos, long id)
	{
		// The cast assumes the row view is a TextView; its shown text becomes the equation name
		// that the edit action uses.
		String value = ((TextView) v).getText().toString();
		actionMode = getSherlockActivity().startActionMode(new ContextActionCallback(this, id, value));
		return true;
	}
	
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_add:
        	// Passing this list fragment lets the editor's finishEditing requery this list's
        	// cursor instead of notifying the activity.
        	if (Host.isDualPane)
        		Host.showFragment(new CustomEquationFragment(this));
        	else	
        		startActivity(new Intent(Intent.ACTION_INSERT).addCategory(Intent.CATEGORY_DEFAULT).setData(ProProvider.userUri));
        	break;
        }
        return super.onOptionsItemSelected(item);
    }
    
}
