package com.jalnovia.formulae.pro;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

/**
 * Drives the app as a user and Android do: starts activities from intents, follows the intents
 * they start to the activity that Android resolves, and taps rows and menu items.
 */
final class AppDriver {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return started(type, intent).get();
    }

    static <T extends Activity> ActivityController<T> started(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Host as a shortcut or another app starts it: without the launcher category. */
    static Host startHost() {
        return start(Host.class, new Intent(RuntimeEnvironment.getApplication(), Host.class));
    }

    /** Starts the activity that Android resolves for the next intent that activity started. */
    static Activity follow(Activity from) {
        return followed(from).get();
    }

    /** As follow, with the controller that can rotate the activity. */
    static ActivityController<? extends Activity> followed(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0);
        assertNotNull("nothing resolves " + intent, info);
        try {
            return started(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T> T fragmentIn(FragmentActivity activity, int containerId) {
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().findFragmentById(containerId);
        return fragment;
    }

    static ListFragment listIn(FragmentActivity activity) {
        return fragmentIn(activity, R.id.menuFrame);
    }

    /** What a list shows on screen: the rows laid out in it, or else its empty view's text. */
    static String shown(ListView list) {
        idle();
        if (!list.isShown()) {
            View empty = list.getEmptyView();
            return empty != null && empty.isShown() ? ((TextView) empty).getText().toString() : "nothing";
        }
        List<CharSequence> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(((TextView) list.getChildAt(i)).getText());
        return rows.toString();
    }

    /**
     * Back on an activity, Android requeries its managed cursors (Activity.performRestart);
     * Robolectric's shadow only records them, so this does that step.
     */
    static void returnTo(Activity activity) {
        for (Cursor cursor : shadowOf(activity).getManagedCursors())
            cursor.requery();
    }

    static void tapRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        idle();
    }

    static void tapRow(FragmentActivity activity, int position) {
        tapRow(listIn(activity).getListView(), position);
    }

    static void tapMenu(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    /** The options menu as the platform builds it for the options panel. */
    static Menu optionsMenu(Activity activity) {
        Menu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    static void selectSection(Host host, int section) {
        host.getSupportActionBar().setSelectedNavigationItem(section);
        idle();
    }
}
