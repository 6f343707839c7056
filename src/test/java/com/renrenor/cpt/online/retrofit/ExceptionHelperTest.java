/*
 * Passes one exception of each failure kind to ExceptionHelper.handleException and checks the
 * messages it returns. The HTTP message must include the status code, both Gson parse errors must
 * share one message, and all four kinds must differ.
 */
package com.renrenor.cpt.online.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;

import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

public class ExceptionHelperTest {

    @Test
    public void eachFailureKindHasItsOwnMessage() {
        // Response.error needs a non-2xx code, and 503 must then appear in the message.
        String http = ExceptionHelper.handleException(
                new HttpException(Response.error(503, ResponseBody.create(null, ""))));
        String network = ExceptionHelper.handleException(new ConnectException("refused"));
        String parse = ExceptionHelper.handleException(new JsonSyntaxException("bad"));
        String other = ExceptionHelper.handleException(new NullPointerException());

        assertTrue(http.contains("503"));
        assertEquals(parse, ExceptionHelper.handleException(new MalformedJsonException("bad")));
        // A HashSet of the four messages has size 4 only if no two of them are equal.
        assertEquals(4, new java.util.HashSet<>(java.util.Arrays.asList(http, network, parse, other)).size());
    }
}
