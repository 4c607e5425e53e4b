/*
 * Holds named int constants that other code can use instead of repeating the literal values. Each
 * field but carousel_default_placeholder is set from a literal, so javac copies that value into
 * every class that reads it. carousel_default_placeholder is assigned when the class is
 * initialized, so readers fetch it at run time. The values rise in declaration order, except for
 * that one field, and no two fields share a value.
 */
package app.carousel;

/**
 * The class is final and declares no constructor, so Java gives it an implicit public no-argument
 * constructor. Callers only read the static fields.
 */
public
final class DrawableIds {

    /**
     * Starts a run of consecutive values: each abc_ field through abc_vector_test adds one, from
     * 2131165225 to 2131165303, which makes 79 fields.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165225;

    public static final int abc_action_bar_item_background_material = 2131165226;

    public static final int abc_btn_borderless_material = 2131165227;

    public static final int abc_btn_check_material = 2131165228;

    public static final int abc_btn_check_material_anim = 2131165229;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131165230;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165231;

    public static final int abc_btn_colored_material = 2131165232;

    public static final int abc_btn_default_mtrl_shape = 2131165233;

    public static final int abc_btn_radio_material = 2131165234;

    public static final int abc_btn_radio_material_anim = 2131165235;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165236;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165237;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165238;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165239;

    public static final int abc_cab_background_internal_bg = 2131165240;

    public static final int abc_cab_background_top_material = 2131165241;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165242;

    public static final int abc_control_background_material = 2131165243;

    public static final int abc_dialog_material_background = 2131165244;

    public static final int abc_edit_text_material = 2131165245;

    public static final int abc_ic_ab_back_material = 2131165246;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165247;

    public static final int abc_ic_clear_material = 2131165248;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165249;

    public static final int abc_ic_go_search_api_material = 2131165250;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165251;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165252;

    public static final int abc_ic_menu_overflow_material = 2131165253;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165254;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165255;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165256;

    public static final int abc_ic_search_api_material = 2131165257;

    public static final int abc_ic_voice_search_api_material = 2131165258;

    public static final int abc_item_background_holo_dark = 2131165259;

    public static final int abc_item_background_holo_light = 2131165260;

    public static final int abc_list_divider_material = 2131165261;

    public static final int abc_list_divider_mtrl_alpha = 2131165262;

    public static final int abc_list_focused_holo = 2131165263;

    public static final int abc_list_longpressed_holo = 2131165264;

    public static final int abc_list_pressed_holo_dark = 2131165265;

    public static final int abc_list_pressed_holo_light = 2131165266;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165267;

    public static final int abc_list_selector_background_transition_holo_light = 2131165268;

    public static final int abc_list_selector_disabled_holo_dark = 2131165269;

    public static final int abc_list_selector_disabled_holo_light = 2131165270;

    public static final int abc_list_selector_holo_dark = 2131165271;

    public static final int abc_list_selector_holo_light = 2131165272;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165273;

    public static final int abc_popup_background_mtrl_mult = 2131165274;

    public static final int abc_ratingbar_indicator_material = 2131165275;

    public static final int abc_ratingbar_material = 2131165276;

    public static final int abc_ratingbar_small_material = 2131165277;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165278;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165279;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165280;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165281;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165282;

    public static final int abc_seekbar_thumb_material = 2131165283;

    public static final int abc_seekbar_tick_mark_material = 2131165284;

    public static final int abc_seekbar_track_material = 2131165285;

    public static final int abc_spinner_mtrl_am_alpha = 2131165286;

    public static final int abc_spinner_textfield_background_material = 2131165287;

    public static final int abc_star_black_48dp = 2131165288;

    public static final int abc_star_half_black_48dp = 2131165289;

    public static final int abc_switch_thumb_material = 2131165290;

    public static final int abc_switch_track_mtrl_alpha = 2131165291;

    public static final int abc_tab_indicator_material = 2131165292;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165293;

    public static final int abc_text_cursor_material = 2131165294;

    public static final int abc_text_select_handle_left_mtrl = 2131165295;

    public static final int abc_text_select_handle_middle_mtrl = 2131165296;

    public static final int abc_text_select_handle_right_mtrl = 2131165297;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165298;

    public static final int abc_textfield_default_mtrl_alpha = 2131165299;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165300;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165301;

    public static final int abc_textfield_search_material = 2131165302;

    public static final int abc_vector_test = 2131165303;

    /**
     * Here the run breaks: the value jumps from 2131165303 to 2131165322, so the 18 values in
     * between belong to no field of this class.
     */
    public static final int avd_hide_password = 2131165322;

    public static final int avd_show_password = 2131165323;

    /**
     * bottom_top_shadow jumps from 2131165323 to 2131165344. From here the btn_ fields again step
     * by one, up to 2131165352.
     */
    public static final int bottom_top_shadow = 2131165344;

    public static final int btn_checkbox_checked_mtrl = 2131165345;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165346;

    public static final int btn_checkbox_unchecked_mtrl = 2131165347;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165348;

    public static final int btn_radio_off_mtrl = 2131165349;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165350;

    public static final int btn_radio_on_mtrl = 2131165351;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165352;

    /**
     * The design_ fields are written as final static rather than static final. Java treats the two
     * orders the same, so they act like the other fields. They cover 2131165354 to 2131165358.
     */
    public final static int design_fab_background = 2131165354;

    public final static int design_ic_visibility = 2131165355;

    public final static int design_ic_visibility_off = 2131165356;

    public final static int design_password_eye = 2131165357;

    public final static int design_snackbar_background = 2131165358;

    // Not a compile-time constant; set in the static initializer below.
    public static final int carousel_default_placeholder;



    /**
     * After design_snackbar_background at 2131165358 the next value is 2131165372, which leaves 13
     * values unused. ic_chevron_left and ic_chevron_right are adjacent.
     */
    public static final int ic_chevron_left = 2131165372;

    public static final int ic_chevron_right = 2131165373;

    /**
     * ic_clock_black_24dp skips 2131165374, and the ic_ fields after it jump further (2131165392,
     * then 2131165403 to 2131165406). Neighbouring names do not mean neighbouring values.
     */
    public static final int ic_clock_black_24dp = 2131165375;

    public static final int ic_keyboard_black_24dp = 2131165392;

    public static final int ic_mtrl_checked_circle = 2131165403;

    public static final int ic_mtrl_chip_checked_black = 2131165404;

    public static final int ic_mtrl_chip_checked_circle = 2131165405;

    public static final int ic_mtrl_chip_close_circle = 2131165406;

    /**
     * The material_ fields form one unbroken block from 2131165453 to 2131165462: ten values for
     * ten fields.
     */
    public static final int material_cursor_drawable = 2131165453;

    public static final int material_ic_calendar_black_24dp = 2131165454;

    public static final int material_ic_clear_black_24dp = 2131165455;

    public static final int material_ic_edit_black_24dp = 2131165456;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165457;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165458;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165459;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165460;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131165461;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131165462;

    /**
     * The mtrl_ fields run from 2131165474 to 2131165478, then skip three values to mtrl_ic_error
     * at 2131165482.
     */
    public static final int mtrl_dialog_background = 2131165474;

    public static final int mtrl_dropdown_arrow = 2131165475;

    public static final int mtrl_ic_arrow_drop_down = 2131165476;

    public static final int mtrl_ic_arrow_drop_up = 2131165477;

    public static final int mtrl_ic_cancel = 2131165478;

    public static final int mtrl_ic_error = 2131165482;

    public static final int mtrl_navigation_bar_item_background = 2131165484;

    public static final int mtrl_popupmenu_background = 2131165485;

    /**
     * Begins the last long run: each field through notify_panel_notification_icon_bg adds one,
     * from 2131165499 to 2131165512, which makes 14 fields.
     */
    public static final int mtrl_tabs_default_indicator = 2131165499;

    public static final int navigation_empty_icon = 2131165500;

    public static final int notification_action_background = 2131165501;

    public static final int notification_bg = 2131165502;

    public static final int notification_bg_low = 2131165503;

    public static final int notification_bg_low_normal = 2131165504;

    public static final int notification_bg_low_pressed = 2131165505;

    public static final int notification_bg_normal = 2131165506;

    public static final int notification_bg_normal_pressed = 2131165507;

    public static final int notification_icon_background = 2131165508;

    public static final int notification_template_icon_bg = 2131165509;

    public static final int notification_template_icon_low_bg = 2131165510;

    public static final int notification_tile_bg = 2131165511;

    public static final int notify_panel_notification_icon_bg = 2131165512;

    /**
     * After a gap of three values, the last five fields, test_level_drawable through white_radius,
     * take 2131165516 to 2131165520 in order.
     */
    public static final int test_level_drawable = 2131165516;

    public static final int tooltip_frame_dark = 2131165517;

    public static final int tooltip_frame_light = 2131165518;

    public static final int top_bottom_shadow = 2131165519;

    /**
     * At 2131165520 this is the largest value in the class.
     */
    public static final int white_radius = 2131165520;

    static {
        // Because the value is set here and not at the declaration, it is not copied into callers
        // at compile time. It cannot be used as a switch case label, and readers see it only once
        // DrawableIds has been initialized. In the ascending order, 2131165353 falls between
        // btn_radio_on_to_off_mtrl_animation and design_fab_background.
        carousel_default_placeholder = 2131165353;
    }
}
