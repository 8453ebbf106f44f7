package com.jalnovia.formulae.lib;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

/**
 * Shows the groups in a grid and forwards taps to the hosting activity.
 */
public final class GridFragment extends SherlockFragment implements AdapterView.OnItemClickListener {
	Activity activity;
	private OnChemItemSelectedListener listener;
	private GridView gridView;

	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
		// Kept in a field because the adapter uses it to get its layout inflater.
		activity = getActivity();
		((SherlockFragmentActivity)activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Free builds drop the .pro segment from the provider uri, so the query goes to the free
		// authority.
		Uri uri = UriRewriter.rewriteUri(ProProvider.groupUri, activity);
		
		// Rows are sorted by name, and the activity manages the cursor's lifecycle.
		Cursor c = activity.managedQuery(uri, new String[] {"_id","resc", "name"}, null, null, "name");
		        
	    ImageCursorAdapter adapter = new ImageCursorAdapter(this, activity, LayoutIds.gridItem, c, new String[] {"resc", "name"}, new int[] {ViewIds.gridImage, ViewIds.gridLabel});  	            
	 	    
		gridView = (GridView) activity.findViewById(ViewIds.gridView);
		
	    gridView.setAdapter(adapter);
	    
	    gridView.setOnItemClickListener(this);
		
	}

	@Override
	public final void onAttach(Activity act) {
		super.onAttach(act);

		try {
			// Fails at attach time if the host cannot receive selections, instead of at the first
			// tap.
			this.listener = (OnChemItemSelectedListener) act;
		} catch (ClassCastException e) {
			throw new RuntimeException(
					"Hosting activity must implement OnChemSelectedListener");
		}

	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(ResourceIds.toggleMenu, menu);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {

		if (container == null) {
			// We have different layouts, and in one of them this
			// fragment's containing frame doesn't exist. The fragment
			// may still be created from its saved state, but there is
			// no reason to try to create its view hierarchy because it
			// won't be displayed. Note this is not needed -- we could
			// just run the code below, where we would create and return
			// the view hierarchy; it would just never be used.
			return null;
		}

		return inflater.inflate(LayoutIds.gridFragment, container, false);
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
        TextView tv = (TextView) view.findViewById(ViewIds.gridLabel);
        String title = (String) tv.getText();
		// Index 0 tells the host the tap came from this grid. Position is the grid position and
		// title is the label text.
		listener.onChemItemSelected(0, position, title);
	}
	

}
