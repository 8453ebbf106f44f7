/*
 * Shows the preference screen from an XML resource and handles clicks on four entries. Three of
 * them open dialogs built from raw HTML resources, and one hands an e-mail intent to another app.
 * onCreate registers this activity as the click listener for each entry, onPreferenceClick maps
 * keys to dialog ids, and onCreateDialog builds the matching dialog through loadHtmlResource. The
 * same object also closes dialogs through its DialogInterface listener and ends the screen from
 * the Up button.
 */
package com.jalnovia.formulae.lib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.text.Html;
import android.text.Spanned;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

/**
 * This class holds application preferences that can be changed by the user.
 * It also displays help information if the user needs assistance.
 * @category Activities
 */
public class Preferences extends SherlockPreferenceActivity implements DialogInterface.OnClickListener, Preference.OnPreferenceClickListener {

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        addPreferencesFromResource(ResIds.preferencesXmlId);

        getSupportActionBar().setTitle(StringIds.settingsTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set click listeners
        Preference aboutPref = findPreference("about");
        // findPreference returns null when a key is missing from the XML, so each of these four
        // keys must exist there or the listener call throws.
        aboutPref.setOnPreferenceClickListener(this);
        Preference changePref = findPreference("change");
        changePref.setOnPreferenceClickListener(this);
        Preference contactPref = findPreference("contact");
        contactPref.setOnPreferenceClickListener(this);
        Preference rewritePref = findPreference("rewrite");
        rewritePref.setOnPreferenceClickListener(this);
    }

    private static int lastDialogId = 0;

    @Override
    public Dialog onCreateDialog(int id) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String okText = getString(StringIds.okButton);

        // The ids here pair with the showDialog calls in onPreferenceClick: 5 for about, 6 for
        // change, 15 for rewrite. An id with no case falls to default and yields an empty dialog
        // from the bare builder.
        switch(id) {

            case 5:
                builder.setTitle(getString(StringIds.aboutTitle))
                    .setMessage(
                            loadHtmlResource(RawResourceIds.helpHtmlId)
                        )
                    .setPositiveButton(okText, this);

                break;

            case 15:
                builder.setTitle(getString(StringIds.rewriteTitle))
                .setMessage(
                        loadHtmlResource(RawResourceIds.manageAppsHtmlId)
                    )
                .setPositiveButton("Manage Apps", new ManageAppsClickListener(this))
                .setNegativeButton(okText, this);

                break;

            // The change dialog uses a custom view instead of setMessage so that Linkify can turn
            // three fixed phrases in the text into links, with the optional view hidden.
            case 6:
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(LayoutIds.changeDialogLayout, null);

                TextView messageView = (TextView) dialogView.findViewById(ViewIds.dialogMessage);

                messageView.setText(loadHtmlResource(RawResourceIds.aboutHtmlId));
                dialogView.findViewById(ViewIds.optionalView).setVisibility(View.GONE);

                // Automatic linkification patterns
                LinkUrlFilter linkUrlFilter = new LinkUrlFilter();
                // Each call links every match of its phrase; with no scheme and no match filter,
                // the link target comes from linkUrlFilter, passed as the transform filter.
                Linkify.addLinks(messageView, Pattern.compile("Acme\\(apps\\) on Facebook"), null, null, linkUrlFilter);
                Linkify.addLinks(messageView, Pattern.compile("this post"), null, null, linkUrlFilter);
                Linkify.addLinks(messageView, Pattern.compile("follow us on Twitter"), null, null, linkUrlFilter);

                builder.setView(dialogView)
                    .setPositiveButton(okText, this)
                    .setTitle(StringIds.changeTitle);
                break;

            default:
                break;
        }

        return builder.create();

    }

    /**
     * Reads a raw resource line by line, joins the lines with no separator, and parses the result
     * as HTML into styled text. If reading throws IOException, the trace is printed and null is
     * returned, and the dialog then gets null as its message.
     */
    private Spanned loadHtmlResource(int resId) {

        Spanned content = null;

        InputStream inputStream = getResources().openRawResource(resId);
        InputStreamReader reader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(reader);

        StringBuilder contentBuilder = new StringBuilder();
        String currentLine = null;

        try {
            // Read lines
            while((currentLine = bufferedReader.readLine()) != null) {
                contentBuilder.append(currentLine);
            }
            bufferedReader.close();

            // Pass content
            content = Html.fromHtml(contentBuilder.toString());

        } catch (IOException e) {
            // Return null content if the resource can't be read
            e.printStackTrace();
        }

        return content;
    }

    /**
     * Every positive or negative button that names this activity as its listener routes here, and
     * each one just closes its dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        String prefKey = preference.getKey();
        
        // The keys are tested in separate ifs, but a preference has one key, so at most one branch
        // runs; true is returned for any key to mark the click handled.
        if(prefKey.equals("about"))
            showDialog(5);
        
        if(prefKey.equals("change"))
            showDialog(6);
        
        if(prefKey.equals("contact")) {
            // Feedback: get an implicit intent and send to an e-mail app
            Intent feedbackIntent = new Intent(Intent.ACTION_SENDTO);
            String address = "feedback" + "@" + "mail.example";
            feedbackIntent.setData(Uri.parse("mailto:" + address));
            
            startActivity(feedbackIntent);
        }
        
        if(prefKey.equals("rewrite"))
            showDialog(15);
        
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        
        switch(menuItem.getItemId()) {
        
        case android.R.id.home:
            finish();
            break;
        }
        
        return true;
    }
}
