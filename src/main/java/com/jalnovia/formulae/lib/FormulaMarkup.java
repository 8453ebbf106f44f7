/*
 * Turns a tokenised formula string into a Spanned. Semicolons become line breaks, and keyword
 * tokens become Greek letters and maths symbols. The pairs ^( ^) and _( _) become small
 * superscript and subscript HTML, which Html.fromHtml then renders. toSpanned stores the working
 * string in the static text field, and the helpers rewrite it in place, one regex at a time, in a
 * fixed order. Because that state is static, each call relies on no other conversion running at
 * the same time.
 */
package com.jalnovia.formulae.lib;

import android.text.Html;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * Replace tokenised input strings with formula markup and Unicode
 *
 */

public final class FormulaMarkup {
    
    private static Pattern pattern;
    private static Matcher matcher;
    /**
     * Working string shared by toSpanned and both helpers. The helpers read and overwrite it, so
     * they only make sense after toSpanned has set it.
     */
    private static String  text; 
    /**
     * These are regex sources, not literals: ^ and ( are escaped, so "^(" opens a superscript and
     * "^)" closes it.
     */
    private static String  superscriptOpen    = "\\^\\(";
    private static String  superscriptClose   = "\\^\\)";
    private static String  superscriptOpenTag = "<sup><small>";
    private static String  superscriptCloseTag= "</small></sup>";
    private static String  subscriptOpen      = "\\_\\(";
    private static String  subscriptClose     = "\\_\\)";
    private static String  subscriptOpenTag   = "<sub><small>";
    private static String  subscriptCloseTag  = "</small></sub>";
    /**
     * Paired by index with greekSymbols. "#bigdelta" must stay before "#bigdel", or the shorter
     * key would match its prefix and leave "ta" behind.
     */
    private static String[] greekKeys     = { "#bigphi", "#bigpi", "#bigomega", "#bigpsi",
    	                                      "#bigdelta", "#bigdel", "#sigma"}; 
    private static String[] greekSymbols  = { "\u03A6", "\u03A0", "\u03A9", "\u03A8",
    	                                      "\u0394", "\u2207", "\u03A3"}; 
    /**
     * Paired by index with letterSymbols, so both arrays must keep the same length and order. The
     * bare "alpha" and "beta" entries run after their # forms and catch unprefixed spellings.
     */
    private static String     letterKeys[]    = { "#alpha", "alpha", "#beta", "beta",
    	                                          "#gamma",  "#delta", "epsilon",
    	                                          "#lamda",  "#mu", "#nu", "#pi", "#psi",
    	                                          "\\theta", "#theta", "#omega"};
    private static String[] letterSymbols = { "\u03B1", "\u03B1", "\u03B2", "\u03B2", "\u03B3", 
    			                          "\u03B4", "\u03B5", "\u03BB", "\u03BC", "\u03BD", 
    			                          "\u03C0", "\u03C8", "\u03B8", "\u03B8", "\u03C9"};
    
	/**
	 * Replace tokens and markers with formatting using UTF and HTML
	 * @param token original input string
	 * @return string containing span-safe markup and Unicode
	 */
	
    public static Spanned toSpanned( final String token ) {
        
        Spanned spanned;
        
        if (token != null && token != ""){
        
            // Semicolons separate lines in the token format and become HTML breaks.
            text = token.replaceAll(";","<br/>");
    	    
    	    replaceEach(greekKeys, greekSymbols);
    	    replaceEach(letterKeys, letterSymbols);
    	    replacePattern("#dot", "\u2202");    	  
    	    replacePattern("#therefore","\u00BB");
    	    replacePattern("#plusminus", "\u00B1");
    	    replacePattern("#minusplus", "\u2213");
    	    replacePattern("#degree", "\u00B0");
    	    replacePattern("#arrow","\u2192");
    	    replacePattern("#cross", "\u00D7");   
    	    replacePattern("#curl", "\u2202");    	
    	    replacePattern("#sqrt", "\u221A"); 
    	    replacePattern("#roughly", "\u2248");
    	    replacePattern("#notequal", "\u2260");
    	    replacePattern("#hbar", "\u0127");
    	    replacePattern("#nabla", "\u2207");
    	    replacePattern("#uumlaut", "\u00FC");
    	    									 
    	    // Markers are converted after the symbols. For example, "x^(2^)" becomes
    	    // "x<sup><small>2</small></sup>" before HTML parsing.
    	    replacePattern(superscriptOpen, superscriptOpenTag);
    	    replacePattern(superscriptClose, superscriptCloseTag);
    	    replacePattern(subscriptOpen, subscriptOpenTag);
    	    replacePattern(subscriptClose, subscriptCloseTag);
    	    
    	    spanned = Html.fromHtml( text );
        } else {
            
        	// Input that skips the conversion yields an empty Spanned rather than null.
        	spanned = Html.fromHtml( "" );
        }
	    return spanned;
	}
    
	/**
	 * Replace instances of the input token with the desired symbol
	 * @param token original input token
	 * @param symbol  replacement symbol
	 */
	
	private static void replacePattern( final String token, final String symbol ) {
	    pattern = Pattern.compile( token );
	    matcher = pattern.matcher( text );
	    // replaceAll rewrites every occurrence in the string the matcher was built on, and text
	    // then holds that rewritten copy.
	    while(matcher.find()){
		    text = matcher.replaceAll( symbol );
		}
	}
	
	/**
	 * Replace the desired array of input tokens with an another
	 * array of equivalent symbols
	 * @param initial original array
	 * @param replace  updated array of replacement symbols
	 */
	
	private static void replaceEach( final String[] initial, final String[] replace ) {
    	// replace must be at least as long as initial. Each key is compiled as a regex, so keys
    	// with metacharacters match by regex rules.
    	int len = initial.length;
	    for (int i = 0; i < len; ++i) {
	         pattern = Pattern.compile(initial[i]);
	         matcher = pattern.matcher(text);
	         while(matcher.find()){
	 		    text = matcher.replaceAll(replace[i]);
	         }
	    }
	}
}
