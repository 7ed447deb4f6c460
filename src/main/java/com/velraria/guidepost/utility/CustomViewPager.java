/*
 * ViewPager subclass that adds no behaviour of its own; layout inflation uses the two-argument
 * constructor, passing the XML attributes.
 */
package com.velraria.guidepost.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for the quiz pages, usable from layouts.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
