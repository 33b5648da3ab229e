package com.ixdelin.unionint.fragments.members;

/**
 * The member's income-balance withdraw form (FRGID 03): the agent withdraw form under the name its
 * hand-kept binding gives. The agent accepts the request on his side (FRGID 33 / 39).
 */
public class WithdrawForMemberFragment extends AgentWithdrawFormFragment {
}
