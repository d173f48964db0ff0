package com.dordeza.tuwa;

public final class R$style {
    private R$style() {}

    public static int AlertDialogStyle = 2131886082;
    public static int AppTheme_AppBarOverlay = 2131886090;
    public static int SheetDialogAnimation = 2131886488;
    /**
     * Theme_Box, Theme_Box_AppBarOverlay and Theme_Box_PopupOverlay are consecutive, 2131886637 to
     * 2131886639.
     */
    public static int Theme_Box = 2131886637;
    public static int Theme_Box_AppBarOverlay = 2131886638;
    public static int Theme_Box_PopupOverlay = 2131886639;
    public static int dialog_loading_style = 2131887209;
    public static int update_progress_horizontal = 2131887215;
}
