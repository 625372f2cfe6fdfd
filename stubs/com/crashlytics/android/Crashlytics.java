package com.crashlytics.android;

/** Stand-in for the Crashlytics kit: reports nothing. */
public class Crashlytics {
}
