/*
 * Opens section 1 topics and checks what their rows lead to. Topic 0 row 3 is an equation in a
 * HostView, and topic 0 row 5 and topic 1 row 4 are FunctionListFragments of four pictures each.
 * Topic 6 shows three trig pictures as a MenuListFragment in the menu pane on a normal screen and
 * in the content pane on a large one. assertPictures requires every row to have its bitmap loaded
 * and its loading indicator gone.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.follow;
import static com.jalnovia.formulae.pro.AppDriver.fragmentIn;
import static com.jalnovia.formulae.pro.AppDriver.selectSection;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static com.jalnovia.formulae.pro.AppDriver.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnovia.formulae.detail.FunctionListFragment;
import com.jalnovia.formulae.lib.MenuListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Science topic menus, the derivative and integral lists, the trig identity pictures. */
@RunWith(RobolectricTestRunner.class)
public class ScienceTopicsTest {

    @Test
    public void topicMenusOpenEquationsFunctionListsAndTrigPictures() {
        // Topic 0, row 3 opens the Euler identity in a new HostView.
        HostView equation = (HostView) follow(openTopicRow(0, 3));
        assertEquals("Euler identity", text(equation, R.id.equationName));
        assertEquals("ei\u03C0 + 1 = 0", text(equation, R.id.equationFormula));

        // The derivatives and the integrals each open in a new HostView whose viewFrame lists four
        // pictures.
        HostView derivatives = (HostView) follow(openTopicRow(0, 5));
        assertPictures(derivatives, R.id.viewFrame, FunctionListFragment.class, 4);
        HostView integrals = (HostView) follow(openTopicRow(1, 4));
        assertPictures(integrals, R.id.viewFrame, FunctionListFragment.class, 4);

        // Topic 6 opens no new activity; its picture list takes the host's menu pane.
        Host host = openTopic(6);
        assertPictures(host, R.id.menuFrame, MenuListFragment.class, 3);
    }

    @Test
    @Config(qualifiers = "large")
    public void trigPicturesShowInContentPane() {
        // On a large screen the same topic puts its pictures in the content pane instead.
        Host host = openTopic(6);
        assertPictures(host, R.id.contentFrame, MenuListFragment.class, 3);
    }

    private static Host openTopic(int topic) {
        Host host = startHost();
        // Every topic here belongs to section 1.
        selectSection(host, 1);
        tapRow(host, topic);
        return host;
    }

    private static Host openTopicRow(int topic, int row) {
        Host host = openTopic(topic);
        tapRow(host, row);
        return host;
    }

    /** The list in that container is of that type and shows count pictures, all loaded. */
    private static void assertPictures(FragmentActivity activity, int containerId, Class<?> type,
            int count) {
        // If the fragment is not a ListFragment the test fails on the cast before the type check.
        ListFragment fragment = fragmentIn(activity, containerId);
        assertTrue(type.isInstance(fragment));
        ListView list = fragment.getListView();
        assertEquals(count, list.getAdapter().getCount());
        for (int i = 0; i < count; i++) {
            View row = list.getAdapter().getView(i, null, list);
            ImageView picture = (ImageView) row.findViewById(R.id.function_image);
            assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
            // Each loading indicator must be GONE once its picture is in place.
            assertEquals(View.GONE, row.findViewById(R.id.imageLoading).getVisibility());
        }
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
