/*
 * Holds the fixed server addresses and the user-facing error texts, and hands out an APIService
 * bound to ROOT_URL.
 */
package com.galtevio.game.api;

public class ApiUtils {

    public static final String MSG = "Something wrong :(Possibly Network Failure.Please retry)";
    public static final String MSG1 = "Something wrong :(Possibly Network Failure.Please retry)";
    public static final String MSG2 = "Invalid api url Or internal server error and possibly retry";
    public static final String ROOT_URL = "https://lottery-app.example/api/app1/";
    public static final String STORAGE_URl = "https://lottery-app.example/";

    public static APIService getAPIService() {
        return RetrofitClient.getClient(ROOT_URL).create(APIService.class);
    }

}
