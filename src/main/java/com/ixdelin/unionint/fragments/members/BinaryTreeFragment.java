/*
 * Binary tree report that plugs into PlainReportFragment by giving it a request, a way to turn the
 * reply into rows, an error message and an adapter for raw JSON rows.
 */
package com.ixdelin.unionint.fragments.members;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.Remote.APIService;
import com.ixdelin.unionint.adapter.ReportRowAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/** Binary tree: the members on the left and right hand of the member. */
public class BinaryTreeFragment extends PlainReportFragment<JsonObject, JsonObject> {

    @Override
    ReportRowAdapter<JsonObject> adapter(List<JsonObject> rows) {
        return new ReportRowAdapter<JsonObject>(rows, getActivity()) {
            @Override
            protected String title(JsonObject row, int position) {
                // Example: hand Left and name X give the title "Left: X".
                return row.get("hand").getAsString() + ": " + row.get("name").getAsString();
            }

            @Override
            protected String details(JsonObject row) {
                return "ID: " + row.get("id").getAsString();
            }
        };
    }

    @Override
    Call<JsonObject> request(APIService api, String limit) {
        // The limit argument is not used; the same session("userid") value is passed as both
        // arguments.
        return api.getTreeData(session("userid"), session("userid"));
    }

    @Override
    List<JsonObject> rows(JsonObject body) {
        // A nonzero error field yields null rather than an empty list; errorReport reads the
        // message from the same body.
        if (body.get("error").getAsInt() != 0) return null;
        List<JsonObject> tree = new ArrayList<>();
        for (JsonElement node : body.getAsJsonArray("tree")) tree.add(node.getAsJsonObject());
        return tree;
    }

    @Override
    String errorReport(JsonObject body) {
        return body.get("error_report").getAsString();
    }
}
