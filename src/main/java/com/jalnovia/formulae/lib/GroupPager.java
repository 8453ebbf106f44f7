package com.jalnovia.formulae.lib;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.TitlePageIndicator;

import java.util.HashMap;

/**
 * Shows functional groups in a titled pager.
 * @category Activities
 */
public class GroupPager extends FragmentActivity {

    /**
     * Maps cursor position to group name. Each GroupPager onCreate replaces the whole map. It
     * stays null until the first GroupPager is created.
     */
    public static HashMap<Integer, String> groupNames = null;

    @Override
    public void onCreate(Bundle savInstState) {

        super.onCreate(savInstState);

        setContentView(LayoutIds.groupPagerLayout);

        HashMap<Integer, String> names = new HashMap<Integer, String>();

        // First we need to populate the names of the functional groups
        Cursor groupCursor = managedQuery(
                UriRewriter.rewriteUri(ProProvider.groupUri, this), 
                new String[] { "_id", "name" }, 
                null, 
                null, 
                "name"
            );

        groupCursor.moveToFirst();
        // Walks rows by position until moveToPosition fails. Keys therefore run from 0 to count-1
        // in name order; three rows give keys 0, 1 and 2. An empty cursor leaves the map empty.
        for(int i = 0; groupCursor.moveToPosition(i); i += 1) {
            final String name = groupCursor.getString(1);
            names.put(i, name);
        }

        // Store the group names statically
        groupNames = names;

        int indexPassed = 0;

        // Check if the index has been passed in, otherwise use 0
        if(getIntent().getExtras() != null)
            indexPassed = getIntent().getIntExtra("groupint", 0);

        // Find the ViewPager by ID
        ViewPager pager = (ViewPager) findViewById(ViewIds.viewPagerId);

        // Set the adapter and bind the indicator
        pager.setAdapter(
                new GroupPagerAdapter(getSupportFragmentManager())
            );

        TitlePageIndicator titleIndicator = (TitlePageIndicator) findViewById(ViewIds.indicatorId);
        titleIndicator.setViewPager(pager);

        // ...and pass the selected index to the pager
        pager.setCurrentItem(indexPassed);

    }
}
