/*
 * Starts Host twice under Robolectric and prints what each start shows instead of asserting. The
 * first start uses the launcher's MAIN/LAUNCHER intent and reports the latest dialog: its title,
 * message, negative button text and whether it can be cancelled. The second uses a plain explicit
 * intent and prints the title and the view tree. print walks the visible views depth-first and
 * writes lists and dropdowns by their adapter items and non-empty text views by their text.
 */
package com.jalnovia.formulae.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start example, with Robolectric as the host: starts Host as the launcher does,
 * then as a shortcut does, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        // Only the action and category set this start apart from the explicit start below; Host is
        // expected to answer it with a dialog.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), Host.class);
        Robolectric.buildActivity(Host.class, launcher).setup();
        // Idling the main looper runs queued work, so the dialog is showing before
        // getLatestAlertDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("== Launcher start");
        System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage()
                + " [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]"
                + (shadowOf(dialog).isCancelable() ? "" : " (cannot be cancelled)"));

        // A second, separate Host instance, started by an intent with no action or category.
        Activity host = Robolectric.buildActivity(Host.class,
                new Intent(RuntimeEnvironment.getApplication(), Host.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Shortcut start");
        System.out.println("Title: " + host.getTitle());
        print(host.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE (GONE or INVISIBLE) is skipped together with all of its
        // descendants.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // AdapterView is tested before ViewGroup because it is a ViewGroup whose child rows are
        // only what is laid out; the items are read from the adapter instead, giving for instance
        // "List: a, b".
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            String kind = view instanceof android.widget.Spinner ? "Dropdown" : "List";
            StringBuilder items = new StringBuilder();
            // A null adapter prints the kind with an empty item list.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++)
                items.append(i == 0 ? "" : ", ").append(adapter.getItem(i));
            System.out.println(kind + ": " + items);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        } else if (view instanceof TextView && !(view instanceof Button)
                && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
    }
}
