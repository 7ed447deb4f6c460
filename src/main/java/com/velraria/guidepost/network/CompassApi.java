/*
 * Builds one Apollo GraphQL client for the app, aimed at the server that matches the session's
 * environment. The constructor asks the session manager for the environment and maps it to an
 * Endpoint. It then points the client at that endpoint's GraphQL URL over an OkHttp client with
 * default settings. The client and the endpoint are exposed by getters.
 */
package com.velraria.guidepost.network;

import com.apollographql.apollo.ApolloClient;
import com.velraria.guidepost.extras.Application;
import com.velraria.guidepost.extras.SessionManager;

import okhttp3.OkHttpClient;

public class CompassApi {
    private Application app;
    ApolloClient apolloClient;
    private Endpoint endpoint;

    public CompassApi(Application app) {
        this.app = app;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        // The environment must not be null, because a switch on a null enum throws
        // NullPointerException.
        endpoint = Endpoint.getEndpoint(this.app.getSessionManager().getEnvironment());

        apolloClient = ApolloClient.builder()
                .serverUrl(endpoint.getGqlUrl())
                .okHttpClient(okHttpClient)
                .build();

    }

    public ApolloClient getApolloClient() {
        return apolloClient;
    }

    public Endpoint getEndpoint() {
        return endpoint;
    }

    public enum Endpoint {
        ENDPOINT_UAT("https://devshop.tours.example"),
        ENDPOINT_PROD("https://my.tours.example"),
        /**
         * Shares the production base, so an unrecognised environment talks to the production
         * server.
         */
        ENDPOINT_NOTSPECIFIED("https://my.tours.example");


        private String baseUrl, gqlUrl, sdkUrl, appUrl;


        private Endpoint(String baseUrl) {
            // The system property is read once, when the enum class loads. It replaces the base of
            // all three constants alike, so when it is set they all resolve to the same server.
            baseUrl = System.getProperty("guidepost.server.url", baseUrl);
            this.baseUrl = baseUrl;
            // For a base B this gives B/graphql, B/sdk/ (with a trailing slash) and B/app.
            this.gqlUrl = baseUrl + "/graphql";
            this.sdkUrl = baseUrl + "/sdk/";
            this.appUrl = baseUrl + "/app";
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getSdkUrl() {
            return sdkUrl;
        }

        public String getGqlUrl() {
            return gqlUrl;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public static Endpoint getEndpoint(SessionManager.Environment environment) {
            switch (environment) {
                case PROD:
                    return ENDPOINT_PROD;
                case UAT:
                    return ENDPOINT_UAT;
                default:
                    return ENDPOINT_NOTSPECIFIED;
            }
        }


    }


}
