package easy.language.app.network;

/**
 * Constants shared by the Retrofit services.
 */
public class RetrofitClient {

    /**
     * Key the translation service expects with every request.
     */
    public static final String TRANS_KEY = "easy-language-translate";

    /**
     * API key of the YouTube Data API calls.
     */
    public static final String YOUTUBE_KEY = "easy-language-youtube";
}
