package com.ixdelin.unionint.free_ecommerce.Model.PaymentModel;

/**
 * Declares no fields or methods, so it carries no data.
 */
public class PaymentMethodModel {
}
