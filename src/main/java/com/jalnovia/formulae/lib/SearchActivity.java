/*
 * Hosts search results for the query passed in the launching intent and opens whichever result is
 * picked. onCreate places a SearchResultsFragment with the query as an argument and decides once
 * whether a detail pane is used. Picks arrive through onEquationSelected, the listener callback.
 * That method either swaps a detail fragment into the side container or starts a view activity
 * whose data URI names the table and whose extra carries the value.
 */
package com.jalnovia.formulae.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.jalnovia.formulae.detail.CompoundDetailFragment;
import com.jalnovia.formulae.detail.EquationDetailFragment;
import com.jalnovia.formulae.detail.StructureFragment;
import com.jalnovia.formulae.detail.SubstanceDetailFragment;

public class SearchActivity extends SherlockFragmentActivity
implements OnEquationSelectedListener {

    /**
     * True only when the layout holds the search detail container and the build is Pro; set once
     * in onCreate.
     */
    private boolean hasDetailPane;

    /**
     * Replaces whatever is in the search detail container without adding a back stack entry, so
     * Back leaves the activity rather than returning to the previous detail.
     */
    private void showDetailFragment(Fragment chosenFragment) {
        // Use compatibility library to show fragment
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction()
        .replace(ViewIds.searchDetailContainer, chosenFragment)
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        .commit();
    }

    @Override
    public final void onEquationSelected(String tableName, String value) {

        // In two-pane mode, four table names map to a detail fragment built from the value. A
        // Chemical pick still starts an external activity for labtechChemUri and shows an alert
        // dialog if no app handles it. Any other name does nothing.
        if(hasDetailPane) {
            // Show fragment rather than launching activity
            if(tableName == "Functional group") {
                showDetailFragment(
                        CompoundDetailFragment.newInstance(value)
                    );
            }
            else if(tableName == "Crystal structure") {
                showDetailFragment(
                        StructureFragment.newInstance(value)
                    );
            }
            else if(tableName == "Named reaction") {
                showDetailFragment(
                        SubstanceDetailFragment.newInstance(value)
                    );
            }
            else if(tableName == "Equation") {
                showDetailFragment(
                        EquationDetailFragment.newInstance(value)
                    );
            }
            else if(tableName == "Chemical") {
                try {
                    // Launch Lab Tech as activity; if not
                    // available, notify user via dialog
                    startActivity(
                            new Intent(Intent.ACTION_VIEW)
                            .addCategory(Intent.CATEGORY_DEFAULT)
                            .setData(ProProvider.labtechChemUri)
                            .putExtra("key", value));

                }
                catch(ActivityNotFoundException e) {
                    AlertDialogFragment.newInstance(20)
                    .show(getSupportFragmentManager(), "dialog");
                }
            }
        }
        else {
            // Launch an activity and put values as extras
            Intent intent = new Intent(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_DEFAULT);
            // The extra key defaults to key; only equations use equation, matching the extra name
            // that openEquation in BaseHostActivity sends.
            String type = "key";


            // Each table name selects its provider URI, rewritten for this context by UriRewriter,
            // while the Chemical URI goes out unrewritten. A name that matches no branch leaves
            // the intent with no data.
            if(tableName == "Functional group") {
                intent.setData(
                        UriRewriter.rewriteUri(
                                ProProvider.groupUri, this)
                    );
            }
            else if(tableName == "Crystal structure") {
                intent.setData(
                        UriRewriter.rewriteUri(
                                ProProvider.crystalUri, this)
                    );
            }
            else if(tableName == "Named reaction") {
                intent.setData(
                        UriRewriter.rewriteUri(
                                ProProvider.namedUri, this)
                    );
            }
            else if(tableName == "Equation") {
                intent.setData(
                        UriRewriter.rewriteUri(
                                ProProvider.equationUri, this)
                    );
                type = "equation";
            }
            else if(tableName == "Chemical") {
                intent.setData(ProProvider.labtechChemUri);
            }

            intent.putExtra(type, value);

            // startActivity throws ActivityNotFoundException when nothing can view the intent,
            // such as when no app serves labtechChemUri; the alert dialog reports that instead of
            // crashing.
            try {
                startActivity(intent);
            }
            catch(ActivityNotFoundException e) {
                AlertDialogFragment.newInstance(20)
                .show(getSupportFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.searchLayout);

        // Determine whether the UI requires two panes, but check if Pro version first
        hasDetailPane = findViewById(ViewIds.searchDetailContainer) != null
                && LaunchUtils.isProBuild(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(StringIds.searchTitle);
        actionBar.setSubtitle(StringIds.searchSubtitle);
        actionBar.setDisplayHomeAsUpEnabled(true);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // Pass the search query to the results fragment
        String query = getIntent().getStringExtra("query");
        // The query extra travels in the fragment's arguments bundle; if the intent lacks it, a
        // null string is stored.
        SearchResultsFragment resultsFragment = new SearchResultsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("query", query);
        resultsFragment.setArguments(arguments);

        transaction.replace(
                ViewIds.resultsContainer,
                resultsFragment
            ).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Up finishes this activity, and true is returned for every item, so no item reaches the
        // superclass handler.
        switch(menuItem.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }

        return true;
    }

}
