/*
 * Shows the games report screen by inflating its layout and returning it as the fragment's view.
 * It also creates a session manager and an internet connection checker, which it keeps as fields.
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

public class GamesReportFragment extends Fragment {

    View mView;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        mView = inflater.inflate(R.layout.fragment_games_report, container, false);

        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        return mView;
    }
}
