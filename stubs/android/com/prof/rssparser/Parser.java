// Stand-in for the RSS-Parser 1.x library (com.prof.rssparser): fetches nothing, reports no articles.
package com.prof.rssparser;

import java.util.ArrayList;

public class Parser {
    public interface OnTaskCompleted {
        void onTaskCompleted(ArrayList<Article> list);

        void onError();
    }

    public void execute(String url) {
    }

    public void onFinish(OnTaskCompleted onComplete) {
    }
}
