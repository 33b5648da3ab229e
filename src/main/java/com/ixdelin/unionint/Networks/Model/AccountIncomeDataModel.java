/*
 * Same error/report shape as IncomeBalaceReportDataModel, under its own type.
 */
package com.ixdelin.unionint.Networks.Model;

public class AccountIncomeDataModel extends IncomeBalaceReportDataModel {
}
