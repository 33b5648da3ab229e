/*
 * Shows the member's team figures in one unpaged load through PlainReportFragment, asking for them
 * by the session's "userid".
 */
package com.ixdelin.unionint.fragments.members;

import com.ixdelin.unionint.Networks.Model.TeamInfoDataModel;
import com.ixdelin.unionint.Networks.Model.TeamInfoDataListModel;
import com.ixdelin.unionint.Networks.Remote.APIService;
import com.ixdelin.unionint.adapter.TeamInfoAdapter;
import com.ixdelin.unionint.adapter.ReportRowAdapter;

import java.util.List;

import retrofit2.Call;

/** Team info: the member's team figures. */
public class TeamInfoFragment extends PlainReportFragment<TeamInfoDataModel, TeamInfoDataListModel> {

    @Override
    ReportRowAdapter<TeamInfoDataListModel> adapter(List<TeamInfoDataListModel> rows) {
        return new TeamInfoAdapter(rows, getActivity());
    }

    @Override
    Call<TeamInfoDataModel> request(APIService api, String limit) {
        // The limit is not sent, so the whole report arrives in one answer and paged() keeps its
        // default of false.
        return api.getTeamInfoData(session("userid"));
    }

    @Override
    List<TeamInfoDataListModel> rows(TeamInfoDataModel body) {
        // A non-zero error code returns null, so the base class toasts errorReport instead.
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(TeamInfoDataModel body) {
        return body.getErrorReport();
    }
}
