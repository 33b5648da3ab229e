/*
 * Drives the registration screen reached from the login screen's register link, in member or shop
 * mode depending on the radio clicked first, against a fresh test backend. Member sign-up goes
 * through an SMS code: requestCode clicks submit and waits for a new code popup, and tests read
 * the issued code from the backend's otps table. Shop sign-up posts without a code. The refusal
 * tests (wrong code, three-code limit, password mismatch, empty fields, country-code phone) pass
 * only if nothing reached the backend, and the last test forces 500 responses to see the progress
 * dialog close.
 */
package com.ixdelin.unionint.dash;

import static com.ixdelin.unionint.dash.Dash.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.activity.RegistrationActivity;
import com.ixdelin.unionint.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Member sign-up with the SMS code, the three-requests limit, and the shop sign-up. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the sign-up from the login screen, member or shop kind. */
    private RegistrationActivity openSignUp(boolean shop) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The radio clicked before the register link decides which form appears; fillMember checks
        // that the member form shows userRid and hides userNid.
        login.findViewById(shop ? R.id.rb_login_shop : R.id.rb_login_member).performClick();
        login.findViewById(R.id.tv_login_register).performClick();
        Intent intent = started(login, RegistrationActivity.class, null);
        RegistrationActivity a = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        // The form becomes visible only after the screen's startup work, so the user field is
        // awaited before anything is typed.
        TestSupport.await(() -> a.findViewById(R.id.user).getVisibility() == View.VISIBLE);
        return a;
    }

    private static void type(RegistrationActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Fills every member field with valid values except the user name and phone passed in; tests
     * that need a fault change one field afterwards.
     */
    private RegistrationActivity fillMember(String user, String phone) {
        RegistrationActivity a = openSignUp(false);
        assertEquals(View.VISIBLE, a.findViewById(R.id.userRid).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.userNid).getVisibility());
        type(a, R.id.userNameInput, user);
        type(a, R.id.userFullNameInput, "Nasima Akter");
        type(a, R.id.userPhoneInput, phone);
        type(a, R.id.userReferId, "member1");
        type(a, R.id.userPassword, "secret9");
        type(a, R.id.userConPassword, "secret9");
        a.findViewById(R.id.rbtnFemaleInput).performClick();
        return a;
    }

    /** Asks for a code and waits for the code popup. */
    private EditText requestCode(RegistrationActivity a) {
        // The dialog shown before the click is remembered so an earlier code popup is not taken
        // for the new one, which lets requestCode be called several times in a row.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.goRegistration).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_popup_otp_code) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.et_popup_otp_code);
    }

    /**
     * The codes the backend has issued; tests type the one at index 0.
     */
    private JsonArray codes() {
        return backend.table("otps");
    }

    @Test
    public void memberSignsUpWithTheSmsCodeAndCanLogIn() {
        RegistrationActivity a = fillMember("nasima", "01811000009");
        EditText code = requestCode(a);
        // The code typed is the one the backend issued, so confirming it must register the member.
        code.setText(codes().get(0).getAsJsonObject().get("otp").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        TestSupport.await(() -> "Registration successful. You can log in now.".equals(ShadowToast.getTextOfLatestToast()));
        started(a, LoginActivity.class, null);

        // Logging in with the new name and password proves the account exists, and the full name
        // must come back in the session.
        TestSupport.loginMember("nasima", "secret9");
        assertEquals("Nasima Akter", TestSupport.session().getUserDetails().get("userFullName"));
    }

    @Test
    public void wrongCodeIsRefusedAndNothingIsSent() {
        RegistrationActivity a = fillMember("rafiq", "01811000010");
        EditText code = requestCode(a);
        // One more than the issued code can never match; after the refusal no member row may exist
        // for that user name.
        code.setText(String.valueOf(codes().get(0).getAsJsonObject().get("otp").getAsInt() + 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        assertEquals("OTP not matched!", code.getError().toString());
        TestSupport.settle();
        assertEquals(null, backend.find("members", "user_name", "rafiq"));
    }

    @Test
    public void aPhoneGetsAtMostThreeCodes() {
        RegistrationActivity a = fillMember("salma", "01811000011");
        // Each of the first three requests must bring up a popup; the fourth click is refused with
        // a toast and the table must still hold three codes.
        for (int i = 0; i < 3; i++) requestCode(a);
        a.findViewById(R.id.goRegistration).performClick();
        assertEquals("Already Tried 3 times!!", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertEquals(3, codes().size());
    }

    @Test
    public void shopCustomerSignsUpAndCanLogInAndATakenPhoneGetsTheServerMessage() {
        RegistrationActivity a = openSignUp(true);
        type(a, R.id.userNameInput, "karim");
        type(a, R.id.userFullNameInput, "Karim Shop");
        type(a, R.id.userPhoneInput, "01911000001");
        type(a, R.id.userPassword, "secret1");
        type(a, R.id.userConPassword, "secret1");
        a.findViewById(R.id.rbtnMaleInput).performClick();
        // The shop form posts straight away with no code step; the customer row is then looked up
        // by phone.
        a.findViewById(R.id.goRegistration).performClick();
        TestSupport.await(() -> "Registration successful. Please log in.".equals(ShadowToast.getTextOfLatestToast()));
        started(a, LoginActivity.class, null);
        assertNotNull(backend.find("customers", "phone", "01911000001"));

        // Sending the same form again must show the server's taken-phone message, and the first
        // credentials must still log in.
        a.findViewById(R.id.goRegistration).performClick();
        TestSupport.await(() -> "The phone has already been taken.".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.loginCustomer("01911000001", "secret1");
    }

    @Test
    public void passwordsThatDoNotMatchAreNotSent() {
        RegistrationActivity a = openSignUp(true);
        type(a, R.id.userFullNameInput, "Karim Shop");
        type(a, R.id.userPhoneInput, "01911000002");
        type(a, R.id.userPassword, "secret1");
        type(a, R.id.userConPassword, "secret2");
        a.findViewById(R.id.goRegistration).performClick();
        assertEquals("Password is not match ", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        // Passes when there are no customers at all or none with this phone.
        assertTrue(backend.table("customers").size() == 0 || backend.find("customers", "phone", "01911000002") == null);
    }

    @Test
    public void emptyRequiredFieldsAreNotSent() {
        // The shop form here has no user name; afterwards the member form has its full name
        // blanked after fillMember, and no code may be issued.
        RegistrationActivity a = openSignUp(true);
        type(a, R.id.userFullNameInput, "Karim Shop");
        type(a, R.id.userPhoneInput, "01911000003");
        type(a, R.id.userPassword, "secret1");
        type(a, R.id.userConPassword, "secret1");
        a.findViewById(R.id.goRegistration).performClick();
        TestSupport.settle();
        assertEquals(null, backend.find("customers", "phone", "01911000003"));

        RegistrationActivity m = fillMember("rahim", "01811000012");
        type(m, R.id.userFullNameInput, "");
        m.findViewById(R.id.goRegistration).performClick();
        TestSupport.settle();
        assertEquals(0, codes().size());
    }

    @Test
    public void aPhoneWithTheCountryCodeIsMarkedNotSent() {
        // A +88-prefixed number must be refused in the phone field's error before any code is
        // requested.
        RegistrationActivity a = fillMember("rahim", "+8801811000012");
        a.findViewById(R.id.goRegistration).performClick();
        assertEquals("Insert Correct Phone number", ((EditText) a.findViewById(R.id.userPhoneInput)).getError().toString());
        TestSupport.settle();
        assertEquals(0, codes().size());
    }

    private static boolean progressGone() {
        // True when no MaterialDialog among the shown dialogs is still showing, that is, the
        // progress dialog has closed or never opened.
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof MaterialDialog && d.isShowing());
    }

    @Test
    public void serverErrorsCloseTheProgressDialog() {
        RegistrationActivity a = fillMember("rahim", "01811000012");
        EditText code = requestCode(a);
        code.setText(codes().get(0).getAsJsonObject().get("otp").getAsString());
        // The join endpoint is made to answer 500 after the code is entered, so confirming it must
        // still close the progress dialog.
        backend.on("api/join2.php", (req, be) -> Backend.status(500, new JsonObject()));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        TestSupport.await(SignUpTest::progressGone);

        // A new screen started with type premium gets a 500 from the form-load endpoint, and its
        // progress dialog must close too.
        backend.on("api/join_form2.php", (req, be) -> Backend.status(500, new JsonObject()));
        Robolectric.buildActivity(RegistrationActivity.class, new Intent().putExtra("type", "premium")).setup();
        TestSupport.await(SignUpTest::progressGone);
    }
}
