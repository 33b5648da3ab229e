/*
 * Lists the withdraw requests for this user page by page and lets a tap accept one. The adapter is
 * an inline ReportRowAdapter that fills each row's title and details and attaches a confirm
 * dialog. Confirming calls accept, which submits the row's id. On a successful answer it toasts
 * the server's "error_report" text and calls reload, so the list is fetched again from offset 0.
 * Failed or unsuccessful calls only toast.
 */
package com.ixdelin.unionint.fragments.members;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Remote.APIService;
import com.ixdelin.unionint.adapter.ReportRowAdapter;
import com.ixdelin.unionint.model.WithdrawAcceptListModel;
import com.ixdelin.unionint.model.WithdrawAcceptModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Agent withdraw accept: the withdrawals sent to this agent; a tap accepts one. */
public class WithdrawAcceptFragment extends PlainReportFragment<WithdrawAcceptModel, WithdrawAcceptListModel> {

    @Override
    ReportRowAdapter<WithdrawAcceptListModel> adapter(List<WithdrawAcceptListModel> rows) {
        // Built inline so the row click can reach accept and reload on this fragment.
        return new ReportRowAdapter<WithdrawAcceptListModel>(rows, getActivity()) {
            @Override
            protected String title(WithdrawAcceptListModel row, int position) {
                // Gives text such as "name: amount".
                return row.getName() + ": " + row.getAmount();
            }

            @Override
            protected String details(WithdrawAcceptListModel row) {
                // Two lines, method then date, split by a newline.
                return "Method: " + row.getMethod() + "\nDate: " + row.getDate();
            }

            @Override
            public void onBindViewHolder(@NonNull RowHolder holder, int position) {
                // The base binding fills title and details first. The click listener is set on
                // every bind, replacing the one left from the row this view showed before, so a
                // recycled view acts on its current row.
                super.onBindViewHolder(holder, position);
                WithdrawAcceptListModel row = rows.get(position);
                // The row is captured at bind time, so confirming sends the id of the row bound to
                // that view.
                holder.itemView.setOnClickListener(v -> new AlertDialog.Builder(getActivity())
                        .setMessage("Accept the withdraw of " + row.getAmount() + " by " + row.getName() + "?")
                        .setPositiveButton("ACCEPT", (d, w) -> accept(row.getId()))
                        .setNegativeButton("CANCEL", null)
                        .show());
            }
        };
    }

    private void accept(String id) {
        // Sends the session user id, the fixed value "1" and the row id.
        ApiUtils.getApiService(session("baseURL")).submitWithdrawAccept(session("userid"), "1", id)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Shows "error_report" from any successful answer, whatever it
                            // reports, then reloads so the list matches the server again.
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            reload();
                        } else {
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    Call<WithdrawAcceptModel> request(APIService api, String limit) {
        // The session user id plus the "offset,10" limit of the page being fetched.
        return api.getWithdrawAcceptList(session("userid"), limit);
    }

    @Override
    List<WithdrawAcceptListModel> rows(WithdrawAcceptModel body) {
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(WithdrawAcceptModel body) {
        return body.getErrorReport();
    }

    @Override
    boolean paged() {
        return true;
    }
}
