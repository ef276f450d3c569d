/*
 * Holds twelve int identifiers for integer resources as constant fields, consecutive from
 * 2131361792 to 2131361803 in character-code order of name. Like any constant variable, each value
 * is copied into reading classes at compile time, so changing one means recompiling those classes.
 */
package cn.com.pelribex.queue;

public final class R$integer
{
    /**
     * The private constructor keeps the class a pure holder of static constants, with no
     * instances.
     */
    private R$integer()
    {
    }

    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int app_bar_elevation_anim_duration = 2131361794;
    public static final int bottom_sheet_slide_duration = 2131361795;
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int config_tooltipAnimTime = 2131361797;
    public static final int design_snackbar_text_max_lines = 2131361798;
    public static final int hide_password_duration = 2131361799;
    public static final int show_password_duration = 2131361800;
    public static final int status_bar_notification_info_maxnum = 2131361801;
    public static final int text_max_size = 2131361802;
    public static final int time_switch_activity = 2131361803;
}
