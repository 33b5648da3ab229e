/*
 * Generation report: builds its view, binds fields, then at once requests the member's generation
 * counts and shows them in a list behind a blocking progress dialog. The adapter is attached only
 * when a successful reply arrives, so the list has no adapter until then, or at all after an
 * error.
 */
package com.ixdelin.unionint.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.GenerationDataModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.GenerationAdapter;
import com.ixdelin.unionint.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** My team: the member count of each generation below the member. */
public class GenerationFragment extends Fragment {

    @BindView(R.id.rv_generation)
    RecyclerView recyclerViewGen;

    AppSessionManager appSessionManager;

    public GenerationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_generation, container, false);
        // Binding must come before recyclerViewGen is used just below, since the field is null
        // until then.
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        recyclerViewGen.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadGeneration();
        return mView;
    }

    private void loadGeneration() {
        // Not cancelable, so the user waits for the reply; every branch of both callbacks
        // dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // Base URL and user id are read from the stored session at call time.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getGeneration(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<GenerationDataModel>() {
                    @Override
                    public void onResponse(Call<GenerationDataModel> call, Response<GenerationDataModel> response) {
                        // A non-2xx code or an empty body counts as an error: the code is logged
                        // and a generic toast is shown.
                        if (response.isSuccessful() && response.body() != null) {
                            // The server reports its own failures with a nonzero error field and a
                            // message, shown as a toast.
                            if (response.body().getError() == 0) {
                                recyclerViewGen.setAdapter(new GenerationAdapter(response.body().getGeneration(), getActivity()));
                            } else {
                                Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("GENERATION", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                        // Placed after both branches, so the dialog closes on success and on
                        // reported errors alike.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<GenerationDataModel> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
