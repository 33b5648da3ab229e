/*
 * An empty class; parsing any answer into it keeps no data.
 */
package com.ixdelin.unionint.Networks.Model;

public class ForgetPasswordModel {
}
