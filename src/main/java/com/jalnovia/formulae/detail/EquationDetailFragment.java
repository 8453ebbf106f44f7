/*
 * Shows one equation's name, formula, structure text and structure image, and lets the user mark
 * it as a favourite, copy its text or open its reference link. onCreateView looks the equation up
 * by the name passed in the arguments, keeps the row's name, copy text and link in fields, and
 * sets the favourite checkbox from the favourites table. onActivityCreated must have run before
 * the checkbox or menu handlers fire, since they use the activity field it sets. The static
 * initialiser probes ClipboardReflect once per class load, and the copy handler picks a clipboard
 * path from that result.
 */
package com.jalnovia.formulae.detail;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalnovia.formulae.lib.AssetImageLoader;
import com.jalnovia.formulae.lib.CursorViewBinder;
import com.jalnovia.formulae.lib.LayoutIds;
import com.jalnovia.formulae.lib.ProProvider;
import com.jalnovia.formulae.lib.ResourceIds;
import com.jalnovia.formulae.lib.StringIds;
import com.jalnovia.formulae.lib.UriRewriter;
import com.jalnovia.formulae.lib.ViewIds;
import com.jalnovia.formulae.reflection.ClipboardReflect;

public final class EquationDetailFragment extends SherlockFragment implements CompoundButton.OnCheckedChangeListener 
{
	/**
	 * Column index of the name in the equation row; onCreateView reads equationName from it.
	 */
	public static int nameColumn = 1;
	public static int formulaColumn = 2;
	public static int structureColumn = 3;
	
	/**
	 * Set in onActivityCreated; the favourite and menu handlers read it, so they rely on that
	 * callback having run.
	 */
	private Activity activity;
	private int[] bindIds = new int[] { ViewIds.equationName, ViewIds.equationFormula, ViewIds.equationStructure };
		
	private String equationName = null;
    /**
     * copyText comes from column 5 and referenceUrl from column 7 of the equation row, both filled
     * in onCreateView.
     */
    private String copyText = null;
    private String referenceUrl = null;
    private String equation = null;
    
    private ImageView structureImage = null;
    
    /**
     * Create a new instance of EquationDetailFragment, initialised with a
     * specified equation
     */
    public static EquationDetailFragment newInstance(String equation)
    {
    	EquationDetailFragment equationFragment = new EquationDetailFragment();
    	
    	// Supply argument input as an argument
		Bundle args = new Bundle();
		args.putString("equation", equation);
		equationFragment.setArguments(args);
		
		return equationFragment;
    }
    
    public EquationDetailFragment()
    {
    	super();
    }
    
    // ------------------------------------------------------------------------
	// Lifecycle methods
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
    	super.onActivityCreated(savedInstanceState);
    	
    	// Enable the options menu; get handle on enclosing activity
    	setHasOptionsMenu(true);
		activity = getActivity();
    }
    
    // ------------------------------------------------------------------------
	// Interface methods
	
	@Override
	public void onCheckedChanged(CompoundButton bv, boolean state) {
		
		// Checked inserts a favourites row holding just the name; unchecked deletes every row with
		// that name, and the toast shows only when at least one row was removed.
		if (state)
		{
			ContentValues values = new ContentValues();
			values.put("name", equationName);
			
			activity.getContentResolver().insert(UriRewriter.rewriteUri(ProProvider.favouriteUri, activity), values);
			Toast.makeText(activity, equationName + " " + getResources().getString(StringIds.addedToFavourites),
					Toast.LENGTH_SHORT).show();
		}
		else
		{
			int numRows = activity.getContentResolver().delete(
					UriRewriter.rewriteUri(ProProvider.favouriteUri, activity), "name=?", 
					new String[] { equationName });
			
			if (numRows > 0)
				Toast.makeText(activity, equationName + " " + getResources().getString(StringIds.removedFromFavourites),
						Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(ResourceIds.equationMenu, menu);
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
			// Get parent activity and configured cursor
	    	View v = inflater.inflate(LayoutIds.equationDetail, container, false);
	    	Activity parentActivity = (Activity)container.getContext();
	    	
	    	// The argument key "equation" matches the one newInstance writes.
	    	equation = this.getArguments().getString("equation");
	    	Cursor eqnCursor = parentActivity.managedQuery(UriRewriter.rewriteUri(ProProvider.equationUri, parentActivity), 
	    			null, "name=?", new String[] { equation }, null);
	    	
	    	// Check if favoured; set checkbox state accordingly
	    	Cursor favoured = parentActivity.managedQuery(UriRewriter.rewriteUri(ProProvider.favouriteUri, parentActivity),
	    			null, "name=?", new String[] { equation }, null);
	    	CheckBox checkBox = (CheckBox)v.findViewById(ViewIds.favouriteCheckBox);
	    	// Checked only when exactly one favourites row has this name. The listener is attached
	    	// after setChecked, so restoring the saved state does not insert or delete anything.
	    	checkBox.setChecked((favoured.getCount() == 1));
	    	checkBox.setOnCheckedChangeListener(this);
			
	    	// Populate formula details view
			CursorViewBinder.bindCursorToViews(v, eqnCursor, 
					new int[] { 1, 2, 3 },
					bindIds);

			// Store formula details from cursor
			equationName = eqnCursor.getString(nameColumn);
			copyText = eqnCursor.getString(5);
			referenceUrl = eqnCursor.getString(7);
			
			// Load formula structure image
			structureImage = (ImageView)v.findViewById(ViewIds.equationImage);
			AssetImageLoader imageLoader = new AssetImageLoader(parentActivity, 1);
			structureImage.setImageBitmap(imageLoader.loadImage(eqnCursor.getString(4)));	
			
	    	return v;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean result = false;
		int id = item.getItemId();
		
		if (id == ViewIds.menuCopy)
		{
			// The reflective clipboard is used only when the static probe succeeded and the device
			// runs Honeycomb or later; otherwise the older text ClipboardManager takes the text.
			if (clipboardReflectAvailable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				ClipboardReflect.sendToClip("equation", copyText, activity);
			else
			{
				ClipboardManager manager = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
				manager.setText(copyText);
			}
			
			Toast.makeText(activity, StringIds.copiedToClipboard, Toast.LENGTH_SHORT).show();
			result = true;
		}
		else if (id == ViewIds.menuOpenLink)
		{
			// Launch in web browser
			Intent webIntent = new Intent(Intent.ACTION_VIEW, 
					Uri.parse(referenceUrl));
			// referenceUrl was read from the row in onCreateView; the intent lets the system pick
			// an app that can view that URI.
			startActivity(webIntent);
			result = true;
		}
		else
			result = super.onOptionsItemSelected(item);
		
		return result;
	}
	
	// ------------------------------------------------------------------------
	// Static constants
		
	/** Defines whether ClipboardReflect functionality can run 
	 *  on the current device */
	private static boolean clipboardReflectAvailable = false;
	
	/**
	 * Runs once when the class loads. Catching Throwable rather than Exception also covers linkage
	 * errors, so any failure leaves the flag false.
	 */
	static
	{
		// Check if ClipboardReflect functionality is
		// available; treat as non-available on error
		try
		{
			ClipboardReflect.checkAvailable();
			clipboardReflectAvailable = true;
		}
		catch (Throwable t)
		{
			clipboardReflectAvailable = false;
		}
		
	}
}
