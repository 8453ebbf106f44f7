/*
 * Starts SearchActivity with ACTION_SEARCH and a query in the same way the system does, and checks
 * the results. Each result row has its name in text1 and its kind in text2. For "al" there are
 * fifteen rows, from named reactions first to chemicals last. Row 10 opens a
 * CompoundDetailFragment in a new HostView, row 14 shows the email dialog, and "zzz" shows the
 * empty text. On a large screen a result opens in the detail pane beside the list. The last test
 * checks the host's default_searchable meta-data, which must resolve to SearchActivity and its
 * searchable XML.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.follow;
import static com.jalnovia.formulae.pro.AppDriver.fragmentIn;
import static com.jalnovia.formulae.pro.AppDriver.shown;
import static com.jalnovia.formulae.pro.AppDriver.start;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static com.jalnovia.formulae.pro.AppDriver.tapMenu;
import static com.jalnovia.formulae.pro.AppDriver.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v4.app.ListFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnovia.formulae.detail.CompoundDetailFragment;
import com.jalnovia.formulae.detail.SubstanceDetailFragment;
import com.jalnovia.formulae.lib.SearchActivity;
import com.jalnovia.labtech.ChemProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Search, as the system starts it, single pane and with the detail pane. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void resultsOfEveryKindOpenTheirDetail() {
        // Registers ChemProvider under its authority so chemicals can appear, such as "Aluminium
        // oxide" at row 14; the count of 15 includes them.
        Robolectric.setupContentProvider(ChemProvider.class, "com.jalnovia.labtech");
        SearchActivity search = search("al");
        ListView results = results(search);
        // Sampled kinds come in a fixed order: reaction at 0, equation at 2, functional group at
        // 10, crystal at 12, chemical at 14.
        assertEquals(15, results.getCount());
        assertRow(results, 0, "Aldol reaction", "Named reaction");
        assertRow(results, 2, "Binomial theorem", "Equation");
        assertRow(results, 10, "Alcohol", "Functional group");
        assertRow(results, 12, "Halite (rock salt)", "Crystal structure");
        assertRow(results, 14, "Aluminium oxide", "Chemical");

        tapRow(results, 10);
        Activity view = follow(search);
        // The functional group opens in a new HostView whose viewFrame holds the compound detail.
        CompoundDetailFragment group = fragmentIn((HostView) view, R.id.viewFrame);
        assertEquals("Alcohol", text(group.getView().findViewById(R.id.compoundName)));

        // Starts that no installed package resolves now fail, and with this set the chemical row
        // shows the email dialog.
        shadowOf(app).checkActivities(true);
        tapRow(results, 14);
        assertEquals(app.getString(R.string.emailTitle),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // A new search with no matches shows the emptySearch text in its result list.
        assertEquals(app.getString(R.string.emptySearch), shown(results(search("zzz"))));
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenShowsTheResultInTheDetailPane() {
        SearchActivity search = search("al");
        tapRow(results(search), 0);
        // On a large screen no activity starts; the reaction fills searchDetailContainer beside
        // the results.
        SubstanceDetailFragment reaction = fragmentIn(search, R.id.searchDetailContainer);
        assertEquals("Aldol reaction", text(reaction.getView().findViewById(R.id.nameText)));
    }

    @Test
    public void searchItemLeadsTheSystemToTheSearchActivity() throws Exception {
        Host host = startHost();
        tapMenu(host, R.id.menu_search);
        PackageManager manager = app.getPackageManager();
        // Reads the class name that the host's manifest names as its default searchable activity.
        String searchable = manager.getActivityInfo(host.getComponentName(), PackageManager.GET_META_DATA)
                .metaData.getString("android.app.default_searchable");
        // Resolves ACTION_SEARCH aimed at that class, with meta-data, as the system would for the
        // search item.
        ResolveInfo info = manager.resolveActivity(new Intent(Intent.ACTION_SEARCH).setClassName(app, searchable),
                PackageManager.GET_META_DATA);
        assertEquals(SearchActivity.class.getName(), info.activityInfo.name);
        // The resolved activity must point its searchable meta-data at R.xml.searchable.
        assertEquals(R.xml.searchable, info.activityInfo.metaData.getInt("android.app.searchable"));
    }

    /**
     * Builds the same intent the system sends, the query under SearchManager.QUERY.
     */
    private SearchActivity search(String query) {
        return start(SearchActivity.class, new Intent(Intent.ACTION_SEARCH)
                .setClass(app, SearchActivity.class).putExtra(SearchManager.QUERY, query));
    }

    private static ListView results(SearchActivity search) {
        return ((ListFragment) fragmentIn(search, R.id.resultsContainer)).getListView();
    }

    /**
     * Checks the name in text1 and the kind label in text2 of a freshly built row.
     */
    private static void assertRow(ListView list, int position, String name, String kind) {
        android.view.View row = list.getAdapter().getView(position, null, list);
        assertEquals(name, text(row.findViewById(android.R.id.text1)));
        assertEquals(kind, text(row.findViewById(android.R.id.text2)));
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
