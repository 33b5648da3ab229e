/*
 * Shows the tracked people as a paged report through PlainReportFragment, ten rows per request,
 * with errors shown as the answer's error report.
 */
package com.ixdelin.unionint.fragments.members;

import com.ixdelin.unionint.model.TrackingPeopleModel;
import com.ixdelin.unionint.model.TrackingPeopleListModel;
import com.ixdelin.unionint.Networks.Remote.APIService;
import com.ixdelin.unionint.adapter.TrackListAdapter;
import com.ixdelin.unionint.adapter.ReportRowAdapter;

import java.util.List;

import retrofit2.Call;

/** Track now: the people being tracked and their last place. */
public class TrackListFragment extends PlainReportFragment<TrackingPeopleModel, TrackingPeopleListModel> {

    @Override
    ReportRowAdapter<TrackingPeopleListModel> adapter(List<TrackingPeopleListModel> rows) {
        return new TrackListAdapter(rows, getActivity());
    }

    @Override
    Call<TrackingPeopleModel> request(APIService api, String limit) {
        // Only the "offset,10" limit is sent; no session value goes with this request.
        return api.getTrackList(limit);
    }

    @Override
    List<TrackingPeopleListModel> rows(TrackingPeopleModel body) {
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(TrackingPeopleModel body) {
        return body.getErrorReport();
    }

    @Override
    boolean paged() {
        // Turns on the bottom-reached listener, so reaching the last row asks for the next offset.
        return true;
    }
}
