/*
 * Lets a caller receive an agent's id, name, mobile and address through onClickAgent.
 */
package com.ixdelin.unionint.activity.New.CommoService;

public interface AgentSearchCallback {
     void onClickAgent(String id, String name, String mobile, String address);

}
