package com.jalnovia.formulae.pro;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.MenuItem;
import com.jalnovia.formulae.lib.ProProvider;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * 
 * Adds a new equation to the database, or edits an existing one. The form is
 * split over two pages shown with a {@link CirclePageIndicator}.
 *
 */

public final class CustomEquationFragment extends SherlockFragment {
	
	/**
	 * Read by EquationPagerAdapter. Page 0 holds name, equation and variables; page 1 holds info
	 * and plain.
	 */
	static int pageCount = 2;

	private ViewPager pager;
	private EquationPagerAdapter pagerAdapter;
	private OnFinishedListener listener;
	private HostListFragment listFragment;
	
	// Form fields, bound by EquationPagerAdapter
	EditText nameField, equationField, variablesField, infoField, plainField;
	/**
	 * Set in onActivityCreated. The pager adapter inflates both pages through it.
	 */
	Activity activity;
	
	/**
	 * Edit mode is on when arguments exist. editId is the _id of the row being edited, filled by
	 * loadEquation.
	 */
	boolean editing = false;
	String editId = null;

	public CustomEquationFragment() { }
	
	/**
	 * Used in dual pane so finishEditing can requery this list after a save.
	 */
	public CustomEquationFragment(HostListFragment listFragment) {
		this.listFragment = listFragment;
	}
	
	/**
	 * Initialise a CustomEquationFragment instance for editing
	 * 
	 * @param args: Title of equation to load
	 * @return: A new CustomEquationFragment with arguments bundle container
	 */
	
	public static CustomEquationFragment newInstance(String args) {
		CustomEquationFragment f = new CustomEquationFragment();
		Bundle msgBundle = new Bundle();
		msgBundle.putString("edit", args);
		f.setArguments(msgBundle);
		return f;
	}

	/** Fills the form with the stored equation of the given name */
	
	final void loadEquation(String name) {
		// LIKE matches ASCII case-insensitively, and a % or _ in the name acts as a wildcard. Only
		// the first match is loaded.
		Cursor cursor = activity.managedQuery(ProProvider.userUri, null, "name LIKE ?", new String[] { name }, null);
		// With no match the user sees a message and the whole hosting activity finishes.
		if (cursor.getCount() == 0)
		{
			// Cannot find equation to edit
			Toast.makeText(activity, R.string.user_not_found, Toast.LENGTH_SHORT).show();
			activity.finish();
			return;
		}
		cursor.moveToFirst();
		// Assumed column order: 0 _id, 1 name, 2 equation, 3 variables, 4 info, 5 plain.
		editId = cursor.getString(0);
		nameField.setText(cursor.getString(1));
		equationField.setText(cursor.getString(2));
		variablesField.setText(cursor.getString(3));
		infoField.setText(cursor.getString(4));
		plainField.setText(cursor.getString(5));
	}

	/** Commit the custom equation into the database */
	
	final void save() {
		// All five fields must be bound, so both pager pages must already have been instantiated.
		ContentValues vals = new ContentValues();
		vals.put("name", nameField.getText().toString());
		vals.put("eqn", equationField.getText().toString());
		vals.put("vars", variablesField.getText().toString());
		vals.put("info", infoField.getText().toString());
		vals.put("plain", plainField.getText().toString());
		
		if(editing)
		{
			// Updating by the _id kept at load means a renamed equation still updates the same
			// row.
			activity.getContentResolver().update(ProProvider.userUri, vals, "_id LIKE ?", new String[] { editId });
			// In dual pane the saved equation is shown straight away in the detail pane. Otherwise
			// control goes back through finishEditing.
			if(Host.isDualPane)
				Host.showFragment(UserEquationFragment.newInstance(nameField.getText().toString()));
			else
				finishEditing();
		}
		else
		{
			activity.getContentResolver().insert(ProProvider.userUri, vals);
			if(Host.isDualPane)
				Host.showFragment(UserEquationFragment.newInstance(nameField.getText().toString()));
			else
				finishEditing();
		}
	}
	
	/** Commit has finished, now hand over control to the activity */
	
	final void finishEditing() {
		// In dual pane with a known list, only that list is refreshed. In every other case the
		// host's onFinished runs.
		if (Host.isDualPane && (listFragment != null))
			listFragment.cursor.requery();
		else
			listener.onFinished();
	}
	
	@Override
	public final void onActivityCreated(Bundle b) {
		super.onCreate(b);
		setHasOptionsMenu(true);
		activity = getActivity();
		// Arguments are only set by newInstance, so they mark edit mode.
		editing = getArguments() != null;
	}
	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host must implement OnFinishedListener. Otherwise attaching fails at once with a
			// message naming the activity.
			listener = (OnFinishedListener)activity;
		}   
		catch(ClassCastException e)   {
			throw new ClassCastException(activity.toString() + " must implement OnFinishedListener");
		}
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		
		View v;
		
		if(container == null)
			return null;
		else
		{
			v = inflater.inflate(R.layout.custom_add, container, false);
					
	        pagerAdapter = new EquationPagerAdapter(this);
	        
	        // Snag the pager and attach the adapter
	        pager = (ViewPager)v.findViewById(R.id.awesomepager);
	        pager.setAdapter(pagerAdapter);
	        
	        // Grab indicator from our layout and attach to the pager
	        final CirclePageIndicator circleIndic = (CirclePageIndicator) v.findViewById(R.id.custom_circle_indic);
	        circleIndic.setViewPager(pager);
	        	      
	        Button b = (Button)v.findViewById(R.id.button1);
			// Both buttons are optional in the layout. Without them, save and cancel go through
			// the options menu.
			if (b != null)
				b.setOnClickListener(new SaveClickListener(this));
					
			Button cancel = (Button)v.findViewById(R.id.button2);
			if (cancel != null)
				cancel.setOnClickListener(new CancelClickListener(this));
			
		}
		
		return v;
	}
	
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.addAccept:
	        save();
	        break;
        // Any item other than accept, home included, leaves without saving.
        default:
        	finishEditing();
        	break;
        }
        return super.onOptionsItemSelected(item);
    }
	
}
