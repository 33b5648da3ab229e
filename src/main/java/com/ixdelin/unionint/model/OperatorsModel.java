/*
 * Holds an operator's int logo, name and operator id, set once by the constructor and only read
 * after that; with no JSON annotations, code builds it directly.
 */
package com.ixdelin.unionint.model;

public class OperatorsModel {
    private int logo;
    private String name;
    private String operatorId;

    public OperatorsModel(int logo, String name, String operatorId) {
        this.logo = logo;
        this.name = name;
        this.operatorId = operatorId;
    }

    public int getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getOperatorId() {
        return operatorId;
    }
}
