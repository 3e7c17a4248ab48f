package com.alnedex.halfclub;

public final class BuildConfig {
}
