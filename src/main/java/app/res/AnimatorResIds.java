/*
 * Holds int constants, one per animator resource name, all in the 0x7f02xxxx range, in ascending
 * value order that matches the ASCII order of the names. They are static final ints with constant
 * values, so Java copies them into each class that reads them, and a changed value reaches those
 * classes only after they are recompiled.
 */
package app.res;

/**
 * Animator resource IDs.
 */
public final class AnimatorResIds {
    public static final int design_appbar_state_list_animator = 0x7f020000;
    public static final int design_fab_hide_motion_spec = 0x7f020001;
    public static final int design_fab_show_motion_spec = 0x7f020002;
    public static final int mtrl_btn_state_list_anim = 0x7f020014;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020015;
    public static final int mtrl_card_state_list_anim = 0x7f020016;
    public static final int mtrl_chip_state_list_anim = 0x7f020017;
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02001a;
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f02001b;
    public static final int mtrl_extended_fab_state_list_animator = 0x7f02001c;
    public static final int mtrl_fab_hide_motion_spec = 0x7f02001d;
    public static final int mtrl_fab_show_motion_spec = 0x7f02001e;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f02001f;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020020;
    public static final int scale_with_alpha = 0x7f020021;
}
