/*
 * Checks how Host behaves on start. A plain launcher start is met with a non-cancelable exit
 * dialog whose negative button finishes the activity. Starts through startHost show the first-run
 * help as a PagerDialogFragment tagged "dialog" only once, and show the credits dialog after the
 * package version is raised. The action bar has six sections, each with its own list. Section 3
 * either offers the market or starts the LabTech activity, and the selection returns to section 0
 * either way. Preferences persist between hosts started in the same test.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.idle;
import static com.jalnovia.formulae.pro.AppDriver.listIn;
import static com.jalnovia.formulae.pro.AppDriver.selectSection;
import static com.jalnovia.formulae.pro.AppDriver.start;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnovia.formulae.lib.PagerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Launch behind the licence check, start and first run, the sections. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {

    /**
     * Shared source of strings, the package manager and default preferences for all three tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherStartIsRefusedWithAnExitDialog() {
        // A MAIN and LAUNCHER intent addressed to Host, the start that the host refuses.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, Host.class);
        Host host = start(Host.class, launcher);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.exitTitle), shadowOf(dialog).getTitle());
        // Not cancelable, so the buttons are the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        // The negative button is the exit; the host must be finishing once posted work has run.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(host.isFinishing());
    }

    @Test
    public void firstRunShowsHelpAndAnUpgradeShowsWhatIsNew() {
        Host host = startHost();
        DialogFragment help = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(help instanceof PagerDialogFragment);
        assertTrue(help.getDialog().isShowing());
        // No AlertDialog on first run: the help shows instead of the credits.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A second start sees the preferences left by the first, so the help is not shown again.
        host = startHost();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("dialog"));

        // With versionCode 2 and "firstShown" at "2", the next start shows the credits dialog and
        // opens on section 2, as checked below.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("firstShown", "2").commit();
        host = startHost();
        AlertDialog whatsNew = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.creditsTitle), shadowOf(whatsNew).getTitle());
        // Six navigation sections, indexes 0 to 5, are exercised in the next test.
        assertEquals(6, host.getSupportActionBar().getNavigationItemCount());
        assertEquals(2, host.getSupportActionBar().getSelectedNavigationIndex());
        // Section 2's first row is this constant, which confirms the host started on that section.
        assertEquals("Avogadro constant", rowText(host, 0));
    }

    @Test
    public void eachSectionShowsItsListAndLabTechIsStartedOrOffered() {
        Host host = startHost();
        // Section 1's first row must match the first historyItems entry.
        selectSection(host, 1);
        assertEquals(app.getResources().getStringArray(R.array.historyItems)[0], rowText(host, 0));
        selectSection(host, 2);
        assertEquals(6, listIn(host).getListAdapter().getCount());
        selectSection(host, 4);
        // Sections 4 and 5 start empty, so each list shows its own empty-view text.
        assertEquals(app.getString(R.string.emptyUserList), emptyText(host));
        selectSection(host, 5);
        assertEquals(app.getString(R.string.emptyFavourites), emptyText(host));
        selectSection(host, 0);
        // Section 0 has one row per mainCategories entry.
        assertEquals(app.getResources().getStringArray(R.array.mainCategories).length,
                listIn(host).getListAdapter().getCount());

        // Starting an activity that no installed package resolves now fails, so section 3 falls
        // back to the market dialog.
        shadowOf(app).checkActivities(true);
        selectSection(host, 3);
        assertEquals(app.getString(R.string.marketTitle),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Afterwards the host is back on section 0 with its nine-row main list.
        assertEquals(0, host.getSupportActionBar().getSelectedNavigationIndex());
        assertEquals(9, listIn(host).getListAdapter().getCount());

        ComponentName labTech = new ComponentName("com.jalnovia.labtech", "com.jalnovia.labtech.Main");
        // Once the LabTech component is resolvable, the same selection starts it instead of
        // offering the market.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(labTech);
        selectSection(host, 3);
        assertEquals(labTech, shadowOf(host).getNextStartedActivity().getComponent());
        assertEquals(0, host.getSupportActionBar().getSelectedNavigationIndex());
    }

    /**
     * Casts the whole row to TextView, so the rows here must be single text views.
     */
    private static String rowText(Host host, int position) {
        ListView list = listIn(host).getListView();
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    private static String emptyText(Host host) {
        return ((TextView) listIn(host).getListView().getEmptyView()).getText().toString();
    }
}
