/*
 * Shows one stored custom equation, selected by the name passed to newInstance, and offers a send
 * item that mails its fields as a suggestion. onCreateView queries the user table by that name and
 * binds columns to the text views. The send item later reads the texts back from those views, plus
 * the plain text column that is never displayed.
 */
package com.jalnovia.formulae.pro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalnovia.formulae.lib.CursorViewBinder;
import com.jalnovia.formulae.lib.ProProvider;

/**
 * 
 * Displays one of the user's custom equations.
 *
 */

public final class UserEquationFragment extends SherlockFragment {
	
	private Activity activity;
	private String plainText;
	
	/**
	 * Instances {@link UserEquationFragment} with its arguments.
	 * 
	 * @param name The equation to load
	 * @return A new {@link UserEquationFragment}
	 */
	
	public static UserEquationFragment newInstance(String name) {
		UserEquationFragment f = new UserEquationFragment();
		Bundle args = new Bundle();
		args.putString("user", name);
		f.setArguments(args);
		return f;
	}
	
	/**
	 * Looks the view up through the activity, so it needs onActivityCreated to have set activity
	 * and the layout to be attached.
	 */
	private String readText(int id) {
		return ((TextView)activity.findViewById(id)).getText().toString(); 
	}

	@Override
	public final void onActivityCreated(Bundle b) {
		super.onActivityCreated(b);
		setHasOptionsMenu(true);
		activity = getActivity();
	}
	
	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater infl) {
		super.onCreateOptionsMenu(menu, infl);
		infl.inflate(R.menu.custom_equation_menu, menu);
	}
		
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		
		View v;
		
		// With no container nothing is inflated and plainText stays null.
		if(container == null)
			return null;
		else
		{
			v = inflater.inflate(R.layout.userequation, container, false);
			String user = getArguments().getString("user");
			
			Cursor cursor = ((Activity) v.getContext()).managedQuery(ProProvider.userUri, null, "name=?", new String[] { user }, null);
			// Columns 1, 3, 4 and 2 go to the name, variables, info and equation views, matching
			// the labels the send item gives each view.
			CursorViewBinder.bindCursorToViews(v, cursor, new int[] { 1, 3, 4, 2 }, new int[] { R.id.TextView21, R.id.TextView23, R.id.TextView24, R.id.eqn_styled });
			// The plain text is not shown, but the send item mails it.
			plainText = cursor.getString(5);
			
		}
		
		return v;
	}
	
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
   
        case R.id.menu_send_to:
        	// ACTION_SENDTO with a mailto URI targets email apps; the body is built from the
        	// on-screen texts, so it reflects what was bound rather than a fresh query.
        	Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse("mailto:feedback@formulae.example"))
			.putExtra(Intent.EXTRA_TEXT, "Dear developer,\n\nPlease include the following equation in the next release of Formulae:\n\n" +
				"Name: " + readText(R.id.TextView21) + "\n\n" +
				"Equation: " + readText(R.id.eqn_styled) + "\n\n" +
				"Variables: " + readText(R.id.TextView23) + "\n\n" +
				"Info: " + readText(R.id.TextView24) + "\n\n" +
				"Plain: " + plainText + "\n\n" +
				"Any other information?\n\nThanks!")
			.putExtra(Intent.EXTRA_SUBJECT, "Equation suggestion");
         startActivity(intent);
         break;
        }
        return super.onOptionsItemSelected(item);
    }
	
}
