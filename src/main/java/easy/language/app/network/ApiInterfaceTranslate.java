package easy.language.app.network;

import easy.language.app.model.taskmodel.TransRespon;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The paragraph translation service that NetworkModule.getServiceTransGoogle() hands out. Source
 * and target are language codes ("en", "vi"); key is RetrofitClient.TRANS_KEY.
 */
public interface ApiInterfaceTranslate {

    @FormUrlEncoded
    @POST("translations")
    Call<TransRespon> getTrans(@Field("q") String content,
                               @Field("source") String source,
                               @Field("target") String target,
                               @Field("key") String key);
}
