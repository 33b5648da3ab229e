/*
 * Gson target with an Integer error code and the list found under agent_result. Both are null when
 * their keys are missing from the JSON.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AcceptedWithdrawModel {

    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("agent_result")
    @Expose
    private List<AcceptedWithdrawListModel> agentResult;

    public Integer getError() {
        return error;
    }

    public List<AcceptedWithdrawListModel> getAgentResult() {
        return agentResult;
    }
}
