package nordano.waybook.taxi.driver;

/**
 * Animation resource IDs use type byte 0x04 under package byte 0x7f, and the low 16 bits give the
 * entry. pack_down_in is entry 0 and umeng_fb_slide_out_from_right is entry 13.
 */
public final class R$anim {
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
    public static final int umeng_fb_slide_in_from_left=0x7f04000a;
    public static final int umeng_fb_slide_in_from_right=0x7f04000b;
    public static final int umeng_fb_slide_out_from_left=0x7f04000c;
    public static final int umeng_fb_slide_out_from_right=0x7f04000d;
}
