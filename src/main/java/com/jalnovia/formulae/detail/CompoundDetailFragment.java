package com.jalnovia.formulae.detail;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnovia.formulae.lib.AssetImageLoader;
import com.jalnovia.formulae.lib.CursorViewBinder;
import com.jalnovia.formulae.lib.LayoutIds;
import com.jalnovia.formulae.lib.ProProvider;
import com.jalnovia.formulae.lib.UriRewriter;
import com.jalnovia.formulae.lib.ViewIds;

/**
 * Detail view of one compound, matched exactly on name by the "key" argument.
 */
public final class CompoundDetailFragment extends Fragment
{	
	/** Key to look up for the compound in the database */
	private String keyName = null;
	
	/** Identifiers for views which are to be used by the cursor binder */
	private int[] viewIds = new int[] { ViewIds.compoundName, ViewIds.compoundColumn2, ViewIds.compoundColumn3,
			ViewIds.compoundColumn4, ViewIds.compoundColumn5 };
	
	/**
	 * Creates a new instance of CompoundDetailFragment initialised
	 * with a key
	 */
	public static CompoundDetailFragment newInstance(String key)
	{
		CompoundDetailFragment newFragment = new CompoundDetailFragment();
		Bundle args = new Bundle();
		args.putString("key", key);
		newFragment.setArguments(args);
		
		return newFragment;
	}
	
	public CompoundDetailFragment()
	{
		super();
	}
	
	// ------------------------------------------------------------------------
	// Lifecycle methods
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) 
	{	
		// Without a container there is nothing to attach to, so no view is created.
		if (container == null)
		{
			return null;
		}
		else
		{	
			// Get passed in key value
			keyName = this.getArguments().getString("key");
			
			// Get parent activity and configured cursor
	    	View v = inflater.inflate(LayoutIds.compoundDetail, container, false);
	    	// Cast assumes the inflated view's context is an Activity.
	    	Activity parentActivity = (Activity)v.getContext();
	    	// Exact name match. In SpectrumListFragment the key is column 5 of the clicked spectra
	    	// row.
	    	Cursor compoundCursor = parentActivity.managedQuery(UriRewriter.rewriteUri(ProProvider.groupUri, parentActivity), 
	    			null, "name=?", new String[] { keyName }, null);
			
	    	// Populate formula details view
			CursorViewBinder.bindCursorToViews(v, compoundCursor, new int[] { 1, 2, 3, 4, 5 },
					viewIds);
			
			// Load structure image
			ImageView imageView = (ImageView)v.findViewById(ViewIds.compoundImage);
			// Column 6 names the structure image asset, while columns 1 to 5 fill the views in
			// viewIds order.
			String assetName = compoundCursor.getString(6);
			// Loads the image with loadImage, unscaled, whereas the amino acid and substance views
			// use loadScaledImage.
			AssetImageLoader imageLoader = new AssetImageLoader(inflater.getContext(), 0);
			imageView.setImageBitmap(imageLoader.loadImage(assetName));
			
	    	return v;
		}
	}
}
