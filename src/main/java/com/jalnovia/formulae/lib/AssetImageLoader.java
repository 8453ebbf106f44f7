/*
 * Loads PNG bitmaps from the app's assets, adding a filename prefix chosen by the style given at
 * construction. Both load methods build the name as prefix + imageName + ".png" and decode that
 * asset. They return null instead of throwing when the asset is missing, cannot be decoded or does
 * not fit in memory. The scaled variant first reads only the image bounds, then decodes again with
 * a power-of-two sample size.
 */
package com.jalnovia.formulae.lib;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

/**
 * 
 * Bitmap loader class for Assets
 *
 */

public final class AssetImageLoader {
    
    private Context         context;
    /**
     * Every load call overwrites this, including with null on failure.
     */
    private Bitmap          decodedBitmap;
    
    private AssetManager    assets;
    
    /**
     * Screen density, read once in the constructor; loadScaledImage multiplies targetWidth by it
     * before comparing with the image's pixel width.
     */
    private float           density;
    private int             style = 0;
    
    /**
     * 
     * Create instance to load images while preserving loader format factor
     *
     */
    public AssetImageLoader( final Context context, final int style ) {
        
        this.context = context;
        assets       = this.context.getAssets();
        this.style   = style;
        density      = this.context.getResources().getDisplayMetrics().density;
    }
    
    /**
     * Apply factor-dependent prefix to image filename
     * @return relevant file prefix
     */
    
    private String getFilePrefix() {
        
        String  prefix;
        
        // Styles 0, 1, 2 and 4 have their own prefix, and style 1 uses bare filenames; 3 and any
        // other value fall through to "rxn_".
        switch ( style ) {

            case 0: 
                prefix = "fcn_";
            break;
            
            case 1:
                prefix = "";
            break;
            
            case 2:
                prefix = "cry_";
            break;
            
            case 4:
                prefix ="amino_";
            break;
            
            default:
                prefix = "rxn_";
            break;
        }
        return prefix;
    }
    
    /**
     * Return decoded asset bitmap
     * @param imageName relevant filename
     * @return the desired asset bitmap
     */
    
    public final Bitmap loadImage( final String imageName ) {
        
        final String    stem    = getFilePrefix();
        final String    imName  = stem + imageName + ".png";
        
        try {
            InputStream   image = assets.open( imName );
            
            // Null options decode at full size, and a null result from undecodable data is passed
            // straight to the caller.
            decodedBitmap       = BitmapFactory.decodeStream( image, null, null );
            image.close();
        } catch ( OutOfMemoryError e ) {
            Log.w("Formulae Pro - AssetImage", e.getMessage());
            
            decodedBitmap = null;
        } catch ( Exception e ) {
            
            decodedBitmap = null;
        }
        
        return decodedBitmap;
    }
    
    /**
     * Return a generously sampled version of the source bitmap
     * @param imageName   relevant filename
     * @param targetWidth desired dimension, independent of correction factor
     * @return scaled bitmap rendered to desired dimensions
     */
    
    public final Bitmap loadScaledImage( final String imageName, final int targetWidth) {
    	
        String     stem = getFilePrefix();
    	String     imName = stem + imageName + ".png";
    	
    	final int  reqWidth  = 200;
    	
    	try {
    		
    		BitmapFactory.Options    opts  = new BitmapFactory.Options();
    		// A bounds-only decode fills outWidth without allocating pixels. It consumes the
    		// stream, so the real decode below opens the asset a second time.
    		opts.inJustDecodeBounds      = true;
    		InputStream     probe        = assets.open( imName );
    		
    		BitmapFactory.decodeStream(probe, null, opts);
    		probe.close();
    		
    		final int  width  = opts.outWidth;
    		
    		int scale;
    		final int minScale = 1;
    		// Only images wider than the target width in pixels are subsampled, and they are
    		// reduced toward about 200 px, not toward targetWidth.
    		if (width > (targetWidth * density)) {
    			
    			// order is log2(width / 200) rounded. For example, width 1000 gives log2(5) ≈
    			// 2.32, so order is 2 and scale is 4, decoding about 250 px wide. Width 100 gives
    			// order -1, and 2^-1 cast to int is 0, which BitmapFactory treats as no
    			// subsampling.
    			int order = (int) Math.round(Math.log(reqWidth / (double) width)/ Math.log( 0.5 )); //draw down to about 200px
    			scale     = (int) Math.pow( 2, order );
    		} else {
    			
    			scale  = minScale;
    		}
    		BitmapFactory.Options    subopts  = new BitmapFactory.Options();
    		subopts.inSampleSize             = scale;
    		
    		InputStream input = assets.open( imName );
    		decodedBitmap = BitmapFactory.decodeStream(input, null, subopts);
    		input.close();
    	} catch ( OutOfMemoryError e ) {
    	    
    		Log.w("Formulae Pro - AssetImage", e.getMessage());
    		
    		decodedBitmap = null;
    	} catch ( Exception e  ) {
    	    
    		decodedBitmap = null;
    	}
    	
    	return decodedBitmap;
    }
}
