/*
 * Opens Preferences from the host menu and sets grid mode and "firstShown" to "1". It checks the
 * about, change and rewrite dialogs and the contact mail intent, then closes with home. A new host
 * then starts on section 1 and shows section 0's first topic as a grid. The second test dismisses
 * the first-run help and reopens it from the menu. There the dialog title follows the pager page
 * and the previous and dismiss buttons work, and HelpActivity shows the same pager embedded.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.follow;
import static com.jalnovia.formulae.pro.AppDriver.idle;
import static com.jalnovia.formulae.pro.AppDriver.listIn;
import static com.jalnovia.formulae.pro.AppDriver.start;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static com.jalnovia.formulae.pro.AppDriver.tapMenu;
import static com.jalnovia.formulae.pro.AppDriver.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jalnovia.formulae.lib.GridFragment;
import com.jalnovia.formulae.lib.HelpActivity;
import com.jalnovia.formulae.lib.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen and its dialogs, and help. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHelpTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settingsTakeEffectAndOpenTheirDialogs() {
        Host host = startHost();
        tapMenu(host, R.id.menu_prefs);
        // follow returns the activity started by the menu tap, here Preferences.
        Preferences prefs = (Preferences) follow(host);
        ((CheckBoxPreference) prefs.findPreference("gridView")).setChecked(true);
        ((ListPreference) prefs.findPreference("firstShown")).setValue("1");

        // click calls each preference's listener directly and then lets posted work run before the
        // dialog is read.
        click(prefs, "about");
        assertEquals(app.getString(R.string.aboutTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(prefs, "change");
        assertEquals(app.getString(R.string.changeTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(prefs, "rewrite");
        AlertDialog manageApps = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.rewriteTitle), shadowOf(manageApps).getTitle());
        // The rewrite dialog's positive button opens the system's manage-applications settings.
        manageApps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, shadowOf(prefs).getNextStartedActivity().getAction());
        click(prefs, "contact");
        // The contact preference shows no dialog and directly starts a SENDTO intent with a mailto
        // address.
        Intent mail = shadowOf(prefs).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The home item finishes the settings screen.
        tapMenu(prefs, android.R.id.home);
        assertTrue(prefs.isFinishing());

        host = startHost();
        // The saved "firstShown" value "1" makes the next host open on section 1.
        assertEquals(1, host.getSupportActionBar().getSelectedNavigationIndex());
        AppDriver.selectSection(host, 0);
        // With grid mode saved, the first topic of section 0 opens as a GridFragment in the menu
        // pane.
        tapRow(host, 0);
        assertTrue(AppDriver.fragmentIn(host, R.id.menuFrame) instanceof GridFragment);
    }

    @Test
    public void helpPagesFollowThePagerAndDismiss() {
        // The first-run help is dismissed first, so the menu's help makes a fresh "dialog"
        // fragment.
        Host host = startHost();
        ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("dialog")).dismiss();
        idle();
        tapMenu(host, R.id.menu_help);
        DialogFragment help = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("dialog");
        ViewPager pager = (ViewPager) help.getDialog().findViewById(R.id.helpPager);
        // Page 3 must set the dialog title to helpTitlePage3 once the page change has been
        // handled.
        pager.setCurrentItem(3);
        idle();
        assertEquals(app.getString(R.string.helpTitlePage3), shadowOf(help.getDialog()).getTitle());
        // The previous button moves back one page, from 3 to 2.
        help.getDialog().findViewById(R.id.previousButton).performClick();
        assertEquals(2, pager.getCurrentItem());
        help.getDialog().findViewById(R.id.dismissButton).performClick();
        idle();
        // After dismissal the dialog may be gone or just hidden; either way it must not be
        // showing.
        assertFalse(help.getDialog() != null && help.getDialog().isShowing());

        HelpActivity activity = start(HelpActivity.class, new Intent(app, HelpActivity.class));
        ViewPager embedded = (ViewPager) activity.findViewById(R.id.helpPager);
        // Reads the title of the pager's last child, which must be the general help title.
        TextView title = (TextView) embedded.getChildAt(embedded.getChildCount() - 1).findViewById(R.id.pageTitle);
        assertEquals(app.getString(R.string.helpTitle), title.getText().toString());
    }

    /**
     * Calls the click listener set on the preference, so that preference must have one, and then
     * runs posted work.
     */
    private static void click(Preferences prefs, String key) {
        Preference preference = prefs.findPreference(key);
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        idle();
    }
}
