/*
 * Inflates the agent commission layout and creates a session manager and a connectivity helper.
 * Nothing else happens in this fragment.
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

public class AgentCommissionFragment extends Fragment {


    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {


        mView = inflater.inflate(R.layout.fragment_agent_commission, container, false);

        // Binds with the activity as target, not this fragment. The fragment declares no @BindView
        // fields.
        ButterKnife.bind(getActivity(), mView);


        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();


        return mView;
    }
}
