/*
 * Response holder with only code and message; toLzyResponse copies both into a new raw LzyResponse
 * whose data stays null.
 */
package com.renralix.huoxun.model;

import java.io.Serializable;

public class SimpleResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;
    public int code;
    public String message;

    public LzyResponse toLzyResponse() {
        LzyResponse response = new LzyResponse();
        response.code = code;
        response.message = message;
        return response;
    }
}
