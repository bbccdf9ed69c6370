/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (the PhotoView library, served only by JitPack,
 * which cannot be reached here): a zoomable ImageView. Pinch and double-tap zoom and panning are handed
 * on to gesture-views' GestureImageView; a tap still reaches the view's OnClickListener.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import com.alexvasilkov.gestures.views.GestureImageView;

public class PhotoView extends GestureImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
