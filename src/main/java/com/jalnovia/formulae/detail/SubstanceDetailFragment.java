package com.jalnovia.formulae.detail;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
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
 * Detail view of one substance matched exactly on name, with a structure image that is hidden when
 * none loads.
 */
public final class SubstanceDetailFragment extends Fragment
{	
	// ------------------------------------------------------------------------
	// Instance variables
	
	/** Identifiers for views which are to be used by the cursor binder */
	private int[] viewIds = new int[] { ViewIds.nameText, ViewIds.substanceColumn2, ViewIds.substanceColumn3,
			ViewIds.substanceColumn4 };
	
	/**
	 * Creates a new instance of SubstanceDetailFragment initialised
	 * with a key
	 */
	public static SubstanceDetailFragment newInstance(String key)
	{
		SubstanceDetailFragment newFragment = new SubstanceDetailFragment();
		Bundle args = new Bundle();
		args.putString("key", key);
		newFragment.setArguments(args);
		
		return newFragment;
	}
	
	public SubstanceDetailFragment()
	{
		super();
	}
	
	// ------------------------------------------------------------------------
	// Lifecycle methods
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) 
	{	
		if (container == null)
		{
			return null;
		}
		else
		{
			// Get parent activity and configured view/cursor
	    	View v = inflater.inflate(LayoutIds.substanceDetail, container, false);
	    	// Cast assumes the container's context is an Activity.
	    	Activity parentActivity = (Activity)container.getContext();
	    	
	    	// Retrieve cursor based on key passed in
	    	String key[] = new String[] { this.getArguments().getString("key") };
	    	// The key comes from the "key" argument set by newInstance.
	    	Cursor substanceCursor = parentActivity.managedQuery(UriRewriter.rewriteUri(ProProvider.namedUri, parentActivity),
					null, "name=?", key, null);
	    	// Moves onto the first matching row before the binder and getString read from the
	    	// cursor.
	    	substanceCursor.moveToFirst();
	    

	    	// Populate the view
			CursorViewBinder.bindCursorToViews(v, substanceCursor, 
					new int[] { 1, 2, 3, 4 },
					viewIds);	
			
			// Load structure image from assets
			ImageView imageView = (ImageView)v.findViewById(ViewIds.substanceImage);
			AssetImageLoader imageLoader = new AssetImageLoader(parentActivity, 3);
			// Column 5 names the image asset, while columns 1 to 4 fill the four views in viewIds
			// order.
			Bitmap image = imageLoader.loadScaledImage(substanceCursor.getString(5), 200);
			
			// A null bitmap means no image loaded, so the view is collapsed rather than left as
			// empty space.
			if (image != null)
				imageView.setImageBitmap(image);
			else				// Hide the image view when no image was loaded
				imageView.setVisibility(View.GONE);
			
	    	return v;
		}
	}
}
