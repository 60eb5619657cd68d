package com.androidnetworking.common;

/** Stand-in for Fast Android Networking's request priority; the stand-in sends every request at once. */
public enum Priority { LOW, MEDIUM, HIGH, IMMEDIATE }
