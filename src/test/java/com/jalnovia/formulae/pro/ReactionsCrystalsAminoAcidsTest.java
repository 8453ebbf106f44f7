/*
 * Checks the named reactions (topic 6), crystal structures (topic 7) and amino acids (topic 8).
 * Each check starts a fresh host, opens the topic, confirms the expected name at a row, taps it
 * and follows the started detail activity. A reaction without a picture hides its image view; the
 * others must show a loaded bitmap.
 */
package com.jalnovia.formulae.pro;

import static com.jalnovia.formulae.pro.AppDriver.follow;
import static com.jalnovia.formulae.pro.AppDriver.listIn;
import static com.jalnovia.formulae.pro.AppDriver.startHost;
import static com.jalnovia.formulae.pro.AppDriver.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Named reactions, crystal structures and amino acids, each list to its detail. */
@RunWith(RobolectricTestRunner.class)
public class ReactionsCrystalsAminoAcidsTest {

    @Test
    public void listsOpenTheirDetails() {
        // named reactions by name: Aldol, Cannizzaro (no picture), Diels-Alder, ...
        Activity reaction = open(6, 1, "Cannizzaro reaction");
        // Cannizzaro has no picture, so after its text the image view must be GONE.
        assertEquals("Cannizzaro reaction", text(reaction, R.id.nameText));
        assertEquals("Alcohol + carboxylate", text(reaction, R.id.substanceColumn3));
        assertEquals(View.GONE, reaction.findViewById(R.id.substanceImage).getVisibility());
        reaction = open(6, 2, "Diels-Alder reaction");
        assertEquals(View.VISIBLE, reaction.findViewById(R.id.substanceImage).getVisibility());
        assertPicture(reaction, R.id.substanceImage);

        Activity crystal = open(7, 4, "Halite (rock salt)");
        assertEquals("NaCl", text(crystal, R.id.structure_formula));
        assertPicture(crystal, R.id.structure_image);

        Activity amino = open(8, 3, "Lysine");
        assertEquals("Lys", text(amino, R.id.aminoColumn2));
        assertEquals("Basic", text(amino, R.id.aminoColumn5));
        assertPicture(amino, R.id.aminoImage);
    }

    /**
     * Asserting the row's name before the tap makes a change in list order fail here rather than
     * in the detail checks.
     */
    private static Activity open(int topic, int row, String name) {
        Host host = startHost();
        tapRow(host, topic);
        ListView list = listIn(host).getListView();
        assertEquals(name, text(list.getAdapter().getView(row, null, list), android.R.id.text1));
        // Taps the topic's list view directly, since the host's list now holds the topic's items.
        tapRow(list, row);
        return follow(host);
    }

    private static void assertPicture(Activity view, int id) {
        // Fails by exception if the image holds no drawable or one that is not a BitmapDrawable.
        assertNotNull(((BitmapDrawable) ((ImageView) view.findViewById(id)).getDrawable()).getBitmap());
    }

    private static String text(Activity view, int id) {
        // Searches the whole decor view, so ids anywhere in the window are found.
        return text(view.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
