/*
 * Lists calculus function images, choosing from the "type" argument which image column to show:
 * dImage for type 0, iImage for type 1. Each branch queries only rows whose image column is
 * non-empty, sorted by function, and hands the cursor to AssetImageCursorAdapter.
 */
package com.jalnovia.formulae.detail;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.jalnovia.formulae.lib.LayoutIds;
import com.jalnovia.formulae.lib.ProProvider;
import com.jalnovia.formulae.lib.UriRewriter;
import com.jalnovia.formulae.lib.ViewIds;

public final class FunctionListFragment extends ListFragment 
{
	private Activity activity = null;
	
	public FunctionListFragment()
	{
		super();
	}
	
	public static FunctionListFragment newInstance(int type)
	{
		FunctionListFragment frag = new FunctionListFragment();
		Bundle args = new Bundle();
		args.putInt("type", type);		
		frag.setArguments(args);
		
		return frag;
	}
	
	// ------------------------------------------------------------------------
	// Lifecycle methods
	
	@Override
	public void onActivityCreated (Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		
		// Determine which function images are being shown
		int type = 0;
		// Without arguments the type stays 0, so the dImage list is shown.
		if (getArguments() != null)
			type = getArguments().getInt("type");
		
		// Get and evaluate query
		Uri u = UriRewriter.rewriteUri(ProProvider.calculusUri, activity);
		
		Cursor c = null;
		
		// A type other than 0 or 1 sets no adapter, leaving the list empty.
		if (type == 0)
		{
			// Functions with a "dImage" image
			c = activity.managedQuery(u, 
					new String[] { "_id", "function", "dImage" },
					"dImage<>''", null, "function");
	
			// The byte-flag constructor leaves the adapter's density at 0, so images decode at
			// their stored size with no density scaling.
			setListAdapter(new AssetImageCursorAdapter(activity, LayoutIds.functionListItem,
				c, new String[] {"dImage"}, new int[] {ViewIds.functionImage}, (byte) 0));
		}
		else if (type == 1)
		{
			// Functions with an "iImage" image
			c = activity.managedQuery(u,
					new String[] {"_id", "function", "iImage"},
					"iImage<>''", null, "function");
			
			setListAdapter(new AssetImageCursorAdapter(activity, LayoutIds.functionListItem,
					c, new String[] {"iImage"}, new int[] {ViewIds.functionImage}, (byte) 0));
		}
	}
}
