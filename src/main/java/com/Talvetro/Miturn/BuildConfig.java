package com.Talvetro.Miturn;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
