/*
 * Shows the help pages in a swipeable pager, either as a dialog or embedded in another layout.
 * onCreateView picks the layout from getShowsDialog and attaches a HelpPagerAdapter to the pager.
 * It also attaches a circle indicator that reports page changes to PageChangeListener, and in
 * dialog mode it wires the dismiss and previous buttons. getPageTitleId maps a page index to its
 * title string.
 */
package com.jalnovia.formulae.lib;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * 
 * Dialog to show introduction using swipe gestures if appropriate
 *
 */

public final class PagerDialogFragment extends DialogFragment {
	
    /**
     * Set only by the flag constructor; it is true by default.
     */
    public  boolean        initialFlag    = true;
	public  boolean        showsAsDialog  = false;
	
	/**
	 * Bare constructor for re-initialisation
	 */
	
	public PagerDialogFragment() {
	    
	}
	
	/**
	 * Toggle help display
	 * @param flag initial flag value
	 */
	
	public PagerDialogFragment(final boolean flag) {
	    
		initialFlag = flag;
	}
	
	/**
	 * Title resource for a help page
	 * @param page page index
	 * @return string resource id of the page title
	 */
	
	static int getPageTitleId( final int page ) {
	    
	    int titleId;
	    
	    // Pages 0 to 4 have their own titles; any other index, including a negative one, gets the
	    // last-page title.
	    switch (page) {
	        case 0:
	            titleId = StringIds.helpTitle;
	        break;
	        
	        case 1:
	            titleId = StringIds.helpTitlePage1;
	        break;
	        
	        case 2:
	            titleId = StringIds.helpTitlePage2;
	        break;
	        
	        case 3:
	            titleId = StringIds.helpTitlePage3;
	        break;
	        
	        case 4:
	            titleId = StringIds.helpTitlePage4;
	        break;
	        
	        default:
	            titleId = StringIds.helpTitleLast;
	        break;
	    }
	    return titleId;
	}
	
	/**
	 * Initialise help dialog
	 */
	
	@Override
	public final View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
	    
		View    view;
		
		// getShowsDialog is already decided when the view is created, so it can choose the layout
		// here.
		showsAsDialog = getShowsDialog();
		
		if (showsAsDialog) {
		 
		    view  = inflater.inflate(LayoutIds.helpDialog, null);
		} else {
		    
		    view  = inflater.inflate(LayoutIds.helpEmbedded, null);
		}
		ViewPager    titlePager      = (ViewPager) view.findViewById(ViewIds.helpPager);
        // The adapter must be set before setViewPager below, because the indicator requires a
        // pager that already has an adapter.
        titlePager.setAdapter(new HelpPagerAdapter(this, inflater));
        CirclePageIndicator    titleIndicator  = (CirclePageIndicator) view.findViewById( ViewIds.pageIndicator );
		titleIndicator.setOnPageChangeListener( new PageChangeListener(this) );
		titleIndicator.setViewPager( titlePager );
		
		if (showsAsDialog) {
		 
		    // getDialog is only available in dialog mode, which is why the title and buttons are
		    // set in this branch.
		    getDialog().setTitle( StringIds.helpTitle );
		    
		    view.findViewById(ViewIds.dismissButton).setOnClickListener(new DismissClickListener(this));
		    view.findViewById(ViewIds.previousButton).setOnClickListener(new PreviousClickListener(this));
		    // Hidden at start because the pager opens on the first page.
		    view.findViewById(ViewIds.previousButton).setVisibility(View.GONE);
		}
		
		return view;
		
	}
	
}
