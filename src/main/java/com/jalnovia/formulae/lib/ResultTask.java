/*
 * Does no background work. Its only effect comes in onPostExecute, which AsyncTask runs on the UI
 * thread after execute: it sets the owner's pager adapter first and then binds the indicator to
 * that pager.
 */
package com.jalnovia.formulae.lib;

import android.os.AsyncTask;

/**
 * Attaches the owner's adapter and indicator to its pager once run.
 */

final class ResultTask extends AsyncTask {

    private PagerFragment owner;
    
        
    ResultTask( final PagerFragment owner ) {
        
        this.owner = owner;
    }
    
    @Override
    protected final Object doInBackground( final Object... params ) {
        
        return null;
    }
    
    @Override
    protected final void onPostExecute( final Object result ) {
         
        owner.pager.setAdapter( owner.adapter );
        owner.indicator.setViewPager( owner.pager );
    }
}
