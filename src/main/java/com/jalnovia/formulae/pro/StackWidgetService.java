package com.jalnovia.formulae.pro;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Supplies the factory that fills the widget's StackView.
 */
public class StackWidgetService extends RemoteViewsService {

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		// A fresh factory has no data until onDataSetChanged runs.
		return new StackViewFactory(this, getApplicationContext());
	}
	
}
