package com.garnovex.zhibo.http;

/**
 * Request values shared by every HttpRequest call. token is set by both class screens from the
 * options before their first request.
 */
public class Param {
    public static String token;
}
