package com.orange.cygnus.webzine;

public final class R {}
