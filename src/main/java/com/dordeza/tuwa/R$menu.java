package com.dordeza.tuwa;

/**
 * Menu ids. menu_tab_bar here is separate from the view ids navigation_main, navigation_mine and
 * navigation_shop in R$id.
 */
public final class R$menu {
    private R$menu() {}

    public static int menu_tab_bar = 2131558400;
}
