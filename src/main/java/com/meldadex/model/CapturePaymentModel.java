package com.meldadex.model;

/**
 * Reply of capturePayment / capturePaymentTest. No present caller reads a member
 * of this reply, so it has no fields yet.
 */
public class CapturePaymentModel {
}
