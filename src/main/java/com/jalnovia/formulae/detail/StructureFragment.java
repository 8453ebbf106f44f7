/*
 * Shows a crystal structure's name, formula, description and picture, looked up by the name that
 * newInstance stores under "key". onCreateView queries the crystal table for names starting with
 * that key and binds columns 1 to 3 to three views. It then maps the column-1 name through
 * structureImages to an image name and loads that bitmap with AssetImageLoader. With a null
 * container nothing is built and null is returned.
 */
package com.jalnovia.formulae.detail;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnovia.formulae.lib.AssetImageLoader;
import com.jalnovia.formulae.lib.CursorViewBinder;
import com.jalnovia.formulae.lib.LayoutIds;
import com.jalnovia.formulae.lib.ProProvider;
import com.jalnovia.formulae.lib.UriRewriter;
import com.jalnovia.formulae.lib.ViewIds;

import java.util.HashMap;

public final class StructureFragment extends Fragment {

    // Structure name to the name of its image
    private static HashMap<String, String> structureImages;

    public static StructureFragment newInstance(String name) {
        StructureFragment contentsFragment = new StructureFragment();
        Bundle args = new Bundle();
        args.putString("key", name);
        contentsFragment.setArguments(args);
        return contentsFragment;
    }

    static {
        // Filled once when the class loads and shared by every instance.
        structureImages = new HashMap<String, String>();
        structureImages.put("Fluorite", "fluorite");
        // Two structures share one image, so keys are unique but image names are not.
        structureImages.put("Antifluorite", "fluorite");
        structureImages.put("Wurtzite", "wurtzite");
        structureImages.put("Cadmium chloride", "cdcl2");
        structureImages.put("Cadmium iodide", "cdi2");
        structureImages.put("Halite (rock salt)", "halite");
        structureImages.put("Nickel arsenide", "nias");
        structureImages.put("Sphalerite", "sphalerite");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = null;
        if (container != null) {
            root = inflater.inflate(LayoutIds.fragment_structure, container, false);
            Activity context = (Activity) container.getContext();
            Uri uri = UriRewriter.rewriteUri(ProProvider.crystalUri, context);
            String where = "name LIKE ?";
            String key = getArguments().getString("key");
            // A prefix match: key "Halite" becomes "Halite%" and matches "Halite (rock salt)". A
            // "%" or "_" inside the key also acts as a wildcard.
            String[] whereArgs = new String[] {key + "%"};
            Cursor cursor = context.managedQuery(uri, null, where, whereArgs, null);
            CursorViewBinder.bindCursorToViews(root, cursor, new int[] {1, 2, 3},
                    new int[] {ViewIds.structure_name, ViewIds.structure_formula, ViewIds.structure_description});
            ImageView imageView = (ImageView) root.findViewById(ViewIds.structure_image);
            // The lookup uses the exact column-1 text, so a row name must equal a map key, such as
            // "Halite (rock salt)", to get an image name; otherwise name is null.
            String name = structureImages.get(cursor.getString(1));
            Bitmap image = new AssetImageLoader(context, 2).loadImage(name);
            imageView.setImageBitmap(image);
        }
        return root;
    }
}
