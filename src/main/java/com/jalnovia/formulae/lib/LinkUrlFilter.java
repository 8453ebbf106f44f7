/*
 * Maps the linked header text to a target: the two known link phrases each get their own page, and
 * any other text falls back to one fixed default link.
 */
package com.jalnovia.formulae.lib;

import android.text.util.Linkify;

import java.util.regex.Matcher;

/**
 * 
 * Linkify filter for section header
 *
 */

public final class LinkUrlFilter implements Linkify.TransformFilter {
	
    @Override
    public final String transformUrl( final Matcher match, final String url ) {
    	
        String code;
        
    	if (url.equals( "Sampledev on Facebook" )) {
    	    code = "https://www.facebook.com/pages/Sampledev/100000000000000";
    	} else if (url.equals( "follow us on Twitter" )){
    		code = "https://twitter.com/#!/sampledev";
    	} else {
    		code = "http://www.sampledev.example/post/10000000000";
        }
    	return code ;
    }
}
