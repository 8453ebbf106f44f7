/*
 * Shows an expandable list of bonds for one spectrum type (IR, proton NMR or carbon NMR), with the
 * compounds for each bond as children. onActivityCreated picks the type, queries groups whose
 * value column is non-empty and installs a BondSpectraAdapter. That adapter queries children per
 * group through this fragment's package-private fields. Tapping a child looks up its row and opens
 * CompoundDetailFragment, either through the host activity in dual-pane mode or by replacing the
 * detail container.
 */
package com.jalnovia.formulae.detail;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.jalnovia.formulae.lib.AlertDialogFragment;
import com.jalnovia.formulae.lib.BaseHostActivity;
import com.jalnovia.formulae.lib.LayoutIds;
import com.jalnovia.formulae.lib.ProProvider;
import com.jalnovia.formulae.lib.UriRewriter;
import com.jalnovia.formulae.lib.ViewIds;

public final class SpectrumListFragment extends Fragment implements ExpandableListView.OnChildClickListener
{

	/**
	 * Read by BondSpectraAdapter to choose its child query; 0, 1 and 2 are the only values
	 * handled.
	 */
	int spectrumType = 0;
	Activity activity = null;
	
	/**
	 * Written by BondSpectraAdapter on each child query, so it holds only the latest one.
	 */
	Cursor childCursor = null;
	private Cursor groupCursor = null;
	
	public static SpectrumListFragment newInstance(int type)
	{
		SpectrumListFragment frag = new SpectrumListFragment();
		Bundle args = new Bundle();
		args.putInt("type", type);
		frag.setArguments(args);
		
		return frag;
	}
	
	public SpectrumListFragment()
	{
		super();
	}
	
	// ------------------------------------------------------------------------
	// Lifecycle methods
	
	@Override
	public void onActivityCreated (Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
				
		// Get handles on activity and layout elements
		activity = getActivity();		
		// In dual-pane mode the type comes from the fragment arguments; otherwise it comes from
		// the hosting activity's intent, defaulting to 0 (IR).
		spectrumType = BaseHostActivity.isDualPane ? 
				this.getArguments().getInt("type") : activity.getIntent().getIntExtra("type", 0);
		Uri resolvedUri = UriRewriter.rewriteUri(ProProvider.spectroUri, activity);
		// The list is found through the activity, so the layout inflated in onCreateView must
		// already be attached to it.
		ExpandableListView spectraList = (ExpandableListView)activity.findViewById
				(ViewIds.spectraList);
		
		
		
		// Set listeners
		spectraList.setOnChildClickListener(this);

		// Configure list based on type
		try
		{
			// Any type other than 0, 1 or 2 leaves the list with no adapter.
			switch (spectrumType)
			{
			case 0:	// IR
				// Projection order matters: bond sits at index 2, which BondSpectraAdapter reads
				// from each group row.
				groupCursor = activity.managedQuery(resolvedUri, new String[] { "_id", "name", "bond", "ir", "info" }, 
					"ir<>''", null, null);
			
				spectraList.setAdapter(new BondSpectraAdapter(this, activity,
						groupCursor, new String[] {"bond"}, new int[] {android.R.id.text1},
						LayoutIds.spectrumChildItem,
						new String[] {"name", "ir", "info"}, 
						new int[] {ViewIds.spectrumChildName, ViewIds.spectrumChildValue, ViewIds.spectrumChildInfo}));
				break;
				
			case 1:	// Proton NMR
				groupCursor = activity.managedQuery(resolvedUri, new String[] { "_id", "name", "bond", "nmr", "info" }, 
						"nmr<>''", null, null);
					
				spectraList.setAdapter(new BondSpectraAdapter(this, activity,
						groupCursor, new String[] {"bond"}, new int[] {android.R.id.text1},
						LayoutIds.spectrumChildItem,
						new String[] {"name", "nmr", "info"}, 
						new int[] {ViewIds.spectrumChildName, ViewIds.spectrumChildValue, ViewIds.spectrumChildInfo}));
				break;
				
			case 2: // Carbon NMR
				groupCursor = activity.managedQuery(resolvedUri, new String[] { "_id", "name", "bond", "cnmr", "info"}, 
						"cnmr<>''", null, null);
					
				spectraList.setAdapter(new BondSpectraAdapter(this, activity,
						groupCursor, new String[] {"bond"}, new int[] {android.R.id.text1},
						LayoutIds.spectrumChildItem,
						new String[] {"name", "cnmr", "info"}, 
						new int[] {ViewIds.spectrumChildName, ViewIds.spectrumChildValue, ViewIds.spectrumChildInfo}));
				break;
			}
		}
		catch (IllegalArgumentException e)
		{
			// A query that throws IllegalArgumentException shows the alert built from argument 3;
			// any other exception shows a generic error dialog.
			AlertDialogFragment alert = AlertDialogFragment.newInstance(3);
			alert.show(getFragmentManager(), "dialog");
		}
		catch (Exception e)
		{
			AlertDialogFragment newError = AlertDialogFragment.newErrorInstance(e);
			newError.show(getFragmentManager(), "dialog");
		}
	}
		
	// ------------------------------------------------------------------------
	// Functionality methods
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			int childPosition, long id) {

		// Look up the compound using the child id and advance to compound info
		Uri spectraUri = UriRewriter.rewriteUri(ProProvider.spectroUri, activity);
		// The id is the clicked child's row id; the row must have a non-empty fcngroup, and its
		// column 5 becomes the key for CompoundDetailFragment. With no matching row nothing opens,
		// yet the click is still reported as handled.
		Cursor compoundCursor = activity.managedQuery(spectraUri, null, "_id=? AND fcngroup<>''",
				new String[] { Long.toString(id) }, null);
		if (compoundCursor.moveToFirst())
		{
			// Outside dual-pane mode, the transaction is added to the back stack so that Back
			// returns to this list.
			if (BaseHostActivity.isDualPane)
				BaseHostActivity.showFragment(CompoundDetailFragment.newInstance(compoundCursor.getString(5)));
			else
				this.getFragmentManager().beginTransaction()
					.replace(ViewIds.detailContainer, CompoundDetailFragment.newInstance(compoundCursor.getString(5)))
					.addToBackStack(null)
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
					.commit();
		}
		
		return true;
	}
	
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
			View v = inflater.inflate(LayoutIds.spectrumList, container, false);
			return v;
		}
	}
	
}
