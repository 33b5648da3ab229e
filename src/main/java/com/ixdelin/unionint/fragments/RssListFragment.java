package com.ixdelin.unionint.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixdelin.unionint.R;
import com.prof.rssparser.Article;
import com.prof.rssparser.Parser;

import java.util.ArrayList;

public class RssListFragment extends Fragment {


    public RssListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_rss_list, container, false);
        Parser parser = new Parser();
        parser.execute("http://www.androidcentral.com/feed");
        parser.onFinish(new Parser.OnTaskCompleted() {

            //what to do when the parsing is done
            //the list contains all the rss feed articles
            @Override
            public void onTaskCompleted(ArrayList<Article> list) {

            }

            //called if an exception occurs while working on the rss feed
            @Override
            public void onError() {

            }
        });
        return mView;
    }

}
