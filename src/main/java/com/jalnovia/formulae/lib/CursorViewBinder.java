package com.jalnovia.formulae.lib;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

/**
 * Binds a cursor to an arbitrary number of TextViews. Pass it the view
 * containing the TextViews, their column indexes, and the IDs and away you go!
 * 
 */
public final class CursorViewBinder {
	private static Cursor cursor;
	private static int[] viewIds;
	private static int[] columnIndexes;
	private static View rootView;
	private static Activity activity = null;

	/**
	 * Sets up the binder and fills the views from the first row.
	 */
	public static void bindCursorToViews(View rootView, Cursor cur, int[] columnIndexes, int[] viewIds) {
		CursorViewBinder.rootView = rootView;
		CursorViewBinder.cursor = cur;
		CursorViewBinder.viewIds = viewIds;
		CursorViewBinder.columnIndexes = columnIndexes;
		cursor.moveToFirst();
		final int len = columnIndexes.length;
		if (activity != null) {
			for (int i = 0; i < len; i++) {
				final int columnIndex = columnIndexes[i];
				final int id = viewIds[i];
				final TextView t = (TextView)activity.findViewById(id);
				final String str = cursor.getString(columnIndex);
				t.setText(FormulaMarkup.toSpanned(str));
			}
		} else if (rootView != null) {
			for (int i = 0; i < len; i++) {
				final int columnIndex = columnIndexes[i];
				final int id = viewIds[i];
				final TextView t = (TextView)rootView.findViewById(id);
				final String str = cursor.getString(columnIndex);
				t.setText(FormulaMarkup.toSpanned(str));
			}
		} else {
			throw new NullPointerException("A view or context must be supplied");
		}

	}

}
