/*
 * Marks a required EditText with an error while it is empty, checking once on construction and
 * again after every edit.
 */
package com.jalnovia.formulae.pro;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows an error on a required EditText field while it is empty.
 */

public final class RequiredFieldWatcher implements TextWatcher {

	private CustomEquationFragment fragment;
	private EditText field;
	
	public RequiredFieldWatcher(CustomEquationFragment fragment, EditText field) {
		this.fragment = fragment;
		this.field = field;
		// A null error clears the marker, so an emptied field shows the message and any non-empty
		// text, even a single space, removes it.
		boolean required = (field.getEditableText().length() == 0);
		String error = null;
		if (required)
			error = fragment.getString(R.string.custom_label_popup);
		field.setError(error);
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		boolean req = (field.getEditableText().length() == 0);
		String errorMsg = null;
		if (req)
			errorMsg = fragment.getString(R.string.custom_label_popup);
		field.setError(errorMsg);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) { }

}
