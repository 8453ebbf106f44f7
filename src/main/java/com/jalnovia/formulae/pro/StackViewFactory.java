package com.jalnovia.formulae.pro;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.jalnovia.formulae.detail.EquationDetailFragment;
import com.jalnovia.formulae.lib.AssetImageLoader;
import com.jalnovia.formulae.lib.FormulaMarkup;
import com.jalnovia.formulae.lib.ProProvider;

/**
 * Fills the widget's stack with the equations whose names are listed
 * in the favourites list. To do this, we query the equations with a
 * query formulated from another Cursor made of those names.
 *
 */
final class StackViewFactory implements RemoteViewsService.RemoteViewsFactory {
	
	/**
	 * Null until onDataSetChanged first runs. getCount, getViewAt and onDestroy all need it set.
	 */
	private Cursor cursor;
	private Context context;
	private StackWidgetService service;
	
	/**
	 * Creates a new factory
	 * 
	 * @param serv reference to StackWidgetService
	 * @param con Context, usu. via service.
	 */
	
	public StackViewFactory(StackWidgetService serv, Context con) {
		this.service = serv;
		this.context = con;
	}
	
	@Override
	public final int getCount() {
		return cursor.getCount();
	}
	
	@Override
	public final long getItemId(int position) {
		// Ids are row positions, so an item's id changes when rows before it are added or removed.
		return position;
	}
	
	@Override
	public final RemoteViews getViewAt(int position) {
		
		cursor.moveToPosition(position);
		RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.widget_item);
		
		// The image comes from the asset named in column 4 of the equations row.
		AssetImageLoader imageLoader = new AssetImageLoader(context, 1);
		Bitmap bmp = imageLoader.loadScaledImage(cursor.getString(4), 80);
		row.setImageViewBitmap(R.id.widget_image, bmp);
		
		row.setTextViewText(R.id.widget_title, FormulaMarkup.toSpanned(cursor.getString(EquationDetailFragment.nameColumn)));
		row.setTextViewText(R.id.widget_vars, FormulaMarkup.toSpanned(cursor.getString(EquationDetailFragment.formulaColumn)));
		
		// The fill-in intent carries the equation's name to the click template. No action or data
		// here, since the provider's click template supplies both.
		Intent fillInIntent = new Intent().putExtra("equation", cursor.getString(EquationDetailFragment.nameColumn));
		row.setOnClickFillInIntent(R.id.widget_item, fillInIntent);
		return row;
	}

	@Override
	public final int getViewTypeCount() {
		return 1;
	}
	
	@Override
	public final boolean hasStableIds() {
		return false;
	}
	
	@Override
	public final void onCreate()
	{
		
	}
	
	/**
	 * Rebuilds the Cursor from the names currently in the favourites list.
	 */
	
	@Override
	public final void onDataSetChanged()
	{
		// Favourites come back sorted by name, and column 1 of each row holds the equation name.
		Cursor favourites = context.getContentResolver().query(ProProvider.favouriteUri, null, null, null, "name");
		String query = "name=?";
		String names[] = new String[favourites.getCount()];
		// The string already has one placeholder, so count-1 more are added. Three favourites give
		// "name=? OR name=? OR name=?" with three arguments.
		for(int i = 0; i < (favourites.getCount() - 1); i++)
			query = query + " OR name=?";
		for(int i = 0; i < favourites.getCount(); i++)
		{
			favourites.moveToPosition(i);
			names[i] = favourites.getString(1);
		}
		favourites.close();
		if (cursor != null)
			cursor.close();
		// Ordered by name. A favourite with no matching equation is simply absent, so the count
		// can be below the number of favourites.
		cursor = context.getContentResolver().query(ProProvider.equationUri, null, query, names, "name");
	}
	
	@Override
	public final void onDestroy()
	{
		cursor.close();
	}

	@Override
	public final RemoteViews getLoadingView() {
		// Null keeps the default loading view.
		return null;
	}
	
}
