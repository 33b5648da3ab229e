/*
 * Picks one member form fragment from the FRGID extra and places it in the container. It also
 * exposes the user ID, type, placement ID and placement hand extras to the fragments through
 * DataProviderFromActivity. The fragment is added only on a fresh start; after recreation, the
 * fragment manager restores the one already shown. Permission results are passed on to every
 * attached fragment.
 */
package com.ixdelin.unionint.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixdelin.unionint.CallBack.DataProviderFromActivity;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.fragments.WonFundTransferFragment;
import com.ixdelin.unionint.fragments.members.FundTransferFragment;
import com.ixdelin.unionint.fragments.members.JoiningFormFragment;
import com.ixdelin.unionint.fragments.members.PaymentFragment;
import com.ixdelin.unionint.fragments.members.WithdrawForMemberFragment;

/**
 * Hosts the member forms chosen by the FRGID extra: 01 joining (with USERTYPE and USERID),
 * 02 payment settings, 03 withdraw, 04 fund transfer, 30 own transfer.
 */
public class MemberFormLoadActivity extends AppCompatActivity implements DataProviderFromActivity {

    String userID, userType, placementID, placementHand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_form_load);

        // Any of these extras may be null when the caller did not set it, and the getters below
        // return it unchanged.
        userID = getIntent().getStringExtra("USERID");
        userType = getIntent().getStringExtra("USERTYPE");
        placementID = getIntent().getStringExtra("PLACEMENTID");
        placementHand = getIntent().getStringExtra("PLACEMENTHAND");

        Fragment fragment = null;
        String frgId = getIntent().getStringExtra("FRGID");
        // An unknown or missing FRGID leaves fragment null, so the container stays empty.
        if ("01".equals(frgId)) fragment = new JoiningFormFragment();
        else if ("02".equals(frgId)) fragment = new PaymentFragment();
        else if ("03".equals(frgId)) fragment = new WithdrawForMemberFragment();
        else if ("04".equals(frgId)) fragment = new FundTransferFragment();
        else if ("30".equals(frgId)) fragment = new WonFundTransferFragment();

        // Skipping this on a restored state avoids placing a second copy over the fragment the
        // manager re-creates.
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.member_form_container, fragment).commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // the forms ask through the activity, so their answers are handed on here
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public String getUserID() {
        return userID;
    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public String getUserPlacementID() {
        return placementID;
    }

    @Override
    public String getUserPlacementHand() {
        return placementHand;
    }
}
