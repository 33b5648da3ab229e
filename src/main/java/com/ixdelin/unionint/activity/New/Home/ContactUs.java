package com.ixdelin.unionint.activity.New.Home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.bottomNav.afterLogin.ContactAfterLoginBottomNav;
import com.ixdelin.unionint.store.AppSessionManager;

/**
 * "Contact us" of the Home menu: the company's contact details, as the member area's Contact tab.
 */
public class ContactUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_company_contact);
        ContactAfterLoginBottomNav.loadCompanyContact(findViewById(android.R.id.content),
                new AppSessionManager(this).getUserDetails().get("baseURL"));
    }
}
