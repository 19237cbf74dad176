package com.syvezo.taxidriver;

/**
 * Each value is an Android resource ID of the form 0xPPTTEEEE. Here 0x7f is the app package, 0x04
 * is the anim type and the low 16 bits are the entry index, so 0x7f04000a is anim entry 10. These
 * IDs are regenerated at build time. Code should refer to the field name, never copy the literal
 * number.
 */
public final class R$anim {
    /**
     * The fields are static final int constants, so Java inlines them into every class that reads
     * them. A class built against an older set of IDs keeps the old numbers until it is
     * recompiled.
     */
    public static final int pack_down_in=0x7f040000;
    public static final int pack_up_out=0x7f040001;
    public static final int push_left_in=0x7f040002;
    public static final int push_left_out=0x7f040003;
    public static final int push_right_in=0x7f040004;
    public static final int push_right_out=0x7f040005;
    public static final int slide_in_from_bottom=0x7f040006;
    public static final int slide_in_from_top=0x7f040007;
    public static final int slide_out_to_bottom=0x7f040008;
    public static final int slide_out_to_top=0x7f040009;
    /**
     * The umeng_fb_ entries share this table with the app's own animations, so every name must be
     * unique across both.
     */
    public static final int umeng_fb_slide_in_from_left=0x7f04000a;
    public static final int umeng_fb_slide_in_from_right=0x7f04000b;
    public static final int umeng_fb_slide_out_from_left=0x7f04000c;
    public static final int umeng_fb_slide_out_from_right=0x7f04000d;
}
