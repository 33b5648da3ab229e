/*
 * Inflates the withdraw report layout, calls ButterKnife.bind with the host activity as target and
 * the inflated view as source, and creates the connection checker and session manager. No data is
 * loaded or shown in this class.
 */
package com.ixdelin.unionint.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

public class AgentWithdrawReportFragment extends Fragment {

    View mView;

    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;


    public AgentWithdrawReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager adds the returned root
        // itself.
        mView=inflater.inflate(R.layout.fragment_agent_withdraw_report, container, false);
        ButterKnife.bind(getActivity(),mView);
        checkInternetConnection=new CheckInternetConnection();
        appSessionManager=new AppSessionManager(getActivity());
        return mView;
    }


}
