package com.syvezo.taxidriver;

/**
 * Custom attribute IDs use type byte 0x01. The fields are not in numeric order:
 * ptrRefreshableViewBackground is entry 0, ptrHeaderBackground is entry 1. Any array built from
 * these must be ordered by value, not by field position.
 */
public final class R$attr {
    /**
     * Entry 0x10 (16) is one of the highest attribute IDs even though it sits first
     * alphabetically.
     */
    public static final int ptrAdapterViewBackground=0x7f010010;
    public static final int ptrAnimationStyle=0x7f01000c;
    public static final int ptrDrawable=0x7f010006;
    public static final int ptrDrawableBottom=0x7f010012;
    public static final int ptrDrawableEnd=0x7f010008;
    public static final int ptrDrawableStart=0x7f010007;
    public static final int ptrDrawableTop=0x7f010011;
    public static final int ptrHeaderBackground=0x7f010001;
    public static final int ptrHeaderSubTextColor=0x7f010003;
    public static final int ptrHeaderTextAppearance=0x7f01000a;
    public static final int ptrHeaderTextColor=0x7f010002;
    public static final int ptrListViewExtrasEnabled=0x7f01000e;
    /**
     * These ptr attributes are read by the pull-to-refresh views. The names must match the
     * attribute names used in layouts, or lookups find nothing.
     */
    public static final int ptrMode=0x7f010004;
    public static final int ptrOverScroll=0x7f010009;
    public static final int ptrRefreshableViewBackground=0x7f010000;
    public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
    public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
    public static final int ptrShowIndicator=0x7f010005;
    public static final int ptrSubHeaderTextAppearance=0x7f01000b;
}
