package com.android.billingclient.api;

/** Stand-in for the billing library's old product details; the app's flows never hold one. */
public class SkuDetails {
}
