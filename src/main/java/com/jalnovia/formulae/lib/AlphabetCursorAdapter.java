/*
 * Adds fast-scroll sections to a cursor list by handing each SectionIndexer call to an
 * AlphabetIndexer built on cursor column 1.
 */
package com.jalnovia.formulae.lib;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;

public final class AlphabetCursorAdapter extends SimpleCursorAdapter implements SectionIndexer {
    
	private AlphabetIndexer indexer;

	public AlphabetCursorAdapter(Context context, int textViewResourceId, Cursor cursor, String[] from, int[] to) {
		super(context, textViewResourceId, cursor, from, to);
		// The alphabet string gives 27 sections, a space first and then A to Z; AlphabetIndexer
		// expects the rows sorted by that column.
		indexer = new AlphabetIndexer(cursor, 1," ABCDEFGHIJKLMNOPQRSTUVWXYZ");
	}
	
	@Override
	public final int getPositionForSection(int section) {
		return indexer.getPositionForSection(section);
	}

	@Override
	public final int getSectionForPosition(int position) {
		return indexer.getSectionForPosition(position);
	}

	@Override
	public final Object[] getSections() {
		return indexer.getSections();
	}
}
