/*
 * Adds nothing to AppCompatImageView and has only the constructor that XML inflation calls, so it
 * is built from layouts.
 */
package com.ixdato.calbebex.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the attachment and media rows (declared by class name in their layouts).
 */
public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
