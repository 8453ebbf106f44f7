/*
 * Drives the contextual action bar that a long press in HostListFragment starts, offering edit and
 * delete for one custom equation. The constructor keeps the row's ID and shown name: edit uses the
 * name and delete uses the ID. Both actions end by finishing the list fragment's action mode,
 * which leads to onDestroyActionMode clearing that fragment's reference.
 */
package com.jalnovia.formulae.pro;

import android.content.Intent;
import android.net.Uri;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalnovia.formulae.lib.BaseHostActivity;
import com.jalnovia.formulae.lib.ProProvider;

public final class ContextActionCallback implements ActionMode.Callback {
	
	private long itemId;
	private String itemValue;
	private HostListFragment listFragment;

	public ContextActionCallback(HostListFragment listFragment, long id, String value) {
		// The pressed item's ID and text are kept for the menu actions
		this.listFragment = listFragment;
		itemId = id;
		itemValue = value;
	}
	
	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_cust_edit:
				// Single pane opens HostSpecial with an edit request; dual pane shows the editor
				// fragment in place, and its non-null arguments make it load the named equation.
				if (!BaseHostActivity.isDualPane) {
					Intent custom = new Intent(listFragment.activity, HostSpecial.class);
					custom.setAction(Intent.ACTION_EDIT)
					  	  .setData(ProProvider.userUri);
					custom.putExtra("edit", itemValue);
					listFragment.startActivity(custom);
				}
				else
					Host.showFragment(CustomEquationFragment.newInstance(itemValue));
				
				listFragment.actionMode.finish();
				return true;
			case R.id.menu_cust_delete:
				// Delete the row by appending its ID to the URI
				Uri target = Uri.parse(ProProvider.userUri + "/" + itemId);		
				listFragment.activity.getContentResolver().delete(target, null, null);
				// The open list cursor is requeried so the deleted row disappears; a null or
				// closed cursor is left alone.
				if (listFragment.cursor != null)
					if (!listFragment.cursor.isClosed())
						listFragment.cursor.requery();
				listFragment.actionMode.finish();
				return true;
			default:
				break;
		}
		return false;
	}
	
	@Override
	public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
		MenuInflater inflater = mode.getMenuInflater();
	    inflater.inflate(R.menu.customcontext, menu);
	    return true;
	}

	@Override
	public final void onDestroyActionMode(ActionMode mode) {
		listFragment.actionMode = null;
	}
	
	@Override
	public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return false;
	}
	
}
