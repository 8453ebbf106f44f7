/*
 * Supplies child rows for the expandable spectrum list that SpectrumListFragment builds, reading
 * and writing shared fields on that fragment.
 */
package com.jalnovia.formulae.detail;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorTreeAdapter;

import com.jalnovia.formulae.lib.ProProvider;
import com.jalnovia.formulae.lib.UriRewriter;

/**
 * Groups come from the host's group cursor. Children are queried per group from
 * spectroIntUri, with the value column chosen by host.spectrumType.
 */
public final class BondSpectraAdapter extends SimpleCursorTreeAdapter 
{
	/**
	 * Source of spectrumType and activity, and holder of the most recent child cursor; all three
	 * are package-private fields on the fragment.
	 */
	private SpectrumListFragment host = null;
	
	public BondSpectraAdapter(SpectrumListFragment host, Context context,
			Cursor cursor, String[] groupFrom, int[] groupTo,
			int childLayout, String[] childFrom, int[] childTo) 
	{
		super(context, cursor, android.R.layout.simple_expandable_list_item_1,
				groupFrom, groupTo, childLayout, childFrom, childTo);
		this.host = host;
	}

	/**
	 * Each call replaces host.childCursor, so that field only refers to the last group expanded.
	 * groupCursor.getString(2) is the bond, because the host's group projection is _id, name,
	 * bond, value, info. A group with bond X yields spectroInt rows whose bond equals X and whose
	 * chosen value column is non-empty.
	 */
	@Override
	protected Cursor getChildrenCursor(Cursor groupCursor) 
	{
		Cursor result = null;
		
		// Swap the child cursor based on the spectrum type
		if (host.spectrumType == 0)
		{
			// IR
			host.childCursor = host.activity.managedQuery(UriRewriter.rewriteUri(ProProvider.spectroIntUri, host.activity),
					new String[] { "_id", "name", "bond", "ir" },
					"bond=? AND ir <> ''", new String[] { groupCursor.getString(2) }, null);
			result = host.childCursor;
		}
		else if (host.spectrumType == 1)
		{
			// NMR
			host.childCursor = host.activity.managedQuery(UriRewriter.rewriteUri(ProProvider.spectroIntUri, host.activity),
					new String[] { "_id", "name", "bond", "nmr" },
					"bond=? AND nmr <> ''", new String[] { groupCursor.getString(2) }, null);
			result = host.childCursor;
		}
		else if (host.spectrumType == 2)
		{
			// Carbon NMR
			host.childCursor = host.activity.managedQuery(UriRewriter.rewriteUri(ProProvider.spectroIntUri, host.activity),
					new String[] { "_id", "name", "bond", "cnmr" },
					"bond=? AND cnmr <> ''", new String[] { groupCursor.getString(2) }, null);
			result = host.childCursor;
		}
		
		// A spectrumType other than 0, 1 or 2 leaves result null, so the group has no children.
		return result;
	}

}
