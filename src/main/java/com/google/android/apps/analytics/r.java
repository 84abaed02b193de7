package com.google.android.apps.analytics;

class r {
}
