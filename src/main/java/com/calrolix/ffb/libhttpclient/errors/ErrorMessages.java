/*
 * Turns an error code string, as received from a server, into a localized message taken from the
 * library's string resources. One static method does this with a single switch. Several numeric
 * forms can share one message: a code, its negated form and sometimes a three- or four-digit code.
 * Code "16" has a side effect: it also opens the activity class held in the static field, if one
 * is set. Codes the switch does not list produce an empty string.
 */
package com.calrolix.ffb.libhttpclient.errors;

import android.content.Context;
import android.content.Intent;

import com.calrolix.ffb.libhttpclient.R;

/**
 * 自动义异常处理
 */

public class ErrorMessages {
    /**
     * Activity class that code "16" opens. It is static, so one value is shared by every caller in
     * the process. While it is null, code "16" only returns its message and opens nothing.
     */
    private static Class<?> loginActivity;

    /**
     * Precondition: errorCode must not be null, because a switch on a null String throws
     * NullPointerException. Matching is exact string equality, so " 16" or "016" does not match
     * "16" and falls through to the default. The returned text comes from context.getString, so it
     * follows the locale of the given Context.
     */
    public static String getErrorMessage(Context context, String errorCode) {
        String variableData;
        // Each group of stacked case labels shares one assignment. For example, "2", "-2" and
        // "2001" all end at the cannotAddDevice text.
        switch (errorCode) {
            // Most codes from 1 to 15 are accepted with either sign. For example, "-1" and "1"
            // both give the authentication message.
            case "1":
            case "-1":
                variableData = context.getString(R.string.authentication);
                break;
            case "2":
            case "-2":
            case "2001":
                variableData = context.getString(R.string.cannotAddDevice);
                break;
            case "3":
            case "-3":
                variableData = context.getString(R.string.deviceInfoErr);
                break;
            case "4":
            case "-4":
                variableData = context.getString(R.string.simErr);
                break;
            case "5":
            case "-5":
            case "2003":
                variableData = context.getString(R.string.deviceExist);
                break;
            case "6":
            case "-6":
                variableData = context.getString(R.string.donotActiveSubUserDevice);
                break;
            case "7":
            case "-7":
            // "1000" is grouped with "7" and "-7", so it gives the same user-not-exist text.
            case "1000":
                variableData = context.getString(R.string.userNotExist);
                break;
            case "8":
            case "-8":
                variableData = context.getString(R.string.notRegisterCannotUnbound);
                break;
            case "9":
            case "-9":
            // "513" gives the same bound-by-other text as "9" and "-9".
            case "513":
                variableData = context.getString(R.string.boundedByOther);
                break;
            case "10":
            case "-10":
                variableData = context.getString(R.string.macidPassWordErr);
                break;
            case "11":
            case "-11":
            // "400" is handled as an application code here: it gives the repeated-user-name text,
            // as "1001" and "11" do.
            case "400":
            case "1001":
                variableData = context.getString(R.string.repeatUserName);
                break;
            case "12":
            case "-12":
            // Four different codes ("12", "-12", "606", "2000") all give the macid-not-found text.
            case "606":
            case "2000":
                variableData = context.getString(R.string.notExistMacid);
                break;
            case "13":
            case "-13":
            case "1002":
                variableData = context.getString(R.string.notExistSortId);
                break;
            case "14":
            case "-14":
                // The repeatPassword text is also returned for "30", further down, so the same
                // message can come from three codes.
                variableData = context.getString(R.string.repeatPassword);
                break;
            case "15":
            case "-15":
                variableData = context.getString(R.string.registeredMacid);
                break;
            // Only the positive "16" is listed. "-16" has no case and returns an empty string.
            case "16":
                // The activity is started on every call with "16", so repeated calls start it
                // repeatedly. No intent flags are added, so the Context passed in decides how the
                // activity is launched.
                if (loginActivity != null) {
                    context.startActivity(new Intent(context, loginActivity));
                }
                // The expired-authorization message is still returned after the activity is
                // started, so callers receive a message in both branches.
                variableData = context.getString(R.string.str_authorization_expired);
                break;
            // Case order does not affect matching; "404" and "17" share the
            // username-or-password-error text.
            case "404":
            case "17":
                variableData = context.getString(R.string.username_or_pwd_error);
                break;
            case "18":
                variableData = context.getString(R.string.no_permission);
                break;
            case "19":
                variableData = context.getString(R.string.repeatAuthorizedUserName);
                break;
            // "21" and "512" share the verification-code-failure text, and "22" and "511" share
            // the verification-code-error text.
            case "21":
            case "512":
                variableData = context.getString(R.string.verificationCodeFailure);
                break;
            case "22":
            case "511":
                variableData = context.getString(R.string.verificationCodeError);
                break;
            case "23":
                variableData = context.getString(R.string.mobilePhoneFormatDoesNotSupport);
                break;
            case "24":
                variableData = context.getString(R.string.str_carnum_exist);
                break;
            case "25":
                variableData = context.getString(R.string.qrcode_was_not_found);
                break;
            case "26":
                variableData = context.getString(R.string.qrcode_has_been_binding);
                break;
            case "28":
                variableData = context.getString(R.string.qrcode_has_been_unbounded);
                break;
            case "29":
                variableData = context.getString(R.string.username_or_pwd_can_not_empty);
                break;
            case "30":
                variableData = context.getString(R.string.repeatPassword);
                break;
            case "31":
                variableData = context.getString(R.string.two_dimensional_code_not_used);
                break;
            case "32":
                variableData = context.getString(R.string.this_account_is_not_law_enforcement_or_management);
                break;
            case "33":
                variableData = context.getString(R.string.overtime);
                break;
            case "34":
                variableData = context.getString(R.string.your_credit_is_running_low);
                break;
            case "35":
                variableData = context.getString(R.string.bind_user);
                break;
            case "36":
                variableData = context.getString(R.string.send_notification_interval);
                break;
            case "37":
                variableData = context.getString(R.string.test_equipment_more_than_200);
                break;
            case "38":
                variableData = context.getString(R.string.two_dimensional_code_added_cap);
                break;
            case "39":
                variableData = context.getString(R.string.non_subordinate_users);
                break;
            // Three-digit codes from here on mostly map to a single message each, unlike the
            // signed pairs above.
            case "401":
                variableData = context.getString(R.string.experience_account_can_not_operate_this_function);
                break;
            case "505":
                variableData = context.getString(R.string.lib_net_err_code_the_landing_type_does_not_exist);
                break;
            case "506":
                variableData = context.getString(R.string.lib_net_err_code_the_security_question_is_not_set);
                break;
            case "507":
                variableData = context.getString(R.string.lib_net_err_code_failed_validation_information);
                break;
            case "508":
                variableData = context.getString(R.string.lib_net_err_code_receipt_number_expired);
                break;
            case "510":
                variableData = context.getString(R.string.com_wait_for_the_last_order_to_complete);
                break;
            case "514":
                variableData = context.getString(R.string.com_the_operating_object_does_not_exist);
                break;
            case "515":
                // The only message built from two resources: the too-frequent text, a comma, then
                // the please-try-again text.
                variableData = context.getString(R.string.com_the_sending_verification_code_is_too_frequent) +
                        "," + context.getString(R.string.str_please_try_again);
                break;
            case "602":
                variableData = context.getString(R.string.str_Instruction_not_supported);
                break;
            case "605":
                variableData = context.getString(R.string.str_send_fail);
                break;
            case "607":
                variableData = context.getString(R.string.str_pwd_error);
                break;
            case "608":
                variableData = context.getString(R.string.str_data_repeat);
                break;
            case "609":
                variableData = context.getString(R.string.str_franchisee_repeat);
                break;
            // "50019" has its own case; there is no prefix or range matching, so other five-digit
            // codes reach the default.
            case "50019":
                variableData = context.getString(R.string.str_insufficient_permissions);
                break;
            // "1003" and "1004" use two different answer-incorrect resources, so each code can
            // show its own wording.
            case "1003":
                variableData = context.getString(R.string.lib_net_err_code_the_answer_input_is_incorrect_one);
                break;
            case "1004":
                variableData = context.getString(R.string.lib_net_err_code_the_answer_input_is_incorrect_two);
                break;
            case "1005":
                variableData = context.getString(R.string.com_the_account_or_password_can_not_be_empty);
                break;
            // Codes "2004" to "2010" each map to one vehicle or registration message.
            case "2004":
                variableData = context.getString(R.string.lib_net_err_code_car_record_not_exist);
                break;
            case "2005":
                variableData = context.getString(R.string.lib_net_err_code_the_frame_number_is_not_validated);
                break;
            case "2006":
                variableData = context.getString(R.string.lib_net_err_code_the_engine_number_is_not_validated);
                break;
            case "2007":
                variableData = context.getString(R.string.lib_net_err_code_the_license_plate_number_is_not_verified);
                break;
            case "2008":
                variableData = context.getString(R.string.lib_net_err_code_car_record_existed);
                break;
            case "2009":
                variableData = context.getString(R.string.lib_net_err_code_the_device_has_been_registered_by_others);
                break;
            case "2010":
                variableData = context.getString(R.string.lib_the_activation_code_is_inconsistent_with_the_system);
                break;
            case "3000":
                variableData = context.getString(R.string.com_contact_the_superior_service_provider_for_details);
                break;
            // "5200", "5202" and "5203" are listed, but "5201" is not, so it returns an empty
            // string.
            case "5200":
                variableData = context.getString(R.string.com_sim_card_not_registered);
                break;
            case "5202":
                variableData = context.getString(R.string.com_sim_no_supplier);
                break;
            case "5203":
                variableData = context.getString(R.string.com_sim_vendor_lacks_configuration);
                break;
            default:
                // Unknown codes, including "" and "99", give an empty string rather than null.
                // Callers can check isEmpty to fall back to their own text.
                variableData = "";
                break;

        }

        // Every case assigns variableData before its break, which is why it can be returned
        // without a default value at its declaration.
        return variableData;
    }


}
