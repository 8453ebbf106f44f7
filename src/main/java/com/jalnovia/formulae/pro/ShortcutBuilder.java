/*
 * Lets the launcher create a home-screen shortcut. onCreate shows a list of shortcut choices only
 * for a create-shortcut request. onClick turns the chosen index into the target intent, returns it
 * with a name and icon as the result, and finishes.
 */
package com.jalnovia.formulae.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.jalnovia.formulae.lib.ProProvider;

public class ShortcutBuilder extends Activity implements DialogInterface.OnClickListener {

	private String shortcutName = "Formulae Pro";
	private int iconResource = R.drawable.icon;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		Intent intent = new Intent();
		// The label comes from the same array the dialog lists, so the array's order must match
		// the cases below.
		shortcutName = getResources().getStringArray(R.array.shortcuts)[which];
		
		switch(which)
		{
		// Indexes 0 and 1 open the same spectro action and URI, differing only in the type extra,
		// 1 or 0.
		case 0:
			intent.addCategory(Intent.CATEGORY_DEFAULT)
				  .setAction("com.jalnovia.formulae.pro.spectro")
				  .setData(ProProvider.spectroUri)
				  .putExtra("type", 1);
			break;
		case 1:
			intent.addCategory(Intent.CATEGORY_DEFAULT)
				  .setAction("com.jalnovia.formulae.pro.spectro")
				  .setData(ProProvider.spectroUri)
				  .putExtra("type", 0);
			break;
		case 2:
			intent.addCategory(Intent.CATEGORY_DEFAULT)
			 	  .setAction(Intent.ACTION_PICK)
			 	  .setData(ProProvider.favouriteUri);
			break;
		case 3:
			intent.addCategory(Intent.CATEGORY_DEFAULT)
			  	  .setAction(Intent.ACTION_PICK)
			  	  .setData(ProProvider.constantUri);
			break;
		default:
			intent = null;
			break;
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		Intent outShortcut = new Intent();
		outShortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
		outShortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);
		outShortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, iconResource));
		// The result carries the shortcut intent, label and icon back to the caller that asked for
		// the shortcut.
		setResult(RESULT_OK, outShortcut);
		finish();
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(Intent.ACTION_CREATE_SHORTCUT.equals(getIntent().getAction()))
		{	
			new AlertDialog.Builder(this)
						   .setTitle("Pick a shortcut")
						   .setItems(getResources().getStringArray(R.array.shortcuts), this)
						   .create()
						   .show();
		}	
	}
	
}
