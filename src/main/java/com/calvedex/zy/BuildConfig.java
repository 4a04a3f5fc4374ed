package com.calvedex.zy;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
