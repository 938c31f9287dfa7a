package com.obreno.royalvegasroulette;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
