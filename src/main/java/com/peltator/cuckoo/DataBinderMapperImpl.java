/*
 * Resolves data-binding objects for this module's layouts and answers the reverse lookups the
 * binding library asks of a mapper. A layout id is first turned into a dense code from 1 to 118 by
 * layoutIdToCode. getDataBinder then splits that code into blocks of 50, checks the root view's
 * tag against the one expected string for that layout, and either constructs the matching binding
 * class or throws. Codes 101 and up are handed to createSecondaryBinding. getLayoutId runs the
 * other way, from tag string to layout id, through a table built on first use, and
 * collectDependencies names two further mappers to consult.
 */
package com.peltator.cuckoo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AddAddressBinding;
import app.binding.AddApptBinding;
import app.binding.AddCardBindingImpl;
import app.binding.AddressBookBindingImpl;
import app.binding.ApptCancelReasonBindingImpl;
import app.binding.ApptDetailBinding;
import app.binding.AppointmentNotAvailableDetailsBindingImpl;
import app.binding.AppointmentServiceBindingImpl;
import app.binding.AuthCodeBindingImpl;
import app.binding.BillingDetailsBinding;
import app.binding.BillingBinding;
import app.binding.CardListBindingImpl;
import app.binding.ChatContainerBinding;
import app.binding.ConfirmApptBinding;
import app.binding.EditProfileBinding;
import app.binding.ForgotPasswordBindingImpl;
import app.binding.HomeViewAllRailActivityBindingImpl;
import app.binding.InvoiceDetailBindingImpl;
import app.binding.LoginBinding;
import app.binding.HomeFragmentBindingImpl;
import app.binding.MyCartBindingImpl;
import app.binding.CartConfirmBindingImpl;
import app.binding.MyOrdersBindingImpl;
import app.binding.MyRewardsBinding;
import app.binding.NewsDetailsBinding;
import app.binding.OrderDetailsBindingImpl;
import app.binding.OrderInnerDetailsBinding;
import app.binding.ResetSuccessBinding;
import app.binding.PaymentMethodsBindingImpl;
import app.binding.PaymentSuccessBindingImpl;
import app.binding.PopupBindingImpl;
import app.binding.PreLoginBinding;
import app.binding.QrScannerBindingImpl;
import app.binding.RedemptionConfirmBindingImpl;
import app.binding.RedemptionDetailsBindingImpl;
import app.binding.RegisterBinding;
import app.binding.ResetPasswordBinding;
import app.binding.RewardsDetailsBinding;
import app.binding.InboxBindingImpl;
import app.binding.RewardsViewAllRailBinding;
import app.binding.SecurityQuestionBinding;
import app.binding.SettingsBindingImpl;
import app.binding.SingleConstraintBindingImpl;
import app.binding.VerifySuccessBindingImpl;
import app.binding.WebviewContentBinding;
import app.binding.ChangePhoneNumberBindingImpl;
import app.binding.PriceTextBindingImpl;
import app.binding.LoadingBindingImpl;
import app.binding.NeedCsBinding;
import app.binding.PopupBinding;
import app.binding.PreLoginWarningBinding;
import app.binding.SelectDateBindingImpl;
import app.binding.SelectTimeBinding;
import app.binding.VerifyProfileBinding;
import app.binding.AddressDistrictBindingImpl;
import app.binding.DetailsActionsBindingImpl;
import app.binding.ApptListBindingImpl;
import app.binding.ExtraOptionsBinding;
import app.binding.AccountFragmentBindingImpl;
import app.binding.AppointmentTabsBindingImpl;
import app.binding.HomeBindingImpl;
import app.binding.InboxListBinding;
import app.binding.QrScannerBinding;
import app.binding.MyOrdersBinding2;
import app.binding.RewardsBindingImpl;
import app.binding.RewardsRedemptionsBinding;
import app.binding.AddApptDetailsBinding;
import app.binding.LabelGeneralBindingImpl;
import app.binding.AddressItemBindingImpl;
import app.binding.ApptDetailCardBindingImpl;
import app.binding.LabelGeneralRowBinding;
import app.binding.AppointmentItemBindingImpl;
import app.binding.ServiceOptionBindingImpl;
import app.binding.LabelGeneralBindingImpl3;
import app.binding.BillingDetailsItemBinding;
import app.binding.BillingItemBinding;
import app.binding.CalendarDayBinding;
import app.binding.LegendBindingImpl;
import app.binding.CardMainBinding;
import app.binding.CartConfirmAddressItemBinding;
import app.binding.RewardsCartItemBindingImpl;
import app.binding.CartItemBindingImpl;
import app.binding.RewardsCartSubItemBindingImpl;
import app.binding.CountryBinding;
import app.binding.DistrictItemBindingImpl;
import app.binding.OptionItemBindingImpl;
import app.binding.HomeMainRailBinding;
import app.binding.HomeNavItemBinding;
import app.binding.OptionItemBinding2;
import app.binding.HomeBannerBinding3;
import app.binding.HomeSubRailBinding;
import app.binding.InboxItemBinding;
import app.binding.InvoiceDetailsBindingImpl;
import app.binding.LabelGeneralBindingImpl2;
import app.binding.OrderDetailBindingImpl;
import app.binding.OrderDetailStatusBinding;
import app.binding.LabelBindingImpl;
import app.binding.ContainerBindingImpl;
import app.binding.OrderInnerDetailSubBindingImpl;
import app.binding.RewardsBannerBindingImpl;
import app.binding.RewardsPointLogBindingImpl;
import app.binding.RewardsRedeemMiddleBinding2;
import app.binding.LabelPairBindingImpl;
import app.binding.RewardCardBindingImpl;
import app.binding.ScheduleApptItemBindingImpl;
import app.binding.SecurityQuestionBindingImpl;
import app.binding.SecurityQuestionBinding3;
import app.binding.SettingsBinding2;
import app.binding.TimeSlotBindingImpl;
import app.binding.ReportIssueBinding;
import app.binding.ReportProductBinding;
import app.binding.RedeemItemBinding;
import app.binding.RedeemUpperBindingImpl;
import app.binding.TopBarBindingImpl;
import app.binding.OrderSubThreeBindingImpl;
import app.binding.OrderSubTwoBindingImpl;
import app.binding.OrderItemBinding2;
import app.binding.PaymentMethodBinding;

/**
 * Holds no instance state: every table is static, and each instance answers from the same data.
 * Three static pieces must agree for a layout to work end to end: its entry in layoutIdToCode, a
 * case for its code in getDataBinder or createSecondaryBinding that checks its root tag, and the
 * same tag in InnerLayoutIdLookup. If only the first exists, getDataBinder returns null for it. If
 * only the last exists, getLayoutId maps the tag while getDataBinder returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout constants and values are codes 1 to 118; the initial capacity matches
     * those 118 entries. SparseIntArray.get answers 0 for a key it lacks, so 0 is never handed out
     * as a code, and getDataBinder reads any result of 0 or below as a layout this module does not
     * bind. Both getDataBinder overloads read this table, and nothing in this class writes it
     * after the static block below.
     */
    public static final SparseIntArray layoutIdToCode = new SparseIntArray(118);

    static {
        // Codes run in ascending alphabetical order of the layout names (activity_, then dialog_,
        // fragment_ and view_) with no gaps, so inserting a layout in the middle shifts every
        // later code. Any such shift must be carried into the case labels of both getDataBinder
        // and createSecondaryBinding, because those cases are keyed by code, not by layout id.
        layoutIdToCode.put(R.layout.activity_add_address, 1);
        layoutIdToCode.put(R.layout.activity_add_appt, 2);
        layoutIdToCode.put(R.layout.activity_add_card, 3);
        layoutIdToCode.put(R.layout.activity_address_book, 4);
        layoutIdToCode.put(R.layout.activity_appt_cancel_reason, 5);
        layoutIdToCode.put(R.layout.activity_appt_details, 6);
        layoutIdToCode.put(R.layout.activity_appt_not_available_details, 7);
        layoutIdToCode.put(R.layout.activity_appt_service, 8);
        layoutIdToCode.put(R.layout.activity_auth_code, 9);
        layoutIdToCode.put(R.layout.activity_billing_details, 10);
        layoutIdToCode.put(R.layout.activity_billing_main, 11);
        layoutIdToCode.put(R.layout.activity_card_list, 12);
        layoutIdToCode.put(R.layout.activity_chat, 13);
        layoutIdToCode.put(R.layout.activity_confirm_appt, 14);
        layoutIdToCode.put(R.layout.activity_edit_profile, 15);
        layoutIdToCode.put(R.layout.activity_forgot_password, 16);
        layoutIdToCode.put(R.layout.activity_home_view_all_rail, 17);
        layoutIdToCode.put(R.layout.activity_invoice_details, 18);
        layoutIdToCode.put(R.layout.activity_login, 19);
        layoutIdToCode.put(R.layout.activity_main_home, 20);
        layoutIdToCode.put(R.layout.activity_my_cart, 21);
        layoutIdToCode.put(R.layout.activity_my_cart_confirm, 22);
        layoutIdToCode.put(R.layout.activity_my_orders, 23);
        layoutIdToCode.put(R.layout.activity_my_rewards, 24);
        layoutIdToCode.put(R.layout.activity_news_details, 25);
        layoutIdToCode.put(R.layout.activity_order_details, 26);
        layoutIdToCode.put(R.layout.activity_order_inner_details, 27);
        layoutIdToCode.put(R.layout.activity_password_reset_success, 28);
        layoutIdToCode.put(R.layout.activity_payment_main, 29);
        layoutIdToCode.put(R.layout.activity_payment_successful, 30);
        layoutIdToCode.put(R.layout.activity_popup_splash, 31);
        layoutIdToCode.put(R.layout.activity_pre_login, 32);
        layoutIdToCode.put(R.layout.activity_qr_scanner, 33);
        layoutIdToCode.put(R.layout.activity_redemption_confirm, 34);
        layoutIdToCode.put(R.layout.activity_redemption_details, 35);
        layoutIdToCode.put(R.layout.activity_register, 36);
        layoutIdToCode.put(R.layout.activity_reset_password, 37);
        layoutIdToCode.put(R.layout.activity_rewards_details, 38);
        layoutIdToCode.put(R.layout.activity_rewards_point_log, 39);
        layoutIdToCode.put(R.layout.activity_rewards_view_all_rail, 40);
        layoutIdToCode.put(R.layout.activity_security_question, 41);
        layoutIdToCode.put(R.layout.activity_settings, 42);
        layoutIdToCode.put(R.layout.activity_splash_screen, 43);
        layoutIdToCode.put(R.layout.activity_success_verify_profile, 44);
        layoutIdToCode.put(R.layout.activity_web_view, 45);
        // dialog_ layouts hold codes 46 to 54 and so straddle the boundary at 50. Codes 46 to 50
        // give (code - 1) / 50 = 0 and are built in the first inner switch of getDataBinder, while
        // 51 to 54 give 1 and are built in the second.
        layoutIdToCode.put(R.layout.dialog_change_phone_number, 46);
        layoutIdToCode.put(R.layout.dialog_cvv_help, 47);
        layoutIdToCode.put(R.layout.dialog_loading, 48);
        layoutIdToCode.put(R.layout.dialog_need_cs, 49);
        // Code 50 is the highest in block 0, since 49 / 50 is 0; the next entry, 51, gives 50 / 50
        // = 1. A layout whose code crosses this boundary after a renumbering must also have its
        // case moved between the two inner switches.
        layoutIdToCode.put(R.layout.dialog_popup_splash, 50);
        layoutIdToCode.put(R.layout.dialog_pre_login_warning, 51);
        layoutIdToCode.put(R.layout.dialog_select_date, 52);
        layoutIdToCode.put(R.layout.dialog_select_time, 53);
        layoutIdToCode.put(R.layout.dialog_verify_profile, 54);
        // fragment_ layouts hold codes 55 to 66, all inside block 1, because 54 / 50 and 65 / 50
        // both come out as 1.
        layoutIdToCode.put(R.layout.fragment_address_district, 55);
        layoutIdToCode.put(R.layout.fragment_appt_details_actions, 56);
        layoutIdToCode.put(R.layout.fragment_appt_list, 57);
        layoutIdToCode.put(R.layout.fragment_extra_options, 58);
        layoutIdToCode.put(R.layout.fragment_main_account, 59);
        layoutIdToCode.put(R.layout.fragment_main_appt, 60);
        layoutIdToCode.put(R.layout.fragment_main_home, 61);
        layoutIdToCode.put(R.layout.fragment_main_inbox, 62);
        layoutIdToCode.put(R.layout.fragment_main_qr_scanner, 63);
        layoutIdToCode.put(R.layout.fragment_my_orders, 64);
        layoutIdToCode.put(R.layout.fragment_rewards_main, 65);
        layoutIdToCode.put(R.layout.fragment_rewards_redemptions, 66);
        // view_ layouts start at 67 and run to the end, so they span block 1 for 67 to 100 and
        // block 2, handled by createSecondaryBinding, for 101 to 118.
        layoutIdToCode.put(R.layout.view_add_appt_details_item, 67);
        layoutIdToCode.put(R.layout.view_add_appt_details_sub_item, 68);
        layoutIdToCode.put(R.layout.view_address_book_item, 69);
        layoutIdToCode.put(R.layout.view_appt_card, 70);
        layoutIdToCode.put(R.layout.view_appt_details_sub_item, 71);
        layoutIdToCode.put(R.layout.view_appt_list_item, 72);
        layoutIdToCode.put(R.layout.view_appt_service_item, 73);
        layoutIdToCode.put(R.layout.view_billing_detail_sub_item, 74);
        layoutIdToCode.put(R.layout.view_billing_details_item, 75);
        layoutIdToCode.put(R.layout.view_billing_main_item, 76);
        layoutIdToCode.put(R.layout.view_calendar_day, 77);
        layoutIdToCode.put(R.layout.view_calendar_legend, 78);
        layoutIdToCode.put(R.layout.view_card_item, 79);
        layoutIdToCode.put(R.layout.view_cart_confirm_address_item, 80);
        layoutIdToCode.put(R.layout.view_cart_confirm_item, 81);
        layoutIdToCode.put(R.layout.view_cart_item, 82);
        layoutIdToCode.put(R.layout.view_cart_title_item, 83);
        layoutIdToCode.put(R.layout.view_country_code_item, 84);
        layoutIdToCode.put(R.layout.view_district_item, 85);
        layoutIdToCode.put(R.layout.view_extra_option_item, 86);
        layoutIdToCode.put(R.layout.view_general_top_bar, 87);
        layoutIdToCode.put(R.layout.view_home_main_rail_item, 88);
        layoutIdToCode.put(R.layout.view_home_nav_item, 89);
        layoutIdToCode.put(R.layout.view_home_option_item, 90);
        layoutIdToCode.put(R.layout.view_home_sub_rail_item, 91);
        layoutIdToCode.put(R.layout.view_home_sub_rail_view_all_item, 92);
        layoutIdToCode.put(R.layout.view_inbox_item, 93);
        layoutIdToCode.put(R.layout.view_invoice_item, 94);
        layoutIdToCode.put(R.layout.view_invoice_sub_item, 95);
        layoutIdToCode.put(R.layout.view_order_detail_main, 96);
        layoutIdToCode.put(R.layout.view_order_detail_status, 97);
        layoutIdToCode.put(R.layout.view_order_detail_sub, 98);
        layoutIdToCode.put(R.layout.view_order_details_small_entry, 99);
        // Code 100 closes block 1 with 99 / 50 = 1; the 101 below gives 100 / 50 = 2 and is
        // therefore not built inline in getDataBinder.
        layoutIdToCode.put(R.layout.view_order_details_sub_one, 100);
        layoutIdToCode.put(R.layout.view_order_details_sub_three, 101);
        layoutIdToCode.put(R.layout.view_order_details_sub_two, 102);
        layoutIdToCode.put(R.layout.view_order_item, 103);
        layoutIdToCode.put(R.layout.view_payment_method_item, 104);
        layoutIdToCode.put(R.layout.view_redemption_details_item, 105);
        layoutIdToCode.put(R.layout.view_redemption_item, 106);
        layoutIdToCode.put(R.layout.view_report_issue_item, 107);
        layoutIdToCode.put(R.layout.view_report_product_item, 108);
        layoutIdToCode.put(R.layout.view_rewards_main_rail_item, 109);
        layoutIdToCode.put(R.layout.view_rewards_point_log_item, 110);
        layoutIdToCode.put(R.layout.view_rewards_redeem_middle, 111);
        layoutIdToCode.put(R.layout.view_rewards_redemption_lower_item, 112);
        layoutIdToCode.put(R.layout.view_rewards_sub_rail_item, 113);
        layoutIdToCode.put(R.layout.view_schedule_appt_item, 114);
        layoutIdToCode.put(R.layout.view_security_question_obj_item, 115);
        layoutIdToCode.put(R.layout.view_security_question_sub_item, 116);
        layoutIdToCode.put(R.layout.view_settings_item, 117);
        // The 118th entry fills the capacity given above exactly. Adding more makes the array grow
        // on its own, so the capacity is a sizing hint rather than a limit.
        layoutIdToCode.put(R.layout.view_time_slot_item, 118);
    }

    /**
     * Builds the binding for one inflated root view; the int argument is looked up as a layout id,
     * and each successful call returns a new binding object with nothing cached. The result is
     * null for a layout not in layoutIdToCode and a RuntimeException for a known layout whose root
     * view has no tag. It is an IllegalArgumentException when the tag is present but differs, and
     * the binding otherwise. Example: a view inflated from view_cart_item with tag
     * "layout/view_cart_item_0" maps to code 82 and yields a CartItemBindingImpl.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // A value missing from the table, such as an id from another module, reads back as 0
        // instead of throwing.
        int code = layoutIdToCode.get(i);
        // The code test comes before the tag test, so a view from a layout this module does not
        // know returns null even when it has no tag, and its tag is never read; the caller can
        // then ask another mapper.
        if (code <= 0) {
            return null;
        }
        // The tag is read once and reused in every comparison below. It is typed Object, so a tag
        // of another type never equals the expected String and ends in the
        // IllegalArgumentException branch of its case.
        Object tag = view.getTag();
        // A known layout whose root view has no tag fails with a plain RuntimeException, distinct
        // from the IllegalArgumentException thrown when a tag is present but wrong.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layout codes are handled in blocks of 50
        switch ((code - 1) / 50) {
            // Integer division turns codes 1 to 50 into 0, 51 to 100 into 1 and 101 to 150 into 2.
            // For example, code 73 gives 72 / 50 = 1 and is found in the second inner switch,
            // while code 101 gives 2 and leaves through createSecondaryBinding. A code above 150
            // matches no label and reaches the final return null.
            case 0:
                // The inner switch compares the full code again, not an offset inside the block;
                // the outer division only narrows which labels are tried. Every case in it ends in
                // return or throw. The outer case has no break, so a code from 1 to 50 left
                // without a case here would run on through the block 1 switch into
                // createSecondaryBinding, whose default returns null.
                switch (code) {
                    case 1:
                        // Only the exact text "layout/" plus the layout name plus "_0" is
                        // accepted; a tag with another folder prefix or another numeric suffix
                        // goes to the throw below. Calling equals on the literal keeps the test on
                        // the String side, whatever the tag's type.
                        if ("layout/activity_add_address_0".equals(tag)) {
                            // Which binding class a code produces is decided only by the
                            // constructor named in its case; the tag test above just confirms that
                            // the view came from the matching layout.
                            return new AddAddressBinding(bindingComponent, view);
                        }
                        // The message names the expected layout and appends the received tag by
                        // string concatenation, so a non-String tag appears as its toString text.
                        throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
                    case 2:
                        if ("layout/activity_add_appt_0".equals(tag)) {
                            return new AddApptBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_add_appt is invalid. Received: " + tag);
                    case 3:
                        if ("layout/activity_add_card_0".equals(tag)) {
                            return new AddCardBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
                    case 4:
                        if ("layout/activity_address_book_0".equals(tag)) {
                            return new AddressBookBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
                    case 5:
                        if ("layout/activity_appt_cancel_reason_0".equals(tag)) {
                            return new ApptCancelReasonBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_appt_cancel_reason is invalid. Received: " + tag);
                    case 6:
                        if ("layout/activity_appt_details_0".equals(tag)) {
                            return new ApptDetailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_appt_details is invalid. Received: " + tag);
                    case 7:
                        if ("layout/activity_appt_not_available_details_0".equals(tag)) {
                            return new AppointmentNotAvailableDetailsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_appt_not_available_details is invalid. Received: " + tag);
                    case 8:
                        if ("layout/activity_appt_service_0".equals(tag)) {
                            return new AppointmentServiceBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_appt_service is invalid. Received: " + tag);
                    case 9:
                        if ("layout/activity_auth_code_0".equals(tag)) {
                            return new AuthCodeBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_auth_code is invalid. Received: " + tag);
                    case 10:
                        if ("layout/activity_billing_details_0".equals(tag)) {
                            return new BillingDetailsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_billing_details is invalid. Received: " + tag);
                    case 11:
                        if ("layout/activity_billing_main_0".equals(tag)) {
                            return new BillingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_billing_main is invalid. Received: " + tag);
                    case 12:
                        if ("layout/activity_card_list_0".equals(tag)) {
                            return new CardListBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_card_list is invalid. Received: " + tag);
                    case 13:
                        if ("layout/activity_chat_0".equals(tag)) {
                            return new ChatContainerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
                    case 14:
                        if ("layout/activity_confirm_appt_0".equals(tag)) {
                            return new ConfirmApptBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_confirm_appt is invalid. Received: " + tag);
                    case 15:
                        if ("layout/activity_edit_profile_0".equals(tag)) {
                            return new EditProfileBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
                    case 16:
                        if ("layout/activity_forgot_password_0".equals(tag)) {
                            return new ForgotPasswordBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
                    case 17:
                        if ("layout/activity_home_view_all_rail_0".equals(tag)) {
                            return new HomeViewAllRailActivityBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_home_view_all_rail is invalid. Received: " + tag);
                    case 18:
                        if ("layout/activity_invoice_details_0".equals(tag)) {
                            return new InvoiceDetailBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_invoice_details is invalid. Received: " + tag);
                    case 19:
                        if ("layout/activity_login_0".equals(tag)) {
                            return new LoginBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                    case 20:
                        if ("layout/activity_main_home_0".equals(tag)) {
                            return new HomeFragmentBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main_home is invalid. Received: " + tag);
                    case 21:
                        if ("layout/activity_my_cart_0".equals(tag)) {
                            return new MyCartBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_my_cart is invalid. Received: " + tag);
                    case 22:
                        if ("layout/activity_my_cart_confirm_0".equals(tag)) {
                            return new CartConfirmBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_my_cart_confirm is invalid. Received: " + tag);
                    case 23:
                        if ("layout/activity_my_orders_0".equals(tag)) {
                            return new MyOrdersBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_my_orders is invalid. Received: " + tag);
                    case 24:
                        if ("layout/activity_my_rewards_0".equals(tag)) {
                            return new MyRewardsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_my_rewards is invalid. Received: " + tag);
                    case 25:
                        if ("layout/activity_news_details_0".equals(tag)) {
                            return new NewsDetailsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
                    case 26:
                        if ("layout/activity_order_details_0".equals(tag)) {
                            return new OrderDetailsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
                    case 27:
                        if ("layout/activity_order_inner_details_0".equals(tag)) {
                            return new OrderInnerDetailsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_order_inner_details is invalid. Received: " + tag);
                    case 28:
                        if ("layout/activity_password_reset_success_0".equals(tag)) {
                            return new ResetSuccessBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_password_reset_success is invalid. Received: " + tag);
                    case 29:
                        if ("layout/activity_payment_main_0".equals(tag)) {
                            return new PaymentMethodsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_payment_main is invalid. Received: " + tag);
                    case 30:
                        if ("layout/activity_payment_successful_0".equals(tag)) {
                            return new PaymentSuccessBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_payment_successful is invalid. Received: " + tag);
                    case 31:
                        if ("layout/activity_popup_splash_0".equals(tag)) {
                            return new PopupBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_popup_splash is invalid. Received: " + tag);
                    case 32:
                        if ("layout/activity_pre_login_0".equals(tag)) {
                            return new PreLoginBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_pre_login is invalid. Received: " + tag);
                    case 33:
                        if ("layout/activity_qr_scanner_0".equals(tag)) {
                            return new QrScannerBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_qr_scanner is invalid. Received: " + tag);
                    case 34:
                        if ("layout/activity_redemption_confirm_0".equals(tag)) {
                            return new RedemptionConfirmBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_redemption_confirm is invalid. Received: " + tag);
                    case 35:
                        if ("layout/activity_redemption_details_0".equals(tag)) {
                            return new RedemptionDetailsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_redemption_details is invalid. Received: " + tag);
                    case 36:
                        if ("layout/activity_register_0".equals(tag)) {
                            return new RegisterBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                    case 37:
                        if ("layout/activity_reset_password_0".equals(tag)) {
                            return new ResetPasswordBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
                    case 38:
                        if ("layout/activity_rewards_details_0".equals(tag)) {
                            return new RewardsDetailsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_rewards_details is invalid. Received: " + tag);
                    case 39:
                        if ("layout/activity_rewards_point_log_0".equals(tag)) {
                            return new InboxBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_rewards_point_log is invalid. Received: " + tag);
                    case 40:
                        if ("layout/activity_rewards_view_all_rail_0".equals(tag)) {
                            return new RewardsViewAllRailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_rewards_view_all_rail is invalid. Received: " + tag);
                    case 41:
                        if ("layout/activity_security_question_0".equals(tag)) {
                            return new SecurityQuestionBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_security_question is invalid. Received: " + tag);
                    case 42:
                        if ("layout/activity_settings_0".equals(tag)) {
                            return new SettingsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                    case 43:
                        if ("layout/activity_splash_screen_0".equals(tag)) {
                            return new SingleConstraintBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
                    case 44:
                        if ("layout/activity_success_verify_profile_0".equals(tag)) {
                            return new VerifySuccessBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_success_verify_profile is invalid. Received: " + tag);
                    case 45:
                        if ("layout/activity_web_view_0".equals(tag)) {
                            return new WebviewContentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                    case 46:
                        if ("layout/dialog_change_phone_number_0".equals(tag)) {
                            return new ChangePhoneNumberBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_change_phone_number is invalid. Received: " + tag);
                    case 47:
                        if ("layout/dialog_cvv_help_0".equals(tag)) {
                            return new PriceTextBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_cvv_help is invalid. Received: " + tag);
                    case 48:
                        if ("layout/dialog_loading_0".equals(tag)) {
                            return new LoadingBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                    case 49:
                        if ("layout/dialog_need_cs_0".equals(tag)) {
                            return new NeedCsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_need_cs is invalid. Received: " + tag);
                    // Last case of block 0. Its throw, like every other in this switch, ends the
                    // call, so control never reaches the case 1 label for a code from 1 to 50.
                    case 50:
                        if ("layout/dialog_popup_splash_0".equals(tag)) {
                            return new PopupBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_popup_splash is invalid. Received: " + tag);
                }
            // Block 1 holds codes 51 to 100 and repeats the block 0 pattern: find the expected tag
            // for the code, construct on a match, throw IllegalArgumentException on a mismatch.
            case 1:
                switch (code) {
                    // First code of block 1, since (51 - 1) / 50 = 1; it belongs to the dialog_
                    // group that began in block 0.
                    case 51:
                        if ("layout/dialog_pre_login_warning_0".equals(tag)) {
                            return new PreLoginWarningBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_pre_login_warning is invalid. Received: " + tag);
                    case 52:
                        if ("layout/dialog_select_date_0".equals(tag)) {
                            return new SelectDateBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_select_date is invalid. Received: " + tag);
                    case 53:
                        if ("layout/dialog_select_time_0".equals(tag)) {
                            return new SelectTimeBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_select_time is invalid. Received: " + tag);
                    case 54:
                        if ("layout/dialog_verify_profile_0".equals(tag)) {
                            return new VerifyProfileBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_verify_profile is invalid. Received: " + tag);
                    case 55:
                        if ("layout/fragment_address_district_0".equals(tag)) {
                            return new AddressDistrictBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_address_district is invalid. Received: " + tag);
                    case 56:
                        if ("layout/fragment_appt_details_actions_0".equals(tag)) {
                            return new DetailsActionsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_appt_details_actions is invalid. Received: " + tag);
                    case 57:
                        if ("layout/fragment_appt_list_0".equals(tag)) {
                            return new ApptListBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_appt_list is invalid. Received: " + tag);
                    case 58:
                        if ("layout/fragment_extra_options_0".equals(tag)) {
                            return new ExtraOptionsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_extra_options is invalid. Received: " + tag);
                    case 59:
                        if ("layout/fragment_main_account_0".equals(tag)) {
                            return new AccountFragmentBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_main_account is invalid. Received: " + tag);
                    case 60:
                        if ("layout/fragment_main_appt_0".equals(tag)) {
                            return new AppointmentTabsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_main_appt is invalid. Received: " + tag);
                    case 61:
                        if ("layout/fragment_main_home_0".equals(tag)) {
                            return new HomeBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
                    case 62:
                        if ("layout/fragment_main_inbox_0".equals(tag)) {
                            return new InboxListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_main_inbox is invalid. Received: " + tag);
                    case 63:
                        if ("layout/fragment_main_qr_scanner_0".equals(tag)) {
                            return new QrScannerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_main_qr_scanner is invalid. Received: " + tag);
                    case 64:
                        if ("layout/fragment_my_orders_0".equals(tag)) {
                            return new MyOrdersBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_my_orders is invalid. Received: " + tag);
                    case 65:
                        if ("layout/fragment_rewards_main_0".equals(tag)) {
                            return new RewardsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_rewards_main is invalid. Received: " + tag);
                    case 66:
                        if ("layout/fragment_rewards_redemptions_0".equals(tag)) {
                            return new RewardsRedemptionsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_rewards_redemptions is invalid. Received: " + tag);
                    case 67:
                        if ("layout/view_add_appt_details_item_0".equals(tag)) {
                            return new AddApptDetailsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_add_appt_details_item is invalid. Received: " + tag);
                    case 68:
                        if ("layout/view_add_appt_details_sub_item_0".equals(tag)) {
                            return new LabelGeneralBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_add_appt_details_sub_item is invalid. Received: " + tag);
                    case 69:
                        if ("layout/view_address_book_item_0".equals(tag)) {
                            return new AddressItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_address_book_item is invalid. Received: " + tag);
                    case 70:
                        if ("layout/view_appt_card_0".equals(tag)) {
                            return new ApptDetailCardBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_appt_card is invalid. Received: " + tag);
                    case 71:
                        if ("layout/view_appt_details_sub_item_0".equals(tag)) {
                            return new LabelGeneralRowBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_appt_details_sub_item is invalid. Received: " + tag);
                    case 72:
                        if ("layout/view_appt_list_item_0".equals(tag)) {
                            return new AppointmentItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_appt_list_item is invalid. Received: " + tag);
                    case 73:
                        if ("layout/view_appt_service_item_0".equals(tag)) {
                            return new ServiceOptionBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_appt_service_item is invalid. Received: " + tag);
                    case 74:
                        if ("layout/view_billing_detail_sub_item_0".equals(tag)) {
                            return new LabelGeneralBindingImpl3(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_billing_detail_sub_item is invalid. Received: " + tag);
                    case 75:
                        if ("layout/view_billing_details_item_0".equals(tag)) {
                            return new BillingDetailsItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_billing_details_item is invalid. Received: " + tag);
                    case 76:
                        if ("layout/view_billing_main_item_0".equals(tag)) {
                            return new BillingItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_billing_main_item is invalid. Received: " + tag);
                    case 77:
                        if ("layout/view_calendar_day_0".equals(tag)) {
                            return new CalendarDayBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_calendar_day is invalid. Received: " + tag);
                    case 78:
                        if ("layout/view_calendar_legend_0".equals(tag)) {
                            return new LegendBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_calendar_legend is invalid. Received: " + tag);
                    case 79:
                        if ("layout/view_card_item_0".equals(tag)) {
                            return new CardMainBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_card_item is invalid. Received: " + tag);
                    case 80:
                        if ("layout/view_cart_confirm_address_item_0".equals(tag)) {
                            return new CartConfirmAddressItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_cart_confirm_address_item is invalid. Received: " + tag);
                    case 81:
                        if ("layout/view_cart_confirm_item_0".equals(tag)) {
                            return new RewardsCartItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_cart_confirm_item is invalid. Received: " + tag);
                    case 82:
                        if ("layout/view_cart_item_0".equals(tag)) {
                            return new CartItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_cart_item is invalid. Received: " + tag);
                    case 83:
                        if ("layout/view_cart_title_item_0".equals(tag)) {
                            return new RewardsCartSubItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_cart_title_item is invalid. Received: " + tag);
                    case 84:
                        if ("layout/view_country_code_item_0".equals(tag)) {
                            return new CountryBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_country_code_item is invalid. Received: " + tag);
                    case 85:
                        if ("layout/view_district_item_0".equals(tag)) {
                            return new DistrictItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_district_item is invalid. Received: " + tag);
                    case 86:
                        if ("layout/view_extra_option_item_0".equals(tag)) {
                            return new OptionItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_extra_option_item is invalid. Received: " + tag);
                    case 87:
                        if ("layout/view_general_top_bar_0".equals(tag)) {
                            return new TopBarBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_general_top_bar is invalid. Received: " + tag);
                    case 88:
                        if ("layout/view_home_main_rail_item_0".equals(tag)) {
                            return new HomeMainRailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_home_main_rail_item is invalid. Received: " + tag);
                    case 89:
                        if ("layout/view_home_nav_item_0".equals(tag)) {
                            return new HomeNavItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_home_nav_item is invalid. Received: " + tag);
                    case 90:
                        if ("layout/view_home_option_item_0".equals(tag)) {
                            return new OptionItemBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_home_option_item is invalid. Received: " + tag);
                    case 91:
                        if ("layout/view_home_sub_rail_item_0".equals(tag)) {
                            return new HomeBannerBinding3(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_home_sub_rail_item is invalid. Received: " + tag);
                    case 92:
                        if ("layout/view_home_sub_rail_view_all_item_0".equals(tag)) {
                            return new HomeSubRailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_home_sub_rail_view_all_item is invalid. Received: " + tag);
                    case 93:
                        if ("layout/view_inbox_item_0".equals(tag)) {
                            return new InboxItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_inbox_item is invalid. Received: " + tag);
                    case 94:
                        if ("layout/view_invoice_item_0".equals(tag)) {
                            return new InvoiceDetailsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_invoice_item is invalid. Received: " + tag);
                    case 95:
                        if ("layout/view_invoice_sub_item_0".equals(tag)) {
                            return new LabelGeneralBindingImpl2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_invoice_sub_item is invalid. Received: " + tag);
                    case 96:
                        if ("layout/view_order_detail_main_0".equals(tag)) {
                            return new OrderDetailBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_order_detail_main is invalid. Received: " + tag);
                    case 97:
                        if ("layout/view_order_detail_status_0".equals(tag)) {
                            return new OrderDetailStatusBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_order_detail_status is invalid. Received: " + tag);
                    case 98:
                        if ("layout/view_order_detail_sub_0".equals(tag)) {
                            return new LabelBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_order_detail_sub is invalid. Received: " + tag);
                    case 99:
                        if ("layout/view_order_details_small_entry_0".equals(tag)) {
                            return new ContainerBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_order_details_small_entry is invalid. Received: " + tag);
                    // Code 100 is the last inline case. As in block 0, every case here returns or
                    // throws; only a code from 51 to 100 with no case of its own could fall
                    // through into case 2.
                    case 100:
                        if ("layout/view_order_details_sub_one_0".equals(tag)) {
                            return new OrderInnerDetailSubBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_order_details_sub_one is invalid. Received: " + tag);
                }
            // Block 2 covers codes 101 to 150 but keeps its cases in a separate method. The tag
            // already read is passed along, so the view is not asked for it again.
            case 2:
                // The third argument is the code from layoutIdToCode, not the original layout id,
                // even though createSecondaryBinding names that parameter layoutId. Its return
                // value, a binding or null, is passed back from here unchanged.
                return createSecondaryBinding(bindingComponent, view, code, tag);
        }
        // Reached only when the block number has no label, which requires a code above 150; the
        // current table tops out at 118.
        return null;
    }

    /**
     * Builds bindings for codes 101 to 118 under the same rule as getDataBinder: an exact tag
     * match constructs the binding, a different tag throws IllegalArgumentException, and an
     * unlisted code returns null. The layoutId parameter holds a code, so a direct caller must
     * first translate a layout id through layoutIdToCode. There is no null check on the tag here.
     * A null tag for a listed code fails the equals test and throws IllegalArgumentException with
     * "null" in the message, not the RuntimeException getDataBinder raises.
     */
    public static ViewDataBinding createSecondaryBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Unlike the inline blocks, this switch has a default, so no code can fall through it.
        switch (layoutId) {
            // Worked path: a view inflated from view_order_details_sub_three has code 101, and
            // getDataBinder computes (101 - 1) / 50 = 2 and delegates here. With the tag
            // "layout/view_order_details_sub_three_0", this case returns an
            // OrderSubThreeBindingImpl.
            case 101:
                if ("layout/view_order_details_sub_three_0".equals(tag)) {
                    return new OrderSubThreeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_details_sub_three is invalid. Received: " + tag);
            case 102:
                if ("layout/view_order_details_sub_two_0".equals(tag)) {
                    return new OrderSubTwoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_details_sub_two is invalid. Received: " + tag);
            case 103:
                if ("layout/view_order_item_0".equals(tag)) {
                    return new OrderItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_item is invalid. Received: " + tag);
            case 104:
                if ("layout/view_payment_method_item_0".equals(tag)) {
                    return new PaymentMethodBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_payment_method_item is invalid. Received: " + tag);
            case 105:
                if ("layout/view_redemption_details_item_0".equals(tag)) {
                    return new RedeemUpperBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_redemption_details_item is invalid. Received: " + tag);
            case 106:
                if ("layout/view_redemption_item_0".equals(tag)) {
                    return new RedeemItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_redemption_item is invalid. Received: " + tag);
            case 107:
                if ("layout/view_report_issue_item_0".equals(tag)) {
                    return new ReportIssueBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_report_issue_item is invalid. Received: " + tag);
            case 108:
                if ("layout/view_report_product_item_0".equals(tag)) {
                    return new ReportProductBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_report_product_item is invalid. Received: " + tag);
            case 109:
                if ("layout/view_rewards_main_rail_item_0".equals(tag)) {
                    return new RewardsBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_rewards_main_rail_item is invalid. Received: " + tag);
            case 110:
                if ("layout/view_rewards_point_log_item_0".equals(tag)) {
                    return new RewardsPointLogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_rewards_point_log_item is invalid. Received: " + tag);
            case 111:
                if ("layout/view_rewards_redeem_middle_0".equals(tag)) {
                    return new RewardsRedeemMiddleBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_rewards_redeem_middle is invalid. Received: " + tag);
            case 112:
                if ("layout/view_rewards_redemption_lower_item_0".equals(tag)) {
                    return new LabelPairBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_rewards_redemption_lower_item is invalid. Received: " + tag);
            case 113:
                if ("layout/view_rewards_sub_rail_item_0".equals(tag)) {
                    return new RewardCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_rewards_sub_rail_item is invalid. Received: " + tag);
            case 114:
                if ("layout/view_schedule_appt_item_0".equals(tag)) {
                    return new ScheduleApptItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_schedule_appt_item is invalid. Received: " + tag);
            case 115:
                if ("layout/view_security_question_obj_item_0".equals(tag)) {
                    return new SecurityQuestionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_security_question_obj_item is invalid. Received: " + tag);
            case 116:
                if ("layout/view_security_question_sub_item_0".equals(tag)) {
                    return new SecurityQuestionBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_security_question_sub_item is invalid. Received: " + tag);
            case 117:
                if ("layout/view_settings_item_0".equals(tag)) {
                    return new SettingsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_settings_item is invalid. Received: " + tag);
            // 118 is the highest code in layoutIdToCode. A layout appended to that table after it
            // gets 119, still lands in block 2, and needs a matching case added below this one.
            case 118:
                if ("layout/view_time_slot_item_0".equals(tag)) {
                    return new TimeSlotBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_time_slot_item is invalid. Received: " + tag);
            // Catches codes 119 to 150 that getDataBinder routes here, and any value outside 101
            // to 118 from a direct caller.
            default:
                return null;
        }
    }

    /**
     * The overload that receives an array of root views instead of one. It returns null when the
     * array is empty, when the layout id is not in layoutIdToCode, or when the first view carries
     * a tag. It throws a RuntimeException only when the layout is known and the first view has no
     * tag. Example: a known layout id with views[0] tagged "layout/view_cart_item_0" gives null,
     * while the same call with views[0] untagged throws.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The tests run left to right and stop at the first true one. The length test comes first
        // so views[0] is never read from an empty array, then the table test, so an unknown layout
        // returns null even with untagged views. Only the first view's tag is looked at; the other
        // views in the array are not inspected.
        if (views.length == 0 || layoutIdToCode.get(layoutId) <= 0 || views[0].getTag() != null) {
            // None of these paths constructs a binding, so the array form never yields one for
            // this module's layouts.
            return null;
        }
        // Same message as the single-view form, so a missing root tag reads alike whichever
        // overload was called.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Names the other mappers to be consulted alongside this one. Each call builds a new,
     * modifiable list holding new instances of two mappers, and nothing here depends on the order
     * in which they are listed.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Initial capacity 2 matches the two adds that follow.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        // The mapper from the androidx data binding base adapters package. It has the same simple
        // class name as this one, so it is written fully qualified to avoid a clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Also named DataBinderMapperImpl, so it too must be fully qualified; it is the mapper in
        // another package.
        result.add(new com.lanvafen.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * The layout id for a root tag "layout/<name>_0" of a layout this module maps, or 0 for any
     * other tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0 instead of reaching the map. HashMap would accept a null key
        // without throwing, so this check fixes the answer rather than avoiding an exception.
        if (tag == null) {
            return 0;
        }
        // The first use of InnerLayoutIdLookup runs its static block, so the 118-entry map is
        // built on the first call with a non-null tag, not when this class loads.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing happens only after the null test, because unboxing a missing entry would throw
        // NullPointerException. Example: "layout/view_cart_item_0" gives R.layout.view_cart_item,
        // while "layout-land/view_cart_item_0" or any misspelled tag gives 0.
        return layoutId == null ? 0 : layoutId;
    }

    /** The name of a binding resource id of this module (BR), or null for an unknown id. */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so every id except the one
        // registered in InnerBrLookup maps to null. This first touch of InnerBrLookup is what
        // triggers its one-time static setup.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Keeps the tag table in its own nested class so that class's initializer fills it on first
     * access. The JVM runs a class initializer once and finishes it before any thread can read
     * sKeys, so concurrent first calls of getLayoutId all see the full map.
     */
    private static class InnerLayoutIdLookup {
        /**
         * One entry per layout in layoutIdToCode, listed in the same code order. Keys are the root
         * tags getDataBinder compares against, and putting a key twice would silently replace the
         * earlier value.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(118);

        static {
            // Each value is the same R.layout constant that layoutIdToCode uses as a key, so the
            // two tables chain: "layout/activity_add_address_0" leads to
            // R.layout.activity_add_address, and layoutIdToCode turns that into code 1.
            sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
            sKeys.put("layout/activity_add_appt_0", R.layout.activity_add_appt);
            sKeys.put("layout/activity_add_card_0", R.layout.activity_add_card);
            sKeys.put("layout/activity_address_book_0", R.layout.activity_address_book);
            sKeys.put("layout/activity_appt_cancel_reason_0", R.layout.activity_appt_cancel_reason);
            sKeys.put("layout/activity_appt_details_0", R.layout.activity_appt_details);
            sKeys.put("layout/activity_appt_not_available_details_0", R.layout.activity_appt_not_available_details);
            sKeys.put("layout/activity_appt_service_0", R.layout.activity_appt_service);
            sKeys.put("layout/activity_auth_code_0", R.layout.activity_auth_code);
            sKeys.put("layout/activity_billing_details_0", R.layout.activity_billing_details);
            sKeys.put("layout/activity_billing_main_0", R.layout.activity_billing_main);
            sKeys.put("layout/activity_card_list_0", R.layout.activity_card_list);
            sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
            sKeys.put("layout/activity_confirm_appt_0", R.layout.activity_confirm_appt);
            sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
            sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
            sKeys.put("layout/activity_home_view_all_rail_0", R.layout.activity_home_view_all_rail);
            sKeys.put("layout/activity_invoice_details_0", R.layout.activity_invoice_details);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_home_0", R.layout.activity_main_home);
            sKeys.put("layout/activity_my_cart_0", R.layout.activity_my_cart);
            sKeys.put("layout/activity_my_cart_confirm_0", R.layout.activity_my_cart_confirm);
            sKeys.put("layout/activity_my_orders_0", R.layout.activity_my_orders);
            sKeys.put("layout/activity_my_rewards_0", R.layout.activity_my_rewards);
            sKeys.put("layout/activity_news_details_0", R.layout.activity_news_details);
            sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
            sKeys.put("layout/activity_order_inner_details_0", R.layout.activity_order_inner_details);
            sKeys.put("layout/activity_password_reset_success_0", R.layout.activity_password_reset_success);
            sKeys.put("layout/activity_payment_main_0", R.layout.activity_payment_main);
            sKeys.put("layout/activity_payment_successful_0", R.layout.activity_payment_successful);
            sKeys.put("layout/activity_popup_splash_0", R.layout.activity_popup_splash);
            sKeys.put("layout/activity_pre_login_0", R.layout.activity_pre_login);
            sKeys.put("layout/activity_qr_scanner_0", R.layout.activity_qr_scanner);
            sKeys.put("layout/activity_redemption_confirm_0", R.layout.activity_redemption_confirm);
            sKeys.put("layout/activity_redemption_details_0", R.layout.activity_redemption_details);
            sKeys.put("layout/activity_register_0", R.layout.activity_register);
            sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
            sKeys.put("layout/activity_rewards_details_0", R.layout.activity_rewards_details);
            sKeys.put("layout/activity_rewards_point_log_0", R.layout.activity_rewards_point_log);
            sKeys.put("layout/activity_rewards_view_all_rail_0", R.layout.activity_rewards_view_all_rail);
            sKeys.put("layout/activity_security_question_0", R.layout.activity_security_question);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
            sKeys.put("layout/activity_success_verify_profile_0", R.layout.activity_success_verify_profile);
            sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
            sKeys.put("layout/dialog_change_phone_number_0", R.layout.dialog_change_phone_number);
            sKeys.put("layout/dialog_cvv_help_0", R.layout.dialog_cvv_help);
            sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
            sKeys.put("layout/dialog_need_cs_0", R.layout.dialog_need_cs);
            sKeys.put("layout/dialog_popup_splash_0", R.layout.dialog_popup_splash);
            sKeys.put("layout/dialog_pre_login_warning_0", R.layout.dialog_pre_login_warning);
            sKeys.put("layout/dialog_select_date_0", R.layout.dialog_select_date);
            sKeys.put("layout/dialog_select_time_0", R.layout.dialog_select_time);
            sKeys.put("layout/dialog_verify_profile_0", R.layout.dialog_verify_profile);
            sKeys.put("layout/fragment_address_district_0", R.layout.fragment_address_district);
            sKeys.put("layout/fragment_appt_details_actions_0", R.layout.fragment_appt_details_actions);
            sKeys.put("layout/fragment_appt_list_0", R.layout.fragment_appt_list);
            sKeys.put("layout/fragment_extra_options_0", R.layout.fragment_extra_options);
            sKeys.put("layout/fragment_main_account_0", R.layout.fragment_main_account);
            sKeys.put("layout/fragment_main_appt_0", R.layout.fragment_main_appt);
            sKeys.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
            sKeys.put("layout/fragment_main_inbox_0", R.layout.fragment_main_inbox);
            sKeys.put("layout/fragment_main_qr_scanner_0", R.layout.fragment_main_qr_scanner);
            sKeys.put("layout/fragment_my_orders_0", R.layout.fragment_my_orders);
            sKeys.put("layout/fragment_rewards_main_0", R.layout.fragment_rewards_main);
            sKeys.put("layout/fragment_rewards_redemptions_0", R.layout.fragment_rewards_redemptions);
            sKeys.put("layout/view_add_appt_details_item_0", R.layout.view_add_appt_details_item);
            sKeys.put("layout/view_add_appt_details_sub_item_0", R.layout.view_add_appt_details_sub_item);
            sKeys.put("layout/view_address_book_item_0", R.layout.view_address_book_item);
            sKeys.put("layout/view_appt_card_0", R.layout.view_appt_card);
            sKeys.put("layout/view_appt_details_sub_item_0", R.layout.view_appt_details_sub_item);
            sKeys.put("layout/view_appt_list_item_0", R.layout.view_appt_list_item);
            sKeys.put("layout/view_appt_service_item_0", R.layout.view_appt_service_item);
            sKeys.put("layout/view_billing_detail_sub_item_0", R.layout.view_billing_detail_sub_item);
            sKeys.put("layout/view_billing_details_item_0", R.layout.view_billing_details_item);
            sKeys.put("layout/view_billing_main_item_0", R.layout.view_billing_main_item);
            sKeys.put("layout/view_calendar_day_0", R.layout.view_calendar_day);
            sKeys.put("layout/view_calendar_legend_0", R.layout.view_calendar_legend);
            sKeys.put("layout/view_card_item_0", R.layout.view_card_item);
            sKeys.put("layout/view_cart_confirm_address_item_0", R.layout.view_cart_confirm_address_item);
            sKeys.put("layout/view_cart_confirm_item_0", R.layout.view_cart_confirm_item);
            sKeys.put("layout/view_cart_item_0", R.layout.view_cart_item);
            sKeys.put("layout/view_cart_title_item_0", R.layout.view_cart_title_item);
            sKeys.put("layout/view_country_code_item_0", R.layout.view_country_code_item);
            sKeys.put("layout/view_district_item_0", R.layout.view_district_item);
            sKeys.put("layout/view_extra_option_item_0", R.layout.view_extra_option_item);
            sKeys.put("layout/view_general_top_bar_0", R.layout.view_general_top_bar);
            sKeys.put("layout/view_home_main_rail_item_0", R.layout.view_home_main_rail_item);
            sKeys.put("layout/view_home_nav_item_0", R.layout.view_home_nav_item);
            sKeys.put("layout/view_home_option_item_0", R.layout.view_home_option_item);
            sKeys.put("layout/view_home_sub_rail_item_0", R.layout.view_home_sub_rail_item);
            sKeys.put("layout/view_home_sub_rail_view_all_item_0", R.layout.view_home_sub_rail_view_all_item);
            sKeys.put("layout/view_inbox_item_0", R.layout.view_inbox_item);
            sKeys.put("layout/view_invoice_item_0", R.layout.view_invoice_item);
            sKeys.put("layout/view_invoice_sub_item_0", R.layout.view_invoice_sub_item);
            sKeys.put("layout/view_order_detail_main_0", R.layout.view_order_detail_main);
            sKeys.put("layout/view_order_detail_status_0", R.layout.view_order_detail_status);
            sKeys.put("layout/view_order_detail_sub_0", R.layout.view_order_detail_sub);
            sKeys.put("layout/view_order_details_small_entry_0", R.layout.view_order_details_small_entry);
            sKeys.put("layout/view_order_details_sub_one_0", R.layout.view_order_details_sub_one);
            // From this entry on, the codes are 101 to 118, whose bindings come from
            // createSecondaryBinding. This table keeps no such split and serves all 118 tags
            // alike.
            sKeys.put("layout/view_order_details_sub_three_0", R.layout.view_order_details_sub_three);
            sKeys.put("layout/view_order_details_sub_two_0", R.layout.view_order_details_sub_two);
            sKeys.put("layout/view_order_item_0", R.layout.view_order_item);
            sKeys.put("layout/view_payment_method_item_0", R.layout.view_payment_method_item);
            sKeys.put("layout/view_redemption_details_item_0", R.layout.view_redemption_details_item);
            sKeys.put("layout/view_redemption_item_0", R.layout.view_redemption_item);
            sKeys.put("layout/view_report_issue_item_0", R.layout.view_report_issue_item);
            sKeys.put("layout/view_report_product_item_0", R.layout.view_report_product_item);
            sKeys.put("layout/view_rewards_main_rail_item_0", R.layout.view_rewards_main_rail_item);
            sKeys.put("layout/view_rewards_point_log_item_0", R.layout.view_rewards_point_log_item);
            sKeys.put("layout/view_rewards_redeem_middle_0", R.layout.view_rewards_redeem_middle);
            sKeys.put("layout/view_rewards_redemption_lower_item_0", R.layout.view_rewards_redemption_lower_item);
            sKeys.put("layout/view_rewards_sub_rail_item_0", R.layout.view_rewards_sub_rail_item);
            sKeys.put("layout/view_schedule_appt_item_0", R.layout.view_schedule_appt_item);
            sKeys.put("layout/view_security_question_obj_item_0", R.layout.view_security_question_obj_item);
            sKeys.put("layout/view_security_question_sub_item_0", R.layout.view_security_question_sub_item);
            sKeys.put("layout/view_settings_item_0", R.layout.view_settings_item);
            // Last of the 118 entries. A layout added to layoutIdToCode needs its tag put here
            // too, or getLayoutId answers 0 for a tag that getDataBinder would accept.
            sKeys.put("layout/view_time_slot_item_0", R.layout.view_time_slot_item);
        }
    }

    /**
     * Holds the id-to-name table for convertBrIdToString and, like InnerLayoutIdLookup, is filled
     * once on first access.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 1 fits the single entry put below. SparseArray keeps its keys sorted itself, so
         * further entries could be put in any order.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            // The only registered id: convertBrIdToString gives "_all" for BR._all and null for
            // every other id.
            sKeys.put(BR._all, "_all");
        }
    }
}
