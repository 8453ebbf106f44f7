/*
 * Watches provider content and, on any change, tells every placed instance of the given widget
 * component that its StackView data changed, running on the Handler passed in.
 */
package com.jalnovia.formulae.pro;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.database.ContentObserver;
import android.os.Handler;

/**
 * Tells the widget's StackView to reload its data whenever the observed
 * content changes.
 *
 */

public final class WidgetUpdateObserver extends ContentObserver {
	
    private AppWidgetManager appWidgetManager;
    private ComponentName widgetComponent;

	public WidgetUpdateObserver(AppWidgetManager mgr, ComponentName cn, Handler handler) {
		super(handler);
		appWidgetManager = mgr;
		widgetComponent = cn;
	}
	
	@Override
	public final void onChange(boolean selfChange) {
		// This makes each widget's RemoteViewsFactory reload through onDataSetChanged.
		appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(widgetComponent), R.id.StackView1);
	}

}
