/*
 * Follows one favourite from an equation's detail into the favourites section and the home-screen
 * stack widget, and back out again. WidgetHost replaces AppWidgetManager's shadow to record reload
 * notices, and assertReloaded drains the loopers and checks that exactly one notice reached the
 * widget. The widget's RemoteViewsFactory is built directly and refreshed by hand after each
 * change, so its count follows the provider's favourites.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.follow;
import static com.jalnovia.formulae.pro.AppDriver.idle;
import static com.jalnovia.formulae.pro.AppDriver.listIn;
import static com.jalnovia.formulae.pro.AppDriver.returnTo;
import static com.jalnovia.formulae.pro.AppDriver.selectSection;
import static com.jalnovia.formulae.pro.AppDriver.shown;
import static com.jalnovia.formulae.pro.AppDriver.start;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static com.jalnovia.formulae.pro.AppDriver.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViewsService.RemoteViewsFactory;
import android.widget.StackView;
import android.widget.TextView;

import com.jalnovia.formulae.lib.ProProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/** Favourites ticked on equation details, section 5, and the home-screen widget. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FavouritesTest.WidgetHost.class)
public class FavouritesTest {

    /** Stands in for the launcher's widget host: records the widgets it is told to reload. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        /**
         * Shared across threads and across tests, and guarded by its own lock, because notices can
         * arrive from the provider's worker thread while the test thread reads the list.
         */
        static final List<Integer> reloads = new ArrayList<>();

        @Implementation
        protected void notifyAppWidgetViewDataChanged(int[] ids, int viewId) {
            // Only reloads of the StackView1 collection are recorded; notices for other views are
            // ignored.
            if (viewId == R.id.StackView1)
                for (int id : ids)
                    synchronized (reloads) {
                        reloads.add(id);
                    }
        }
    }

    @Test
    public void tickedFavouritesAreListedAndShownInTheWidget() {
        Context app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int widget = shadowOf(manager).createWidget(ProWidgetProvider.class, R.layout.widget_layout);
        StackView stack = shadowOf(manager).getViewFor(widget).findViewById(R.id.StackView1);
        // The stack falls back to empty_view when the factory reports no rows.
        assertEquals(R.id.empty_view, stack.getEmptyView().getId());
        // Each widget broadcast reaches a new provider; all of them share one worker thread.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, app,
                ProWidgetProvider.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widget}));
        idle();
        // Counted across all live threads, so a second worker started by any provider instance
        // would fail this check.
        assertEquals(1, Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals("ProWidget-worker")).count());
        Intent adapter = new Intent(app, StackWidgetService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget);
        // The factory is taken from the service the way the launcher takes it, then created and
        // refreshed by hand; with no favourites its count is 0.
        RemoteViewsFactory factory = Robolectric.buildService(StackWidgetService.class, adapter)
                .create().get().onGetViewFactory(adapter);
        factory.onCreate();
        factory.onDataSetChanged();
        assertEquals(0, factory.getCount());

        // Tick the box on an equation's detail, opened as Host opens an equation.
        start(HostView.class, new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT)
                .setData(ProProvider.equationUri).putExtra("equation", "Particle in a box"))
                .findViewById(R.id.favouriteCheckBox).performClick();
        assertReloaded(widget);
        factory.onDataSetChanged();
        assertEquals(1, factory.getCount());
        // Applying the RemoteViews into a FrameLayout yields real views whose title, variables and
        // image can be read.
        View item = factory.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals("Particle in a box", text(item, R.id.widget_title));
        assertEquals("En = n2h2 / 8mL2", text(item, R.id.widget_vars));
        assertNotNull(((ImageView) item.findViewById(R.id.widget_image)).getDrawable());

        // Section 5 lists it and opens its equation; unticking there empties the widget and,
        // back on Host, the list.
        Host host = startHost();
        selectSection(host, 5);
        ListView list = listIn(host).getListView();
        // shown reads the rows laid out in the list, so the ticked equation must appear as its
        // only row.
        assertEquals("[Particle in a box]", shown(list));
        tapRow(host, 0);
        Activity detail = follow(host);
        assertEquals("Particle in a box", text(detail.getWindow().getDecorView(), R.id.equationName));
        detail.findViewById(R.id.favouriteCheckBox).performClick();
        assertReloaded(widget);
        factory.onDataSetChanged();
        assertEquals(0, factory.getCount());
        // Without this requery, the list would still show the unticked row when Host is checked
        // again.
        returnTo(host);
        assertEquals(host.getString(R.string.emptyFavourites), shown(list));
    }

    /** Lets the provider's worker thread run the observer, then takes its reload notice. */
    private static void assertReloaded(int widget) {
        // The main looper runs first and then every other looper, so work that the main thread
        // hands to the worker also finishes before the check.
        idle();
        for (Looper looper : ShadowLooper.getAllLoopers())
            if (looper != Looper.getMainLooper())
                shadowOf(looper).idle();
        synchronized (WidgetHost.reloads) {
            // Exactly one notice for this widget since the last clear; clearing lets the next
            // check count afresh.
            assertEquals("[" + widget + "]", WidgetHost.reloads.toString());
            WidgetHost.reloads.clear();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
