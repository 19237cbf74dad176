package nordano.waybook.taxi.driver;

public final class R$color {
    /**
     * Color IDs use type byte 0x09, with entries from 0 to 0x0f. A name's place in this list says
     * nothing about its entry; yellow, for example, is entry 3.
     */
    public static final int bg_blue=0x7f090007;
    public static final int bg_gray=0x7f090006;
    public static final int black=0x7f090001;
    public static final int black_text=0x7f090009;
    public static final int blue=0x7f090005;
    public static final int blue_text=0x7f09000b;
    public static final int brown_text=0x7f09000c;
    public static final int dark=0x7f090000;
    public static final int divider_gray=0x7f090008;
    public static final int gray_text=0x7f09000a;
    public static final int radio_colors=0x7f09000f;
    public static final int red=0x7f090004;
    public static final int umeng_fb_color_btn_normal=0x7f09000e;
    public static final int umeng_fb_color_btn_pressed=0x7f09000d;
    public static final int white=0x7f090002;
    public static final int yellow=0x7f090003;
}
