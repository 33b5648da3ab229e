/*
 * Fetches the agent list once from the session's base URL, shows it in a vertical list, and
 * narrows it through the adapter's filter on every text change. A non-cancelable progress dialog
 * covers the request and is dismissed in both callbacks. Tapping an agent calls back through
 * AgentSearchCallback. That callback puts the agent's ID, image, name and place into a result
 * intent and closes the screen with RESULT_OK, for a caller that started it for a result.
 */
package com.ixdelin.unionint.activity.New.Ecommerce;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.New.CommoService.AgentSearchCallback;
import com.ixdelin.unionint.adapter.New.AgentSearchAdapter;
import com.ixdelin.unionint.model.New.AgentListModel;
import com.ixdelin.unionint.model.New.AgentModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the agents, filtered by name as the user types; a tap returns the agent to the caller.
 */
public class AgentSearchActivity extends AppCompatActivity implements AgentSearchCallback {

    private AgentSearchAdapter agentSearchAdapter;
    /**
     * The adapter is built over this list, which is filled once from the reply and then announced
     * with notifyDataSetChanged.
     */
    private List<AgentListModel> agentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_search);
        setTitle("Agent List");

        EditText et_searchAgent = findViewById(R.id.et_searchAgent);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewAgentList);
        agentSearchAdapter = new AgentSearchAdapter(this, agentList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(agentSearchAdapter);

        et_searchAgent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter runs on every edit, including deletions; clearing the field passes an
                // empty string to it.
                agentSearchAdapter.getFilter().filter(s.toString());
            }
        });

        loadList();
    }

    private void loadList() {
        // Non-cancelable, so the list cannot be used until a callback dismisses the dialog.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        String baseURL = new AppSessionManager(this).getUserDetails().get("baseURL");
        ApiUtils.getApiService(baseURL).getAgentList().enqueue(new Callback<AgentModel>() {
            @Override
            public void onResponse(Call<AgentModel> call, Response<AgentModel> response) {
                dialog.dismiss();
                // The HTTP status is checked first, then the body's error field, where 0 means the
                // report holds the agents.
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        agentList.addAll(response.body().getReport());
                        agentSearchAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(AgentSearchActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AgentSearchActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AgentModel> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(AgentSearchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The adapter passes (ID, image, name, place), whatever the interface's names say. */
    @Override
    public void onClickAgent(String id, String image, String name, String place) {
        // An intent with no target, used only to carry the result extras back.
        Intent intent = new Intent();
        intent.putExtra("agentID", id);
        intent.putExtra("imageUrl", image);
        intent.putExtra("agentName", name);
        intent.putExtra("agentPlace", place);
        // The result is set before finish so that it is delivered to the caller when this screen
        // closes.
        setResult(RESULT_OK, intent);
        finish();
    }
}
