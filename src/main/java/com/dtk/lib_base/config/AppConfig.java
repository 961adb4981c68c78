package com.dtk.lib_base.config;

public class AppConfig {
    public static String getApiBase() {
        return System.getProperty("api.base", "http://localhost:8080/");
    }
}
