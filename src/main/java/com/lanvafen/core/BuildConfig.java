package com.lanvafen.core;

public final class BuildConfig {
}
