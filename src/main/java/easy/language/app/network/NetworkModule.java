package easy.language.app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the Retrofit services. The backend base URL is a setting: the system property
 * easy.language.api.url (default http://localhost:8080/), read on every call, and the services
 * are built again when it changes. ApiInterface lives at the base URL itself, ApiInterfaceV3
 * under "v3/", ApiInterfaceV4 under "v4/", the dictionary under "dictionary/" and the
 * translation service under "translate/". The YouTube Data API's base URL is the setting
 * easy.language.youtube.url (default http://localhost:8080/youtube/v3/).
 */
public class NetworkModule {

    private static final String API_URL_PROPERTY = "easy.language.api.url";
    private static final String DEFAULT_API_URL = "http://localhost:8080/";
    private static final String YOUTUBE_URL_PROPERTY = "easy.language.youtube.url";
    private static final String DEFAULT_YOUTUBE_URL = "http://localhost:8080/youtube/v3/";

    private static OkHttpClient client;
    private static String baseUrl;
    private static ApiInterface service;
    private static ApiInterfaceV3 serviceV3;
    private static ApiInterfaceV4 serviceV4;
    private static ApiInterfaceDictionary serviceDictionary;
    private static ApiInterfaceTranslate serviceTranslate;
    private static String youtubeUrl;
    private static ApiInterface serviceYoutube;

    public static synchronized ApiInterface getService() {
        checkBaseUrl();
        if (service == null) {
            service = create(baseUrl, ApiInterface.class);
        }
        return service;
    }

    public static synchronized ApiInterfaceV3 getServiceV3() {
        checkBaseUrl();
        if (serviceV3 == null) {
            serviceV3 = create(baseUrl + "v3/", ApiInterfaceV3.class);
        }
        return serviceV3;
    }

    public static synchronized ApiInterfaceV4 getServiceV4() {
        checkBaseUrl();
        if (serviceV4 == null) {
            serviceV4 = create(baseUrl + "v4/", ApiInterfaceV4.class);
        }
        return serviceV4;
    }

    public static synchronized ApiInterfaceDictionary getServiceTransTraTu() {
        checkBaseUrl();
        if (serviceDictionary == null) {
            serviceDictionary = create(baseUrl + "dictionary/", ApiInterfaceDictionary.class);
        }
        return serviceDictionary;
    }

    public static synchronized ApiInterfaceTranslate getServiceTransGoogle() {
        checkBaseUrl();
        if (serviceTranslate == null) {
            serviceTranslate = create(baseUrl + "translate/", ApiInterfaceTranslate.class);
        }
        return serviceTranslate;
    }

    /**
     * ApiInterface on the YouTube Data API's base URL: only its YouTube calls work on this one.
     */
    public static synchronized ApiInterface getServiceYoutube() {
        String url = System.getProperty(YOUTUBE_URL_PROPERTY, DEFAULT_YOUTUBE_URL);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (!url.equals(youtubeUrl)) {
            youtubeUrl = url;
            serviceYoutube = create(url, ApiInterface.class);
        }
        return serviceYoutube;
    }

    /**
     * Reads the setting and drops every service built for another base URL.
     */
    private static void checkBaseUrl() {
        String url = System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (!url.equals(baseUrl)) {
            baseUrl = url;
            service = null;
            serviceV3 = null;
            serviceV4 = null;
            serviceDictionary = null;
            serviceTranslate = null;
        }
    }

    private static <T> T create(String url, Class<T> type) {
        if (client == null) {
            client = new OkHttpClient();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(type);
    }
}
