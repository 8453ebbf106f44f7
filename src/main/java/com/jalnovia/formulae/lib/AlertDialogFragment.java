/*
 * Builds one of several AlertDialogs, chosen by an integer stored under "key" in the fragment's
 * arguments. newInstance stores only the key, while newErrorInstance stores key 1 plus the
 * exception's message under "error". onCreateDialog reads those arguments, copies a non-empty
 * error message into the static errorMessage, and fills an AlertDialog.Builder for the matching
 * case, loading the longer texts from raw HTML resources through readHtmlResource. Most buttons
 * share one static dismiss listener, and the market, manage-apps, exit and rename cases attach
 * their own listeners, built from this fragment or its activity.
 */
package com.jalnovia.formulae.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.Spanned;
import android.text.util.Linkify;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

/**
 * DialogFragment that builds an AlertDialog of the type selected by the
 * integer key passed to newInstance, for example:
 * <ul>
 * <li>Error: ID 1
 * <li>Informational: ID 2
 * <li>Help File: ID 3
 * </ul>
 */
public final class AlertDialogFragment extends DialogFragment {

	/**
	 * Static, so a message stored by one error dialog is still shown by later key 1 dialogs that
	 * carry no message of their own; it starts as the generic text.
	 */
	private static String errorMessage = "Undefined error.";
	/**
	 * One shared listener instance, attached to every button here that should only close the
	 * dialog.
	 */
	private static DialogInterface.OnClickListener dismissListener = new CancelDialogListener();
	/**
	 * Set in onCreateDialog from getActivity(); readHtmlResource reads resources through it, so it
	 * must be set before any HTML is loaded.
	 */
	protected Activity activity;
	private String message = null;
	/**
	 * Creates a dialog of the given type; for example, newInstance(19) gives the no-market notice
	 * that MarketClickListener shows.
	 */
	public static AlertDialogFragment newInstance(int arg) {
		AlertDialogFragment frag = new AlertDialogFragment();
		Bundle args = new Bundle();
		args.putInt("key", arg);
		frag.setArguments(args);
		return frag;
	}

	/**
	 * onCreateDialog uses the stored message only when it is non-null and non-empty; otherwise the
	 * last stored errorMessage is shown.
	 */
	public static AlertDialogFragment newErrorInstance(Exception e) {
		AlertDialogFragment frag = new AlertDialogFragment();
		Bundle args = new Bundle();
		args.putInt("key", 1);
		args.putString("error", e.getMessage());
		frag.setArguments(args);
		return frag;
	}

	/**
	 * Reads a raw HTML resource line by line and converts it to a Spanned.
	 * 
	 * @param resId
	 * @return the parsed text, or null if reading failed.
	 */
	private Spanned readHtmlResource(int resId) {
		// The lines are appended with their line breaks dropped, so the layout of the result comes
		// from the HTML tags alone.
		final InputStream inputStream = activity.getResources()
				.openRawResource(resId);
		InputStreamReader inputreader = new InputStreamReader(inputStream);

		final BufferedReader buffreader = new BufferedReader(inputreader);
		final StringBuilder text = new StringBuilder();
		Spanned ret = null;
		String line;
		try {
			while ( ( line = buffreader.readLine() ) != null) {
				text.append(line);
			}
			buffreader.close();
			// Parsing starts only after the whole resource has been read; an IOException leaves
			// ret null, and that null goes straight to setText or setMessage.
			ret = Html.fromHtml(text.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}

		return ret;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// A missing "key" reads as 0, which matches no case, so the builder gets no title, message
		// or buttons.
		final int arg = getArguments().getInt("key");
		final String error = getArguments().getString("error");
		// Only key 1 with a non-empty message replaces the static text; an exception whose message
		// is null keeps the previous errorMessage.
		if (arg == 1 && error != null && error.length() != 0) {
			errorMessage = error;
		}
		activity = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		Resources res = activity.getResources();
		final String cancel = res.getString(StringIds.cancel);
		final String ok = res.getString(StringIds.ok);
		switch (arg) {
			default :
				break;
			case 6 :
				View layout = activity.getLayoutInflater().inflate(
						LayoutIds.creditsLayout, null);
				TextView credits = (TextView)layout
						.findViewById(ViewIds.creditsText);
				credits.setText(readHtmlResource(RawResourceIds.aboutHtmlId));
				LinkUrlFilter linkFilter = new LinkUrlFilter();

				// Each pattern turns one exact, case-sensitive phrase of the credits text into a
				// link. No scheme is given, so the link target is whatever LinkUrlFilter's
				// transform makes of the matched text.
				Pattern fbUrl = Pattern.compile("Samplesoft\\(dev\\) on Facebook");
				Linkify.addLinks(credits, fbUrl, null, null, linkFilter);

				Pattern wpAd = Pattern.compile("this post");
				Linkify.addLinks(credits, wpAd, null, null, linkFilter);

				Pattern twitterUrl = Pattern.compile("follow us on Twitter");
				Linkify.addLinks(credits, twitterUrl, null, null, linkFilter);
				
				// Hides the extra credits view, leaving only the text and the single button.
				layout.findViewById(ViewIds.creditsExtra).setVisibility(View.GONE);
				builder.setView(layout).setPositiveButton(cancel,
						dismissListener).setTitle(StringIds.creditsTitle);
				break;
			case 15 :
				builder.setTitle(res.getString(StringIds.manageAppsTitle))
						.setMessage(
								readHtmlResource(RawResourceIds.manageAppsHtmlId))
						.setPositiveButton("Manage Apps",
								new ManageAppsClickListener(activity))
						.setNegativeButton(cancel, dismissListener);
				break;
			case 3 :
				builder.setTitle(res.getString(StringIds.helpTitle)).setMessage(
						readHtmlResource(StringIds.helpText)).setNegativeButton(
						cancel, dismissListener);
				break;
			case 5 :
				builder.setTitle(res.getString(StringIds.faqTitle)).setMessage(
						readHtmlResource(RawResourceIds.helpHtmlId))
						.setPositiveButton(cancel, dismissListener);
				break;
			case 8 :
				builder.setTitle(res.getString(StringIds.versionTitle))
						.setMessage(res.getString(StringIds.versionMessage))
						.setNegativeButton(cancel, dismissListener);
				break;
			case 13 :
				// Both the fragment and the built dialog are made non-cancelable, so back presses
				// and outside touches do nothing and the exit button is the only way to close it.
				setCancelable(false);
				builder.setTitle(res.getString(StringIds.exitTitle))
						.setMessage(res.getString(StringIds.exitMessage))
						.setCancelable(false).setNegativeButton(
								res.getString(StringIds.exitButton),
								new CancelAndFinishListener(this));
				break;
			case 1 :
				// The message is the localized prefix, a newline, then errorMessage, for example
				// the prefix followed on the next line by the exception's own text.
				builder.setTitle(res.getString(StringIds.errorTitle))
						.setMessage(
								res.getString(StringIds.errorPrefix) + "\n"
										+ errorMessage).setNegativeButton(
								cancel, dismissListener);
				break;
			case 4 :
				builder.setTitle(res.getString(StringIds.confirmTitle))
						.setMessage(res.getString(StringIds.confirmMessage))
						.setNegativeButton(ok, dismissListener);
				break;
			case 2 :
				builder.setTitle(res.getString(StringIds.infoTitle)).setMessage(
						message).setPositiveButton(ok, dismissListener);
				break;
			case 17 :
				// These calls pass resource ids straight to the builder, which resolves them
				// itself, while the button labels are resolved first through getString.
				builder.setTitle(StringIds.marketTitle).setMessage(
						StringIds.marketMessage).setPositiveButton(
						getString(StringIds.rateButton), new MarketClickListener(
								this)).setNegativeButton(
						getString(StringIds.laterButton), dismissListener);
				break;
			case 19 :
				builder.setTitle(StringIds.noMarketTitle).setMessage(
						StringIds.noMarketMessage).setPositiveButton(
						StringIds.ok, dismissListener);
				break;
			case 20 :
				builder.setTitle(StringIds.emailTitle).setMessage(
						StringIds.emailMessage).setPositiveButton(
						StringIds.ok, dismissListener);
				break;
			case 21 :
				// The EditText goes to SaveLanguageListener so the ok button can read the typed
				// name; there is no cancel button, so only back or an outside touch closes it
				// without saving.
				View renameView = activity.getLayoutInflater().inflate(
						LayoutIds.renameLayout, null);
				EditText nameInput = (EditText)renameView.findViewById(
						ViewIds.nameInput);
				builder.setView(renameView).setTitle(StringIds.renameTitle)
						.setPositiveButton(ok,
								new SaveLanguageListener(this, nameInput));
				break;
		}

		return builder.create();
	}

}
