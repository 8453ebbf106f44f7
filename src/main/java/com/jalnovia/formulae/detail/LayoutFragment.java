/*
 * Inflates one fixed layout and binds no data to it, with no arguments or state.
 */
package com.jalnovia.formulae.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.formulae.lib.LayoutIds;

public final class LayoutFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Not attached to the container, because the fragment manager adds the returned view
        // itself.
        return inflater.inflate(LayoutIds.fragment_layout, container, false);
    }
}
