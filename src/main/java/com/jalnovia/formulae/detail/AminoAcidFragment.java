/*
 * Shows the detail view for one amino acid chosen by the key in the fragment arguments.
 * onCreateView queries the amino table for that key and binds columns 1 to 6 of the result into
 * six views. It then loads a structure image from assets named by column 3. A missing key ends in
 * a RuntimeException rather than an empty view.
 */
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

public final class AminoAcidFragment extends Fragment 
{

	/**
	 * The key is stored under "amino", the same argument name that onCreateView reads back.
	 */
	public static AminoAcidFragment newInstance(String key)
	{
		AminoAcidFragment newFragment = new AminoAcidFragment();
		Bundle args = new Bundle();
		args.putString("amino", key);
		newFragment.setArguments(args);
		
		return newFragment;
	}
	
	public AminoAcidFragment()
	{
		super();
	}
	
	// ------------------------------------------------------------------------
	// Lifecycle methods
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) 
	{	
		// With no container there is nothing to attach the view to, so no view is created.
		if (container == null)
		{
			return null;
		}
		else
		{
			// Get parent activity and configured view/cursor
	    	View v = inflater.inflate(LayoutIds.aminoAcidDetail, container, false);
	    	Activity parentActivity = (Activity)container.getContext();
	    	
	    	String key = null;
	    	if (this.getArguments() != null)
	    	{
	    		Bundle args = this.getArguments();
	    		key = args.getString("amino");
	    	}
	    	
	    	if (key != null)
	    	{
	    		// The key is matched with LIKE, so any % or _ in it acts as a wildcard rather than
	    		// a literal character.
	    		Cursor aminoCursor = parentActivity.managedQuery(UriRewriter.rewriteUri(ProProvider.aminoUri, parentActivity),
	    				null, "name LIKE ?", new String[] { key }, null);
	    		
	    		// Each view id pairs by position with a column index in the binder call: column 1
	    		// goes to nameText and column 6 to aminoColumn6.
	    		int[] viewIds = new int[] { ViewIds.nameText, ViewIds.aminoColumn2, ViewIds.aminoColumn3,
	    				ViewIds.aminoColumn4, ViewIds.aminoColumn5, ViewIds.aminoColumn6 };
	    		
				// Populate the view
				CursorViewBinder.bindCursorToViews(v, aminoCursor, 
						new int[] { 1, 2, 3, 4, 5, 6 },
						viewIds);	
				
				// Load the structure image from the asset library
				ImageView imageView = (ImageView)v.findViewById(ViewIds.aminoImage);
				AssetImageLoader imageLoader = new AssetImageLoader(container.getContext(), 4);
				imageView.setImageBitmap(imageLoader.loadScaledImage(aminoCursor.getString(3), 200));
	    	}
	    	else
	    	{
	    		throw new RuntimeException("No key/value of amino acid");
	    	}
			
	    	return v;
		}
	}
	
}
