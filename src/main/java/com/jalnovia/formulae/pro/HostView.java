/*
 * Shows one detail screen chosen by the intent: onCreate asks ProProvider for the match code of
 * the data URI, builds the matching fragment from the extras, and places it in viewFrame with the
 * up arrow enabled. Its extra names, such as "equation", "key", "user", "type", "amino" and
 * "array", are those Host passes when it launches a view on one pane. Menu items open search, help
 * or preferences, or go up.
 */
package com.jalnovia.formulae.pro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.view.MenuItem;
import com.jalnovia.formulae.detail.AminoAcidFragment;
import com.jalnovia.formulae.detail.CompoundDetailFragment;
import com.jalnovia.formulae.detail.ElementDetailFragment;
import com.jalnovia.formulae.detail.EquationDetailFragment;
import com.jalnovia.formulae.detail.FunctionListFragment;
import com.jalnovia.formulae.detail.ImagePagerFragment;
import com.jalnovia.formulae.detail.SpectrumListFragment;
import com.jalnovia.formulae.detail.StructureFragment;
import com.jalnovia.formulae.detail.SubstanceDetailFragment;
import com.jalnovia.formulae.lib.BaseHostActivity;
import com.jalnovia.formulae.lib.PagerDialogFragment;
import com.jalnovia.formulae.lib.PagerFragment;
import com.jalnovia.formulae.lib.Preferences;
import com.jalnovia.formulae.lib.ProProvider;

public class HostView extends BaseHostActivity {

        private Fragment contentFragment = null;

	@Override
	public final boolean canSelectTab(int index) {
		return false;
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewhost);
		final Intent intent = getIntent();
		final Uri uri = getIntent().getData();
		final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		// A code with no case leaves contentFragment null, so nothing is committed and viewFrame
		// stays empty. Codes 16 and 17 read no extras and show PagerFragment 0 and 1, the page
		// numbers Host pairs with thermoUri and ratelawUri.
		switch (ProProvider.getUriMatchCode(uri)) {
		case 1:
			contentFragment = EquationDetailFragment
					.newInstance(intent.getStringExtra("equation"));
			break;
		case 2:
			contentFragment = CompoundDetailFragment.newInstance(intent
					.getStringExtra("key"));
			break;
		case 3:
			contentFragment = StructureFragment.newInstance(intent
					.getStringExtra("key"));
			break;
		case 6:
			contentFragment = SubstanceDetailFragment.newInstance(intent
					.getStringExtra("key"));
			break;
		case 8:
			contentFragment = UserEquationFragment.newInstance(intent
					.getStringExtra("user"));
			break;
		case 9:
			// A missing type extra defaults to 1, and a missing function-list key below defaults
			// to 0.
			contentFragment = SpectrumListFragment.newInstance(intent.getIntExtra(
					"type", 1));
			break;
		case 12:
			contentFragment = ElementDetailFragment.newInstance(intent
					.getStringExtra("key"));
			break;
		case 14:
			contentFragment = FunctionListFragment.newInstance(intent.getIntExtra(
					"key", 0));
			break;
		case 15:
			contentFragment = AminoAcidFragment.newInstance(intent
					.getStringExtra("amino"));
			break;
		case 16:
			contentFragment = PagerFragment.newInstance(0);
			break;
		case 17:
			contentFragment = PagerFragment.newInstance(1);
			break;
		case 18:
			contentFragment = ImagePagerFragment.newInstance(intent
					.getStringExtra("array"));
			break;

		}
		if (contentFragment != null)
			ft.replace(R.id.viewFrame, contentFragment).commit();

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	switch(item.getItemId()) {
    	
        case R.id.menu_search:
            onSearchRequested();
            break;
        case R.id.menu_help:
            PagerDialogFragment pd = new PagerDialogFragment();
            pd.show(fragmentManager, "dialog");
            break;
        case R.id.menu_prefs:
            Intent prefs = new Intent(this, Preferences.class);
                startActivity(prefs);
            break;
        case android.R.id.home:
            // app icon in action bar clicked; go home
            if(isDualPane) {
            	// firstShown is stored as a string defaulting to "0"; Integer.valueOf throws
            	// NumberFormatException if it isn't numeric.
            	final String firstShown = PreferenceManager.getDefaultSharedPreferences(this).getString("firstShown", "0");
                showFragmentAdaptive(new HostListFragment(Integer.valueOf(firstShown)));
            } else {

                // On one pane, up just finishes and returns to the previous activity.
                finish();
            }
            break;
        default:
            return super.onOptionsItemSelected(item);
        }
    	// Handled items return true; unknown ids go to the base class.
    	return true;
    }

   
}
