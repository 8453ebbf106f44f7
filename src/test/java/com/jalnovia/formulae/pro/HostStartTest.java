package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.listIn;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostStartTest {

    @Test
    public void shortcutStartShowsChemistryTopics() {
        Host host = startHost();
        ListAdapter list = listIn(host).getListAdapter();
        String[] topics = host.getResources().getStringArray(R.array.mainCategories);
        assertEquals(topics.length, list.getCount());
        assertEquals(topics[0], list.getItem(0));
    }
}
