package com.garnovex.zhibo.http;

/**
 * Request values shared by every HttpRequest call. token is set by both class screens from the
 * options before their first request.
 */
public class Param {
    // The school server's address; HttpRequest builds every call's address from it.
    public static String baseUrl = "https://school.example/api/student/live/";
    public static String token;
}
