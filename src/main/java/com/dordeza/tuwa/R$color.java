package com.dordeza.tuwa;

public final class R$color {
    private R$color() {}

    /**
     * Values rise in the alphabetical order of the names but are not contiguous: am_color is
     * 2131034139 and the next field, battery_low, is 2131034146. A value therefore cannot be
     * worked out from its neighbour by adding one.
     */
    public static int am_color = 2131034139;
    public static int battery_low = 2131034146;
    public static int black = 2131034147;
    public static int black_l1 = 2131034148;
    public static int black_l2 = 2131034149;
    public static int black_l3 = 2131034150;
    public static int blue_l1 = 2131034151;
    public static int blue_l2 = 2131034152;
    public static int blue_l3 = 2131034153;
    public static int blue_l4 = 2131034154;
    public static int delete = 2131034180;
    public static int delete_txt = 2131034181;
    public static int eraser_get_out = 2131034227;
    public static int gray_l1 = 2131034232;
    /**
     * The order compares the names as text, not as numbers. gray_l1 is 2131034232, gray_l10 is
     * 2131034233 and gray_l2 is 2131034236, so gray_l1 plus one lands on gray_l10, not gray_l2.
     */
    public static int gray_l10 = 2131034233;
    public static int gray_l11 = 2131034234;
    public static int gray_l12 = 2131034235;
    public static int gray_l2 = 2131034236;
    public static int gray_l3 = 2131034237;
    public static int gray_l4 = 2131034238;
    public static int gray_l5 = 2131034239;
    public static int gray_l6 = 2131034240;
    public static int gray_l7 = 2131034241;
    public static int gray_l8 = 2131034242;
    public static int gray_l9 = 2131034243;
    public static int gray_time = 2131034244;
    public static int green_l1 = 2131034245;
    public static int info_text_color = 2131034248;
    public static int light_blue = 2131034251;
    public static int main_blue = 2131034664;
    public static int main_blue_trans = 2131034665;
    public static int main_txt_color = 2131034666;
    public static int night_color = 2131034887;
    public static int pm_color = 2131034891;
    public static int purple_200 = 2131034943;
    public static int purple_500 = 2131034944;
    public static int purple_700 = 2131034945;
    public static int purple_l1 = 2131034946;
    public static int red_l1 = 2131034947;
    public static int red_l2 = 2131034948;
    public static int red_l3 = 2131034949;
    public static int red_l4 = 2131034950;
    public static int stationary_item_bg = 2131034958;
    public static int tab_color = 2131034965;
    public static int teal_200 = 2131034966;
    public static int teal_700 = 2131034967;
    public static int theme = 2131034968;
    public static int transparent = 2131034971;
    public static int white = 2131035002;
    /**
     * yellow_l1 to yellow_l6 run without gaps from 2131035003 to 2131035008. This holds only for
     * this run of names and is not a rule of the class.
     */
    public static int yellow_l1 = 2131035003;
    public static int yellow_l2 = 2131035004;
    public static int yellow_l3 = 2131035005;
    public static int yellow_l4 = 2131035006;
    public static int yellow_l5 = 2131035007;
    public static int yellow_l6 = 2131035008;
}
