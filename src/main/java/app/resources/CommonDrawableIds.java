/*
 * Holds named int constants, grouped by name prefix, with no behavior. As static final primitives
 * they are compile-time constants, copied into every class that reads them, so changing a value
 * means recompiling those callers.
 */
package app.resources;

public abstract class CommonDrawableIds {
    /**
     * Values from here through the last text light background entry run one apart with no gaps,
     * from 2131231087 to 2131231105, nineteen in all.
     */
    public static final int common_full_open_on_phone = 2131231087;
    public static final int common_google_signin_btn_icon_dark = 2131231088;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231089;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231090;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231091;
    public static final int common_google_signin_btn_icon_disabled = 2131231092;
    public static final int common_google_signin_btn_icon_light = 2131231093;
    public static final int common_google_signin_btn_icon_light_focused = 2131231094;
    public static final int common_google_signin_btn_icon_light_normal = 2131231095;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231096;
    public static final int common_google_signin_btn_text_dark = 2131231097;
    public static final int common_google_signin_btn_text_dark_focused = 2131231098;
    public static final int common_google_signin_btn_text_dark_normal = 2131231099;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231100;
    public static final int common_google_signin_btn_text_disabled = 2131231101;
    public static final int common_google_signin_btn_text_light = 2131231102;
    public static final int common_google_signin_btn_text_light_focused = 2131231103;
    public static final int common_google_signin_btn_text_light_normal = 2131231104;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231105;
    /**
     * These two are consecutive with each other but jump well past the previous run, so they do
     * not continue it.
     */
    public static final int googleg_disabled_color_18 = 2131231223;
    public static final int googleg_standard_color_18 = 2131231224;
}
