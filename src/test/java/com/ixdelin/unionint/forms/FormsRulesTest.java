package com.ixdelin.unionint.forms;

import static com.ixdelin.unionint.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.activity.MemberFormLoadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The rules the forms rest on: amounts, balances, codes, taken user names. */
@RunWith(RobolectricTestRunner.class)
public class FormsRulesTest extends FormsTestBase {

    @Test
    public void withdrawRefusesEmptyAndSmallAmountsAndNoAgent() {
        MemberFormLoadActivity a = form("03");
        awaitItems(a, R.id.spnr_WithdrawForm_PaymentMtd, 2);
        await(() -> text(a, R.id.txt_WithdrawForm_Balance).startsWith("Your Balance"));
        click(a, R.id.btn_WithdrawForm_Confirm);
        assertEquals("Amount not valid!", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_WithdrawForm_Amount, "50");
        click(a, R.id.btn_WithdrawForm_Confirm);
        assertEquals("Minimum withdraw amount is: 100", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_WithdrawForm_Amount, "500");
        click(a, R.id.btn_WithdrawForm_Calculate);
        assertEquals("Agent Field Blank!", ((TextView) a.findViewById(R.id.tv_FundTransferOption_SendTo)).getError().toString());
    }

    @Test
    public void agentWithdrawNeedsTheRightSmsCode() {
        backend.table("withdraw_settings").get(0).getAsJsonObject().addProperty("OTP", 1);
        MemberFormLoadActivity a = form("03");
        awaitItems(a, R.id.spnr_WithdrawForm_PaymentMtd, 2);
        await(() -> text(a, R.id.txt_WithdrawForm_Balance).equals("Your Balance: 5000"));
        click(a, R.id.tv_FundTransferOption_SendTo);
        pickReceiver(a, "karim", "1");
        type(a, R.id.et_WithdrawForm_Amount, "1000");
        select(a, R.id.spnr_WithdrawForm_PaymentMtd, 1);
        click(a, R.id.btn_WithdrawForm_Confirm);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_popup_otp_code) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        EditText code = popup.findViewById(R.id.et_popup_otp_code);
        code.setText("1");
        popup.findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        assertEquals("OTP not matched!", code.getError().toString());
        JsonArray otps = backend.table("otps");
        code.setText(otps.get(otps.size() - 1).getAsJsonObject().get("otp").getAsString());
        popup.findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        await(() -> text(a, R.id.txt_WithdrawForm_Balance).equals("Your Balance: 4000"));
    }

    @Test
    public void withdrawIsBlockedWhenTheAdminTurnedItOff() {
        member("1").addProperty("withdraw_permission", 1);
        MemberFormLoadActivity a = form("03");
        await(() -> "Withrow inactive by Admin!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.findViewById(R.id.btn_WithdrawForm_Calculate).isEnabled());
    }

    @Test
    public void fundTransferNeedsTheMinimumAndAReceiver() {
        int transfers = backend.table("transfers").size();
        MemberFormLoadActivity a = form("04");
        await(() -> text(a, R.id.tv_FundTransferOption_Balance).startsWith("Balance"));
        type(a, R.id.et_FundTransferOption_Amount, "500");
        click(a, R.id.btn_FundTransferOption_Submit);
        assertEquals("Minimum transfer 50", ((EditText) a.findViewById(R.id.et_FundTransferOption_Amount)).getError().toString());
        click(a, R.id.tv_FundTransferOption_SendTo);
        pickReceiver(a, "karim", "1");
        type(a, R.id.et_FundTransferOption_Amount, "20");
        click(a, R.id.btn_FundTransferOption_Submit);
        assertEquals("Minimum transfer 50", ((EditText) a.findViewById(R.id.et_FundTransferOption_Amount)).getError().toString());
        TestSupport.settle();
        assertEquals(transfers, backend.table("transfers").size());
    }

    @Test
    public void ownTransferRefusesBlankAndUncoveredAmounts() {
        MemberFormLoadActivity a = form("30");
        await(() -> text(a, R.id.ownFundBalance).startsWith("Remaining"));
        click(a, R.id.btn_WonFundTransfer_Submit);
        assertEquals("Blank!", ((EditText) a.findViewById(R.id.et_WonFundTransfer_Amount)).getError().toString());
        type(a, R.id.et_WonFundTransfer_Amount, "6000");
        click(a, R.id.btn_WonFundTransfer_Submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_popup_WonTransfer_Confirm).performClick();
        await(() -> "Error! Insufficient balance!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paymentSettingsNeedAFullMobileNumber() {
        MemberFormLoadActivity a = form("02");
        awaitItems(a, R.id.spnr_paymentMethod, 3);
        select(a, R.id.spnr_paymentMethod, 1);
        assertEquals("01711000001", text(a, R.id.et_MobileAccountNo));
        type(a, R.id.et_MobileAccountNo, "01711");
        click(a, R.id.btn_MobileAccountSubmit);
        assertEquals("Please enter a valid number.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joiningOpenedOfflineSaysSo() {
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        com.ixdelin.unionint.reports.Screens.awaitShown(form("01"), "(*_*) Internet connection problem!");
    }

    @Test
    public void joiningWhoseFormFailedToLoadRefusesTheSubmit() {
        MemberFormLoadActivity a = Robolectric.buildActivity(MemberFormLoadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class)
                        .putExtra("FRGID", "01").putExtra("USERTYPE", "1").putExtra("USERID", "999")).setup().get();
        await(() -> "User not found!".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.btn_Join_Submit);
        assertEquals("Form not loaded!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joiningEmptiesTheDivisionsOfACountryWithoutAny() {
        JsonObject nepal = new JsonObject();
        nepal.addProperty("Country_ID", "977");
        nepal.addProperty("Name", "Nepal");
        backend.table("countries").add(nepal);
        MemberFormLoadActivity a = Robolectric.buildActivity(MemberFormLoadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class)
                        .putExtra("FRGID", "01").putExtra("USERTYPE", "0").putExtra("USERID", "0")).setup().get();
        awaitItems(a, R.id.spnr_Join_Country, 3);
        select(a, R.id.spnr_Join_Country, 1);
        awaitItems(a, R.id.spnr_Join_Division, 3);
        select(a, R.id.spnr_Join_Country, 2);
        android.widget.Spinner divisions = a.findViewById(R.id.spnr_Join_Division);
        await(() -> divisions.getAdapter() != null);
        TestSupport.settle();
        assertEquals(1, divisions.getCount());
    }

    @Test
    public void joiningRefusesATakenUser() {
        JsonObject flags = backend.table("join_form").get(0).getAsJsonObject();
        for (String f : new ArrayList<>(flags.keySet())) flags.addProperty(f, f.equals("User") || f.equals("Password") ? "1" : "0");
        MemberFormLoadActivity a = Robolectric.buildActivity(MemberFormLoadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class)
                        .putExtra("FRGID", "01").putExtra("USERTYPE", "0").putExtra("USERID", "0")).setup().get();
        awaitItems(a, R.id.spnr_Join_Founder, 2);
        type(a, R.id.et_Join_User, "member2");
        await(() -> text(a, R.id.tv_Join_UserSuggest).equals("try another"));
        click(a, R.id.btn_Join_Submit);
        assertEquals("User not valid!.", ((EditText) a.findViewById(R.id.et_Join_User)).getError().toString());
    }
}
