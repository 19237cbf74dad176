package com.syvezo.taxidriver;

public final class R {}
