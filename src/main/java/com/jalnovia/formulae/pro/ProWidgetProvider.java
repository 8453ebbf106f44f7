package com.jalnovia.formulae.pro;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.RemoteViews;

import com.jalnovia.formulae.lib.ProProvider;

/**
 * Keeps one content observer on the favourites so every widget's stack reloads when favourites
 * change. The thread, handler and observer are static, so all instances share them.
 */
public class ProWidgetProvider extends AppWidgetProvider {

	// Equips the widget subsystem with a handler and a worker thread
	private static HandlerThread workerThread;
	private static Handler workerHandler;
	// Helps the widget watch the database
	// and refresh the widget columns when necessary
	private static WidgetUpdateObserver widgetObserver;
	
	/**
	 * The first instance starts the worker thread and its handler; later instances share them.
	 */
	public ProWidgetProvider() {
		// Thread, meet Handler. Handler, meet Thread.
		if (workerThread == null) {
			workerThread = new HandlerThread("ProWidget-worker");
			workerThread.start();
			workerHandler = new Handler(workerThread.getLooper());
		}
	}
	
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}
	
	@Override
	public void onDisabled(Context context) {
		// The last widget is gone: stop watching, so onEnabled registers again for the next one.
		if (widgetObserver != null) {
			context.getContentResolver().unregisterContentObserver(widgetObserver);
			widgetObserver = null;
		}
		super.onDisabled(context);
	}
	
	@Override
	public void onEnabled(Context context) {
		ContentResolver cr = context.getContentResolver();

		// Attach AppWidgetManager and register observer
		if(widgetObserver == null)
		{
			AppWidgetManager mgr = AppWidgetManager.getInstance(context); 
			ComponentName cn = new ComponentName(context, ProWidgetProvider.class);
			widgetObserver = new WidgetUpdateObserver(mgr, cn, workerHandler);
			// Registered once while widgets exist, because the null check above skips later calls.
			// Passing true also reports changes to URIs below favouriteUri, such as single rows.
			cr.registerContentObserver(ProProvider.favouriteUri, true, widgetObserver);
		}
		super.onEnabled(context);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		
		// Here we set our Service and relevant layout elements 
		// and push them to AppWidgetManager
		for(int i = 0; i < appWidgetIds.length; i++)
		{
			Intent adapter = new Intent(context, StackWidgetService.class);
			adapter.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds[i]);
			// Intent.filterEquals ignores extras, so the intent's own URI form is stored as its
			// data. This keeps each widget ID's adapter intent distinct instead of sharing one
			// factory.
			adapter.setData(Uri.parse(adapter.toUri(Intent.URI_INTENT_SCHEME)));
			RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
			rv.setRemoteAdapter(appWidgetIds[i], R.id.StackView1, adapter);
			
			Intent viewIntent = new Intent(Intent.ACTION_VIEW);
			viewIntent.addCategory(Intent.CATEGORY_DEFAULT);
			viewIntent.setData(ProProvider.equationUri);
			// The template holds the VIEW action and equationUri. Each item's fill-in intent
			// then adds the equation name.
			PendingIntent pi = PendingIntent.getActivity(context, 0, viewIntent, 0);
			rv.setPendingIntentTemplate(R.id.StackView1, pi);	

			// Shown in place of the stack while the adapter reports no items.
			rv.setEmptyView(R.id.StackView1, R.id.empty_view);
			appWidgetManager.updateAppWidget(appWidgetIds[i], rv);
		}
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}
	
}
