/*
 * Builds one level of the menu list from its menu index and relays taps to the host. newInstance
 * stores the index in the arguments, and onActivityCreated reads it back, preferring the value
 * BaseListFragment saved under the same "menu" key. It then loads a string-array resource, or, for
 * menu 6, a cursor of trigonometric identities drawn as asset images. Setup errors are shown in an
 * alert dialog. onItemClick passes the menu index, position and label to the
 * OnFormulaActionListener host.
 */
package com.jalnovia.formulae.lib;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jalnovia.formulae.detail.AssetImageCursorAdapter;

/**
 * 
 * Top-level list-fragment for detail UI. Adapts layout and modifies contents as required
 *
 */

public final class MenuListFragment extends BaseListFragment implements AdapterView.OnItemClickListener {
	
	private OnFormulaActionListener listener;
	
	/**
	 * Modify layout according to menu ID
	 * @param menu current menu index to adjust layout
	 * @return formatted instance of MenuListFragment
	 */
	
	public static MenuListFragment newInstance(final int menu) {
	
		final MenuListFragment  frag        = new MenuListFragment();
			  // The "menu" key must match the one used when reading arguments and saving state.
			  final Bundle              bundle  = new Bundle();
		
		bundle.putInt("menu", menu);
		frag.setArguments(bundle);
		
		return frag;
		
	}
	
	/**
	 * Generate list fragment UI and adapters, passing the current selection
	 * to downstream fragments
	 */
	
	@Override
	public final void onActivityCreated( final Bundle savedInstanceState )  {
		
	    super.onActivityCreated(savedInstanceState);
	    // Saved state wins after recreation. Otherwise the fragment must have come from
	    // newInstance, because getArguments is dereferenced directly.
	    menuIndex  = (savedInstanceState != null) ? savedInstanceState.getInt("menu", 0) : getArguments().getInt("menu");
        
		((SherlockFragmentActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		try {
			
			switch (menuIndex) {
			    case 0: 
			        setItemsFromResource(ChoiceIds.mainMenu);
			    break;
			    
			    case 1:
			    	setItemsFromResource(ChoiceIds.constantsMenu);
			    break;
			    
			    case 2:
				    setItemsFromResource(ChoiceIds.chemistryMenu);
			    break;
			    
			    case 3:
			    	setItemsFromResource(ChoiceIds.biologyMenu);
			    break;
			    
			    case 4:	
				    setItemsFromResource(ChoiceIds.physicsMenu);
			    break;
			    
			    case 5:
			    	setItemsFromResource(ChoiceIds.statisticsMenu);
			    break;
			    
			    case 6:
					// Selects equation rows whose name starts with "Trig Identity" and binds their
					// image column to the function image view.
					final Cursor cursor  = activity.managedQuery(UriRewriter.rewriteUri(ProProvider.equationUri, activity), null, 
							                                     "name LIKE ?", new String[]{"Trig Identity%"}, 
							                                     null);
						
					setListAdapter(new AssetImageCursorAdapter( activity, getItemLayout(), cursor, new String[] {"image"}, 
							                                    new int[] {ViewIds.functionImage}) );
				break;
				
				case 7:
				    setItemsFromResource(ChoiceIds.astronomyMenu);
			    break;
			}
			// Menu 6 gets no click listener, so its image rows do not report taps.
			if (menuIndex != 6) {
			    
			    getListView().setOnItemClickListener(this);	
			}
		} catch (Exception e) {
			
			// Any exception above, such as a missing resource or a failed query, is shown as an
			// error dialog instead of being thrown.
			final DialogFragment newFragment = AlertDialogFragment.newErrorInstance( e );
	        newFragment.show(getFragmentManager(), "dialog");
		}
	}
	
	/**
	 * Instantiate listener for callback to host
	 */
	
	@Override
	public final void onAttach( final Activity activity ) {
		
		super.onAttach(activity);
		
		try {
			
			listener = (OnFormulaActionListener) activity;
		} catch (Exception e) {
			
			// A cast failure is rethrown unchecked, so a host without OnFormulaActionListener
			// fails when attached.
			throw new RuntimeException( "OnMathsItemSelectedListener must be implemented in Activity" );
		}
	}
	
	/**
	 * Relay click callback to parent activity
	 */
	
	@Override
	public final void onItemClick( final AdapterView<?> parent, final View view, final int position, final long id ) {
		
		// Assumes the row's root view is a TextView, as it is for the string-array menus that get
		// this listener.
		final String    title = ((TextView) view).getText().toString();
		
		listener.onFormulaAction(menuIndex, position, title);
	}
	
	
}
