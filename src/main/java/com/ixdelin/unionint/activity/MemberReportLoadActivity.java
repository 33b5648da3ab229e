/*
 * Shows a single member report fragment chosen by the FRGID extra. The fragment is added to the
 * frame only on a fresh start, so a recreated activity keeps the restored one. reportFragment is
 * the lookup from code to a new fragment instance. It is static and package-visible, so other
 * classes in this package can reuse the same mapping.
 */
package com.ixdelin.unionint.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.fragments.AcceptedWithdrawFragment;
import com.ixdelin.unionint.fragments.AdViewFragment;
import com.ixdelin.unionint.fragments.HomeFragment;
import com.ixdelin.unionint.fragments.MatchingListFragment;
import com.ixdelin.unionint.fragments.MigrationFragments;
import com.ixdelin.unionint.fragments.NoticeFragment;
import com.ixdelin.unionint.fragments.ProfileFragment;
import com.ixdelin.unionint.fragments.RankGalleryFragment;
import com.ixdelin.unionint.fragments.members.AdminListFragment;
import com.ixdelin.unionint.fragments.members.BinaryTreeFragment;
import com.ixdelin.unionint.fragments.members.FundTransferReportFragment;
import com.ixdelin.unionint.fragments.members.GenerationFragment;
import com.ixdelin.unionint.fragments.members.OrderListFragment;
import com.ixdelin.unionint.fragments.members.TeamInfoFragment;
import com.ixdelin.unionint.fragments.members.TrackListFragment;
import com.ixdelin.unionint.fragments.members.UniTreeFragment;
import com.ixdelin.unionint.fragments.members.WithdrawAcceptFragment;
import com.ixdelin.unionint.fragments.members.WithdrawReportFragment;
import com.ixdelin.unionint.fragments.messages.MessageFragment;

/** Shows the member report chosen by the FRGID extra. */
public class MemberReportLoadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_report_load);
        // A fragment is built even on recreation but is committed only when there is no saved
        // state.
        Fragment fragment = reportFragment(getIntent().getStringExtra("FRGID"));
        if (savedInstanceState == null && fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_memberReportLoad, fragment).commit();
        }
    }

    /**
     * Returns a fresh instance on each call, or null for a null code or any unlisted code.
     * Matching is on the exact string, so "03" or "1" both return null.
     */
    static Fragment reportFragment(String frgId) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (frgId == null) return null;
        switch (frgId) {
            case "01": return new BinaryTreeFragment();
            case "02": return new TeamInfoFragment();
            case "04": return new GenerationFragment();
            case "05": return new WithdrawReportFragment();
            case "06": return new FundTransferReportFragment();
            case "11": return new OrderListFragment();
            case "17": return new AdminListFragment();
            case "19": return new ProfileFragment();
            case "20": return new AdViewFragment();
            case "22": return new HomeFragment();
            case "33": return new WithdrawAcceptFragment();
            case "34": return new RankGalleryFragment();
            case "35": return new TrackListFragment();
            case "36": return new NoticeFragment();
            case "37": return new MessageFragment();
            case "38": return new MatchingListFragment();
            case "39": return new AcceptedWithdrawFragment();
            case "40": return new UniTreeFragment();
            case "41": return new MigrationFragments();
            default: return null;
        }
    }
}
