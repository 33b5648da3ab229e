/*
 * Shows the members under the current member in one unpaged load through PlainReportFragment. An
 * answer with a non-zero error code is shown as its error report.
 */
package com.ixdelin.unionint.fragments.members;

import com.ixdelin.unionint.model.UniTreeModel;
import com.ixdelin.unionint.model.UniTreeListModel;
import com.ixdelin.unionint.Networks.Remote.APIService;
import com.ixdelin.unionint.adapter.UniTreeAdapter;
import com.ixdelin.unionint.adapter.ReportRowAdapter;

import java.util.List;

import retrofit2.Call;

/** Binary tree 2: the members placed directly under the member. */
public class UniTreeFragment extends PlainReportFragment<UniTreeModel, UniTreeListModel> {

    @Override
    ReportRowAdapter<UniTreeListModel> adapter(List<UniTreeListModel> rows) {
        return new UniTreeAdapter(rows, getActivity());
    }

    @Override
    Call<UniTreeModel> request(APIService api, String limit) {
        // The session's "userid" fills both arguments. The limit is not used, so paging stays off.
        return api.getUniTree(session("userid"), session("userid"));
    }

    @Override
    List<UniTreeListModel> rows(UniTreeModel body) {
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(UniTreeModel body) {
        return body.getErrorReport();
    }
}
