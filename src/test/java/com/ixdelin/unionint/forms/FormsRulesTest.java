/*
 * Robolectric tests that open member forms through MemberFormLoadActivity against the test backend
 * and check that each form refuses bad input. The cases cover blank, small, unreadable or
 * uncovered amounts, a wrong SMS code, a short mobile number, a taken user name, and forms opened
 * offline or whose load failed. Every test gets a fresh backend and a logged-in member1 from the
 * base class setup. A test seeds or edits backend tables where it needs to, then drives views with
 * the base helpers type, click and select, each of which lets the main looper run briefly so
 * posted work is seen. Checks read the latest toast, a field's error or a backend table.
 */
package com.ixdelin.unionint.forms;

import static com.ixdelin.unionint.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.activity.MemberFormLoadActivity;
import com.ixdelin.unionint.activity.New.JoiningPart2Activity;
import com.ixdelin.unionint.fragments.members.WithdrawFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The rules the forms rest on: amounts, balances, codes, taken user names. */
@RunWith(RobolectricTestRunner.class)
public class FormsRulesTest extends FormsTestBase {

    @Test
    public void withdrawRefusesEmptyAndSmallAmountsAndNoAgent() {
        MemberFormLoadActivity a = form("03");
        // Waits for the payment method spinner to hold at least two items and for the balance line
        // to be filled, so the clicks below act on a loaded form.
        awaitItems(a, R.id.spnr_WithdrawForm_PaymentMtd, 2);
        await(() -> text(a, R.id.txt_WithdrawForm_Balance).startsWith("Your Balance"));
        // With the amount field empty, Confirm stops at the amount check; 50 then passes that
        // check but is under the minimum of 100 named in the toast.
        click(a, R.id.btn_WithdrawForm_Confirm);
        assertEquals("Amount not valid!", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_WithdrawForm_Amount, "50");
        click(a, R.id.btn_WithdrawForm_Confirm);
        assertEquals("Minimum withdraw amount is: 100", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_WithdrawForm_Amount, "500");
        click(a, R.id.btn_WithdrawForm_Calculate);
        // A valid 500 with no receiver chosen puts the error on the receiver view rather than in a
        // toast.
        assertEquals("Agent Field Blank!", ((TextView) a.findViewById(R.id.tv_FundTransferOption_SendTo)).getError().toString());
    }

    @Test
    public void agentWithdrawNeedsTheRightSmsCode() {
        // OTP set to 1 on the first withdraw_settings row makes this withdraw ask for an SMS code;
        // it is set before the form opens so the form reads it on load.
        backend.table("withdraw_settings").get(0).getAsJsonObject().addProperty("OTP", 1);
        MemberFormLoadActivity a = form("03");
        awaitItems(a, R.id.spnr_WithdrawForm_PaymentMtd, 2);
        // The balance is awaited as exactly 5000 so the later drop to 4000 shows exactly the 1000
        // withdrawn.
        await(() -> text(a, R.id.txt_WithdrawForm_Balance).equals("Your Balance: 5000"));
        // Tapping the receiver view starts SearchUserActivity; pickReceiver answers that request
        // with the first row found for karim and checks that FUNDTYPE is 1.
        click(a, R.id.tv_FundTransferOption_SendTo);
        pickReceiver(a, "karim", "1");
        type(a, R.id.et_WithdrawForm_Amount, "1000");
        select(a, R.id.spnr_WithdrawForm_PaymentMtd, 1);
        click(a, R.id.btn_WithdrawForm_Confirm);
        // Confirm raises an alert first; its positive button leads on to the code popup, which the
        // next line waits for.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_popup_otp_code) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        EditText code = popup.findViewById(R.id.et_popup_otp_code);
        // A wrong code keeps the popup open and sets an error on its code field.
        code.setText("1");
        popup.findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        assertEquals("OTP not matched!", code.getError().toString());
        // The matching code is read from the last row of the backend's otps table.
        JsonArray otps = backend.table("otps");
        code.setText(otps.get(otps.size() - 1).getAsJsonObject().get("otp").getAsString());
        popup.findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        // Success takes the balance from 5000 to 4000, the 1000 asked for.
        await(() -> text(a, R.id.txt_WithdrawForm_Balance).equals("Your Balance: 4000"));
        // the code's timer ends with the code taken: it no longer closes the form
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(a.isFinishing());
    }

    @Test
    public void withdrawFormsOpenOfflineAndRefuseUnreadableAmounts() {
        // Clearing the active network makes the app see no connection before either form is built.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // The form opened with 04 is only built here; this step passes as long as setup does not
        // throw while offline.
        form("04");
        MemberFormLoadActivity a = form("03");
        // Two rounds run the same checks: first on the fragment the activity opened with, then on
        // a fresh WithdrawFragment swapped into the same container.
        for (int i = 0; i < 2; i++) {
            if (i == 1) show(a, new WithdrawFragment());
            // A lone dot cannot be read as a number, so Calculate reports the amount as not valid.
            type(a, R.id.et_WithdrawForm_Amount, ".");
            click(a, R.id.btn_WithdrawForm_Calculate);
            assertEquals("Amount not valid!", ShadowToast.getTextOfLatestToast());
            // A readable 500 passes that check, and Confirm then reports that the needed
            // information could not be had with no network.
            type(a, R.id.et_WithdrawForm_Amount, "500");
            click(a, R.id.btn_WithdrawForm_Confirm);
            assertEquals("Problem to get information, Please try again!", ShadowToast.getTextOfLatestToast());
            // Clearing recorded toasts keeps the second round from reading a toast left by the
            // first.
            ShadowToast.reset();
        }
    }

    @Test
    public void formsListEachMethodOnceWhenTheirViewIsRebuilt() {
        // The three arrays run in step: form forms[i] is opened and its spinner spinners[i] must
        // list counts[i] methods, e.g. round 1 opens 03 and expects 4; the last round repeats 03
        // with a fresh WithdrawFragment swapped in first.
        String[] forms = {"02", "03", "04", "03"};
        int[] spinners = {R.id.spnr_paymentMethod, R.id.spnr_WithdrawForm_PaymentMtd, R.id.spnr_FundTransferOption, R.id.spnr_WithdrawForm_PaymentMtd};
        int[] counts = {3, 4, 2, 4};
        for (int i = 0; i < forms.length; i++) {
            MemberFormLoadActivity a = form(forms[i]);
            awaitItems(a, spinners[i], counts[i]);
            if (i == 3) {
                TestSupport.settle();
                show(a, new WithdrawFragment());
                awaitItems(a, spinners[i], counts[i]);
            }
            // Detaching and attaching the same fragment tears down and rebuilds its view without a
            // new fragment, so the spinner is filled again.
            Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.member_form_container);
            a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
            a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
            awaitItems(a, spinners[i], counts[i]);
            // awaitItems only checks for at least counts[i], so after settling the exact count is
            // asserted; a second fill that left methods listed twice would give 8 instead of 4 for
            // 03.
            TestSupport.settle();
            assertEquals(counts[i], ((Spinner) a.findViewById(spinners[i])).getCount());
        }
    }

    /**
     * Swaps f into the form container at once with commitNow, then runs one frame so its views
     * exist before the caller reads them.
     */
    private static void show(MemberFormLoadActivity a, Fragment f) {
        a.getSupportFragmentManager().beginTransaction().replace(R.id.member_form_container, f).commitNow();
        frame();
    }

    @Test
    public void withdrawIsBlockedWhenTheAdminTurnedItOff() {
        // withdraw_permission set to 1 on member 1 is set before the form opens, so the form sees
        // it on load.
        member("1").addProperty("withdraw_permission", 1);
        MemberFormLoadActivity a = form("03");
        // The block is reported by toast, and the Calculate button ends up disabled.
        await(() -> "Withrow inactive by Admin!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.findViewById(R.id.btn_WithdrawForm_Calculate).isEnabled());
    }

    @Test
    public void fundTransferNeedsTheMinimumAndAReceiver() {
        // The transfers row count is taken first so the end can prove that none of the refused
        // tries wrote a transfer.
        int transfers = backend.table("transfers").size();
        MemberFormLoadActivity a = form("04");
        await(() -> text(a, R.id.tv_FundTransferOption_Balance).startsWith("Balance"));
        // Submitting 500 with no receiver yet leaves the minimum-transfer error on the amount
        // field, and so does 20 once a receiver is picked.
        type(a, R.id.et_FundTransferOption_Amount, "500");
        click(a, R.id.btn_FundTransferOption_Submit);
        assertEquals("Minimum transfer 50", ((EditText) a.findViewById(R.id.et_FundTransferOption_Amount)).getError().toString());
        click(a, R.id.tv_FundTransferOption_SendTo);
        pickReceiver(a, "karim", "1");
        type(a, R.id.et_FundTransferOption_Amount, "20");
        click(a, R.id.btn_FundTransferOption_Submit);
        assertEquals("Minimum transfer 50", ((EditText) a.findViewById(R.id.et_FundTransferOption_Amount)).getError().toString());
        // An amount far above any balance gets past the minimum and is refused by the balance
        // check, which answers asynchronously, hence the await.
        type(a, R.id.et_FundTransferOption_Amount, "99999999999");
        click(a, R.id.btn_FundTransferOption_Submit);
        await(() -> "Insufficient balance!".equals(ShadowToast.getTextOfLatestToast()));
        // Settling lets any late work finish before the table is counted again.
        TestSupport.settle();
        assertEquals(transfers, backend.table("transfers").size());
    }

    @Test
    public void ownTransferRefusesBlankAndUncoveredAmounts() {
        MemberFormLoadActivity a = form("30");
        await(() -> text(a, R.id.ownFundBalance).startsWith("Remaining"));
        // An empty amount gets Blank! on the field before any popup opens.
        click(a, R.id.btn_WonFundTransfer_Submit);
        assertEquals("Blank!", ((EditText) a.findViewById(R.id.et_WonFundTransfer_Amount)).getError().toString());
        // 6000 gets past the blank check and opens a confirm popup; only confirming it reaches the
        // balance check, answered by toast.
        type(a, R.id.et_WonFundTransfer_Amount, "6000");
        click(a, R.id.btn_WonFundTransfer_Submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_popup_WonTransfer_Confirm).performClick();
        await(() -> "Error! Insufficient balance!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paymentSettingsNeedAFullMobileNumber() {
        MemberFormLoadActivity a = form("02");
        awaitItems(a, R.id.spnr_paymentMethod, 3);
        // Choosing the item at position 1 fills the number field with the member's saved number,
        // 01711000001.
        select(a, R.id.spnr_paymentMethod, 1);
        assertEquals("01711000001", text(a, R.id.et_MobileAccountNo));
        // The five digits 01711 fall short of the full eleven seen above, so submit is refused.
        type(a, R.id.et_MobileAccountNo, "01711");
        click(a, R.id.btn_MobileAccountSubmit);
        assertEquals("Please enter a valid number.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joiningOpenedOfflineSaysSo() {
        // With the network cleared, opening the joining form shows the offline message on screen,
        // which Screens.awaitShown waits for.
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        com.ixdelin.unionint.reports.Screens.awaitShown(form("01"), "(*_*) Internet connection problem!");
    }

    @Test
    public void joiningWhoseFormFailedToLoadRefusesTheSubmit() {
        // Built with USERTYPE 1 and USERID 999, the joining form's load ends in the User not
        // found! toast.
        MemberFormLoadActivity a = Robolectric.buildActivity(MemberFormLoadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class)
                        .putExtra("FRGID", "01").putExtra("USERTYPE", "1").putExtra("USERID", "999")).setup().get();
        await(() -> "User not found!".equals(ShadowToast.getTextOfLatestToast()));
        // Submit on a form whose load failed is refused before any field check.
        click(a, R.id.btn_Join_Submit);
        assertEquals("Form not loaded!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joiningEmptiesTheDivisionsOfACountryWithoutAny() {
        // Adding Nepal to the countries table brings the country spinner to the three items
        // awaited below.
        JsonObject nepal = new JsonObject();
        nepal.addProperty("Country_ID", "977");
        nepal.addProperty("Name", "Nepal");
        backend.table("countries").add(nepal);
        MemberFormLoadActivity a = Robolectric.buildActivity(MemberFormLoadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class)
                        .putExtra("FRGID", "01").putExtra("USERTYPE", "0").putExtra("USERID", "0")).setup().get();
        awaitItems(a, R.id.spnr_Join_Country, 3);
        // Country 1 is picked first so the division spinner fills with three items, giving the
        // later switch to Nepal at position 2 a list to replace.
        select(a, R.id.spnr_Join_Country, 1);
        awaitItems(a, R.id.spnr_Join_Division, 3);
        select(a, R.id.spnr_Join_Country, 2);
        android.widget.Spinner divisions = a.findViewById(R.id.spnr_Join_Division);
        await(() -> divisions.getAdapter() != null);
        // After the switch, a count of 1 shows the divisions list was replaced rather than left
        // with the three items of the earlier country.
        TestSupport.settle();
        assertEquals(1, divisions.getCount());
    }

    @Test
    public void joiningRefusesATakenUser() {
        // Every flag on the first join_form row becomes 0 except User and Password, which become
        // 1, so the form hides fields such as the email one awaited below.
        JsonObject flags = backend.table("join_form").get(0).getAsJsonObject();
        for (String f : new ArrayList<>(flags.keySet())) flags.addProperty(f, f.equals("User") || f.equals("Password") ? "1" : "0");
        MemberFormLoadActivity a = Robolectric.buildActivity(MemberFormLoadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class)
                        .putExtra("FRGID", "01").putExtra("USERTYPE", "0").putExtra("USERID", "0")).setup().get();
        // The filled founder list and the hidden email field show the form has read its flags
        // before typing starts.
        awaitItems(a, R.id.spnr_Join_Founder, 2);
        await(() -> a.findViewById(R.id.fl_Join_UserEmail).getVisibility() == android.view.View.GONE);
        // Typing member2 brings the suggestion line to try another, and submit then marks the user
        // field as not valid.
        type(a, R.id.et_Join_User, "member2");
        await(() -> text(a, R.id.tv_Join_UserSuggest).equals("try another"));
        click(a, R.id.btn_Join_Submit);
        assertEquals("User not valid!.", ((EditText) a.findViewById(R.id.et_Join_User)).getError().toString());
    }

    @Test
    public void joiningPartTwoTakesNoAnswerForTextThatChangedSince() {
        JoiningPart2Activity a = Robolectric.buildActivity(JoiningPart2Activity.class).setup().get();
        awaitItems(a, R.id.spnr_Join_ProductList, 3);
        ((EditText) a.findViewById(R.id.et_Join2_User)).setText("partTwo");
        ((EditText) a.findViewById(R.id.et_Join2_User)).setText("pa");
        ((EditText) a.findViewById(R.id.et_Join2_RefferalID)).setText("member2");
        ((EditText) a.findViewById(R.id.et_Join2_RefferalID)).setText("me");
        // Once all work settles both suggestion lines must be empty; text there would mean an
        // answer for the earlier value was shown.
        TestSupport.settle();
        assertEquals("", text(a, R.id.tv_Join2_UserSuggest));
        assertEquals("", text(a, R.id.tv_Join2_RefferalIDSuggest));
    }

    @Test
    public void joiningPartTwoOpenedOfflineSaysNoPackageOnSubmit() {
        // Offline, submitJoining2 is called directly with a null view and refuses at the product
        // check.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        JoiningPart2Activity a = Robolectric.buildActivity(JoiningPart2Activity.class).setup().get();
        a.submitJoining2(null);
        assertEquals("Product Not selected!", ShadowToast.getTextOfLatestToast());
    }
}
