package easy.language.app.network;

import easy.language.app.model.learnonline.Success;
import easy.language.app.model.membership.MissionDetailResponse;
import easy.language.app.model.membership.MissionGroupResponse;
import easy.language.app.model.membership.MyPrizeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * API for presence, missions and prizes. The paths are relative to the V4 base URL that
 * NetworkModule.getServiceV4() uses.
 */
public interface ApiInterfaceV4 {

    /**
     * Sent every few minutes while the app is in the foreground; carries no token.
     */
    @GET("ping")
    Call<Success> ping();

    @GET("mission-groups")
    Call<MissionGroupResponse> getMissionGroups(@Header("Authorization") String token);

    @GET("mission-groups/{missionGroupId}/missions")
    Call<MissionDetailResponse> getMissionDetail(@Header("Authorization") String token,
                                                 @Path("missionGroupId") String missionGroupId);

    @GET("account/prizes")
    Call<MyPrizeResponse> getMyPrizes(@Header("Authorization") String token);
}
