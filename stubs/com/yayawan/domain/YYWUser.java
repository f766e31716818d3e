package com.yayawan.domain;

/** Stand-in for the YaYaWan account and payment SDK: the signed-in account. */
public class YYWUser {

    public String uid;
    public String token;
    public String userName;
}
