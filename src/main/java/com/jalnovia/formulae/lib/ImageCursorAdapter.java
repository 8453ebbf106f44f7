/*
 * Binds grid cells directly in getView: it reuses or inflates a gridItem view, moves the cursor to
 * the position, loads the image named by column 1 through AssetImageLoader and sets the label from
 * column 2. The to array's first id is the image view and its second the label. In GridFragment's
 * query those columns are "resc" and "name".
 */
package com.jalnovia.formulae.lib;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageCursorAdapter extends SimpleCursorAdapter {
	private GridFragment fragment;
	private int[] columns;
	private AssetImageLoader imageLoader;
	
	
	public ImageCursorAdapter(GridFragment fragment, Context context, int textViewResourceId, Cursor cursor, String[] from, int[] to) {
		super(context, textViewResourceId, cursor, from, to);
		this.fragment = fragment;
		this.columns = to;
		imageLoader = new AssetImageLoader(context, 0);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		 View view = convertView;
		 if (view == null) {
	            LayoutInflater vi = (LayoutInflater)fragment.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            view = vi.inflate(LayoutIds.gridItem, null);
	            // Only newly inflated views get the padding; recycled ones already have it.
	            view.setPadding(8, 8, 8, 8);
		 }     
		 ImageView image = (ImageView) view.findViewById(columns[0]);
		 TextView label = (TextView) view.findViewById(columns[1]);
		if(mCursor != null) {
			mCursor.moveToPosition(position);
			
			image.setImageBitmap(imageLoader.loadImage(mCursor.getString(1)));
			label.setText(mCursor.getString(2));      
		}
		return view;
   }
	
}
