/*
 * Hands every request and response body conversion to one GsonConverterFactory over a default
 * Gson, so JSON keys match the model classes' field names.
 */
package com.cyderix.b2b.engine.util.json;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Converts the API's JSON bodies to and from the model classes, with Gson. */
public class JsonConverterFactory extends Converter.Factory {
    /**
     * Built once per factory and shared by every converter it returns.
     */
    private final GsonConverterFactory gson = GsonConverterFactory.create(new Gson());

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Gson's factory accepts any type, so factories added after this one are not asked for
        // response bodies.
        return gson.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
