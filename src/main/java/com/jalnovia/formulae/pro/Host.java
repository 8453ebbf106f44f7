/*
 * Routes each callback either into the on-screen content pane or to a separate view or activity,
 * depending on the isDualPane flag. onCreate runs a licence check only for LAUNCHER-category
 * intents, sets isDualPane from contentFrame, places the help pager and version dialog, then
 * restores set and menu before setupNavigationList. canSelectTab uses tabLocked and the static
 * selectedTab to bounce the selection off the tab that opens another app. onFinished closes the
 * content pane or the activity.
 */
package com.jalnovia.formulae.pro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.ServerManagedPolicy;
import com.jalnovia.formulae.detail.AminoAcidFragment;
import com.jalnovia.formulae.detail.CompoundDetailFragment;
import com.jalnovia.formulae.detail.ElementDetailFragment;
import com.jalnovia.formulae.detail.EquationDetailFragment;
import com.jalnovia.formulae.detail.FunctionListFragment;
import com.jalnovia.formulae.detail.ImagePagerFragment;
import com.jalnovia.formulae.detail.LayoutFragment;
import com.jalnovia.formulae.detail.SpectrumListFragment;
import com.jalnovia.formulae.detail.StructureFragment;
import com.jalnovia.formulae.detail.SubstanceDetailFragment;
import com.jalnovia.formulae.lib.AlertDialogFragment;
import com.jalnovia.formulae.lib.BaseHostActivity;
import com.jalnovia.formulae.lib.ChemMenuListFragment;
import com.jalnovia.formulae.lib.GridFragment;
import com.jalnovia.formulae.lib.GroupPager;
import com.jalnovia.formulae.lib.LaunchUtils;
import com.jalnovia.formulae.lib.MenuListFragment;
import com.jalnovia.formulae.lib.OnChemItemSelectedListener;
import com.jalnovia.formulae.lib.OnFormulaActionListener;
import com.jalnovia.formulae.lib.OnFormulaSelectedListener;
import com.jalnovia.formulae.lib.PagerDialogFragment;
import com.jalnovia.formulae.lib.PagerFragment;
import com.jalnovia.formulae.lib.ProProvider;
import com.jalnovia.formulae.lib.VersionChecker;

import guard.SignatureGuard;

/**
 * Main activity. It sends each list, grid or action selection either to the content pane in
 * dual-pane layout or to its own view through launchViewWithStringExtra.
 */
public class Host extends BaseHostActivity implements
        OnFormulaSelectedListener, OnChemItemSelectedListener,
        OnFormulaActionListener, OnFinishedListener {

    /**
	 * @category {@link OnFormulaSelectedListener}
	 */
	public final void onFormulaSelected(int index, int position, String result) {
		// Indices 0 and 1 open menus; 2, 4 and 5 open a detail for result, in the content pane on
		// dual-pane or else by launching a view with that URI and extra key. Index 3 and any other
		// value do nothing.
		switch (index) {
		case 0:
			if (position == 0) {
				// The grid preference counts only at position 0: with gridView true, position 0
				// shows GridFragment, while position 2 always gets
				// ChemMenuListFragment.newInstance(2).
				final boolean grid = PreferenceManager
						.getDefaultSharedPreferences(this).getBoolean(
								"gridView", false);
				if (grid)
					showFragmentOptionalBackStack(new GridFragment(), true);
				else
					showFragmentOptionalBackStack(ChemMenuListFragment.newInstance(position), true);
			} else {
				showFragmentOptionalBackStack(ChemMenuListFragment.newInstance(position), true);
			}

			break;
		case 1:
			// Only position 6 on dual-pane uses showFragment; every other position, and 6 on one
			// pane, goes through showFragmentOptionalBackStack with true.
			if (isDualPane && position == 6)
				showFragment(MenuListFragment.newInstance(position));
			else
				showFragmentOptionalBackStack(MenuListFragment.newInstance(position), true);
			break;
		case 2:
			if (isDualPane)
				showFragment(ElementDetailFragment.newInstance(result));
			else
				launchViewWithStringExtra(ProProvider.constantUri, "key", result);
			break;
		case 4:
			if (isDualPane)
				showFragment(UserEquationFragment.newInstance(result));
			else
				launchViewWithStringExtra(ProProvider.userUri, "user", result);
			break;
		case 5:
			if (isDualPane)
				showFragment(EquationDetailFragment.newInstance(result));
			else
				launchViewWithStringExtra(ProProvider.equationUri, "equation", result);
			break;
		}
	}

	/**
	 * @category {@link OnFormulaActionListener}
	 * @param page
	 *            fragment position in the page adapter
	 * @param position
	 *            the list position to display values for
	 * @param result
	 *            the title of the item (something to get values for)
	 */
	public final void onFormulaAction(int page, int position, String result) {

		// Pages 0 and 1 each have one position that opens FunctionListFragment with the page
		// number as key (page 0 position 5, page 1 position 4); their other listed positions,
		// pages 2 to 5 and page 7 open result as an equation. Page 6, other pages and unlisted
		// positions do nothing.
		switch (page) {
		case 0:
			switch (position) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 6:
				openEquation(result);
				break;
			case 5:
				if (isDualPane)
					showFragment(FunctionListFragment.newInstance(0));
				else
					launchViewWithIntExtra(ProProvider.calculusUri, "key", 0);
				break;
			}
			break;
		case 1:
			switch (position) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 5:
			case 6:
				openEquation(result);
				break;
			case 4:
				if (isDualPane)
					showFragment(FunctionListFragment.newInstance(1));
				else
					launchViewWithIntExtra(ProProvider.calculusUri, "key", 1);
				break;
			}
			break;
		case 2:
		case 3:
		case 4:
		case 5:
			openEquation(result);
			break;
		case 7:
			openEquation(result);
		}
	}

	/**
	 * @category {@link OnChemItemSelectedListener}
	 */
	public final void onChemItemSelected(int index, int position, String result) {
		// Refreshes isDualPane before routing instead of relying on the value set in onCreate.
		isDualPane = hasDetailContainer();
		switch (index) {
		// A compound goes to its detail fragment on dual-pane; otherwise GroupPager starts with
		// the list position, not the name, as "groupint".
		case 0:
			if (isDualPane) {
				showFragment(CompoundDetailFragment.newInstance(result));
			} else
				startActivity(new Intent(this, GroupPager.class).putExtra(
						"groupint", position));
			break;
		case 1:
			switch (position) {
			// Position 0 opens PagerFragment 1 here and PagerFragment 0 under index 2; the
			// single-pane launches pass the same numbers as "key".
			case 0:
				if (isDualPane)
					showFragment(PagerFragment.newInstance(1));
				else
					launchViewWithIntExtra(ProProvider.ratelawUri, "key", 1);
				break;
			case 1:
			case 2:
			case 3:
				openEquation(result);
				break;
			}
			break;
		case 2:
			switch (position) {
			case 0:
				if (isDualPane)
					showFragment(PagerFragment.newInstance(0));
				else
					launchViewWithIntExtra(ProProvider.thermoUri, "key", 0);
				break;				
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				openEquation(result);
				break;
			}
			break;
		case 3:
			openEquation(result);
			break;
		case 4:
			// Positions 0 to 4 treat result as an image array name, 5 to 10 as an equation; higher
			// positions do nothing.
			switch (position) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				if (isDualPane)
					showFragment(ImagePagerFragment.newInstance(result));
				else
					launchViewWithStringExtra(ProProvider.quantumUri, "array", result);
				break;
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				openEquation(result);
				break;
			}
			break;
		case 5:
			switch (position) {
			case 0:
			case 1:
				openEquation(result);
				break;
			// Positions 2 to 4 map to spectrum types 0 to 2, e.g. position 3 gives type 1 for both
			// the fragment and the "type" extra.
			case 2:
			case 3:
			case 4:
				if (isDualPane)
					showFragment(SpectrumListFragment.newInstance(position - 2));
				else
					launchViewWithIntExtra(ProProvider.spectroUri, "type", position - 2);
				break;
			}
			break;
		case 6:
			if (isDualPane)
				showFragment(SubstanceDetailFragment.newInstance(result));
			else {
				launchViewWithStringExtra(ProProvider.namedUri, "key", result);
			}
			break;
		case 7:
			if (isDualPane)
				showFragment(StructureFragment.newInstance(result));
			else {
				launchViewWithStringExtra(ProProvider.crystalUri, "key", result);
			}
			break;
		case 8:
			if (isDualPane)
				showFragment(AminoAcidFragment.newInstance(result));
			else {
				launchViewWithStringExtra(ProProvider.aminoUri, "amino", result);
			}
		}

	}

	/**
	 * @category {@link OnFinishedListener}
	 */
	public final void onFinished() {
		// Dual-pane removes only the fragment in contentFrame and keeps the activity; one pane
		// finishes the activity.
		if (isDualPane) {
			fragmentManager.beginTransaction()
					.remove(fragmentManager.findFragmentById(R.id.contentFrame))
					.commit();
		}

		else
			finish();
	}

    private boolean tabLocked = false;
    /**
     * Static, so the last accepted tab is shared by all Host instances in the process and survives
     * a recreated activity.
     */
    private static int selectedTab = 0;    
    /**
     * Assigned only in the LAUNCHER branch of onCreate; otherwise null.
     */
    Handler handler;
    private HostLicenseCallback callback;
    private LicenseChecker licenseChecker;
    int currentSet;
    int currentMenu;

    // Runs the license result handler on the UI thread
    void postLicenseResult() {
        // new Handler() binds to the thread that ran onCreate, so the runnable runs there; handler
        // must exist, which needs onCreate's LAUNCHER branch to have run.
        handler.post(new DialogRunnable(this));
    }

    void onLicenseDenied() {
        postLicenseResult();
    }
    
	public boolean canSelectTab(int index) {

        // Tab 3 never shows a fragment: it opens the other app by explicit component, shows alert
        // 17 if that activity is missing, then returns the selection to selectedTab and locks.
        if(index == 3) {
            try {
                startActivity(new Intent().setComponent(new ComponentName("com.jalnovia.labtech", "com.jalnovia.labtech.Main")));
            } catch (ActivityNotFoundException ex) {
                // they don't have LabTech installed
                AlertDialogFragment.newInstance(17).show(fragmentManager, "dialog");
            }
            tabLocked = true;
            getSupportActionBar().setSelectedNavigationItem(selectedTab);
            return true;
        }

        // While locked, one call, such as one the reselection above may trigger, is refused and
        // clears the lock; otherwise the tab's list replaces the menu pane without a back-stack
        // entry and becomes selectedTab.
        if (!tabLocked) {
            showFragmentOptionalBackStack(new HostListFragment(index), false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            selectedTab = index;
            return true;

        } else {
            tabLocked = false;
            return false;
        }
    }

	// Base64-encoded public key for the license check
	private String licenseKey = "REPLACE_WITH_BASE64_PUBLIC_KEY";

	private static final byte[] salt = new byte[] { 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0 };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (this instanceof Context) {
            SignatureGuard.showFirstRunToast( this );
        } else if (this instanceof Activity) {
            SignatureGuard.showFirstRunToast( getBaseContext() );
        }
        super.onCreate(savedInstanceState);
        setContentView (R.layout.host);

		// Only LAUNCHER-category starts run the licence check; other entries leave handler,
		// callback and licenseChecker null.
		if (LaunchUtils.isLauncherCategory(this)) {
			handler = new Handler();
			callback = new HostLicenseCallback(this);
			String deviceId = Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);

			// Construct the LicenseChecker with a Policy. 
			licenseChecker = new LicenseChecker(
					this, new ServerManagedPolicy(
							this, new AESObfuscator(
									salt, getPackageName(), deviceId)),
					licenseKey);
			licenseChecker.checkAccess(callback);
		}

        View contentFrame = findViewById(R.id.contentFrame);
        // Dual-pane needs contentFrame to exist in the inflated layout and to be visible; it also
        // decides where the help pager goes below.
        isDualPane = contentFrame != null && contentFrame.getVisibility() == View.VISIBLE;
        if(isDualPane) {
            showFragment(new LayoutFragment());
        }
        final boolean firstRun = VersionChecker.isFirstRun(this);
        if (firstRun) {
            if (isDualPane) {
                showFragment(new PagerDialogFragment(false));
            } else {
                PagerDialogFragment pd = new PagerDialogFragment(false);
                pd.show(fragmentManager, "dialog");
            }
        }
        // updateVersionIfNewer is called on every start, first runs included, but alert 6 shows
        // only when it returns true on a later run, so a first run gets just the help pager.
        if (VersionChecker.updateVersionIfNewer(this)) {
            if (!firstRun) {
                AlertDialogFragment.newInstance(6).show(getSupportFragmentManager(), "dialog");
            }
        }

        // Saved state takes priority over intent extras, with defaults of 0 for set and -1 for
        // menu. Both are read before setupNavigationList, which runs last.
        currentSet = savedInstanceState != null ? savedInstanceState.getInt("set", 0) : getIntent().getIntExtra("set", 0);
        currentMenu = savedInstanceState != null ? savedInstanceState.getInt("menu", -1) : getIntent().getIntExtra("menu", -1);
        setupNavigationList();

	}

}
