/*
 * Shows the member's purchases as a paged report built on PlainReportFragment, which calls these
 * hooks to make the adapter, send each page's request and read its answer. Each request carries
 * the session's "UserName" and "UserCategory" along with the "offset,10" limit.
 */
package com.ixdelin.unionint.fragments.members;

import com.ixdelin.unionint.Networks.Model.PurchaseListDataModel;
import com.ixdelin.unionint.Networks.Model.PurchaseListDataListModel;
import com.ixdelin.unionint.Networks.Remote.APIService;
import com.ixdelin.unionint.adapter.PurchaseListAdapter;
import com.ixdelin.unionint.adapter.ReportRowAdapter;

import java.util.List;

import retrofit2.Call;

/** Orders: the member's purchases. */
public class OrderListFragment extends PlainReportFragment<PurchaseListDataModel, PurchaseListDataListModel> {

    @Override
    ReportRowAdapter<PurchaseListDataListModel> adapter(List<PurchaseListDataListModel> rows) {
        return new PurchaseListAdapter(rows, getActivity());
    }

    @Override
    Call<PurchaseListDataModel> request(APIService api, String limit) {
        return api.getPurchaseList(session("UserName"), session("UserCategory"), limit);
    }

    @Override
    List<PurchaseListDataListModel> rows(PurchaseListDataModel body) {
        // A non-zero error code returns null, which makes the base class toast errorReport instead
        // of adding rows.
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(PurchaseListDataModel body) {
        return body.getErrorReport();
    }

    @Override
    boolean paged() {
        return true;
    }
}
