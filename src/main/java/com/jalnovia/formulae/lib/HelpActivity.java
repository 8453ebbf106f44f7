/*
 * Hosts the help pager as a full screen: it inflates the help layout and puts a
 * PagerDialogFragment, built with true, into the help container in one transaction.
 */
package com.jalnovia.formulae.lib;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class HelpActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.helpLayout);
        
        FragmentManager sfm = getSupportFragmentManager();
        
        sfm.beginTransaction()
            .replace(ViewIds.helpContainer, new PagerDialogFragment(true))
            .commit();
    }
}
