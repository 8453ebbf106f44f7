package com.jalnovia.formulae.detail;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

import java.io.InputStream;

import com.jalnovia.formulae.lib.LayoutIds;
import com.jalnovia.formulae.lib.ViewIds;

/**
 * Cursor adapter that loads each row's image from assets. The file name is the value of the first
 * "from" column plus ".png".
 */
public final class AssetImageCursorAdapter extends SimpleCursorAdapter {

	private Context context;
	
	/** Cursor passed in from list adapter */
	private Cursor cursor;

	/** Column names passed in to the constructor */
	private String[] columnNames;

	/** View identifiers which are mapped to the column name values passed in above */
	private int[] viewIds;

	private AssetManager assets = null;

	/** Pixel density with which to load bitmaps, or 0 if the bitmap should be loaded
	 *  literally and unmodified */
	private int inDensity = 0;

	public AssetImageCursorAdapter(Context context, int layout, Cursor cursor,
			String[] from, int[] to) {
		super(context, layout, cursor, from, to);
		this.cursor = cursor;

		this.context = context;
		columnNames = from;
		viewIds = to;
		assets = this.context.getAssets();
		// This constructor decodes with a 300 dpi source density. The byte overload leaves
		// inDensity at 0 and decodes unscaled.
		inDensity = 300;	// Default to 300 dpi
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view = convertView;		

		if (view == null)
		{
			LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Rows are built from functionListItem, which must contain viewIds[0] and
			// ViewIds.imageLoading.
			view = inflater.inflate(LayoutIds.functionListItem, null);
		}

		// Look up the image view from the view id passed to the constructor
		ImageView imageView = (ImageView)view.findViewById(viewIds[0]);   

		// Move the cursor to the correct position, and retrieve the image name column
		cursor.moveToPosition(position);
		// Only the first column and first view id are used. For example, a value "sin" opens asset
		// "sin.png".
		String imageName = cursor.getString(cursor.getColumnIndex(columnNames[0])) + ".png";

		try
		{			
			InputStream stream = assets.open(imageName);
			// A non-zero inDensity passes the source density to BitmapFactory with scaling
			// enabled. A value of 0 takes the plain decode.
			if (inDensity != 0)
			{
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inDensity = inDensity;
				options.inScaled = true;
				imageView.setImageBitmap(BitmapFactory.decodeStream(stream,
                    null, options));
			}
			else	// Not scaling bitmap features
				imageView.setImageBitmap(BitmapFactory.decodeStream(stream));
			stream.close();
			
            // Hide the loading view once the image is set
            view.findViewById(ViewIds.imageLoading).setVisibility(View.GONE);
		}
		catch (Exception e)
		{
			// A missing or undecodable asset is logged and the row's image cleared, so a recycled
			// row shows no other row's image.
			imageView.setImageBitmap(null);
			e.printStackTrace();
		}

		return view;
	}

	public AssetImageCursorAdapter(Context context, int layout, Cursor cursor,
			String[] from, int[] to, byte flags) {
		super(context, layout, cursor, from, to);
		this.cursor = cursor;

		this.context = context;
		columnNames = from;
		viewIds = to;
		assets = this.context.getAssets();
	}

}
