package easy.language.app.network;

import easy.language.app.model.dictionary.TraTuResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The dictionary service that NetworkModule.getServiceTransTraTu() hands out. Both calls take the
 * text typed so far and answer the entries and example sentences found for it.
 */
public interface ApiInterfaceDictionary {

    @GET("en-vi")
    Call<TraTuResponse> getEVTrans(@Query("q") String content);

    @GET("vi-en")
    Call<TraTuResponse> getVETrans(@Query("q") String content);
}
