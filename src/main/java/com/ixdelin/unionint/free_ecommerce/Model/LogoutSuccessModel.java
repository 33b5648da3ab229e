/*
 * Holds no fields, so Gson ignores every key when filling it.
 */
package com.ixdelin.unionint.free_ecommerce.Model;

public class LogoutSuccessModel {
}
