// Stand-in for xUtils 2 HttpRequest: the request method (only GET is done).
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        GET
    }
}
