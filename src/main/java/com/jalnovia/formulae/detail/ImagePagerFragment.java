/*
 * Shows one equation row together with a swipeable pager of two images. newInstance stores the
 * equation name under "array". onCreateView queries the equation table by that name and binds the
 * name, formula and structure columns, with indexes from EquationDetailFragment, to three views.
 * It then keeps the image names from columns 4 and 6, creates an AssetImageLoader, attaches an
 * ImagePagerAdapter built with this fragment and links a CirclePageIndicator to the pager.
 * makeView supplies the ImageViews when this fragment serves as a ViewSwitcher's factory.
 */
package com.jalnovia.formulae.detail;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.jalnovia.formulae.lib.AssetImageLoader;
import com.jalnovia.formulae.lib.CursorViewBinder;
import com.jalnovia.formulae.lib.LayoutIds;
import com.jalnovia.formulae.lib.ProProvider;
import com.jalnovia.formulae.lib.UriRewriter;
import com.jalnovia.formulae.lib.ViewIds;
import com.viewpagerindicator.CirclePageIndicator;

public final class ImagePagerFragment extends Fragment implements ViewSwitcher.ViewFactory {

    /**
     * Package-private so other classes in this package, such as the adapter that receives this
     * fragment, can reach it; it is null until onCreateView runs.
     */
    AssetImageLoader imageLoader;
    String[] imageNames;

    public static ImagePagerFragment newInstance(String title) {
        ImagePagerFragment f = new ImagePagerFragment();
        Bundle args = new Bundle();
        args.putString("array", title);
        f.setArguments(args);
        return f;
    }

    /**
     * Each call builds a new ImageView: transparent background, image scaled to fit and centred
     * with its aspect ratio kept, full width and height wrapping the content.
     */
    @Override
    public final View makeView() {
        ImageView view = new ImageView(getActivity());
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = null;
        if (container != null) {
            root = inflater.inflate(LayoutIds.fragment_image_pager, container, false);
            // The host must be an Activity for managedQuery; here the context comes from the
            // container rather than from the inflated view.
            Activity context = (Activity) container.getContext();
            String title = getArguments().getString("array");
            Uri uri = UriRewriter.rewriteUri(ProProvider.equationUri, context);
            String where = "name=?";
            String[] whereArgs = { title };
            Cursor cursor = context.managedQuery(uri, null, where, whereArgs, null);
            CursorViewBinder.bindCursorToViews(root, cursor,
                    new int[] {EquationDetailFragment.nameColumn, EquationDetailFragment.formulaColumn,
                              EquationDetailFragment.structureColumn},
                    new int[] {ViewIds.pager_name, ViewIds.pager_formula, ViewIds.pager_description});
            // Image names shown as the pager's pages: always two, one for column 4 and one for
            // column 6, whatever those columns hold.
            imageNames = new String[] {cursor.getString(4), cursor.getString(6)};
            // Both imageNames and imageLoader are assigned before the adapter is created with this
            // fragment.
            imageLoader = new AssetImageLoader(context, 1);

            ViewPager pager = (ViewPager) root.findViewById(ViewIds.image_pager);
            pager.setAdapter(new ImagePagerAdapter(this));
            CirclePageIndicator indicator = (CirclePageIndicator) root.findViewById(ViewIds.page_indicator);
            // The indicator tracks the pager set here, so it must be linked after the pager has
            // its adapter.
            indicator.setViewPager(pager);
        }
        return root;
    }
}
