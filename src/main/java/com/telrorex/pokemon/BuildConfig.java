package com.telrorex.pokemon;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
