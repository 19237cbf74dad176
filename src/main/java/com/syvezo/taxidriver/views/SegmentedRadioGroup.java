package com.syvezo.taxidriver.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The radio group of the profile layout, whose buttons sit side by side as segments.
 */
public class SegmentedRadioGroup extends RadioGroup {

    /**
     * Only the constructor that layout inflation calls is provided.
     */
    public SegmentedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
