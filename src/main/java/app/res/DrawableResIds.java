/*
 * Holds int constants, one per drawable resource name, each in the 0x7f07xxxx range. The entries
 * run in ascending value order, which matches the ASCII order of the names, so a new entry belongs
 * where its value sorts. The values are not contiguous, so no code should derive one ID by adding
 * an offset to another. As static final constants they are inlined into every class that reads
 * them, so a changed value takes effect there only after recompiling.
 */
package app.res;

/**
 * Drawable resource IDs.
 */
public final class DrawableResIds {
    /**
     * The first entry is 0x7f070029, not 0x7f070000, so the low half of a value is not its
     * position in this list.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070029;
    public static final int abc_action_bar_item_background_material = 0x7f07002a;
    public static final int abc_btn_borderless_material = 0x7f07002b;
    public static final int abc_btn_check_material = 0x7f07002c;
    public static final int abc_btn_check_material_anim = 0x7f07002d;
    /**
     * The _000 and _015 suffixes map to 0x7f07002e and 0x7f07002f, so a numeric suffix in a name
     * does not predict the value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07002e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07002f;
    public static final int abc_btn_colored_material = 0x7f070030;
    public static final int abc_btn_default_mtrl_shape = 0x7f070031;
    public static final int abc_btn_radio_material = 0x7f070032;
    public static final int abc_btn_radio_material_anim = 0x7f070033;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070034;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070035;
    /**
     * Likewise, _00001 and _00012 are 0x7f070036 and 0x7f070037: the values differ by one while
     * the suffixes differ by eleven.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070036;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070037;
    public static final int abc_cab_background_internal_bg = 0x7f070038;
    public static final int abc_cab_background_top_material = 0x7f070039;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07003a;
    public static final int abc_control_background_material = 0x7f07003b;
    public static final int abc_dialog_material_background = 0x7f07003c;
    public static final int abc_edit_text_material = 0x7f07003d;
    public static final int abc_ic_ab_back_material = 0x7f07003e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07003f;
    public static final int abc_ic_clear_material = 0x7f070040;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070041;
    public static final int abc_ic_go_search_api_material = 0x7f070042;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070043;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070044;
    public static final int abc_ic_menu_overflow_material = 0x7f070045;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070046;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070047;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070048;
    public static final int abc_ic_search_api_material = 0x7f070049;
    public static final int abc_ic_voice_search_api_material = 0x7f07004a;
    public static final int abc_item_background_holo_dark = 0x7f07004b;
    public static final int abc_item_background_holo_light = 0x7f07004c;
    public static final int abc_list_divider_material = 0x7f07004d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07004e;
    public static final int abc_list_focused_holo = 0x7f07004f;
    public static final int abc_list_longpressed_holo = 0x7f070050;
    public static final int abc_list_pressed_holo_dark = 0x7f070051;
    public static final int abc_list_pressed_holo_light = 0x7f070052;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070053;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070054;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070055;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070056;
    public static final int abc_list_selector_holo_dark = 0x7f070057;
    public static final int abc_list_selector_holo_light = 0x7f070058;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070059;
    public static final int abc_popup_background_mtrl_mult = 0x7f07005a;
    public static final int abc_ratingbar_indicator_material = 0x7f07005b;
    /**
     * The three abc_ratingbar_ entries take the consecutive values 0x7f07005b to 0x7f07005d.
     */
    public static final int abc_ratingbar_material = 0x7f07005c;
    public static final int abc_ratingbar_small_material = 0x7f07005d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07005e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070060;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070061;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070062;
    public static final int abc_seekbar_thumb_material = 0x7f070063;
    public static final int abc_seekbar_tick_mark_material = 0x7f070064;
    public static final int abc_seekbar_track_material = 0x7f070065;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070066;
    public static final int abc_spinner_textfield_background_material = 0x7f070067;
    /**
     * The value jumps from 0x7f070067 to 0x7f07006a here, so neighbouring names are not always one
     * apart.
     */
    public static final int abc_switch_thumb_material = 0x7f07006a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07006b;
    public static final int abc_tab_indicator_material = 0x7f07006c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07006d;
    public static final int abc_text_cursor_material = 0x7f07006e;
    /**
     * Another jump, from 0x7f07006e on the line above to 0x7f070072.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070072;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070073;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070074;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070075;
    public static final int abc_textfield_search_material = 0x7f070076;
    public static final int abc_vector_test = 0x7f070077;
    /**
     * The abc_ run ends at 0x7f070077, and this entry is 0x7f07008a, a step of nineteen.
     */
    public static final int avd_hide_password = 0x7f07008a;
    public static final int avd_show_password = 0x7f07008b;
    /**
     * The eight btn_ entries fill 0x7f0700a1 through 0x7f0700a8 with no skipped value.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0700a1;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700a2;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0700a3;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700a4;
    public static final int btn_radio_off_mtrl = 0x7f0700a5;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700a6;
    public static final int btn_radio_on_mtrl = 0x7f0700a7;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700a8;
    /**
     * The design_ entries start at 0x7f0700aa, two past the last btn_ value.
     */
    public static final int design_fab_background = 0x7f0700aa;
    public static final int design_ic_visibility = 0x7f0700ab;
    public static final int design_ic_visibility_off = 0x7f0700ac;
    public static final int design_password_eye = 0x7f0700ad;
    public static final int design_snackbar_background = 0x7f0700ae;
    /**
     * The four ic_mtrl_ entries fill 0x7f0700db through 0x7f0700de.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0700db;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700dc;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700dd;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700de;
    public static final int material_ic_calendar_black_24dp = 0x7f07010e;
    public static final int material_ic_clear_black_24dp = 0x7f07010f;
    public static final int material_ic_edit_black_24dp = 0x7f070110;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070111;
    /**
     * The value skips from 0x7f070111 on the line above to 0x7f070114 here.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070114;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070115;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070116;
    /**
     * The mtrl_ entries span 0x7f070122 to 0x7f07013b with several skips, for example 0x7f070126
     * to 0x7f07012a.
     */
    public static final int mtrl_dialog_background = 0x7f070122;
    public static final int mtrl_dropdown_arrow = 0x7f070123;
    public static final int mtrl_ic_arrow_drop_down = 0x7f070124;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070125;
    public static final int mtrl_ic_cancel = 0x7f070126;
    public static final int mtrl_ic_error = 0x7f07012a;
    public static final int mtrl_popupmenu_background = 0x7f07012d;
    public static final int mtrl_tabs_default_indicator = 0x7f07013b;
    /**
     * From here through notify_panel_notification_icon_bg the thirteen values run consecutively,
     * from 0x7f07013c to 0x7f070148.
     */
    public static final int navigation_empty_icon = 0x7f07013c;
    public static final int notification_action_background = 0x7f07013d;
    public static final int notification_bg = 0x7f07013e;
    public static final int notification_bg_low = 0x7f07013f;
    public static final int notification_bg_low_normal = 0x7f070140;
    public static final int notification_bg_low_pressed = 0x7f070141;
    public static final int notification_bg_normal = 0x7f070142;
    public static final int notification_bg_normal_pressed = 0x7f070143;
    public static final int notification_icon_background = 0x7f070144;
    public static final int notification_template_icon_bg = 0x7f070145;
    public static final int notification_template_icon_low_bg = 0x7f070146;
    public static final int notification_tile_bg = 0x7f070147;
    public static final int notify_panel_notification_icon_bg = 0x7f070148;
    /**
     * The two tooltip_ entries are 0x7f07014d and 0x7f07014e, after a skip from 0x7f070148.
     */
    public static final int tooltip_frame_dark = 0x7f07014d;
    public static final int tooltip_frame_light = 0x7f07014e;
    /**
     * At 0x7f070150 this is both the largest value and the last entry, so a new entry with a
     * higher value goes after it to keep the ascending order.
     */
    public static final int white_radius = 0x7f070150;
}
