package com.google.android.gms.common.api;

/** Stand-in for the Play services client that GameHelper signs in; it holds no connection. */
public class GoogleApiClient {
}
