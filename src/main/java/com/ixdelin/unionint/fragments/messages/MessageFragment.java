/*
 * Hosts two tabs, inbox and outbox, as pages of a ViewPager linked to a TabLayout. ButterKnife
 * binds the views after inflation. The pager then gets a FragmentPagerAdapter on the child
 * fragment manager, which makes InboxFragment for page 0 and OutboxFragment for the other page.
 * setupWithViewPager takes the tab titles from getPageTitle.
 */
package com.ixdelin.unionint.fragments.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ixdelin.unionint.R;

/** Messages: the inbox and outbox tabs. */
public class MessageFragment extends Fragment {

    @BindView(R.id.message_viewpager)
    ViewPager viewPager;
    @BindView(R.id.message_tabs)
    TabLayout tabs;

    public MessageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_message, container, false);
        // Must run before viewPager or tabs is used; both are null until bound.
        ButterKnife.bind(this, mView);
        // The child manager is used because the pages are nested in this fragment; with this
        // behavior only the visible page reaches the resumed state.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the outbox; getCount keeps positions to 0 and 1.
                return position == 0 ? new InboxFragment() : new OutboxFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Inbox" : "Outbox";
            }
        });
        tabs.setupWithViewPager(viewPager);
        return mView;
    }
}
