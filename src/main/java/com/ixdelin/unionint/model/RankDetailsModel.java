/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.ixdelin.unionint.model;

public class RankDetailsModel {
}
