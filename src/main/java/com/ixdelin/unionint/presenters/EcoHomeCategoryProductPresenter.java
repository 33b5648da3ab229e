/*
 * Empty class with no fields, no methods and no callbacks.
 */
package com.ixdelin.unionint.presenters;

public class EcoHomeCategoryProductPresenter {
}
