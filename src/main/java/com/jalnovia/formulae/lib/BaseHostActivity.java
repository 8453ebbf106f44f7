package com.jalnovia.formulae.lib;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalnovia.formulae.detail.EquationDetailFragment;
import com.jalnovia.formulae.reflection.SearchActionReflect;

/**
 * Utility methods to display the correct fragments depending on
 * device type and OS version.
 * @category Helpers
 */
public abstract class BaseHostActivity extends SherlockFragmentActivity {

    /**
     * Static so the static show* helpers can reach it without an activity reference. It is
     * reassigned in onCreate and onResume, so it belongs to the host that was most recently
     * created or resumed. Any show* call before the first onCreate throws NullPointerException.
     */
    public static FragmentManager fragmentManager;
    /**
     * Shared by every host activity. openEquation, showFragmentAdaptive and the help item read it
     * to choose between the detail pane and a separate screen or dialog.
     */
    public static boolean isDualPane = false;

    private static boolean searchReflectAvailable = false;

    static {
        // This way, search reflection should only be tried once
        try {
            // Catching Throwable rather than Exception means errors raised during the check also
            // leave the flag false instead of failing class initialisation.
            SearchActionReflect.checkAvailable();
            searchReflectAvailable = true;
        } catch(Throwable t) {
            searchReflectAvailable = false;
        }
    }

    /**
     * Implemented by subclasses to respond to menu section selection.
     * 
     * @param position Section position in menu
     */
    public abstract boolean canSelectTab(int position);

    /**
     * Method to show a fragment in the second pane.
     * 
     * @param chosenFragment The fragment to appear
     */
    public static void showFragment(Fragment chosenFragment) {
        // Replaces whatever is in the detail container and adds no back stack entry, so Back does
        // not bring back the previous detail fragment.
        fragmentManager.beginTransaction().replace(ViewIds.detailContainer, chosenFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
    }

    /**
     * Show a fragment in the main container, with an optional
     * back stack.
     * 
     * @param chosenFragment    The new fragment to display.
     * @param withBackStack     Whether to put in back stack.
     */
    public static void showFragmentOptionalBackStack(Fragment chosenFragment, boolean withBackStack) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(ViewIds.mainContainer, chosenFragment);

        // Without a back stack entry, Back cannot restore the fragment that was replaced.
        if(withBackStack)
            transaction.addToBackStack(null);

        transaction.commit();
    }

    /**
     * Replaces the main container. The change goes on the back stack only in dual-pane mode, so in
     * single-pane mode Back does not return to the old main fragment.
     */
    public static void showFragmentAdaptive(Fragment chosenFragment) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(ViewIds.mainContainer, chosenFragment);

        if(isDualPane)
            transaction.addToBackStack(null);

        transaction.commit();
    }

    /**
     * Rewrite the URI for this context and start a view activity for it.
     * @param uri               URI to view
     * @param extraName         Intent extra key
     * @param extraIntValue     Intent extra value (integer)
     */
    protected final void launchViewWithIntExtra(Uri uri, String extraName, int extraIntValue) {

        // The caller's URI is passed through UriRewriter before it becomes the intent data.
        startActivity(
                new Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setData(UriRewriter.rewriteUri(uri, this))
                .putExtra(extraName, extraIntValue)
            );
    }

    /**
     * Rewrite the URI for this context and start a view activity for it.
     * @param uri               URI to view
     * @param extraName         Intent extra key
     * @param extraStringValue  Intent extra value (string)
     */
    protected final void launchViewWithStringExtra(Uri uri, String extraName, String extraStringValue) {

        startActivity(
                new Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setData(UriRewriter.rewriteUri(uri, this))
                .putExtra(extraName, extraStringValue)
            );
    }

    /**
     * Start an appropriate activity for viewing an equation.
     * @param equation  The string equation to pass
     * @see com.jalnovia.formulae.detail.EquationDetailFragment
     */
    public final void openEquation(String equation) {

        // In dual pane the equation opens in the detail container. Otherwise a separate view
        // activity receives it under the extra key "equation", the same key SearchActivity uses
        // for equations.
        if(isDualPane)
            showFragment(
                    EquationDetailFragment.newInstance(equation)
                );
        else
            launchViewWithStringExtra(
                    UriRewriter.rewriteUri(ProProvider.equationUri, this),
                    "equation",
                    equation
                );
    }

    /**
     * Determines whether advanced layout is available.
     * @return  True if the host activity has a detail container view
     */
    public final boolean hasDetailContainer() {
        // Looks in the current content view, so this returns false if called before
        // setContentView.
        return findViewById(ViewIds.detailContainer) != null;
    }

    /**
     * Set up dropdown/spinner for Navigation choice.
     */
    public final void setupNavigationList() {

        // In landscape the title is shown and the closed spinner uses the platform dropdown
        // layout. In portrait the title is hidden and the app's own spinner item layout is used.
        int orientation = getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        ActionBar actionBar = getSupportActionBar();
        ArrayAdapter<CharSequence> listAdapter = new ArrayAdapter<CharSequence>(
                this,
                isLandscape ? android.R.layout.simple_spinner_dropdown_item : LayoutIds.spinnerItemLayout,
                android.R.id.text1,
                getResources().getStringArray(ChoiceIds.navigationItems)
            );

        // The open dropdown always uses the platform layout, whatever the orientation.
        listAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Set up navigation options in the Action Bar
        actionBar.setDisplayShowTitleEnabled(isLandscape);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setListNavigationCallbacks(
                listAdapter,
                new NavigationListener(this)
            );

        // Set the navigation item using preferences
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference is stored as a string, so it is parsed here. A non-numeric stored value
        // throws NumberFormatException. The default "0" selects the first navigation item.
        int firstShown = Integer.valueOf(preferences.getString("firstShown", "0"));
        // Non-Pro builds map a stored 5 to 3 and keep every other value. For example, 5 becomes 3
        // and 2 stays 2. Pro builds keep the stored value unchanged.
        firstShown = LaunchUtils.isProBuild(this) ? firstShown : firstShown == 5 ? 3 : firstShown;
        actionBar.setSelectedNavigationItem(firstShown);
    }

    /* Below this point, unspecific device setup */

    protected Intent intent;
    protected int mainContainerId;
    protected int detailContainerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intent = getIntent();

        // Points the static manager at this activity so the static show* helpers commit into its
        // containers.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(ResourceIds.hostMenu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int itemId = menuItem.getItemId();

        if(itemId == ViewIds.searchItem) {
            onSearchRequested();
        }
        else if(itemId == ViewIds.helpItem) {
            // In dual pane the help pager is shown as a fragment in the detail pane. Otherwise
            // it is shown as a dialog using this activity's own manager.
            if(isDualPane)
                showFragment(
                        new PagerDialogFragment()
                    );
            else
                new PagerDialogFragment()
                    .show(getSupportFragmentManager(), "dialog");
        }
        else if(itemId == ViewIds.preferencesItem) {
            startActivity(new Intent(this, Preferences.class));
        }
        else if(itemId == android.R.id.home) {
            // Pops one back stack entry and hides the up affordance, even if the back stack still
            // holds more entries.
            fragmentManager.popBackStack();
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        else {
            // The toggle swaps the main container between the list fragment and the grid fragment.
            if(itemId == ViewIds.toggleItem) {

                Fragment visibleMainFragment =
                    fragmentManager.findFragmentById(ViewIds.mainContainer);

                if(visibleMainFragment instanceof ChemMenuListFragment) {
                    showFragmentAdaptive(new GridFragment());
                }
                else {
                    showFragmentAdaptive(
                            ChemMenuListFragment.newInstance(0)
                        );
                }
            }
            // Unhandled items and the toggle return the superclass result. All other handled items
            // return true.
            return super.onOptionsItemSelected(menuItem);
        }

        return true;
    }

    @Override
    public void onResume() {

        super.onResume();

        // Refreshes the static manager on resume so the static helpers target the activity now in
        // the foreground.
        fragmentManager = getSupportFragmentManager();
    }
}
