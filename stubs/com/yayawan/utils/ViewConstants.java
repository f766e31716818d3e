package com.yayawan.utils;

/** Stand-in for the YaYaWan account and payment SDK: its switches. */
public class ViewConstants {

    public static boolean ISKGAME = false;
}
