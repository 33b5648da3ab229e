/*
 * Drives each member form through its real screens under Robolectric and then checks the rows in
 * the backend tables, using the backend and the typing, selecting, clicking and waiting helpers
 * inherited from FormsTestBase. Most tests open MemberFormLoadActivity with a form code such as
 * 02, 03, 04 or 30, fill its fields in the order their spinners load, submit, and wait for the
 * activity to finish or for a toast. Several forms need a receiving member chosen through
 * pickReceiver, and later reports or the balance screen confirm what the form changed.
 */
package com.ixdelin.unionint.forms;

import static com.ixdelin.unionint.TestSupport.await;
import static com.ixdelin.unionint.reports.Screens.awaitShown;
import static com.ixdelin.unionint.reports.Screens.report;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.activity.BalanceActivity;
import com.ixdelin.unionint.activity.MemberFormLoadActivity;
import com.ixdelin.unionint.activity.PvUploadActivity;
import com.ixdelin.unionint.activity.SearchActivity;
import com.ixdelin.unionint.activity.SearchDetailsActivity;
import com.ixdelin.unionint.Networks.Model.SearchDataModel;
import com.ixdelin.unionint.activity.New.JoiningPart2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One test per form job, driven through the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FormsJobsTest extends FormsTestBase {

    /**
     * New member joins with USERTYPE 0: each dependent spinner (division, district, thana,
     * co-founder, placement hand) fills only after its parent is chosen, so the test waits for its
     * items before selecting.
     */
    @Test
    public void joinsANewMemberWhoThenShowsInTheTeamReports() {
        MemberFormLoadActivity a = Robolectric.buildActivity(MemberFormLoadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class)
                        .putExtra("FRGID", "01").putExtra("USERTYPE", "0").putExtra("USERID", "0")).setup().get();
        awaitItems(a, R.id.spnr_Join_Country, 2);
        awaitItems(a, R.id.spnr_Join_Founder, 2);
        type(a, R.id.et_Join_User, "newbie1");
        // The suggestion beside the user name field must read OK before the form is filled
        // further; the referral field below works the same way.
        await(() -> text(a, R.id.tv_Join_UserSuggest).equals("OK"));
        type(a, R.id.et_Join_UserEmail, "newbie1@example.com");
        type(a, R.id.et_Join_UserFullName, "New Bie");
        type(a, R.id.et_Join_UserPhoneNumber, "01711000099");
        select(a, R.id.spnr_Join_userGender, 1);
        select(a, R.id.spnr_Join_Agent, 1);
        select(a, R.id.spnr_Join_Country, 1);
        awaitItems(a, R.id.spnr_Join_Division, 2);
        select(a, R.id.spnr_Join_Division, 1);
        awaitItems(a, R.id.spnr_Join_District, 2);
        select(a, R.id.spnr_Join_District, 1);
        awaitItems(a, R.id.spnr_Join_Thana, 2);
        select(a, R.id.spnr_Join_Thana, 1);
        select(a, R.id.spnr_Join_Founder, 1);
        awaitItems(a, R.id.spnr_Join_CoFounder, 2);
        select(a, R.id.spnr_Join_CoFounder, 1);
        type(a, R.id.et_Join_RefferalID, "member1");
        await(() -> text(a, R.id.tv_Join_RefferalIDSuggest).equals("OK"));
        select(a, R.id.spnr_Join_ProductList, 2);
        type(a, R.id.et_Join_PlacementUserID, "member2");
        // Placement hand items appear only after a placement member is typed; member2 offers three
        // entries here, where member3 offers two in the next test.
        awaitItems(a, R.id.spnr_Join_PlacementHand, 3);
        select(a, R.id.spnr_Join_PlacementHand, 2);
        type(a, R.id.et_Join_UserPassword, "secret1");
        type(a, R.id.et_Join_RePassword, "secret1");

        click(a, R.id.btn_Join_Submit);
        // isFinishing turns true once the screen closes after a successful join, and the toast
        // names the new user.
        await(a::isFinishing);
        assertEquals("Joining successful: newbie1", ShadowToast.getTextOfLatestToast());
        JsonObject row = backend.find("members", "user_name", "newbie1");
        // Product selection 2 is stored as Gold Package and hand selection 2 as placement_hand 2,
        // which member2's own report 01 later shows as the right side.
        assertEquals("Gold Package", row.get("product").getAsString());
        assertEquals("2", row.get("placement_hand").getAsString());
        assertEquals("1", row.get("founder").getAsString());
        assertEquals("1", row.get("posted_by").getAsString());
        // Report 04 then counts generation 1 at 3 members.
        awaitShown(report("04").get(), "Generation 1\nMembers: 3");
        TestSupport.loginMember("member2", "pass2");
        awaitShown(report("01").get(), "Right: New Bie");
    }

    /**
     * A search opened with a backResult extra returns the picked member's id, 2, as its result
     * instead of opening details. That id is joined with USERTYPE 1, and in that mode the form
     * hides the user name field.
     */
    @Test
    public void joinsAnExistingUserFoundThroughSearch() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("backResult", 100)).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("karim", true);
        awaitRow(search.findViewById(R.id.search_list_recyclerview), 0).performClick();
        String id = shadowOf(search).getResultIntent().getStringExtra("id");
        assertEquals("2", id);

        MemberFormLoadActivity a = Robolectric.buildActivity(MemberFormLoadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class)
                        .putExtra("FRGID", "01").putExtra("USERTYPE", "1").putExtra("USERID", id)).setup().get();
        awaitItems(a, R.id.spnr_Join_Founder, 2);
        await(() -> a.findViewById(R.id.fl_Join_User).getVisibility() == android.view.View.GONE);
        select(a, R.id.spnr_Join_Agent, 1);
        select(a, R.id.spnr_Join_Country, 1);
        awaitItems(a, R.id.spnr_Join_Division, 2);
        select(a, R.id.spnr_Join_Division, 1);
        awaitItems(a, R.id.spnr_Join_District, 2);
        select(a, R.id.spnr_Join_District, 1);
        awaitItems(a, R.id.spnr_Join_Thana, 2);
        select(a, R.id.spnr_Join_Thana, 1);
        // Founder selection 2 here against 1 for a new member; product selection 1 ends up as
        // Silver Package on member 2.
        select(a, R.id.spnr_Join_Founder, 2);
        awaitItems(a, R.id.spnr_Join_CoFounder, 2);
        select(a, R.id.spnr_Join_CoFounder, 1);
        type(a, R.id.et_Join_RefferalID, "member1");
        await(() -> text(a, R.id.tv_Join_RefferalIDSuggest).equals("OK"));
        select(a, R.id.spnr_Join_ProductList, 1);
        type(a, R.id.et_Join_PlacementUserID, "member3");
        awaitItems(a, R.id.spnr_Join_PlacementHand, 2);
        select(a, R.id.spnr_Join_PlacementHand, 1);

        click(a, R.id.btn_Join_Submit);
        await(a::isFinishing);
        assertEquals("Silver Package", member("2").get("product").getAsString());
    }

    /**
     * With only User, Password and Image switched on in the join form flags, one join sends a
     * camera bitmap in the result's data extra. The other sends a gallery content URI whose DATA
     * column is null, so the picture can only be read as a stream through the resolver.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real decoding: no file, no bitmap
    public void joiningSendsTheCameraPhotoOrAGalleryPictureWithoutAPath() {
        JsonObject flags = backend.table("join_form").get(0).getAsJsonObject();
        // Iterates over a copy of the keys so values can be replaced inside the loop; every flag
        // becomes 0 except User, Password and Image, which become 1.
        for (String f : new java.util.ArrayList<>(flags.keySet())) flags.addProperty(f, f.equals("User") || f.equals("Password") || f.equals("Image") ? "1" : "0");
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888);
        joinWithPicture("camera1", R.id.lnr_ChoseLoaction_Camera, new Intent().putExtra("data", photo));

        // a gallery row with no file path, read through the resolver instead
        android.net.Uri picked = android.net.Uri.parse("content://media.test/images/1");
        // The cursor answers the path query with null, and the PNG bytes registered for the same
        // URI are what the resolver opens instead; the read permission is granted for that gallery
        // read.
        org.robolectric.fakes.RoboCursor row = new org.robolectric.fakes.RoboCursor();
        row.setColumnNames(java.util.Collections.singletonList(android.provider.MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{null}});
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        shadowOf(resolver).setCursor(picked, row);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(resolver).registerInputStream(picked, new java.io.ByteArrayInputStream(png.toByteArray()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        joinWithPicture("gallery1", R.id.lnr_ChoseLoaction_Gallery, new Intent().setData(picked));
    }

    /**
     * Joins a new user after feeding one picture result to the form, then requires the stored
     * member's image field to be non-empty.
     */
    private void joinWithPicture(String user, int source, Intent result) {
        MemberFormLoadActivity a = Robolectric.buildActivity(MemberFormLoadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class)
                        .putExtra("FRGID", "01").putExtra("USERTYPE", "0").putExtra("USERID", "0")).setup().get();
        awaitItems(a, R.id.spnr_Join_Founder, 2);
        // Email being hidden shows the flags set above were loaded before the picture is chosen.
        await(() -> a.findViewById(R.id.fl_Join_UserEmail).getVisibility() == android.view.View.GONE);
        click(a, R.id.chose_image);
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        // The chooser option starts an activity for result, and that intent is answered with
        // RESULT_OK and the given picture data, as if the camera or gallery had returned.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, result);
        type(a, R.id.et_Join_User, user);
        await(() -> text(a, R.id.tv_Join_UserSuggest).equals("OK"));
        select(a, R.id.spnr_Join_Founder, 1);
        awaitItems(a, R.id.spnr_Join_CoFounder, 2);
        select(a, R.id.spnr_Join_CoFounder, 1);
        type(a, R.id.et_Join_UserPassword, "secret1");
        type(a, R.id.et_Join_RePassword, "secret1");
        click(a, R.id.btn_Join_Submit);
        await(() -> backend.find("members", "user_name", user) != null);
        org.junit.Assert.assertFalse(backend.find("members", "user_name", user).get("image").getAsString().isEmpty());
    }

    /**
     * Without a backResult extra, a row click opens SearchDetailsActivity, passing PNAME
     * SearchActivity and the result wrapped with Parceler, which unwraps to Rahim Uddin.
     */
    @Test
    public void searchOpensTheDetailsOfAMember() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("rahim", true);
        awaitRow(search.findViewById(R.id.search_list_recyclerview), 0).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("SearchActivity", details.getStringExtra("PNAME"));
        SearchDataModel result = Parcels.unwrap(details.getParcelableExtra("search_result"));
        assertEquals("Rahim Uddin", result.getName());
    }

    /**
     * Joining part two: submitJoining2 is called directly with a null view, and product selection
     * 1 is stored as Silver Package.
     */
    @Test
    public void joiningPartTwoAddsAMemberWithAPackage() {
        JoiningPart2Activity a = Robolectric.buildActivity(JoiningPart2Activity.class).setup().get();
        awaitItems(a, R.id.spnr_Join_ProductList, 3);
        type(a, R.id.et_Join2_User, "partTwo");
        await(() -> text(a, R.id.tv_Join2_UserSuggest).equals("OK"));
        type(a, R.id.et_Join2_RefferalID, "member2");
        await(() -> text(a, R.id.tv_Join2_RefferalIDSuggest).equals("OK"));
        select(a, R.id.spnr_Join_ProductList, 1);
        a.submitJoining2(null);
        await(a::isFinishing);
        assertEquals("Silver Package", backend.find("members", "user_name", "partTwo").get("product").getAsString());
    }

    /**
     * Form 02 saves a payout bank account: method selection 2 shows the bank section, and opening
     * the form again reads back the saved bank name.
     */
    @Test
    public void savesAPayoutBankAccount() {
        MemberFormLoadActivity a = form("02");
        awaitItems(a, R.id.spnr_paymentMethod, 3);
        select(a, R.id.spnr_paymentMethod, 2);
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.lnr_bankPaymentModule).getVisibility());
        type(a, R.id.et_BankAccountPayment_HolderName, "Rahim Uddin");
        type(a, R.id.et_BankAccountPayment_BankName, "Sonali Bank");
        type(a, R.id.et_BankAccountPayment_AccountNumber, "12345678");
        click(a, R.id.btn_BankAccountPayment_Submit);
        await(() -> "Success!".equals(ShadowToast.getTextOfLatestToast()));

        MemberFormLoadActivity again = form("02");
        awaitItems(again, R.id.spnr_paymentMethod, 3);
        select(again, R.id.spnr_paymentMethod, 2);
        assertEquals("Sonali Bank", text(again, R.id.et_BankAccountPayment_BankName));
    }

    /**
     * Form 03 withdraws 1000 from a balance of 5000 through karim, the member with id 2 in the
     * search test.
     */
    @Test
    public void withdrawsIncomeThroughAnAgent() {
        MemberFormLoadActivity a = form("03");
        await(() -> text(a, R.id.txt_WithdrawForm_Balance).equals("Your Balance: 5000"));
        awaitItems(a, R.id.spnr_WithdrawForm_PaymentMtd, 2);
        click(a, R.id.tv_FundTransferOption_SendTo);
        pickReceiver(a, "karim", "1");
        assertEquals("Karim Ali (member2)", text(a, R.id.tv_FundTransferOption_SendTo));
        type(a, R.id.et_WithdrawForm_Amount, "1000");
        select(a, R.id.spnr_WithdrawForm_PaymentMtd, 1);
        // Calculate fills in the charges: a request charge of 50 and a system charge of 19 leave
        // 1000 − 50 − 19 = 931 net.
        click(a, R.id.btn_WithdrawForm_Calculate);
        assertEquals("50.0", text(a, R.id.txt_WithdrawForm_RequestCharge));
        assertEquals("19.0", text(a, R.id.txt_WithdrawForm_SystemCharge));
        assertEquals("931.0", text(a, R.id.txt_WithdrawForm_NetWithdrawAble));

        // Confirm asks in an AlertDialog. After the positive button the balance falls by the full
        // 1000 to 4000, not by the 931 net, and a Pending bKash withdrawal is stored with agent 2.
        click(a, R.id.btn_WithdrawForm_Confirm);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> text(a, R.id.txt_WithdrawForm_Balance).equals("Your Balance: 4000"));
        JsonObject row = last("withdraws");
        assertEquals("bKash", row.get("method").getAsString());
        assertEquals("2", row.get("agent_id").getAsString());
        assertEquals("Pending", row.get("status").getAsString());
    }

    /**
     * Form 04 transfers 100 with a comment from member 1 to member 2.
     */
    @Test
    public void transfersWalletFundsToAnotherMember() {
        MemberFormLoadActivity a = form("04");
        awaitItems(a, R.id.spnr_FundTransferOption, 2);
        await(() -> text(a, R.id.tv_FundTransferOption_Balance).equals("Balance: 5000"));
        click(a, R.id.tv_FundTransferOption_SendTo);
        pickReceiver(a, "member2", "1");
        type(a, R.id.et_FundTransferOption_Amount, "100");
        type(a, R.id.et_FundTransferOption_Comments, "for books");
        click(a, R.id.btn_FundTransferOption_Submit);
        await(a::isFinishing);
        // Member 1's income balance goes from the shown 5000 to 4898, 102 less for a transfer of
        // 100, while member 2's reads 900; the transfer row is stored with type 1.
        assertEquals(4898, balance("1", "income_balance"), 0.001);
        assertEquals(900, balance("2", "income_balance"), 0.001);
        assertEquals("1", last("transfers").get("type").getAsString());
        assertEquals("for books", last("transfers").get("comment").getAsString());
    }

    /**
     * Form 30 moves 200 from the income wallet to the purchase wallet after a confirm popup; the
     * balance screen then shows 1200 in account row 1 and 200 in expense row 2.
     */
    @Test
    public void ownTransferShowsInTheAccountStatus() {
        MemberFormLoadActivity a = form("30");
        await(() -> text(a, R.id.ownFundBalance).equals("Remaining balance: 5000"));
        assertEquals("Income Wallet to Purchase Wallet", text(a, R.id.ownFundTitle));
        type(a, R.id.et_WonFundTransfer_Amount, "200");
        click(a, R.id.btn_WonFundTransfer_Submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_popup_WonTransfer_Confirm).performClick();
        await(() -> "200 moved to your purchase wallet.".equals(ShadowToast.getTextOfLatestToast()));

        BalanceActivity status = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        RecyclerView accounts = status.findViewById(R.id.rv_accountBlance);
        assertEquals("1200", ((TextView) awaitRow(accounts, 1).findViewById(R.id.txt_rowAccountStatus_Amount)).getText().toString());
        RecyclerView expense = status.findViewById(R.id.rv_expenseBlance);
        assertEquals("200", ((TextView) awaitRow(expense, 2).findViewById(R.id.txt_rowAccountStatus_Amount)).getText().toString());
    }

    /**
     * PV upload sends 50 PV to karim; afterwards the sender's pv reads 450 and member 2's reads
     * 50.
     */
    @Test
    public void uploadsPvToAnotherMember() {
        PvUploadActivity a = Robolectric.buildActivity(PvUploadActivity.class).setup().get();
        click(a, R.id.tv_PvUpload_SendTo);
        pickReceiver(a, "karim", "1");
        type(a, R.id.et_PvUpload_Pv, "50");
        click(a, R.id.btn_PvUpload_Submit);
        await(() -> "50 PV sent to Karim Ali.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(450, balance("1", "pv"), 0.001);
        assertEquals(50, balance("2", "pv"), 0.001);
    }
}
