package com.jalnovia.formulae.pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HostStartTest {

    @Test
    public void shortcutStartShowsChemistryTopics() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Host.class);
        Host host = Robolectric.buildActivity(Host.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListFragment list = (ListFragment) host.getSupportFragmentManager().findFragmentById(R.id.menuFrame);
        String[] topics = host.getResources().getStringArray(R.array.mainCategories);
        assertEquals(topics.length, list.getListAdapter().getCount());
        assertEquals(topics[0], list.getListAdapter().getItem(0));
    }
}
